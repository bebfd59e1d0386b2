/*
 * Redraws the markers for surrounding vehicles on a MapView and queues spoken safety hints about
 * them. The public addPeripheryCarMarker first checks distances for a voice warning, at most one
 * every 30 seconds by lastHintTime. It then removes every marker from the previous call and adds
 * one per vehicle with a usable position through the private overload. Markers are tracked in
 * carList, which the next call clears, so each call fully replaces the drawn set.
 */
package com.velvelin.pixelmap.slicemap.marke

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.soltanor.android.navigation.R
import com.soltanor.lib.base.utils.BitmapUtils
import com.soltanor.lib.base.utils.StringUtils
import com.soltanor.lib.base.utils.VoiceBean
import com.soltanor.lib.base.utils.VoiceQueueManager
import com.soltanor.lib.data.bean.map.MapCarLocationBean
import com.velvelin.pixelmap.slicemap.view.MapMarker
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.api.addMarker
import ovh.plrapps.mapview.api.removeMarker

const val POSITION_MARKER_CAR = "PeripheryCar"

object PeripheryCarMarker {

    private val carList = ArrayList<MapMarker>()

    /**
     * Time in milliseconds of the last queued voice hint; 0 lets the first qualifying call speak
     * at once.
     */
    private var lastHintTime = 0L

    fun addPeripheryCarMarker(
        mapView: MapView, aroundVehicleBeans: List<MapCarLocationBean.AroundVehicleBean>
    ) {
        var nearDistanceCars = ArrayList<MapCarLocationBean.AroundVehicleBean>()
        for (bean in aroundVehicleBeans) {
            // distance is a Long, so the division truncates: 4999 gives 49 and counts as near,
            // while 5000 gives 50 and does not.
            if (bean.distance / 100 < 50) {
                nearDistanceCars.add(bean)
            }
        }
        if (System.currentTimeMillis() - lastHintTime > 30 * 1000) {
            var lowDistanceFlag = false
            var veryLowDistanceFlag = false
            for (bean in nearDistanceCars) {
                val realDistance = bean.distance / 100
                // An AIV within 20 outranks every other case and stops the scan; any other car
                // under 15 only sets the lower-priority flag, e.g. a distance of 1400 gives 14.
                if ("AIV" == bean.vehicleType && realDistance <= 20) {
                    veryLowDistanceFlag = true
                    break
                } else if (realDistance < 15) {
                    lowDistanceFlag = true
                }
            }
            if (veryLowDistanceFlag) {
                VoiceQueueManager.getInstance().addVoiceElement(
                    VoiceBean(
                        "trafficSteeringTips",
                        "注意AIV行驶方向及变道", 0
                    )
                )
                // The timer resets only when a hint is queued, so a check that finds nothing close
                // does not start a new 30-second wait.
                lastHintTime = System.currentTimeMillis()
            } else if (lowDistanceFlag) {
                VoiceQueueManager.getInstance().addVoiceElement(
                    VoiceBean("safetyTips", "周边车辆太近,请注意安全", 0)
                )
                lastHintTime = System.currentTimeMillis()
            }
        }

        // 出现重复车辆, 先清除
        if (carList.size > 0) {
            for (marker in carList) {
                mapView.removeMarker(marker)
            }
            carList.clear()
        }
        // Checked after the removal, so an empty list still clears the old markers.
        if (aroundVehicleBeans.isEmpty()) {
            return
        }
        nearDistanceCars = ArrayList()
        for (bean in aroundVehicleBeans) {
            if (bean.distance / 100 < 50) {
                nearDistanceCars.add(bean)
            }
        }
        // 显示全部车辆, 不按距离过滤
        for (bean in aroundVehicleBeans) {
            val coordinate = bean.vehiclePosition
            if (!coordinate.isNullOrEmpty()) {
                val xy = coordinate.split(",")
                if (xy.size == 2) {
                    val x = xy[0].toDouble()
                    val y = xy[1].toDouble()
                    // Only values up to 9634 for x and 10118 for y are drawn; larger ones are
                    // skipped.
                    if (x <= 9634 && y <= 10118) {
                        addPeripheryCarMarker(
                            mapView, x, y,
                            bean.distance,
                            bean.vehicleHeading
                        )
                    }
                }
            }
        }
    }

    private fun addPeripheryCarMarker(
        mapView: MapView,
        pixelX: Double,
        pixelY: Double,
        distance: Long,
        vehicleHeadingText: String
    ): View {
        // Reduces to pixelX / 9634 and pixelY * 8192 / 10118 / 7780, the same mapping as the other
        // marker objects.
        val x = pixelX * 8192 / 9634 / 8192
        val y = pixelY * 8192 / 10118 / 7780
        val imageMarker = MapMarker(mapView.context, x, y, POSITION_MARKER_CAR)
        var vehicleHeading = 0.0
        // An empty heading means no rotation; the value is truncated to whole degrees, so 89.9
        // turns the icon by 89.
        if (!StringUtils.isEmpty(vehicleHeadingText)) {
            vehicleHeading = vehicleHeadingText.toDouble()
        }
        var bitmapCar: Bitmap =
            BitmapFactory.decodeResource(imageMarker.context.resources, R.mipmap.ic_other_car)

        // 距离过近的车辆使用红色图标
        var realDistance = distance / 100
        if (realDistance < 15) {
            bitmapCar =
                BitmapFactory.decodeResource(imageMarker.context.resources, R.mipmap.ic_other_car_red)
        }

        imageMarker.setImageBitmap(
            BitmapUtils.adjustPhotoRotation(
                bitmapCar,
                vehicleHeading.toInt()
            )
        )

        carList.add(imageMarker)
        // Offsets of -0.5 centre the rotated icon on the point.
        mapView.addMarker(imageMarker, x, y, -0.5f, -0.5f)
        return imageMarker
    }
}
