/*
 * Response body for a map task. It extends BaseResp and adds one Resultdata holding the task id,
 * the vehicle number, an end point, a list of Road segments and a list of 2D route lines. A Road
 * describes a segment by id, name, start and end points, an int direction and type, and the
 * junction ahead by name and point. Reading a road means going from getResultData() to getRoads()
 * and then to each Road.
 */
package com.soltanor.lib.data.bean.map;

import com.soltanor.lib.data.http.base.BaseResp;

import java.util.List;

/**
 * 地图业务数据
 *
 */
public class MapTaskDataBean extends BaseResp {

    /**
     * Stays null until set, in which case getResultData().getRoads() throws NullPointerException,
     * so check it first.
     */
    private Resultdata resultData;

    public Resultdata getResultData() {
        return resultData;
    }

    public void setResultData(Resultdata resultData) {
        this.resultData = resultData;
    }

    /**
     * Resultdata and Road are inner, not static, classes: each instance keeps a reference to an
     * enclosing MapTaskDataBean. Code outside this class can only build one from an existing outer
     * object, as in outer.new Road().
     */
    public class Resultdata{
        /**
         * The task's overall end point, kept apart from each Road's own endPoint.
         */
        private PointBean endPoint;
        private List<Road> roads;
        private List<MapLineBean> line;         //底图-运输线路2D

        private String taskId;
        private String vehicleNo;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public PointBean getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(PointBean endPoint) {
            this.endPoint = endPoint;
        }

        public List<Road> getRoads() {
            return roads;
        }

        public void setRoads(List<Road> roads) {
            this.roads = roads;
        }

        public List<MapLineBean> getLine() {
            return line;
        }

        public void setLine(List<MapLineBean> line) {
            this.line = line;
        }
    }

    /**
     * One road segment of the task route. direction and type are plain ints that read 0 when
     * unset. The junction ahead is carried both as a name and as a PointBean.
     */
    public class Road {
        private String id;

        private String name;

        private PointBean startPoint;
        private PointBean endPoint;

        private int direction;

        private String frontJunctionName;

        private PointBean frontJunctionCPoint;

        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PointBean getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(PointBean startPoint) {
            this.startPoint = startPoint;
        }

        public PointBean getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(PointBean endPoint) {
            this.endPoint = endPoint;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getFrontJunctionName() {
            return frontJunctionName;
        }

        public void setFrontJunctionName(String frontJunctionName) {
            this.frontJunctionName = frontJunctionName;
        }

        public PointBean getFrontJunctionCPoint() {
            return frontJunctionCPoint;
        }

        public void setFrontJunctionCPoint(PointBean frontJunctionCPoint) {
            this.frontJunctionCPoint = frontJunctionCPoint;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
