// Stands in for the marker functions of ovh.plrapps.mapview.api in the MapView library (not served
// here), written from their callers in com.velvelin.pixelmap.
package ovh.plrapps.mapview.api

import android.view.View
import ovh.plrapps.mapview.MapView

/**
 * Places [view] at the relative position [x], [y]; the anchors shift it by a fraction of its own
 * size and by pixels (the defaults put its bottom centre on the point).
 */
fun MapView.addMarker(
    view: View, x: Double, y: Double,
    relativeAnchorLeft: Float = -0.5f, relativeAnchorTop: Float = -1f,
    absoluteAnchorLeft: Float = 0f, absoluteAnchorTop: Float = 0f,
    tag: String? = null
) {
    addMarkerView(view, x, y, relativeAnchorLeft, relativeAnchorTop, absoluteAnchorLeft, absoluteAnchorTop, tag)
}

fun MapView.removeMarker(view: View) {
    removeMarkerView(view)
}

/**
 * Centres the map on a marker at the current scale; throws IllegalStateException if [view] is not
 * a marker of this map.
 */
fun MapView.moveToMarker(view: View, shouldAnimate: Boolean) {
    moveToMarkerView(view, shouldAnimate)
}

/**
 * This map is always drawn unrotated, and takes no rotation gesture: there is nothing to switch.
 */
fun MapView.enableRotation(handleRotationGesture: Boolean = true) {
}
