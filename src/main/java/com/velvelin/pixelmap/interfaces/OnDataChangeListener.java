/*
 * Defines the callbacks that carry map data to a drawing surface: car position, route points,
 * plate text, traffic lights, parking areas, surrounding cars, personnel coordinates, turn
 * direction and UWB path points. It also has calls to recenter and clear the map. Each implementer
 * decides how an update is drawn, and nothing here requires a call order.
 */
package com.velvelin.pixelmap.interfaces;

import android.graphics.Point;

import com.soltanor.lib.data.bean.map.MapCarLocationBean;
import com.soltanor.lib.data.http.resp.TemporaryParkingAreaBean;
import com.velvelin.pixelmap.bean.CarLocation;

import java.util.List;

public interface OnDataChangeListener {

    /**
     * 车辆定位变化
     */
    void onChangeLocation(CarLocation carLocation);

    /**
     * 绘制路线
     */
    void onLineSet(List<Point> points);

    /**
     * 绘制车牌
     */
    void showCarNo(String carNumber);

    /**
     * 绘制红绿灯
     */
    void showTrafficLight(List<MapCarLocationBean.TrafficBean> trafficBeans);

    /**
     * 设置中心点
     */
    void centerMap();

    /**
     * 展示临时停车区
     */
    void showParkingArea(TemporaryParkingAreaBean temporaryParkingAreaBean);

    /**
     * 清除地图数据
     */
    void clear(String action);

    /**
     * 显示周围其他车辆
     */
    void showOtherCar(List<MapCarLocationBean.AroundVehicleBean> aroundVehicleBeans);

    void updatePersonnelCoordinate(List<MapCarLocationBean.PersonnelCoordinateBean> pcBeans);

    void clearLeftBar();

    /**
     * The next road's turn code (see Utils.getTurnImg).
     */
    void showDirection(int direction);

    /**
     * Takes a list of Point, the same type that onLineSet uses for the route.
     */
    void setUwbPathPoints(List<Point> uwbPathPointList);
}
