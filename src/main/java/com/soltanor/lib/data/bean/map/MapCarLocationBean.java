/*
 * Holds one position report for a vehicle on the map: road, lane, point, sequence number, speed
 * and heading, plus route-progress values (remaining distance, predicted time, device requirement,
 * refresh flag, next road) and an Extend block of side data. Seven of the nested classes hang off
 * Extend, as list elements or single payloads, so data is reached by going from MapCarLocationBean
 * to getExtend() and then to each list. The @SerializedName on Extend.uwbBean is a Gson
 * annotation, so the beans are meant to be bound by field name. Renaming a field changes the JSON
 * key it binds to unless it gets the same annotation. Only PersonnelCoordinateBean adds equality
 * logic, and only NextRoad formats a value.
 */
package com.soltanor.lib.data.bean.map;

import com.google.gson.annotations.SerializedName;
import com.soltanor.lib.data.bean.uwb.UwbBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;

/**
 * No field has an initializer, so each starts at Java's default (null, 0, 0.0 or false) until a
 * setter or the deserializer fills it. A missing speed, seq or remainDistance therefore reads as 0
 * and cannot be told apart from a real zero.
 */
public class MapCarLocationBean implements Serializable {
    private static NumberFormat nf = new DecimalFormat("0.0 ");

    private String roadName;
    private String roadId;
    private String laneId;
    private int type;
    private PointBean point;
    private int seq;
    private double speed;
    private double heading;
    private Extend extend;
    private String reach;
    private long deviceRequire;
    private double remainDistance;
    private long predictTime;
    private boolean refreshPath;

    /**
     * The same NextRoad type is stored by MapPanelInfo, so getMeters formats the distance the same
     * way for both.
     */
    private NextRoad nextRoad;

    private boolean hadSentRtgTask;

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getLaneId() {
        return laneId;
    }

