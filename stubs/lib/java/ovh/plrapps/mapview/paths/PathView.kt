// Stands in for ovh.plrapps.mapview.paths (PathView, PathPoint, toFloatArray, addPathView,
// removePathView) of the MapView library (not served here), written from their callers in
// com.velvelin.pixelmap.
package ovh.plrapps.mapview.paths

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import ovh.plrapps.mapview.MapView

/**
 * A layer of the [MapView] that draws line segments given in full-size map pixels, following the
 * map's scale and scroll. Strokes keep their width on screen.
 */
class PathView(context: Context) : View(context) {

    private var drawablePaths: List<DrawablePath>? = null
    private val defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /** Colour of the paths that bring no paint of their own. */
    var color: Int
        get() = defaultPaint.color
        set(value) {
            defaultPaint.color = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    /** Replaces the drawn paths; null clears them. */
    fun updatePaths(pathList: List<DrawablePath>?) {
        drawablePaths = pathList
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paths = drawablePaths ?: return
        val scale = (parent as? MapView)?.scale ?: 1f
        canvas.save()
        canvas.scale(scale, scale)
        for (path in paths) {
            if (!path.visible) continue
            val paint = path.paint ?: defaultPaint
            paint.strokeWidth = (path.width ?: DEFAULT_STROKE_WIDTH) / scale
            canvas.drawLines(path.path, path.offset, path.count, paint)
        }
        canvas.restore()
    }

    /** A path: [path] holds segments x0,y0,x1,y1,... in full-size map pixels. */
    interface DrawablePath {
        val visible: Boolean
        var path: FloatArray
        var paint: Paint?
        val width: Float?
        val offset: Int
            get() = 0
        val count: Int
            get() = path.size
    }

    private companion object {
        const val DEFAULT_STROKE_WIDTH = 8f
    }
}

/** A point relative to the map's bounds. */
data class PathPoint(val x: Double, val y: Double)

/**
 * The segments joining these points, in full-size pixels of [mapView], as Canvas.drawLines takes
 * them (x0,y0,x1,y1, x1,y1,x2,y2, ...); null for fewer than two points.
 */
fun List<PathPoint>.toFloatArray(mapView: MapView): FloatArray? {
    if (size < 2) return null
    val array = FloatArray((size - 1) * 4)
    for (i in 0 until size - 1) {
        array[i * 4] = mapView.pixelX(this[i].x).toFloat()
        array[i * 4 + 1] = mapView.pixelY(this[i].y).toFloat()
        array[i * 4 + 2] = mapView.pixelX(this[i + 1].x).toFloat()
        array[i * 4 + 3] = mapView.pixelY(this[i + 1].y).toFloat()
    }
    return array
}

/** Adds a path layer above the tiles and below the markers. */
fun MapView.addPathView(pathView: PathView) {
    addPathLayer(pathView)
}

/** Takes a path layer off the map. */
fun MapView.removePathView(pathView: PathView) {
    if (pathView.parent === this) removeView(pathView)
}
