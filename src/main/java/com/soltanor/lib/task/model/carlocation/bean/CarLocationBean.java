/*
 * Mutable holder for one vehicle position or one point of a planned route: a LatLng plus road,
 * direction, speed, time and footprint fields, filled field by field through setters after the
 * no-argument constructor. Five fields can be read back through getters, while pointType, curTime,
 * vehicleDirection and scopeCoordinate have only setters and are read back only by toString.
 */
package com.soltanor.lib.task.model.carlocation.bean;

import com.soltanor.lib.data.common.LatLng;

/**
 * 车辆定位点或规划路径上的一个点（经纬度）
 */
public class CarLocationBean {
    /**
     * 经纬度
     */
    private LatLng latLng;
    /**
     * 路段方向（规划路径的 oisDirection）
     */
    private String direction;
    /**
     * 道路ID
     */
    private String roadId;
    /**
     * 道路名称
     */
    private String roadName;
    /**
     * 路点类型（规划路径的 oisPointType）
     */
    private int pointType;
    /**
     * 定位时间（ms）
     */
    private long curTime;
    /**
     * 速度
     */
    private double speed;
    /**
     * 车头方向（角度）
     */
    private double vehicleDirection;
    /**
     * 车辆范围坐标
     */
    private String scopeCoordinate;

    /**
     * Fields start at Java defaults, null references and zero numbers, so an unset pointType or
     * curTime prints as 0.
     */
    public CarLocationBean() {
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Stores the reference as given, without copying.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setVehicleDirection(double vehicleDirection) {
        this.vehicleDirection = vehicleDirection;
    }

    public void setScopeCoordinate(String scopeCoordinate) {
        this.scopeCoordinate = scopeCoordinate;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'; latLng is
        // printed through LatLng's own toString.
        return "CarLocationBean{" +
                "latLng=" + latLng +
                ", direction='" + direction + '\'' +
                ", roadId='" + roadId + '\'' +
                ", roadName='" + roadName + '\'' +
                ", pointType=" + pointType +
                ", curTime=" + curTime +
                ", speed=" + speed +
                ", vehicleDirection=" + vehicleDirection +
                ", scopeCoordinate='" + scopeCoordinate + '\'' +
                '}';
    }
}
