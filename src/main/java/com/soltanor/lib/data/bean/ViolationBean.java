/*
 * Serializable page of violation records: a total count plus a list of rows, each describing one
 * recorded vehicle event with its place, time, type, speed, task id and container number. Because
 * Rows also implements Serializable, the whole bean can be serialized as long as the two
 * Object-typed fields hold serializable values.
 */
package com.soltanor.lib.data.bean;

import java.io.Serializable;
import java.util.List;

public class ViolationBean implements Serializable {

    /**
     * Boxed Integer, null when absent; nothing here ties it to the size of rows.
     */
    private Integer total;
    /**
     * May be null; getRows returns this same list, not a copy, so a caller's changes show up in
     * the bean.
     */
    private List<Rows> rows;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be created without a ViolationBean instance.
     */
    public static class Rows implements Serializable {

        private String vehicleNo;
        /**
         * Coordinate text is stored as given; no format is parsed or checked here.
         */
        private String coordinate;
        /**
         * Time is kept as text, so ordering rows by it compares strings, not instants.
         */
        private String recordTime;
        private String vehicleArea;
        private String eventChannel;
        private String eventType;
        /**
         * Typed as Object, like roadName; serializing a row throws NotSerializableException if
         * either holds a value that is not Serializable.
         */
        private Object vehicleLane;
        private String vehicleType;
        private Object roadName;
        /**
         * Speed is text; callers must parse it before doing arithmetic.
         */
        private String speed;
        /**
         * Primitive long, so an unset task id reads as 0.
         */
        private long vehicleTaskId;
        private String cntrNo;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getVehicleArea() {
            return vehicleArea;
        }

        public void setVehicleArea(String vehicleArea) {
            this.vehicleArea = vehicleArea;
        }

        public String getEventChannel() {
            return eventChannel;
        }

        public void setEventChannel(String eventChannel) {
            this.eventChannel = eventChannel;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public Object getVehicleLane() {
            return vehicleLane;
        }

        public void setVehicleLane(Object vehicleLane) {
            this.vehicleLane = vehicleLane;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public Object getRoadName() {
            return roadName;
        }

        public void setRoadName(Object roadName) {
            this.roadName = roadName;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public long getVehicleTaskId() {
            return vehicleTaskId;
        }

        public void setVehicleTaskId(long vehicleTaskId) {
            this.vehicleTaskId = vehicleTaskId;
        }

        public String getCntrNo() {
            return cntrNo;
        }

        public void setCntrNo(String cntrNo) {
            this.cntrNo = cntrNo;
        }
    }
}
