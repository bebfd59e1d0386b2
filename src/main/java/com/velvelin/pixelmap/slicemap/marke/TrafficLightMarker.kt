/*
 * Shows traffic lights as red or yellow icon markers on a MapView, replacing the whole set on each
 * update. initResources stores the map and decodes both icons once; addTrafficLight then removes
 * every previous light marker, parses each bean's "x,y" centre and adds a marker per light using
 * the same pixel-to-normalized conversion as the car marker. A separate helper queues a spoken
 * warning, using the last signal and road id to avoid repeating the same announcement.
 */
package com.velvelin.pixelmap.slicemap.marke

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.soltanor.android.navigation.R
import com.soltanor.lib.base.utils.VoiceBean
import com.soltanor.lib.base.utils.VoiceQueueManager
import com.soltanor.lib.data.bean.map.MapCarLocationBean
import com.velvelin.pixelmap.bean.CarLocation
import com.velvelin.pixelmap.slicemap.view.MapMarker
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.api.addMarker
import ovh.plrapps.mapview.api.removeMarker

/**
 * traffic light marker
 */
object TrafficLightMarker {

    private var mMapView: MapView? = null

    private var redLightBitmapIcon: Bitmap? = null
    private var yellowLightBitmapIcon: Bitmap? = null

    private val trafficLightListMarker = mutableListOf<MapMarker>()

    /**
     * -1 means no signal has been announced yet, so the first call always speaks.
     */
    private var lastTrafficSignal: Int = -1
    private var lastRoadId: String? = null

    /**
     * The map reference is replaced on every call, while each icon is decoded only while still
     * null.
     */
    fun initResources(mapView: MapView, context: Context) {
        mMapView = mapView
        if (redLightBitmapIcon == null) {
            redLightBitmapIcon =
                BitmapFactory.decodeResource(context.resources, R.mipmap.traffic_light_red)
        }
        if (yellowLightBitmapIcon == null) {
            yellowLightBitmapIcon =
                BitmapFactory.decodeResource(context.resources, R.mipmap.traffic_light_yellow)
        }
    }

    fun addTrafficLight(
        carLocation: CarLocation?,
        trafficBeanList: List<MapCarLocationBean.TrafficBean>
    ) {

        // Clearing happens before the empty-list check, so an empty list removes every light from
        // the map.
        if (trafficLightListMarker.isNotEmpty()) {
            trafficLightListMarker.forEach {
                mMapView?.removeMarker(it)
            }
            trafficLightListMarker.clear()
        }

        if (trafficBeanList.isEmpty()) {
            return
        }
        trafficBeanList.forEach {
            it.trafficCenterCoordinate?.let { trafficC ->
                val split = trafficC.split(",")
                if (split.size == 2) {
                    trafficLight(
                        split[0].toDouble(),
                        split[1].toDouble(),
                        it.trafficSignal == 0
                    )
                }
            }
        }
    }

    private fun trafficLight(
        pixelX: Double,
        pixelY: Double,
        isShowRedLight: Boolean
    ) {
        val x0 = pixelX * 8192 / 9634 / 8192
        val y0 = pixelY * 8192 / 10118 / 7780
        val marker = if (isShowRedLight) {
            "red light"
        } else {
            "yellow light"
        }
        val positionMarker = MapMarker(
            mMapView!!.context,
            x0,
            y0,
            marker
        )
        // No anchor offsets are passed, so placement follows the library's default anchoring
        // rather than the centered anchor used for the car.
        positionMarker.setImageBitmap(if (isShowRedLight) redLightBitmapIcon else yellowLightBitmapIcon)
        trafficLightListMarker.add(positionMarker)
        mMapView!!.addMarker(
            positionMarker, x0, y0
        )
    }

    private fun hintTrafficControlMsg(mCarLocation: CarLocation?, trafficBean: MapCarLocationBean.TrafficBean) {
        // Skips the voice only when a signal was announced before, it equals this one, and the
        // car's road id is null or the same as the last; a new signal or a road change speaks
        // again.
        if (!(lastTrafficSignal != -1 &&
                    lastTrafficSignal == trafficBean.trafficSignal &&
                    (mCarLocation?.roadId == null || mCarLocation?.roadId == lastRoadId)
                    )
        ) {
            if (trafficBean.trafficSignal == 0) {
                VoiceQueueManager.getInstance().addVoiceElement(
                    VoiceBean("trafficLightTips", "前方路口红灯,请停车等待", 0)
                )
            } else {
                VoiceQueueManager.getInstance().addVoiceElement(
                    VoiceBean("trafficLightTips", "前方路口黄灯,请小心驾驶", 0)
                )
            }
        }
        // Stored even when the voice was skipped, so the next call compares against this signal
        // and road id.
        lastTrafficSignal = trafficBean.trafficSignal
        lastRoadId = mCarLocation?.roadId
    }
}
