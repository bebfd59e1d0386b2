/*
 * One segment of a UWB path: an action type, lane id, lane change direction, stop time in ms and
 * the key coordinates of its end point. The numbers are boxed Integers, so any of them can be
 * null.
 */
package com.soltanor.lib.task.model.uwbpath.bean;

import com.soltanor.lib.data.common.LatLng;

import java.util.List;

public class UwbItemBean {

    /**
     * 行动类型
     */
    private Integer runType;
    /**
     * 车道id：runType >= 1时有效
     */
    private String laneId;
    /**
     * 变道方向
     */
    private Integer changeLaneDir;
    /**
     * 停止时间 ms
     */
    private Integer stopTime;

    /**
     * 终点对应全局坐标（格式：经度、纬度）
     */
    private List<LatLng> keyCoordinate;

    public List<LatLng> getKeyCoordinate() {
        return keyCoordinate;
    }

    public void setKeyCoordinate(List<LatLng> keyCoordinate) {
        this.keyCoordinate = keyCoordinate;
    }

    /**
     * Returns null if never set; unboxing that into an int throws NullPointerException.
     */
    public Integer getRunType() {
        return runType;
    }

    public void setRunType(Integer runType) {
        this.runType = runType;
    }

    public String getLaneId() {
        return laneId;
    }

    public void setLaneId(String laneId) {
        this.laneId = laneId;
    }

    public Integer getChangeLaneDir() {
        return changeLaneDir;
    }

    public void setChangeLaneDir(Integer changeLaneDir) {
        this.changeLaneDir = changeLaneDir;
    }

    /**
     * UwbPathModel never fills this field, so beans built there return null.
     */
    public Integer getStopTime() {
        return stopTime;
    }

    public void setStopTime(Integer stopTime) {
        this.stopTime = stopTime;
    }
}
