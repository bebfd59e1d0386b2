/*
 * Redraws person markers on a MapView from comma-separated pixel positions, picking one of four
 * colour icons by each entry's imageType. initResources decodes the icons once and must run before
 * markers are added, or they receive null bitmaps. Each call to addPersonMarker with a list
 * removes the markers of the previous call, tracked in personList, before adding the new ones.
 */
package com.velvelin.pixelmap.slicemap.marke

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.soltanor.android.navigation.R
import com.soltanor.lib.data.bean.map.MapCarLocationBean
import com.velvelin.pixelmap.slicemap.view.MapMarker
import java.io.IOException
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.api.addMarker
import ovh.plrapps.mapview.api.removeMarker

object PeripheryPersonMarker {

    /**
     * Values of imageType that select an icon; any other string leaves the marker without a
     * bitmap.
     */
    const val AROUND_PEOPLE_GRAY = "around_people_gray"
    const val AROUND_PEOPLE_YELLOW = "around_people_yellow"
    const val AROUND_PEOPLE_GREEN = "around_people_green"
    const val AROUND_PEOPLE_RED = "around_people_red"

    private var grayBitmapIcon : Bitmap? = null
    private var yellowBitmapIcon : Bitmap? = null
    private var greenBitmapIcon : Bitmap? = null
    private var redBitmapIcon : Bitmap? = null

    private val personList = ArrayList<MapMarker>()

    /**
     * Each icon is decoded only while its field is null, so later calls reuse the first bitmaps.
     */
    fun initResources(context: Context) {
        try {
            if (grayBitmapIcon == null) {
                grayBitmapIcon =
                    BitmapFactory.decodeResource(context.resources, R.mipmap.gray_people_icon)
            }

            if (redBitmapIcon == null) {
                redBitmapIcon =
                    BitmapFactory.decodeResource(context.resources, R.mipmap.red_people_icon)
            }

            if (yellowBitmapIcon == null) {
                yellowBitmapIcon =
                    BitmapFactory.decodeResource(context.resources, R.mipmap.yellow_people_icon)
            }

            if (greenBitmapIcon == null) {
                greenBitmapIcon =
                    BitmapFactory.decodeResource(context.resources, R.mipmap.green_people_icon)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun addPersonMarker(
        mapView: MapView, personnelCoordinateBeanList: List<MapCarLocationBean.PersonnelCoordinateBean>
    ) {
        // Removal happens before the loop, so an empty list clears all person markers.
        if (personList.size > 0) {
            for (marker in personList) {
                mapView.removeMarker(marker)
            }
            personList.clear()
        }
        for (bean in personnelCoordinateBeanList) {
            val coordinate = bean.personnelCoordinate
            if (coordinate == null || TextUtils.isEmpty(coordinate)) {
                continue
            }
            val xy = coordinate.split(",").toTypedArray()
            if (xy.size == 2) {
                val x = xy[0].toDouble()
                val y = xy[1].toDouble()
                // Coordinates above 9634 for x or 10118 for y are not drawn.
                if (x <= 9634 && y <= 10118) {
                    addPersonMarker(mapView, x, y, bean.personnelName, bean.imageType)
                }
            }
        }
    }

    private fun addPersonMarker(
        mapView: MapView,
        pixelX: Double,
        pixelY: Double,
        name: String,
        imageType: String
    ) {
        // As for cars, x is pixelX / 9634 (9634 gives 1.0) and y is pixelY * 8192 / 10118 / 7780.
        val x = pixelX * 8192 / 9634 / 8192
        val y = pixelY * 8192 / 10118 / 7780
        // personnelName goes into the fourth MapMarker argument, where the car markers pass
        // POSITION_MARKER_CAR.
        val imageMarker = MapMarker(mapView.context, x, y, name)

        val bitmapIcon = when(imageType) {
            AROUND_PEOPLE_GRAY -> grayBitmapIcon
            AROUND_PEOPLE_YELLOW -> yellowBitmapIcon
            AROUND_PEOPLE_GREEN -> greenBitmapIcon
            AROUND_PEOPLE_RED -> redBitmapIcon
            else -> null
        }

        imageMarker.setImageBitmap(bitmapIcon)

        personList.add(imageMarker)
        mapView.addMarker(imageMarker, x, y)
    }
}
