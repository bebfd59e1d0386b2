/*
 * Serializable holder for one electronic fence. It carries device identifiers, a result host and
 * port, the fence code, id and state, the polygon vertices in areaList, and start, end and current
 * times held as doubles. It has only getters, setters and a toString, with no validation, so any
 * field may be null or zero until it is set. The nested AreaListBean keeps each vertex's longitude
 * and latitude as strings, which callers must parse before any geometry work such as a
 * point-in-polygon test.
 */
package com.soltanor.lib.task.model.electronicfence.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 电子围栏数据结构
 */
public class ElectronicFenceBean implements Serializable {

    private int pid;
    private String machNo;
    private String machType;
    private String resultHost;
    private String resultPort;
    private String fenceCode;
    /**
     * A long, so ids beyond the int range still fit.
     */
    private long fenceId;
    private String fenceState;
    private List<AreaListBean> areaList; // 电子围栏点位
    /**
     * The time fields default to 0.0 until set, and this class fixes no unit for them.
     */
    private double startTime;
    private double endTime;
    private double curTime;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getMachNo() {
        return machNo;
    }

    public void setMachNo(String machNo) {
        this.machNo = machNo;
    }

    public long getFenceId() {
        return fenceId;
    }

    public void setFenceId(long fenceId) {
        this.fenceId = fenceId;
    }

    public String getMachType() {
        return machType;
    }

    public void setMachType(String machType) {
        this.machType = machType;
    }

    public String getResultHost() {
        return resultHost;
    }

    public void setResultHost(String resultHost) {
        this.resultHost = resultHost;
    }

    public String getResultPort() {
        return resultPort;
    }

    public void setResultPort(String resultPort) {
        this.resultPort = resultPort;
    }

    public String getFenceCode() {
        return fenceCode;
    }

    public void setFenceCode(String fenceCode) {
        this.fenceCode = fenceCode;
    }

    public String getFenceState() {
        return fenceState;
    }

    public void setFenceState(String fenceState) {
        this.fenceState = fenceState;
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        this.areaList = areaList;
    }

    public double getStartTime() {
        return startTime;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public double getCurTime() {
        return curTime;
    }

    public void setCurTime(double curTime) {
        this.curTime = curTime;
    }

    @Override
    public String toString() {
        // areaList is printed last, using AreaListBean.toString for each vertex; a null list
        // prints as "null".
        return "ElectronicFenceBean{" +
                "pid=" + pid +
                ", machNo='" + machNo + '\'' +
                ", machType='" + machType + '\'' +
                ", resultHost='" + resultHost + '\'' +
                ", resultPort='" + resultPort + '\'' +
                ", fenceCode='" + fenceCode + '\'' +
                ", fenceId=" + fenceId +
                ", fenceState='" + fenceState + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", curTime=" + curTime +
                ", areaList=" + areaList +
                '}';
    }

    /**
     * Static and Serializable, so vertices serialize with the outer bean without holding a
     * reference to an enclosing instance.
     */
    public static class AreaListBean implements Serializable {

        /**
         * Coordinates are kept as text, exactly as set; numeric conversion is left to callers.
         */
        private String longitude;
        private String latitude;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        @Override
        public String toString() {
            return "AreaListBean{" +
                    "longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    '}';
        }
    }
}
