/*
 * Mutable holder for a positioning record: device and routing strings, the current time, a task id
 * and vehicle number, a list of UwbItemBean coordinate entries, and following data (distance,
 * vehicle number, path type, bay code). Every accessor is a direct field read or write with no
 * checks, so unset references stay null and pathType stays 0.
 */
package com.soltanor.lib.data.bean.uwb;

import java.util.List;

public class UwbBean {
    private String machNo;
    private String machType;
    private String resultHost;
    private String resultPort;
    private String curTime;
    private String taskId;
    private String vehicleNo;
    /**
     * The getter returns this list object itself, not a copy, so callers that change it change the
     * bean; it is null until set.
     */
    private List<UwbItemBean> smartPositionResultList;
    /**
     * Kept as a string, like curTime and resultPort; numeric parsing, and handling of a null or
     * malformed value, falls to the caller.
     */
    private String followingDis;
    private String followingVehicleNo;
    /**
     * Primitive int, so an unset path type reads 0 and cannot be told apart from a stored 0.
     */
    private int pathType;
    private String goBay;

    public String getMachNo() {
        return machNo;
    }

    public void setMachNo(String machNo) {
        this.machNo = machNo;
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

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public List<UwbItemBean> getSmartPositionResultList() {
        return smartPositionResultList;
    }

    public void setSmartPositionResultList(List<UwbItemBean> smartPositionResultList) {
        this.smartPositionResultList = smartPositionResultList;
    }

    public String getFollowingDis() {
        return followingDis;
    }

    public void setFollowingDis(String followingDis) {
        this.followingDis = followingDis;
    }

    public String getFollowingVehicleNo() {
        return followingVehicleNo;
    }

    public void setFollowingVehicleNo(String followingVehicleNo) {
        this.followingVehicleNo = followingVehicleNo;
    }

    public int getPathType() {
        return pathType;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public String getGoBay() {
        return goBay;
    }

    public void setGoBay(String goBay) {
        this.goBay = goBay;
    }
}
