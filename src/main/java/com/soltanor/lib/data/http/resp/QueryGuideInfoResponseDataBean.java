/*
 * Plain data holder for one guide-info result: a vehicle number, two numeric values and a record
 * time, each with a getter and setter.
 */
package com.soltanor.lib.data.http.resp;

public class QueryGuideInfoResponseDataBean {
    private String vehicleNo;
    /**
     * Both numeric fields are boxed Long, so they are null when absent rather than 0, and unboxing
     * them unchecked can fail.
     */
    private Long sotTruckCmd;
    private Long sotTruckDist;
    /**
     * Kept as a string; no parsing or format check happens here.
     */
    private String recordTime;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public Long getSotTruckCmd() {
        return sotTruckCmd;
    }

    public void setSotTruckCmd(Long sotTruckCmd) {
        this.sotTruckCmd = sotTruckCmd;
    }

    public Long getSotTruckDist() {
        return sotTruckDist;
    }

    public void setSotTruckDist(Long sotTruckDist) {
        this.sotTruckDist = sotTruckDist;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
