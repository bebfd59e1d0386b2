/*
 * Sets up a tiled MapView that reads its tiles from app assets and creates the line and marker
 * managers that draw onto it. The constructor configures tile levels, size and scale first, then
 * builds LineManager and MarkerManager, whose init blocks load their helpers' resources against
 * the same MapView, and finally sets bounds of 0 to 1 so positions are given as fractions of the
 * map. Callers reach the managers through the getters and may swap them with the setters.
 */
package com.velvelin.pixelmap.slicemap

import android.util.Log
import java.io.InputStream
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.MapViewConfiguration
import ovh.plrapps.mapview.api.enableRotation
import ovh.plrapps.mapview.core.TileStreamProvider

/**
 * @description 这里要注意相关的参数设置, 这些参数的设置要根据地图切图的数据而定
 */
class NMapViewConfig(private val mapView: MapView) {

    /**
     * Always assigned in init but nullable, so a setter can replace it or clear it to null.
     */
    private var drawLineHelper: LineManager?

    private var drawMarkerHelper: MarkerManager?

    companion object {
        //图片总宽度，这个是原图的宽度
        const val PRIMITIVE_SIZE_WIGHT = 9634

        //图片总高度，这个是原图的高度
        const val PRIMITIVE_SIZE_HEIGHT = 10118
        // 8192 / 256 gives 32 tiles per side at the full map size.
        const val TILE_SIZE = 256
        const val MAP_MAX_WIGHT = 8192
        const val MAP_MAX_HEIGHT = 8192
    }

    init {
        initMapViewConfig()
        setMarkerTapListener()
        drawLineHelper = LineManager(mapView)
        drawMarkerHelper = MarkerManager(mapView)
        // 使用 0~1 的相对坐标
        mapView.defineBounds(0.0, 0.0, 1.0, 1.0)
    }


    fun getDrawLineHelper(): LineManager? {
        return drawLineHelper
    }

    fun setDrawLineHelper(drawLineHelper: LineManager?) {
        this.drawLineHelper = drawLineHelper
    }

    fun getDrawMarkerHelper(): MarkerManager? {
        return drawMarkerHelper
    }

    fun setDrawMarkerHelper(drawMarkerHelper: MarkerManager?) {
        this.drawMarkerHelper = drawMarkerHelper
    }

    /**
     * description 初始化地图配置，切片从 assets 中读取
     */
    private fun initMapViewConfig() {
        // Builds each tile path as tiles/esp/zoom/row/col.png; for example level 4, row 3, column
        // 7 gives tiles/esp/4/3/7.png.
        val tileStreamProvider = TileStreamProvider { row, col, zoomLvl ->
            var stream: InputStream? = null
            // Any failure to open the asset, such as a missing tile file, is swallowed and null is
            // returned for that tile.
            try {
                val tilePath = "tiles/esp/" + zoomLvl + "/" + row + "/" + col + ".png"
                Log.i("hahhahha", "initMapViewConfig: $tilePath")
                stream = mapView.context.assets.open(tilePath)
                return@TileStreamProvider stream
            } catch (e: java.lang.Exception) {
            }
            stream
        }

        // Five levels over an 8192 by 8192 image, with a maximum scale of 2.
        val config = MapViewConfiguration(
            levelCount = 5,
            fullWidth = MAP_MAX_WIGHT,
            fullHeight = MAP_MAX_HEIGHT,
            tileSize = TILE_SIZE,
            tileStreamProvider = tileStreamProvider
        )
            .setMaxScale(2f)
        mapView.configure(config)
        // 不允许旋转
        mapView.enableRotation(false)
    }

    /**
     * description 设置地图空白的点击事件
     */
    private fun setMarkerTapListener() {

    }
}
