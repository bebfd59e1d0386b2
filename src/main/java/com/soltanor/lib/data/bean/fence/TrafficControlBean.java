/*
 * Serializable bean for one traffic light reading: the signal state, a current distance value, the
 * light's coordinate, a time and a vehicle number. The two constants give the signal values to
 * compare against.
 */
package com.soltanor.lib.data.bean.fence;

import java.io.Serializable;

/**
 * 交通灯信号bean
 */
public class TrafficControlBean implements Serializable {
    /**
     * Compare getTrafficSignal() with these. An unset trafficSignal is 0, which equals RED_LIGHT,
     * so a bean with no signal set reads as red.
     */
    public static final int GREEN_LIGHT = 1; //绿灯
    public static final int RED_LIGHT = 0; //红灯

    //交通信号 0：红灯 1：绿灯
    private int trafficSignal;

    //当前距离值
    private int currentNum;

    //交通控制地址坐标
    private String trafficCenterCoordinate;

    //当前时间
    private String curTime;
    /**
     * Primitive int, so it reads as 0 when unset; its accessors are getfVehicleNo and
     * setfVehicleNo.
     */
    private int fVehicleNo;

    public int getTrafficSignal() {
        return trafficSignal;
    }

    public void setTrafficSignal(int trafficSignal) {
        this.trafficSignal = trafficSignal;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getfVehicleNo() {
        return fVehicleNo;
    }

    public void setfVehicleNo(int fVehicleNo) {
        this.fVehicleNo = fVehicleNo;
    }

    public String getTrafficCenterCoordinate() {
        return trafficCenterCoordinate;
    }

    public void setTrafficCenterCoordinate(String trafficCenterCoordinate) {
        this.trafficCenterCoordinate = trafficCenterCoordinate;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