    public void setLaneId(String laneId) {
        this.laneId = laneId;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PointBean getPoint() {
        return point;
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    public String getReach() {
        return reach;
    }

    public void setReach(String reach) {
        this.reach = reach;
    }

    public long getDeviceRequire() {
        return deviceRequire;
    }

    public void setDeviceRequire(long deviceRequire) {
        this.deviceRequire = deviceRequire;
    }

    public long getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(long predictTime) {
        this.predictTime = predictTime;
    }

    public double getRemainDistance() {
        return remainDistance;
    }

    public void setRemainDistance(double remainDistance) {
        this.remainDistance = remainDistance;
    }

    public boolean getRefreshPath() {
        return refreshPath;
    }

    public void setRefreshPath(boolean refreshPath) {
        this.refreshPath = refreshPath;
    }


    public NextRoad getNextRoad() {
        return nextRoad;
    }

    public void setNextRoad(NextRoad nextRoad) {
        this.nextRoad = nextRoad;
    }

    public boolean isHadSentRtgTask() {
        return hadSentRtgTask;
    }

    public void setHadSentRtgTask(boolean hadSentRtgTask) {
        this.hadSentRtgTask = hadSentRtgTask;
    }

    /**
     * The accessors for the road name do not share one name: getNextRoadName reads and setNextName
     * writes the single field nextName. Binding by field name uses nextName.
     */
    public static class NextRoad {
        private int direction;
        private String nextName;
        private double meters;

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getNextRoadName() {
            return nextName;
        }

        public void setNextName(String nextName) {
            this.nextName = nextName;
        }

        /**
         * Returns text, not a number. Exactly 0 gives "--". Any other value is cast to int, which
         * drops the fraction toward zero, so 152.8 gives "152", -3.7 gives "-3" and 0.4 gives "0"
         * rather than "--". NaN is not equal to 0 and casts to 0, giving "0". Values beyond the
         * int range clamp to Integer.MAX_VALUE or MIN_VALUE.
         */
        public String getMeters() {
            if (meters == 0) {
                return "--";
            }
            return String.valueOf((int)meters);
        }

        public void setMeters(double meters) {
            this.meters = meters;
        }
    }

    /**
     * Every list field here has no initializer and stays null, not empty, until set, so a reader
     * must check for null before iterating. Each setter stores the caller's list itself, so later
     * changes to that list show through the getter.
     */
    public static class Extend {

        /**
         * The field name, not the accessor name, is what binds from input. The accessors call it
         * the personnel coordinate list, so a rename has to keep both in mind.
         */
        private List<PersonnelCoordinateBean> iecsPeopleDevice;

        private List<TrafficBean> trafficList;
        private List<AroundVehicleBean> aroundVehicleList;
        private List<ObstacleBean> obstacleList;
        private List<ElectricFenceBean> electricFence;
        private IecsAivMoveDTO iecsAivMoveDTO;
        private SendMessageByOtkDTO sendMessageByOtkDTO;

        /**
         * Gson reads the JSON key aivSmartPositionResultVO into this field; without the annotation
         * it would look for a key named uwbBean.
         */
        @SerializedName("aivSmartPositionResultVO")
        private UwbBean uwbBean;


        public List<PersonnelCoordinateBean>getPersonnelCoordinateBeanList() {
            return iecsPeopleDevice;
        }

        public void setPersonnelCoordinateBeanList(List<PersonnelCoordinateBean> personnelCoordinateBeanList) {
            this.iecsPeopleDevice = personnelCoordinateBeanList;
        }

        public List<TrafficBean> getTrafficList() {
            return trafficList;
        }

        public void setTrafficList(List<TrafficBean> trafficList) {
            this.trafficList = trafficList;
        }

        public List<AroundVehicleBean> getAroundVehicleList() {
            return aroundVehicleList;
        }

        public void setAroundVehicleList(List<AroundVehicleBean> aroundVehicleList) {
            this.aroundVehicleList = aroundVehicleList;
        }

        public List<ElectricFenceBean> getElectricFence() {
            return electricFence;
        }

        public void setElectricFence(List<ElectricFenceBean> electricFence) {
            this.electricFence = electricFence;
        }

        public List<ObstacleBean> getObstacleList() {
            return obstacleList;
        }

        public void setObstacleList(List<ObstacleBean> obstacleList) {
            this.obstacleList = obstacleList;
        }

        public IecsAivMoveDTO getIecsAivMoveDTO() {
            return iecsAivMoveDTO;
        }

        public void setIecsAivMoveDTO(IecsAivMoveDTO iecsAivMoveDTO) {
            this.iecsAivMoveDTO = iecsAivMoveDTO;
        }

        public SendMessageByOtkDTO getSendMessageByOtkDTO() {
            return sendMessageByOtkDTO;
        }

        public void setSendMessageByOtkDTO(SendMessageByOtkDTO sendMessageByOtkDTO) {
            this.sendMessageByOtkDTO = sendMessageByOtkDTO;
        }

        public UwbBean getUwbBean() {
            return uwbBean;
        }

        public void setUwbBean(UwbBean uwbBean) {
            this.uwbBean = uwbBean;
        }
    }

    /**
     * Here distance is a long, while ObstacleBean and PersonnelCoordinateBean keep theirs as
     * double, so comparing across them needs a conversion. vehicleHeading is a String, unlike the
     * outer bean's double heading.
     */
    public static class AroundVehicleBean {
        private String vehicleNo;
        private long distance;
        private String vehiclePosition;

        private String scopeCoordinate;
        private int laneNum;

        private String roadId;

        private String vehicleType;
        private String vehicleHeading;

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehicleHeading() {
            return vehicleHeading;
        }

        public void setVehicleHeading(String vehicleHeading) {
            this.vehicleHeading = vehicleHeading;
        }

        public long getDistance() {
            return distance;
        }

        public void setDistance(long distance) {
            this.distance = distance;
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

        public String getScopeCoordinate() {
            return scopeCoordinate;
        }

        public void setScopeCoordinate(String scopeCoordinate) {
            this.scopeCoordinate = scopeCoordinate;
        }

        public int getLaneNum() {
            return laneNum;
        }

        public void setLaneNum(int laneNum) {
            this.laneNum = laneNum;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }
    }

    /**
     * Has no fields, so an entry keeps no data. When read by field name, only whether the
     * electricFence list is null and how many entries it holds carry over.
     */
    public static class ElectricFenceBean {
    }

    /**
     * A code plus a double distance; an unset distance reads 0.0.
     */
    public static class ObstacleBean {
        private String obstacleCode;
        private double distance;

        public String getObstacleCode() {
            return obstacleCode;
        }

        public void setObstacleCode(String obstacleCode) {
            this.obstacleCode = obstacleCode;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }

    /**
     * Mixes types: resultPort, sotTruckDist, sotReqTm and curTime are Strings, so any arithmetic
     * or socket use needs parsing first. pid, sotTruckCmd, sotTruckCmdIdx and bootType are ints
     * that read 0 when unset.
     */
    public static class IecsAivMoveDTO {
        private int pid;
        private String machNo;
        private String machType;
        private String resultHost;
        private String resultPort;
        private String taskId;
        private String tosTaskId;
        private int sotTruckCmd;
        private int sotTruckCmdIdx;
        private String sotTruckDist;
        private String sotReqTm;
        private String curTime;
        private int bootType;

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

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTosTaskId() {
            return tosTaskId;
        }

        public void setTosTaskId(String tosTaskId) {
            this.tosTaskId = tosTaskId;
        }

        public int getSotTruckCmd() {
            return sotTruckCmd;
        }

        public void setSotTruckCmd(int sotTruckCmd) {
            this.sotTruckCmd = sotTruckCmd;
        }

        public int getSotTruckCmdIdx() {
            return sotTruckCmdIdx;
        }

        public void setSotTruckCmdIdx(int sotTruckCmdIdx) {
            this.sotTruckCmdIdx = sotTruckCmdIdx;
        }

        public String getSotTruckDist() {
            return sotTruckDist;
        }

        public void setSotTruckDist(String sotTruckDist) {
            this.sotTruckDist = sotTruckDist;
        }

        public String getSotReqTm() {
            return sotReqTm;
        }

        public void setSotReqTm(String sotReqTm) {
            this.sotReqTm = sotReqTm;
        }

        public String getCurTime() {
            return curTime;
        }

        public void setCurTime(String curTime) {
            this.curTime = curTime;
        }

        public int getBootType() {
            return bootType;
        }

        public void setBootType(int bootType) {
            this.bootType = bootType;
        }
    }

    /**
     * paramsJson is kept as a raw string and not parsed here; whoever uses it must decode it.
     */
    public static class SendMessageByOtkDTO {
        private int pid;
        private String paramsJson;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getParamsJson() {
            return paramsJson;
        }

        public void setParamsJson(String paramsJson) {
            this.paramsJson = paramsJson;
        }

        /**
         * Wraps paramsJson in single quotes, so a null field prints as 'null', the same as the
         * literal text null.
         */
        @Override
        public String toString() {
            return "SendMessageByOtkDTO{" +
                    "pid=" + pid +
                    ", paramsJson='" + paramsJson + '\'' +
                    '}';
        }
    }

    /**
     * Unlike most sibling nested classes it implements Serializable. It is also the only one here
     * that defines equals and hashCode.
     */
    public static class PersonnelCoordinateBean implements Serializable{
        private double distance;

        private String personnelMachNo;

        private String personnelNo;
        private String personnelName;

        private String updateTime;
        private String    imageType;


        private String page;
        private String rows;
        private String sortName;
        private String orderBy;
        private String    sortOrder;

        private String createTime;
        /**
         * A primitive, so it is never null. getPersonnelId boxes it and always returns a non-null
         * Integer. The two setPersonnelId overloads both write this field: Java picks the int one
         * for an int argument and the Integer one for an Integer.
         */
        private int personnelId;
        private String personnelCoordinate;



        public void setPersonnelId(int personnelId) {
            this.personnelId = personnelId;
        }

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public void setPersonnelName(String personnelName) {
            this.personnelName = personnelName;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public Integer getPersonnelId() {
            return personnelId;
        }

        /**
         * Unboxes its argument, so passing null throws NullPointerException instead of clearing
         * the id.
         */
        public void setPersonnelId(Integer personnelId) {
            this.personnelId = personnelId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getRows() {
            return rows;
        }

        public void setRows(String rows) {
            this.rows = rows;
        }

        public String getPersonnelMachNo() {
            return personnelMachNo;
        }

        public void setPersonnelMachNo(String personnelMachNo) {
            this.personnelMachNo = personnelMachNo;
        }

        public String getPersonnelNo() {
            return personnelNo;
        }

        public void setPersonnelNo(String personnelNo) {
            this.personnelNo = personnelNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getPersonnelCoordinate() {
            return personnelCoordinate;
        }

        public void setPersonnelCoordinate(String personnelCoordinate) {
            this.personnelCoordinate = personnelCoordinate;
        }

        /**
         * Identity rests on personnelId, personnelName, personnelCoordinate, personnelMachNo and
         * personnelNo. distance, imageType, the time fields and the page and sort fields are
         * ignored, so two readings of one person that differ only in distance are equal. The
         * getClass check means an instance of a subclass is never equal to one of this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PersonnelCoordinateBean that = (PersonnelCoordinateBean) o;
            return personnelId == that.personnelId &&
                    Objects.equals(personnelName, that.personnelName) &&
                    Objects.equals(personnelCoordinate, that.personnelCoordinate) &&
                    Objects.equals(personnelMachNo, that.personnelMachNo) &&
                    Objects.equals(personnelNo, that.personnelNo);
        }

        /**
         * Hashes exactly the five fields equals compares, so equal objects get equal hashes.
         * Changing any of those five while the bean is in a HashSet or is a HashMap key leaves it
         * under its old hash, and lookups then miss it.
         */
        @Override
        public int hashCode() {
            return Objects.hash(personnelName, personnelId, personnelCoordinate, personnelMachNo, personnelNo);
        }
    }

    /**
     * Holds a key coordinate and a scope coordinate as strings, plus an int coordinateType that
     * reads 0 when unset.
     */
    public static class UwbRoutePlanningBean {
        private String keyCoordinate;
        private String scopeCoordinate;
        private int coordinateType;

        public String getKeyCoordinate() {
            return keyCoordinate;
        }

        public void setKeyCoordinate(String keyCoordinate) {
            this.keyCoordinate = keyCoordinate;
        }

        public String getScopeCoordinate() {
            return scopeCoordinate;
        }

        public void setScopeCoordinate(String scopeCoordinate) {
            this.scopeCoordinate = scopeCoordinate;
        }

        public int getCoordinateType() {
            return coordinateType;
        }

        public void setCoordinateType(int coordinateType) {
            this.coordinateType = coordinateType;
        }
    }

    public static class TrafficBean {
        private long curTime;
        private int trafficSignal;
        /**
         * The explicit null matches Java's default for a String field, so it changes nothing; the
         * coordinate reads null until set.
         */
        private String trafficCenterCoordinate = null;
        private boolean nearby;

        public boolean isNearby() {
            return nearby;
        }

        public void setNearby(boolean nearby) {
            this.nearby = nearby;
        }

        public String getTrafficCenterCoordinate() {
            return trafficCenterCoordinate;
        }

        public void setTrafficCenterCoordinate(String trafficCenterCoordinate) {
            this.trafficCenterCoordinate = trafficCenterCoordinate;
        }


        public int getTrafficSignal() {
            return trafficSignal;
        }

        public void setTrafficSignal(int trafficSignal) {
            this.trafficSignal = trafficSignal;
        }

        public long getCurTime() {
            return curTime;
        }

        public void setCurTime(long curTime) {
            this.curTime = curTime;
        }
    }
}
