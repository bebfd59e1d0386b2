// Stands in for ovh.plrapps.mapview.core.TileStreamProvider of the MapView library (not served
// here), written from its callers in com.velvelin.pixelmap.
package ovh.plrapps.mapview.core

import java.io.InputStream

/**
 * Gives the stream of one tile, or null when there is none.
 */
fun interface TileStreamProvider {
    fun getTileStream(row: Int, col: Int, zoomLvl: Int): InputStream?
}
