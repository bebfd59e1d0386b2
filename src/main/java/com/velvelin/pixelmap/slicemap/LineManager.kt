/*
 * Gathers the map's line drawing behind one object bound to a MapView: construction prepares the
 * RoadPlan, UWBRoadPlan and TempToStop helpers, and each draw call hands its data straight to one
 * of them. Only temporary stop areas are transformed here, their pixel coordinates converted
 * through PixelMapModel before drawing.
 */
package com.velvelin.pixelmap.slicemap

import android.graphics.Point
import com.soltanor.lib.data.http.resp.TemporaryParkingAreaBean
import com.velvelin.pixelmap.bean.StopRegionBean
import com.velvelin.pixelmap.model.PixelMapModel
import com.velvelin.pixelmap.slicemap.line.RoadPlan
import com.velvelin.pixelmap.slicemap.line.TempToStop
import com.velvelin.pixelmap.slicemap.line.UWBRoadPlan
import ovh.plrapps.mapview.MapView

class LineManager(private val mapView: MapView) {


    /**
     * Runs before any draw call can reach the helpers, so each already has the MapView and context
     * it draws with.
     */
    init {
        RoadPlan.initResources(mapView, mapView.context)
        UWBRoadPlan.initResources(mapView, mapView.context)
        TempToStop.initResources(mapView, mapView.context)
    }

    /**
     * description 画临时停靠点
     */
    fun drawTempToStop(pixelAreaList: List<TemporaryParkingAreaBean.ParkingAreaBean>) {
        val mutableList = mutableListOf<StopRegionBean>()
        // Each area keeps its name and gets its converted points; an empty input passes an empty
        // region list on to TempToStop.
        pixelAreaList.forEach {
            val pixels = PixelMapModel.getInstance().transitionPoint(it.pixels)
            mutableList.add(StopRegionBean(it.name, pixels))
        }
        TempToStop.drawTempToStop(mutableList)
    }

    /**
     * description 画UWB地图
     */
    fun drawUwbMapLine(lines: List<Point>) {
        UWBRoadPlan.drawUWBMapLine(lines)
    }

    /**
     * description 画地图线
     */
    fun drawMapLine(lines: List<Point>) {
        RoadPlan.drawMapLine(lines)
    }

    /**
     * Clears through RoadPlan only, the same helper drawMapLine uses.
     */
    fun clearMapLine() {
        RoadPlan.clearMapLine()
    }
}
