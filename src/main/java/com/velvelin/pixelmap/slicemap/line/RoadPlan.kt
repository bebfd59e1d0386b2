/*
 * Draws one planned route as a green polyline on a MapView and marks its first and last points.
 * initResources must run first: it stores the map, attaches the single PathView that later calls
 * redraw, and prepares the start and end marker helper. drawMapLine then replaces that view's
 * paths and adds markers, and clearMapLine empties the paths and removes the markers.
 */
package com.velvelin.pixelmap.slicemap.line

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import com.velvelin.pixelmap.slicemap.marke.DrawEndOrStartPointMarker
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.paths.PathPoint
import ovh.plrapps.mapview.paths.PathView
import ovh.plrapps.mapview.paths.addPathView
import ovh.plrapps.mapview.paths.toFloatArray

//道路规划
object RoadPlan {

    private var pathView: PathView? = null
    private var mMapView:MapView? = null

    fun initResources(mapView: MapView, context: Context) {
        mMapView = mapView
        pathView = PathView(context).also {
            mapView.addPathView(it)
        }
        pathView!!.color = Color.parseColor("#FF00FF00")
        DrawEndOrStartPointMarker.initResources(mapView,context)
    }

    fun drawMapLine(lines: List<Point>) {
        val formatList: MutableList<PathPoint> = mutableListOf()
        lines.forEach {
            // Each coordinate is scaled with integer division before it becomes a Double. For
            // example, x 4817 gives 4817*8192/9634 = 4096 and then 4096/8192 = 0.5, and y 5059
            // gives 4096 and then 4096/7780 ≈ 0.5265.
            val x = (it.x * 8192 / 9634).toDouble() / 8192
            val y = (it.y * 8192 / 10118).toDouble() / 7780
            formatList.add(PathPoint(x, y))
        }
        // listOfNotNull leaves zero or one array here, so at most one 7-pixel-wide path is drawn,
        // and it replaces whatever the view held before.
        val points: MutableList<FloatArray> =
            listOfNotNull(formatList.toFloatArray(mMapView!!)).toMutableList()
        val pathList: MutableList<PathView.DrawablePath> = mutableListOf()
        points.forEach {
            pathList.add(object : PathView.DrawablePath {
                override var paint: Paint? = null
                override val visible = true
                override var path = it
                override val width: Float = 7f

            })
        }
        pathView?.updatePaths(pathList)

        // The markers get the raw point coordinates, not the scaled ones. An empty list draws no
        // path and adds no markers.
        if (lines.isNotEmpty()) {
            val end = lines[lines.size - 1]
            val start = lines[0]
            DrawEndOrStartPointMarker.addStartPoint(mMapView!!, start.x.toDouble(), start.y.toDouble())
            DrawEndOrStartPointMarker.addEndPoint(mMapView!!, end.x.toDouble(), end.y.toDouble())
        }
    }

    fun clearMapLine() {
        pathView?.updatePaths(null)
        DrawEndOrStartPointMarker.removeOverPointMarker(mMapView!!)
    }
}
