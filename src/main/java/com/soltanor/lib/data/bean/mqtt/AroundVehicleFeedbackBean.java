/*
 * Mutable data holder for one feedback record: identifying and routing strings (machNo, machType,
 * resultHost, resultPort, curTime), an int pid, and a list of nested perceptionResult entries.
 * Every accessor reads or writes its field directly with no checks. Unset fields stay at Java
 * defaults: null for references and 0 for pid. Port and time are kept as strings, so any parsing
 * is left to callers.
 */
package com.soltanor.lib.data.bean.mqtt;

import java.util.List;

public class AroundVehicleFeedbackBean {
    private int pid;
    private String machNo;
    private String machType;
    private String resultHost;
    private String resultPort;
    private String curTime;
    /**
     * The getter and setter pass this list reference through unchanged, so a caller that edits the
     * returned list edits this bean's data; it is null until set.
     */
    private List<perceptionResult> perceptionResultList;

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

    public List<perceptionResult> getPerceptionResultList() {
        return perceptionResultList;
    }

    public void setPerceptionResultList(List<perceptionResult> perceptionResultList) {
        this.perceptionResultList = perceptionResultList;
    }

    /**
     * Static nested holder for one entry of perceptionResultList; it needs no outer instance, so
     * it can be created on its own.
     */
    public static class perceptionResult {
        private String vehicleNo;
        /**
         * A primitive int, so an entry that never had it set reads 0, which cannot be told apart
         * from a stored 0.
         */
        private int perceptionResult;
        /**
         * Boxed Double, unlike the int above, so it can be null; assigning getDistance() to a
         * double unboxes it and throws NullPointerException when it is unset.
         */
        private Double distance;
        private String vehiclePosition;
        private String vehicleSpeed;
        private String vehicleHeading;
        private String vehicleType;
        /**
         * Position, speed, heading, type and coordinates are all kept as raw strings; no format is
         * enforced here.
         */
        private String scopeCoordinate;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public int getPerceptionResult() {
            return perceptionResult;
        }

        public void setPerceptionResult(int perceptionResult) {
            this.perceptionResult = perceptionResult;
        }

        public Double getDistance() {
            return distance;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public String getVehiclePosition() {
            return vehiclePosition;
        }

        public void setVehiclePosition(String vehiclePosition) {
            this.vehiclePosition = vehiclePosition;
        }

        public String getVehicleSpeed() {
            return vehicleSpeed;
        }

        public void setVehicleSpeed(String vehicleSpeed) {
            this.vehicleSpeed = vehicleSpeed;
        }

        public String getVehicleHeading() {
            return vehicleHeading;
        }

        public void setVehicleHeading(String vehicleHeading) {
            this.vehicleHeading = vehicleHeading;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getScopeCoordinate() {
            return scopeCoordinate;
        }

        public void setScopeCoordinate(String scopeCoordinate) {
            this.scopeCoordinate = scopeCoordinate;
        }
    }

}
