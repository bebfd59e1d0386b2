// Stands in for ovh.plrapps.mapview.MapViewConfiguration of the MapView library (not served here),
// written from its callers in com.velvelin.pixelmap.
package ovh.plrapps.mapview

import ovh.plrapps.mapview.core.TileStreamProvider

/**
 * The tile pyramid: [levelCount] levels, the most detailed one [fullWidth] x [fullHeight] pixels,
 * each level half the size of the next, cut in square tiles of [tileSize] pixels.
 */
class MapViewConfiguration(
    val levelCount: Int,
    val fullWidth: Int,
    val fullHeight: Int,
    val tileSize: Int,
    val tileStreamProvider: TileStreamProvider
) {
    internal var maxScale = 1f

    fun setMaxScale(scale: Float): MapViewConfiguration {
        maxScale = scale
        return this
    }
}
