/*
 * Snapshot of what was computed around one vehicle: machine identity, area, time and heading, plus
 * four lists for fence distances, traffic lights, obstacles and nearby vehicles. Only the nested
 * element types implement Serializable; this outer class does not, so it cannot be serialized as a
 * whole. Every list is null until set and is stored and returned without copying.
 */
package com.soltanor.lib.data.bean.fence;

import java.io.Serializable;
import java.util.List;

public class VehicleRealTimeCalculateBean {

    /**
     * Primitive int, so an unset pid reads as 0.
     */
    private int pid;
    private String machNo;
    private String machType;
    private String vehicleArea;
    private String curTime;
    /**
     * Heading is kept as text; callers must parse it before using it as an angle.
     */
    private String vehicleHeading;
    //电子围栏距离计算
    private List<FenceListDistanceBean.fenceDistanceBean> fenceDistanceBeans;
    //交通信号灯信息
    private List<TrafficControlBean> trafficList;
    /**
     * Entries use the static obstacleBean below, the same type ObstacleBean holds, so lists can
     * move between the two without conversion.
     */
    private List<obstacleBean> obstacleList;
    /**
     * Entries describe nearby vehicles by number, type, position, heading, speed and distance.
     */
    private List<aroundVehicleBean> aroundVehicleList;

    /**
     * Entries are FenceListDistanceBean's inner class, so building them here needs a
     * FenceListDistanceBean instance as their outer object.
     */
    public List<FenceListDistanceBean.fenceDistanceBean> getFenceDistanceBeans() {
        return fenceDistanceBeans;
    }

    public void setFenceDistanceBeans(List<FenceListDistanceBean.fenceDistanceBean> fenceDistanceBeans) {
        this.fenceDistanceBeans = fenceDistanceBeans;
    }

    public List<TrafficControlBean> getTrafficList() {
        return trafficList;
    }

    public void setTrafficList(List<TrafficControlBean> trafficList) {
        this.trafficList = trafficList;
    }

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

    public String getVehicleArea() {
        return vehicleArea;
    }

    public void setVehicleArea(String vehicleArea) {
        this.vehicleArea = vehicleArea;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getVehicleHeading() {
        return vehicleHeading;
    }

    public void setVehicleHeading(String vehicleHeading) {
        this.vehicleHeading = vehicleHeading;
    }

    public List<obstacleBean> getObstacleList() {
        return obstacleList;
    }

    public void setObstacleList(List<obstacleBean> obstacleList) {
        this.obstacleList = obstacleList;
    }

    public List<aroundVehicleBean> getAroundVehicleList() {
        return aroundVehicleList;
    }

    public void setAroundVehicleList(List<aroundVehicleBean> aroundVehicleList) {
        this.aroundVehicleList = aroundVehicleList;
    }

    /**
     * Static nested and Serializable; its distance is a String, unlike the Double in
     * aroundVehicleBean, so comparing the two needs parsing first.
     */
    public static class obstacleBean implements Serializable {

        private String distance;
        private String obstacleCode;

        public String getObstacleCode() {
            return obstacleCode;
        }

        public void setObstacleCode(String obstacleCode) {
            this.obstacleCode = obstacleCode;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    /**
     * Static nested and Serializable, so it can be built and passed on apart from the outer bean.
     */
    public static class aroundVehicleBean implements Serializable {
        /**
         * Boxed Double, null when absent; unboxing getDistance() into a double then throws
         * NullPointerException.
         */
        private Double distance;
        private String speed;  //车辆的实时速度

        private String vehicleNo;//周围车辆编号
        private String vehicleType; //周围车辆类型
        private String vehiclePosition;//车辆在场区内的位置
        private String vehicleHeading;//车辆前进的角度

        /**
         * Area coordinates are kept as text in whatever format the sender uses; nothing here
         * parses them.
         */
        private String scopeCoordinate;

        public String getScopeCoordinate() {
            return scopeCoordinate;
        }

        public void setScopeCoordinate(String scopeCoordinate) {
            this.scopeCoordinate = scopeCoordinate;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getVehiclePosition() {
            return vehiclePosition;
        }

        public void setVehiclePosition(String vehiclePosition) {
            this.vehiclePosition = vehiclePosition;
        }

        public String getVehicleHeading() {
            return vehicleHeading;
        }

        public void setVehicleHeading(String vehicleHeading) {
            this.vehicleHeading = vehicleHeading;
        }

        public Double getDistance() {
            return distance;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }
    }
}
