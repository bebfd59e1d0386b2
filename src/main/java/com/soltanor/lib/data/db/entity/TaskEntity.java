/*
 * Holds one task record in two roles at once: a Room row in table tb_task keyed by the task_id
 * string, and a Gson-mapped bean whose JSON keys are the field names except where @SerializedName
 * renames them. The same instance can be filled by Gson from JSON or by Room from a row, and both
 * reach it through the plain accessors below. The route arrives twice: as the stored roadPlanning
 * string and as the parsed roadPlaningArray list, and only the string survives a trip through the
 * database. The only derived value, isEntryBoxAreaFlag, is computed from planType on each call
 * rather than stored.
 */
package com.soltanor.lib.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "tb_task")
public class TaskEntity extends BaseEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "task_id")
    private String taskId;
    @ColumnInfo(name = "mach_no")
    private String machNo;
    @ColumnInfo(name = "mach_type")
    private String machType;
    @ColumnInfo(name = "tos_task_id")
    private String tosTaskId;
    @ColumnInfo(name = "task_type")
    private String taskType;
    @ColumnInfo(name = "task_serial")
    private String taskSerial;
    @ColumnInfo(name = "soa_task_type")
    private String soaTaskType;
    /**
     * When the parsed JSON has no taskStatus key, Gson leaves the Java default 0, so 0 cannot be
     * told apart from a missing value. The same holds for every other int field here, and for
     * isFinished, which defaults to false.
     */
    @ColumnInfo(name = "task_status")
    private int taskStatus;
    @ColumnInfo(name = "task_work_serial")
    private int taskWorkSerial;
    @ColumnInfo(name = "operation_status")
    private int operationStatus;
    @ColumnInfo(name = "operation_code")
    private String operationCode;
    @ColumnInfo(name = "working_mode")
    private String workingMode;
    @ColumnInfo(name = "time_limit")
    private int timeLimit;
    /**
     * Weights, sizes and the container fields that follow are kept as strings; this class does no
     * parsing, unit handling or validation on them.
     */
    @ColumnInfo(name = "container_weight")
    private String containerWeight;
    @ColumnInfo(name = "container_no")
    private String containerNo;
    @ColumnInfo(name = "container_size")
    private String containerSize;
    @ColumnInfo(name = "container_type")
    private String containerType;
    @ColumnInfo(name = "ccs_location")
    private String ccsLocation;
    @ColumnInfo(name = "load_last_time")
    private String loadLastTime;
    @ColumnInfo(name = "unload_last_time")
    private String unloadLastTime;
    @ColumnInfo(name = "container_form ")
    private String containerForm;
    @ColumnInfo(name = "container_work_type  ")
    private String containerWorkType;
    @ColumnInfo(name = "container_space")
    private String containerSpace;
    /**
     * The fields suffixed 2 form a parallel set beside containerSpace, containerWeight,
     * containerSize, containerType, oisLock, oisYlocation, oisVlocation and containerNo. Nothing
     * in this class links or checks the two sets against each other, so each may be null
     * independently.
     */
    @ColumnInfo(name = "ois_lock")
    private String oisLock;
    @ColumnInfo(name = "ois_container_space_2")
    private String oisContainerSpace2;
    @ColumnInfo(name = "ois_container_weight_2")
    private String oisContainerWeight2;
    @ColumnInfo(name = "ois_container_size_2")
    private String oisContainerSize2;
    @ColumnInfo(name = "ois_container_type_2")
    private String oisContainerType2;
    @ColumnInfo(name = "ois_lock_2")
    private String oisLock2;
    @ColumnInfo(name = "ois_y_location_2")
    private String oisYlocation2;
    @ColumnInfo(name = "ois_v_location_2")
    private String oisVlocation2;
    @ColumnInfo(name = "ois_opinstrid_2")
    private String oisOpinstrid2;
    /**
     * The Java field is oisMLoc, so that is its JSON key, while its column is ois_m_lock. Changing
     * one name does not change the other.
     */
    @ColumnInfo(name = "ois_m_lock")
    private String oisMLoc;
    @ColumnInfo(name = "ois_cntr_seq")
    private String oisCntrSeq;
    @ColumnInfo(name = "ois_task_cntr_space")
    private String oisTaskCntrSpace;
    @ColumnInfo(name = "ois_cntr_no_2")
    private String oisCntrNo2;
    /**
     * Start, end and last-time values are plain strings, so ordering or comparing them needs
     * conversion outside this class.
     */
    @ColumnInfo(name = "task_start")
    private String taskStart;
    @ColumnInfo(name = "task_last_start_time")
    private String taskLastStartTime;
    @ColumnInfo(name = "task_end")
    private String taskEnd;
    @ColumnInfo(name = "task_last_end_time")
    private String taskLastEndTime;
    @ColumnInfo(name = "cntr_area_lane")
    private String cntrAreaLane;
    @ColumnInfo(name = "qc_work_lane_no")
    private String qcWorkLaneNo;
    private String targetPosition;
    @ColumnInfo(name = "road_info")
    private String roadInfo;
    @ColumnInfo(name = "ois_ylocation")
    private String oisYlocation;
    @ColumnInfo(name = "ois_vlocation")
    private String oisVlocation;
    @ColumnInfo(name = "cntr_place_state")
    private String cntrPlaceState;
    @ColumnInfo(name = "cntr_load_state")
    private String cntrLoadState;
    @ColumnInfo(name = "ois_opinstr_seq")
    private String oisOpinstrSeq;
    @ColumnInfo(name = "ois_rel_id")
    private int oisRelId;
    /**
     * Gson reads and writes this under the key isFinished, its field name, while the accessors are
     * isFinished() and setFinished(), without a second prefix.
     */
    @ColumnInfo(name = "is_finished")
    private boolean isFinished;
    /**
     * The JSON key roadPlanningStr fills this string column, while the key roadPlanning goes to
     * roadPlaningArray below. getRoadPlanning() therefore returns the string form, never the list.
     */
    @SerializedName(value = "roadPlanningStr")
    @ColumnInfo(name = "road_planning")
    private String roadPlanning;

    @SerializedName(value = "advicePlanWaitTime")
    private int awaitTime;  //建议等待时长
    /**
     * Kept as a string although awaitTime beside it is an int, so any arithmetic combining the two
     * needs a conversion first.
     */
    private String rtgPreWorkTime; //前置作业预计时长

    /**
     * Filled from the JSON key oisPlanType and stored in a column named planType. It is the only
     * input to isEntryBoxAreaFlag.
     */
    @SerializedName(value = "oisPlanType")
    private String planType;

    @SerializedName(value = "roadPlanning")
    @Ignore
    private List<RoadPlaningItemDTO> roadPlaningArray;

    private String targetTip;   //大车拖车目标位置tip
    private int ymcMechanicalType;
    private String yaaIsAutoArea;
    private int enableShowAllPath;
    private int enableSecondIssue;

    public String getYaaIsAutoArea() {
        return yaaIsAutoArea;
    }

    public void setYaaIsAutoArea(String yaaIsAutoArea) {
        this.yaaIsAutoArea = yaaIsAutoArea;
    }

    public int getYmcMechanicalType() {
        return ymcMechanicalType;
    }

    public void setYmcMechanicalType(int ymcMechanicalType) {
        this.ymcMechanicalType = ymcMechanicalType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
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

    public String getTosTaskId() {
        return tosTaskId;
    }

    public void setTosTaskId(String tosTaskId) {
        this.tosTaskId = tosTaskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskSerial() {
        return taskSerial;
    }

    public void setTaskSerial(String taskSerial) {
        this.taskSerial = taskSerial;
    }

    public String getSoaTaskType() {
        return soaTaskType;
    }

    public void setSoaTaskType(String soaTaskType) {
        this.soaTaskType = soaTaskType;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskWorkSerial() {
        return taskWorkSerial;
    }

    public void setTaskWorkSerial(int taskWorkSerial) {
        this.taskWorkSerial = taskWorkSerial;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getWorkingMode() {
        return workingMode;
    }

    public void setWorkingMode(String workingMode) {
        this.workingMode = workingMode;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getContainerWeight() {
        return containerWeight;
    }

    public void setContainerWeight(String containerWeight) {
        this.containerWeight = containerWeight;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getCcsLocation() {
        return ccsLocation;
    }

    public void setCcsLocation(String ccsLocation) {
        this.ccsLocation = ccsLocation;
    }

    public String getLoadLastTime() {
        return loadLastTime;
    }

    public void setLoadLastTime(String loadLastTime) {
        this.loadLastTime = loadLastTime;
    }

    public String getUnloadLastTime() {
        return unloadLastTime;
    }

    public void setUnloadLastTime(String unloadLastTime) {
        this.unloadLastTime = unloadLastTime;
    }

    public String getContainerForm() {
        return containerForm;
    }

    public void setContainerForm(String containerForm) {
        this.containerForm = containerForm;
    }

    public String getContainerWorkType() {
        return containerWorkType;
    }

    public void setContainerWorkType(String containerWorkType) {
        this.containerWorkType = containerWorkType;
    }

    public String getContainerSpace() {
        return containerSpace;
    }

    public void setContainerSpace(String containerSpace) {
        this.containerSpace = containerSpace;
    }

    public String getOisLock() {
        return oisLock;
    }

    public void setOisLock(String oisLock) {
        this.oisLock = oisLock;
    }

    public String getOisContainerSpace2() {
        return oisContainerSpace2;
    }

    public void setOisContainerSpace2(String oisContainerSpace2) {
        this.oisContainerSpace2 = oisContainerSpace2;
    }

    public String getOisContainerWeight2() {
        return oisContainerWeight2;
    }

    public void setOisContainerWeight2(String oisContainerWeight2) {
        this.oisContainerWeight2 = oisContainerWeight2;
    }

    public String getOisContainerSize2() {
        return oisContainerSize2;
    }

    public void setOisContainerSize2(String oisContainerSize2) {
        this.oisContainerSize2 = oisContainerSize2;
    }

    public String getOisContainerType2() {
        return oisContainerType2;
    }

    public void setOisContainerType2(String oisContainerType2) {
        this.oisContainerType2 = oisContainerType2;
    }

    public String getOisLock2() {
        return oisLock2;
    }

    public void setOisLock2(String oisLock2) {
        this.oisLock2 = oisLock2;
    }

    public String getOisYlocation2() {
        return oisYlocation2;
    }

    public void setOisYlocation2(String oisYlocation2) {
        this.oisYlocation2 = oisYlocation2;
    }

    public String getOisVlocation2() {
        return oisVlocation2;
    }

    public void setOisVlocation2(String oisVlocation2) {
        this.oisVlocation2 = oisVlocation2;
    }

    public String getOisOpinstrid2() {
        return oisOpinstrid2;
    }

    public void setOisOpinstrid2(String oisOpinstrid2) {
        this.oisOpinstrid2 = oisOpinstrid2;
    }

    public String getOisMLoc() {
        return oisMLoc;
    }

    public void setOisMLoc(String oisMLoc) {
        this.oisMLoc = oisMLoc;
    }

    public String getOisCntrSeq() {
        return oisCntrSeq;
    }

    public void setOisCntrSeq(String oisCntrSeq) {
        this.oisCntrSeq = oisCntrSeq;
    }

    public String getOisTaskCntrSpace() {
        return oisTaskCntrSpace;
    }

    public void setOisTaskCntrSpace(String oisTaskCntrSpace) {
        this.oisTaskCntrSpace = oisTaskCntrSpace;
    }

    public String getOisCntrNo2() {
        return oisCntrNo2;
    }

    public void setOisCntrNo2(String oisCntrNo2) {
        this.oisCntrNo2 = oisCntrNo2;
    }

    public String getTaskStart() {
        return taskStart;
    }

    public void setTaskStart(String taskStart) {
        this.taskStart = taskStart;
    }

    public String getTaskLastStartTime() {
        return taskLastStartTime;
    }

    public void setTaskLastStartTime(String taskLastStartTime) {
        this.taskLastStartTime = taskLastStartTime;
    }

    public String getTaskEnd() {
        return taskEnd;
    }

    public void setTaskEnd(String taskEnd) {
        this.taskEnd = taskEnd;
    }

    public String getTaskLastEndTime() {
        return taskLastEndTime;
    }

    public void setTaskLastEndTime(String taskLastEndTime) {
        this.taskLastEndTime = taskLastEndTime;
    }

    public String getCntrAreaLane() {
        return cntrAreaLane;
    }

    public void setCntrAreaLane(String cntrAreaLane) {
        this.cntrAreaLane = cntrAreaLane;
    }

    public String getQcWorkLaneNo() {
        return qcWorkLaneNo;
    }

    public void setQcWorkLaneNo(String qcWorkLaneNo) {
        this.qcWorkLaneNo = qcWorkLaneNo;
    }

    public String getTargetPosition() {
        return targetPosition;
    }

    public void setTargetPosition(String targetPosition) {
        this.targetPosition = targetPosition;
    }

    public String getRoadInfo() {
        return roadInfo;
    }

    public void setRoadInfo(String roadInfo) {
        this.roadInfo = roadInfo;
    }

    public String getOisYlocation() {
        return oisYlocation;
    }

    public void setOisYlocation(String oisYlocation) {
        this.oisYlocation = oisYlocation;
    }

    public String getOisVlocation() {
        return oisVlocation;
    }

    public void setOisVlocation(String oisVlocation) {
        this.oisVlocation = oisVlocation;
    }

    public String getCntrPlaceState() {
        return cntrPlaceState;
    }

    public void setCntrPlaceState(String cntrPlaceState) {
        this.cntrPlaceState = cntrPlaceState;
    }

    public String getCntrLoadState() {
        return cntrLoadState;
    }

    public void setCntrLoadState(String cntrLoadState) {
        this.cntrLoadState = cntrLoadState;
    }

    public String getOisOpinstrSeq() {
        return oisOpinstrSeq;
    }

    public void setOisOpinstrSeq(String oisOpinstrSeq) {
        this.oisOpinstrSeq = oisOpinstrSeq;
    }

    public int getOisRelId() {
        return oisRelId;
    }

    public void setOisRelId(int oisRelId) {
        this.oisRelId = oisRelId;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public int getEnableShowAllPath() {
        return enableShowAllPath;
    }

    public void setEnableShowAllPath(int enableShowAllPath) {
        this.enableShowAllPath = enableShowAllPath;
    }

    public int getEnableSecondIssue() {
        return enableSecondIssue;
    }

    public void setEnableSecondIssue(int enableSecondIssue) {
        this.enableSecondIssue = enableSecondIssue;
    }

    public String getRoadPlanning() {
        return roadPlanning;
    }

    public void setRoadPlanning(String roadPlanning) {
        this.roadPlanning = roadPlanning;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public int getAwaitTime() {
        return awaitTime;
    }

    public void setAwaitTime(int awaitTime) {
        this.awaitTime = awaitTime;
    }

    public String getRtgPreWorkTime() {
        return rtgPreWorkTime;
    }

    public void setRtgPreWorkTime(String rtgPreWorkTime) {
        this.rtgPreWorkTime = rtgPreWorkTime;
    }

    /**
     * Null when the entity came from Room or when the JSON had no roadPlanning key. The returned
     * list is the field's own reference, so changes made to it show in this entity.
     */
    public List<RoadPlaningItemDTO> getRoadPlaningArray() {
        return roadPlaningArray;
    }

    public String getTargetTip() {
        return targetTip;
    }

    public void setTargetTip(String targetTip) {
        this.targetTip = targetTip;
    }

    public void setRoadPlaningArray(List<RoadPlaningItemDTO> roadPlaningArray) {
        this.roadPlaningArray = roadPlaningArray;
    }

    /**
     * Returns true only when planType begins with one of three case-sensitive prefixes, and false
     * when planType is null. Example: "TJ_BOX_P2" matches the second prefix and gives true, while
     * "tj_box_p2" and "BOX_P" give false. Having no backing field, it is neither a Room column nor
     * part of Gson output.
     */
    public boolean isEntryBoxAreaFlag() {
        return planType != null && (planType.startsWith("REAL_BOX_P") || planType.startsWith("TJ_BOX_P") || planType.startsWith("TMP_BOX_INNER"));
    }

    /**
     * Prints the fields from taskId through roadPlanning in declaration order. awaitTime,
     * rtgPreWorkTime, planType, roadPlaningArray, targetTip, ymcMechanicalType, yaaIsAutoArea,
     * enableShowAllPath and enableSecondIssue are left out, so text built from it will not show
     * them.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not. A null string therefore prints
        // as 'null', which looks the same as the literal text null.
        return "TaskEntity{" +
                "taskId='" + taskId + '\'' +
                ", machNo='" + machNo + '\'' +
                ", machType='" + machType + '\'' +
                ", tosTaskId='" + tosTaskId + '\'' +
                ", taskType='" + taskType + '\'' +
                ", taskSerial='" + taskSerial + '\'' +
                ", soaTaskType='" + soaTaskType + '\'' +
                ", taskStatus=" + taskStatus +
                ", taskWorkSerial=" + taskWorkSerial +
                ", operationStatus=" + operationStatus +
                ", operationCode='" + operationCode + '\'' +
                ", workingMode='" + workingMode + '\'' +
                ", timeLimit=" + timeLimit +
                ", containerWeight='" + containerWeight + '\'' +
                ", containerNo='" + containerNo + '\'' +
                ", containerSize='" + containerSize + '\'' +
                ", containerType='" + containerType + '\'' +
                ", ccsLocation='" + ccsLocation + '\'' +
                ", loadLastTime='" + loadLastTime + '\'' +
                ", unloadLastTime='" + unloadLastTime + '\'' +
                ", containerForm='" + containerForm + '\'' +
                ", containerWorkType='" + containerWorkType + '\'' +
                ", containerSpace='" + containerSpace + '\'' +
                ", oisLock='" + oisLock + '\'' +
                ", oisContainerSpace2='" + oisContainerSpace2 + '\'' +
                ", oisContainerWeight2='" + oisContainerWeight2 + '\'' +
                ", oisContainerSize2='" + oisContainerSize2 + '\'' +
                ", oisContainerType2='" + oisContainerType2 + '\'' +
                ", oisLock2='" + oisLock2 + '\'' +
                ", oisYlocation2='" + oisYlocation2 + '\'' +
                ", oisVlocation2='" + oisVlocation2 + '\'' +
                ", oisOpinstrid2='" + oisOpinstrid2 + '\'' +
                ", oisMLoc='" + oisMLoc + '\'' +
                ", oisCntrSeq='" + oisCntrSeq + '\'' +
                ", oisTaskCntrSpace='" + oisTaskCntrSpace + '\'' +
                ", oisCntrNo2='" + oisCntrNo2 + '\'' +
                ", taskStart='" + taskStart + '\'' +
                ", taskLastStartTime='" + taskLastStartTime + '\'' +
                ", taskEnd='" + taskEnd + '\'' +
                ", taskLastEndTime='" + taskLastEndTime + '\'' +
                ", cntrAreaLane='" + cntrAreaLane + '\'' +
                ", qcWorkLaneNo='" + qcWorkLaneNo + '\'' +
                ", targetPosition='" + targetPosition + '\'' +
                ", roadInfo='" + roadInfo + '\'' +
                ", oisYlocation='" + oisYlocation + '\'' +
                ", oisVlocation='" + oisVlocation + '\'' +
                ", cntrPlaceState='" + cntrPlaceState + '\'' +
                ", cntrLoadState='" + cntrLoadState + '\'' +
                ", oisOpinstrSeq='" + oisOpinstrSeq + '\'' +
                ", oisRelId=" + oisRelId +
                ", isFinished=" + isFinished +
                ", roadPlanning='" + roadPlanning + '\'' +
                '}';
    }


    public static class RoadPlaningItemDTO {
        /**
         * Kept as a single string; nothing here splits it into separate components.
         */
        private String coordinate;
        private String roadId;
        /**
         * An absent oisPointType key leaves this at 0, which is indistinguishable from an explicit
         * 0.
         */
        private int oisPointType;
        private String oisDirection;

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public int getOisPointType() {
            return oisPointType;
        }

        public void setOisPointType(int oisPointType) {
            this.oisPointType = oisPointType;
        }

        public String getOisDirection() {
            return oisDirection;
        }

        public void setOisDirection(String oisDirection) {
            this.oisDirection = oisDirection;
        }
    }
}
