/*
 * Describes one machine by pid, machNo and machType, together with a list of device locations,
 * each given as a type, a code and a coordinate string. setDeviceLocationList stores the caller's
 * list itself, so later changes to it show through getDeviceLocationList, and the list stays null
 * until set.
 */
package com.soltanor.lib.data.bean.map;

import java.util.List;

public class MapDeviceLocationBean {

    private int pid;
    private String machNo;
    private String machType;
    private List<DeviceLocationBean> deviceLocationList;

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

    public List<DeviceLocationBean> getDeviceLocationList() {
        return deviceLocationList;
    }

    public void setDeviceLocationList(List<DeviceLocationBean> deviceLocationList) {
        this.deviceLocationList = deviceLocationList;
    }

    public static class DeviceLocationBean{
        private String deviceType;
        private String deviceCode;
        private String deviceCoordinate;

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDeviceCoordinate() {
            return deviceCoordinate;
        }

        public void setDeviceCoordinate(String deviceCoordinate) {
            this.deviceCoordinate = deviceCoordinate;
        }

        /**
         * Wraps each string field in single quotes, so a null prints as 'null'. Only this nested
         * class overrides toString; the outer class keeps Object's default.
         */
        @Override
        public String toString() {
            return "DeviceLocationBean{" +
                    "deviceType='" + deviceType + '\'' +
                    ", deviceCode='" + deviceCode + '\'' +
                    ", deviceCoordinate='" + deviceCoordinate + '\'' +
                    '}';
        }
    }
}
