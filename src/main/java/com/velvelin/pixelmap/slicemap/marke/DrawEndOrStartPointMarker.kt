/*
 * Places a single start marker and a single end marker on a MapView from pixel coordinates, each
 * replacing any earlier marker of its kind. initResources decodes the two icons once and must run
 * before the add methods, or the markers receive null bitmaps. Each kind keeps its markers in its
 * own list, so a later add or removeOverPointMarker can take them off the map.
 */
package com.velvelin.pixelmap.slicemap.marke

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.soltanor.android.navigation.R
import com.soltanor.lib.base.utils.BitmapUtils
import com.velvelin.pixelmap.slicemap.view.MapMarker
import java.io.IOException
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.api.addMarker
import ovh.plrapps.mapview.api.removeMarker

object DrawEndOrStartPointMarker {
    private var mMapView: MapView? = null
    private var endPoint: Bitmap? = null
    private var startPoint: Bitmap? = null

    private val startPointList = ArrayList<MapMarker>()
    private val endPointList = ArrayList<MapMarker>()

    /**
     * Each icon is decoded only while its field is still null, so repeated calls keep the first
     * bitmaps; both are scaled to 50 by 50.
     */
    fun initResources(mapView: MapView, context: Context) {
        mMapView = mapView
        try {
            if (startPoint == null) {
                startPoint = BitmapUtils.imageScale(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.start_point
                    ), 50, 50
                )
            }
            if (endPoint == null) {
                endPoint = BitmapUtils.imageScale(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.end_point
                    ), 50, 50
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Any previous start marker is removed first, so at most one start marker stays in the list.
     */
    fun addStartPoint(mapView: MapView, pixelX: Double, pixelY: Double) {
        if (startPointList.size > 0) {
            for (marker in startPointList) {
                mapView.removeMarker(marker)
            }
            startPointList.clear()
        }
        // The 8192 factors cancel, so x is pixelX / 9634 (pixelX 4817 gives 0.5), while y is
        // pixelY * 8192 / 10118 / 7780.
        val x = pixelX * 8192.toDouble() / 9634 / 8192
        val y = pixelY * 8192.toDouble() / 10118 / 7780
        var imageMarker = MapMarker(mapView.context, x, y, "")
        imageMarker.setImageBitmap(startPoint)
        startPointList.add(imageMarker)
        mapView.addMarker(
            imageMarker,
            x, y
        )
    }

    /**
     * Same replacement and scaling as addStartPoint, using the end icon and the end list.
     */
    fun addEndPoint(mapView: MapView, pixelX: Double, pixelY: Double) {
        if (endPointList.size > 0) {
            for (marker in endPointList) {
                mapView.removeMarker(marker)
            }
            endPointList.clear()
        }
        val x = pixelX * 8192.toDouble() / 9634 / 8192
        val y = pixelY * 8192.toDouble() / 10118 / 7780
        var imageMarker = MapMarker(mapView.context, x, y, "")
        imageMarker.setImageBitmap(endPoint)
        endPointList.add(imageMarker)
        mapView.addMarker(
            imageMarker,
            x, y
        )
    }

    /**
     * Removal goes through the given mapView, so it must be the one the markers were added to.
     */
    fun removeOverPointMarker(mapView: MapView) {
        if (startPointList.size > 0) {
            for (marker in startPointList) {
                mapView.removeMarker(marker)
            }
            startPointList.clear()
        }
        if (endPointList.size > 0) {
            for (marker in endPointList) {
                mapView.removeMarker(marker)
            }
            endPointList.clear()
        }
    }
}
