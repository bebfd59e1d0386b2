/*
 * Draws a UWB route as a green polyline in a single PathView on a MapView. initResources must run
 * before drawUWBMapLine, which dereferences the stored map. Calling initResources again detaches
 * the previous PathView from the previously stored map before attaching a fresh one, so repeated
 * setup leaves only one view.
 */
package com.velvelin.pixelmap.slicemap.line

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.paths.PathPoint
import ovh.plrapps.mapview.paths.PathView
import ovh.plrapps.mapview.paths.addPathView
import ovh.plrapps.mapview.paths.removePathView
import ovh.plrapps.mapview.paths.toFloatArray

//UWB道路规划
object UWBRoadPlan {

    private var pathView: PathView? = null
    private var mMapView:MapView? = null

    fun initResources(mapView: MapView, context: Context) {
        pathView?.let { mMapView?.removePathView(it) }
        mMapView = mapView
        pathView = PathView(context).also {
            mapView.addPathView(it)
        }
        pathView!!.color = Color.parseColor("#FF00FF00")
    }

    fun drawUWBMapLine(lines: List<Point>) {
        val formatList: MutableList<PathPoint> = mutableListOf()
        lines.forEach {
            // Points are scaled as in the other route drawers, with integer division first. For
            // example, y 5059 becomes 4096 and then about 0.5265.
            val x = (it.x * 8192 / 9634).toDouble() / 8192
            val y = (it.y * 8192 / 10118).toDouble() / 7780
            formatList.add(PathPoint(x, y))
        }
        var points: MutableList<FloatArray> =
            listOfNotNull(formatList.toFloatArray(mMapView!!)).toMutableList()
        var pathList: MutableList<PathView.DrawablePath> = mutableListOf()
        points.forEach {
            pathList.add(object : PathView.DrawablePath {
                override var paint: Paint? = null
                override val visible = true
                override var path = it
                // Width is left null here, unlike the 7- and 1-pixel widths set by RoadPlan and
                // TempToStop.
                override val width: Float? = null
            })
        }
        // Replaces the view's paths; listOfNotNull yields zero or one array, so at most one path
        // is drawn.
        pathView?.updatePaths(pathList)

    }
}
