/*
 * Holds one UWB path planning result: machine and vehicle identifiers, where results go, the
 * current time text, the task id and the ordered list of path segments. UwbPathModel fills it from
 * JSON. There, missing string keys arrive as empty strings, and a missing or empty segment list
 * leaves the list null, so readers should check for null before iterating.
 */
package com.soltanor.lib.task.model.uwbpath.bean;

import java.util.List;

public class UwbBean {
    private String machNo;
    private String machType;
    private String resultHost;
    private String resultPort;
    private String curTime;
    private String taskId;
    private String vehicleNo;

    private List<UwbItemBean> smartPositionResultList;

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

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<UwbItemBean> getSmartPositionResultList() {
        return smartPositionResultList;
    }

    /**
     * Keeps the given list reference as is, without copying it.
     */
    public void setSmartPositionResultList(List<UwbItemBean> smartPositionResultList) {
        this.smartPositionResultList = smartPositionResultList;
    }
}
