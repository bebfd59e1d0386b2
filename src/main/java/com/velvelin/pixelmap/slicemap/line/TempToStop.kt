/*
 * Draws temporary-parking regions. Each region's points become a thin green polyline in its own
 * PathView, and a parking-icon marker goes at the region's first point. initResources must run
 * first, because drawing dereferences the stored context, map and bitmap with !!. Each
 * drawTempToStop call first detaches the markers in positionList and the views in pathViewList
 * left by the previous call, so only the latest set of regions stays on the map.
 */
package com.velvelin.pixelmap.slicemap.line

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.View
import com.soltanor.android.navigation.R
import com.soltanor.lib.base.utils.BitmapUtils
import com.velvelin.pixelmap.bean.StopRegionBean
import com.velvelin.pixelmap.slicemap.view.MapMarker
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.api.addMarker
import ovh.plrapps.mapview.api.removeMarker
import ovh.plrapps.mapview.paths.PathPoint
import ovh.plrapps.mapview.paths.PathView
import ovh.plrapps.mapview.paths.addPathView
import ovh.plrapps.mapview.paths.removePathView
import ovh.plrapps.mapview.paths.toFloatArray

//临时停车路径规划
object TempToStop {
    private var mMapView: MapView? = null
    private var mContext: Context? = null
    private var parkingAreaBitmap: Bitmap? = null
    /**
     * Holds every PathView added by the last drawTempToStop call, one per region, so the next call
     * can detach them all.
     */
    private val pathViewList: MutableList<PathView> = mutableListOf()

    fun initResources(mapView: MapView, context: Context) {
        mMapView = mapView
        mContext = context
        parkingAreaBitmap = BitmapUtils.adjustPhotoRotation(
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_parking_area_p
            ), 0
        )
    }

    fun drawTempToStop(stopRegionBeans: List<StopRegionBean>) {
        // The markers and path views from the previous call are removed. Each region below adds a new
        // PathView.
        if (positionList.size > 0) {
            positionList.forEach {
                mMapView?.let { it1 -> it1.removeMarker(it) }
            }
            positionList.clear()
        }
        pathViewList.forEach {
            mMapView?.removePathView(it)
        }
        pathViewList.clear()
        stopRegionBeans.forEach {
            val pathView: PathView? = PathView(mContext!!).also {
                it.color = Color.parseColor("#FF00FF00")
                mMapView?.addPathView(it)
                pathViewList.add(it)
            }

            val formatList: MutableList<PathPoint> = mutableListOf()
            var firstPoint: Point? = null
            // The first vertex is kept for the marker. A region with an empty pointList leaves
            // firstPoint null, so the !! in the marker call below throws.
            it.pointList.forEachIndexed { int, point ->
                if (int == 0) {
                    firstPoint = point
                }
                // Uses the same integer-then-Double scaling as the other route drawers. For
                // example, point x 4817 becomes 4096 and then 0.5.
                val x = (point.x * 8192 / 9634).toDouble() / 8192
                val y = (point.y * 8192 / 10118).toDouble() / 7780
                formatList.add(PathPoint(x, y))
            }
            val points: MutableList<FloatArray> =
                listOfNotNull(formatList.toFloatArray(mMapView!!)).toMutableList()
            val pathList: MutableList<PathView.DrawablePath> = mutableListOf()
            points.forEach { array: FloatArray ->
                pathList.add(object : PathView.DrawablePath {
                    override var paint: Paint? = null
                    override val visible = true
                    override var path = array
                    override val width: Float = 1f

                })
            }
            pathView?.updatePaths(pathList)
            addPositionMarker(firstPoint!!.x.toDouble(), firstPoint!!.y.toDouble(),bitmap = parkingAreaBitmap!!)
        }
    }

    //基准图上的停车点
    private val positionList:MutableList<MapMarker> = mutableListOf()
    private fun addPositionMarker(pixelX: Double, pixelY: Double, bitmap: Bitmap): View {
        val mapWidth = 8192.0
        val defaultAnchorU = -0.5f
        // The marker position is computed wholly in Double, so it is not truncated the way the
        // path vertices are. For example, x 4818 gives about 0.500104 here, while the path scaling
        // gives 4096/8192 = 0.5.
        val x = pixelX * mapWidth / 9634 / mapWidth
        val y = pixelY * mapWidth / 10118 / 7780
        val mapMarker = MapMarker(mContext!!, x, y, "TempToStop")
        mapMarker.setImageBitmap(bitmap)
        positionList.add(mapMarker)
        // The marker is placed at the converted x, y, with defaultAnchorU passed as the argument
        // after them. The view is also returned to the caller.
        mMapView!!.addMarker(
            mapMarker,
            x, y, defaultAnchorU
        )

        return mapMarker
    }
}
