/*
 * Value holder for the state of a following run: task id, distance, vehicle number, path type, a
 * bay code and an end point, plus a flag for whether the destination is shown. The constructor
 * sets everything but that flag, which starts false. AppCache keeps one instance as JSON through
 * Gson, so the field names here are the JSON keys it stores.
 */
package com.soltanor.lib.data.bean.uwb;

import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.common.LatLng;

/**
 * 跟车模式Bean
 */
public class FollowingModelBean {
    private String taskId;
    private String distance;
    private String vehicleNo;
    private int pathType;
    private String goBay;
    private LatLng endLatLng;
    /**
     * Boxed Boolean, so setShowDestination(null) is accepted and getShowDestination then returns
     * null; unboxing that throws NullPointerException.
     */
    private Boolean isShowDestination = false;

    public FollowingModelBean(String taskId, String distance, String vehicleNo, int pathType, String goBay,
                                LatLng endLatLng) {
        this.taskId = taskId;
        this.distance = distance;
        this.vehicleNo = vehicleNo;
        this.pathType = pathType;
        this.goBay = goBay;
        this.endLatLng = endLatLng;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public LatLng getEndLatLng() {
        return endLatLng;
    }

    public void setEndLatLng(LatLng endLatLng) {
        this.endLatLng = endLatLng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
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

    public String getGoBayText(){
        // Values shorter than four characters, such as "031", yield null instead of letting the
        // substring calls below throw.
        if (StringUtils.isEmpty(goBay) || goBay.length() < 4) {
            return null;
        }

        // Example: goBay "0312" gives "03箱区12倍位"; characters after the fourth, as in "031299", are
        // dropped.
        return goBay.substring(0,2) + "箱区" + goBay.substring(2, 4) + "倍位";
    }


    public Boolean getShowDestination() {
        return isShowDestination;
    }

    public void setShowDestination(Boolean showDestination) {
        isShowDestination = showDestination;
    }

    @Override
    public String toString() {
        return "FollowingModelBean{" +
                "taskId='" + taskId + '\'' +
                ", distance='" + distance + '\'' +
                ", vehicleNo='" + vehicleNo + '\'' +
                ", pathType=" + pathType +
                ", endLatLng=" + endLatLng +
                ", isShowDestination=" + isShowDestination +
                '}';
    }
}
