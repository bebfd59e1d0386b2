/*
 * Holds one traffic light's state: its point, an int signal, the current and previous vehicle
 * numbers, and a time value kept as text.
 */
package com.soltanor.lib.data.bean.map;

public class MapTrafficLightBean {

    private PointBean point;                //信号灯GPS坐标
    private int signal;                     //当前信号灯状态
    /**
     * An int here, unlike the String vehicle numbers in AroundVehicleBean and Resultdata, so
     * values move between them only by conversion.
     */
    private int vehicleNo;                  //通行车辆
    private int previousVehicleNo;          //上一次通行车辆
    /**
     * A String here, while MapCarLocationBean.TrafficBean stores its curTime as a long.
     */
    private String curTime;                 //当前系统时间戳

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(int vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public int getPreviousVehicleNo() {
        return previousVehicleNo;
    }

    public void setPreviousVehicleNo(int previousVehicleNo) {
        this.previousVehicleNo = previousVehicleNo;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public PointBean getPoint() {
        return point;
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }
}
