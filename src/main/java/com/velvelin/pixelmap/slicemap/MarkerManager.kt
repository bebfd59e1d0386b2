/*
 * Gathers marker drawing for people, nearby vehicles, the own vehicle position and traffic lights
 * on a MapView, passing each list to a matching marker helper. It keeps the last car location so
 * that TrafficLightMarker receives it together with the lights; addPositionMarker therefore has to
 * run before addTrafficLight for that location to be non-null.
 */
package com.velvelin.pixelmap.slicemap

import com.soltanor.lib.data.bean.map.MapCarLocationBean
import com.velvelin.pixelmap.bean.CarLocation
import com.velvelin.pixelmap.slicemap.marke.PeripheryCarMarker
import com.velvelin.pixelmap.slicemap.marke.PeripheryPersonMarker
import com.velvelin.pixelmap.slicemap.marke.PositionMarker
import com.velvelin.pixelmap.slicemap.marke.TrafficLightMarker
import ovh.plrapps.mapview.MapView

class MarkerManager(private val mapView: MapView) {

    /**
     * Set only by addPositionMarker and null until the first position arrives.
     */
    private var mCarLocation: CarLocation? = null


    init {
        PeripheryPersonMarker.initResources(mapView.context)
        PositionMarker.initResources(mapView, mapView.context)
        TrafficLightMarker.initResources(mapView, mapView.context)
    }


    /**
     * description 画人
     */
    fun addPersonMarker(personnelCoordinateBeanList: List<MapCarLocationBean.PersonnelCoordinateBean>) {
        PeripheryPersonMarker.addPersonMarker(mapView, personnelCoordinateBeanList)
    }


    /**
     * description 画车
     */
    fun addPeripheryCarMarker(aroundVehicleBeans: List<MapCarLocationBean.AroundVehicleBean>) {
        PeripheryCarMarker.addPeripheryCarMarker(mapView, aroundVehicleBeans)
    }


    /**
     * description 画车
     */
    fun addPositionMarker(carLocation: CarLocation) {
        this.mCarLocation = carLocation
        PositionMarker.addPositionMarker(carLocation)
    }


    /**
     * description 红绿灯
     */
    fun addTrafficLight(trafficBeanList: List<MapCarLocationBean.TrafficBean>) {
        // Before any addPositionMarker call this passes a null location.
        TrafficLightMarker.addTrafficLight(mCarLocation, trafficBeanList)
    }


}
