/*
 * Provides static helpers that save, remove and look up TaskEntity rows, and copy fields from a
 * server JSON object into an entity. Every call reaches the DAO freshly through
 * DatabaseManager.getInstance().getDatabase().taskDao(), so the class itself keeps no state.
 * Timestamps are stamped here: insertTask sets both creation and update time, and updateTask
 * refreshes only the update time. fillTaskEntityByJsonObject only changes the entity in memory, so
 * a caller has to pass it to insertTask or updateTask afterwards to persist the result.
 */
package com.soltanor.lib.task.model.task;

import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskDatabase {

    /**
     * The caller's entity is changed in place before the DAO sees it. The two currentTimeMillis
     * calls are separate, so creation and update time can differ by a millisecond when the clock
     * ticks between them.
     */
    public static void insertTask(TaskEntity taskEntity) {
        taskEntity.setCreateTime(System.currentTimeMillis());
        taskEntity.setUpdateTime(System.currentTimeMillis());
        DatabaseManager.getInstance().getDatabase().taskDao().insert(taskEntity);
    }

    /**
     * Deletes through the DAO as given, without touching any timestamp on the entity.
     */
    public static void deleteTask(TaskEntity taskEntity) {
        DatabaseManager.getInstance().getDatabase().taskDao().deleteTask(taskEntity);
    }

    /**
     * The synchronized lock is on the class, so it serializes updateTask calls with each other but
     * not with insertTask or deleteTask. The creation time is left as the entity already carries
     * it, so pass an entity that came from a query or an earlier insert.
     */
    public static synchronized void updateTask(TaskEntity taskEntity) {
        taskEntity.setUpdateTime(System.currentTimeMillis());
        DatabaseManager.getInstance().getDatabase().taskDao().update(taskEntity);
    }

    public static TaskEntity queryTask(String taskId) {
        // Returns whatever the DAO's lookup by task id yields for this id.
        return DatabaseManager.getInstance().getDatabase().taskDao().queryTaskByTaskId(taskId);
    }

    public static List<TaskEntity> queryAllTask() {
        return DatabaseManager.getInstance().getDatabase().taskDao().queryAllTasks();
    }

    public static List<TaskEntity> queryTaskList(String tosId) {
        // Matches on the TOS task id rather than the local task id, and returns a list, so several
        // rows may share one TOS id.
        return DatabaseManager.getInstance().getDatabase().taskDao().queryTaskByTosTaskId(tosId);
    }

    /**
     * String fields go through StringUtils.isEmpty, so whatever it counts as empty is stored as
     * "". Integer fields use optInt, which yields 0 when the key is absent, so a missing key
     * overwrites an earlier value with 0 rather than keeping it.
     */
    public static void fillTaskEntityByJsonObject(TaskEntity taskEntity, JSONObject jsonObject){
        //机械号
        String machNo = jsonObject.optString("machNo");
        // For example, a JSON object without "machNo" stores "" here, not the value the entity
        // held before.
        taskEntity.setMachNo(StringUtils.isEmpty(machNo) ? "" : machNo);

        //机械类型
        String machType = jsonObject.optString("machType");
        taskEntity.setMachType(StringUtils.isEmpty(machType) ? "" : machType);

        //任务号
        String tosTaskId = jsonObject.optString("tosTaskId");
        taskEntity.setTosTaskId(StringUtils.isEmpty(tosTaskId) ? "" : tosTaskId);

        //任务类型
        String taskType = jsonObject.optString("taskType");
        taskEntity.setTaskType(StringUtils.isEmpty(taskType) ? "" : taskType);

        //任务工序序号
        String taskSerial = jsonObject.optString("taskSerial");
        taskEntity.setTaskSerial(StringUtils.isEmpty(taskSerial) ? "" : taskSerial);

        //SOA任务类型
        String soaTaskType = jsonObject.optString("soaTaskType");
        taskEntity.setSoaTaskType(StringUtils.isEmpty(soaTaskType) ? "" : soaTaskType);

        // 本地任务已完成则不更新状态；服务器状态为3且本地为300时保留300
        if (!taskEntity.isFinished()){
            if (jsonObject.optInt("taskStatus") == 3 && taskEntity.getTaskStatus() == 300) {
                taskEntity.setTaskStatus(300);
            } else {
                // A missing "taskStatus" key gives 0 here, which replaces the local status of an
                // unfinished task.
                taskEntity.setTaskStatus(jsonObject.optInt("taskStatus"));
            }
        }

        //任务工序作业顺序
        taskEntity.setTaskWorkSerial(jsonObject.optInt("taskWorkSerial"));

        //作业状态，当前正在作业的任务状态是开始还是完成。
        taskEntity.setOperationStatus(jsonObject.optInt("operationStatus"));

        //自动化装卸船和自动化地磅的标记
        taskEntity.setYaaIsAutoArea(jsonObject.optString("yaaIsAutoArea"));

        //YMC/MCC 主动装卸标识，是否允许主动装卸 0-禁用，1-启用
        taskEntity.setYmcMechanicalType(jsonObject.optInt("ymcMechanicalType"));

        //操作代码，bd（吊移动）ba（到桥下作业）be（到车下作业)
        String operationCode = jsonObject.optString("operationCode");
        taskEntity.setOperationCode(StringUtils.isEmpty(operationCode) ? "" : operationCode);

        //作业方式代码(指岸边集装箱起重机),单吊具（S），工况 4（U）, 打双 20（T)，双小（D），子母船（T），锁具阵（L）
        String workingMode = jsonObject.optString("workingMode");
        taskEntity.setWorkingMode(StringUtils.isEmpty(workingMode) ? "" : workingMode);

        //任务超时时间，单位秒
        taskEntity.setTimeLimit(jsonObject.optInt("timeLimit"));

        //箱重等级(重（H）、轻（L）)
        String containerWeight = jsonObject.optString("containerWeight");
        taskEntity.setContainerWeight(StringUtils.isEmpty(containerWeight) ? "" : containerWeight);

        //箱号
        String containerNo = jsonObject.optString("containerNo");
        taskEntity.setContainerNo(StringUtils.isEmpty(containerNo) ? "" : containerNo);

        //箱号尺寸(20、40)
        String containerSize = jsonObject.optString("containerSize");

        taskEntity.setContainerSize(StringUtils.isEmpty(containerSize) ? "" : containerSize);

        //箱型(DD、GD、RT、FT、FR)
        String containerType = jsonObject.optString("containerType");
        taskEntity.setContainerType(StringUtils.isEmpty(containerType) ? "" : containerType);

        //取放箱位置
        String ccsLocation = jsonObject.optString("ccsLocation");
        taskEntity.setCcsLocation(StringUtils.isEmpty(ccsLocation) ? "" : ccsLocation);

        //TOS系统上次发过来的LOAD指令是什么
        String loadLastTime = jsonObject.optString("loadLastTime");
        taskEntity.setLoadLastTime(StringUtils.isEmpty(loadLastTime) ? "" : loadLastTime);

        //TOS系统上次发过来的UNLOAD指令是什么
        String unloadLastTime = jsonObject.optString("unloadLastTime");
        taskEntity.setUnloadLastTime(StringUtils.isEmpty(unloadLastTime) ? "" : unloadLastTime);

        //集装箱形式
        String containerForm = jsonObject.optString("containerForm");
        taskEntity.setContainerForm(StringUtils.isEmpty(containerForm) ? "" : containerForm);

        //集装箱作业类型(LO/DI/EB)
        String containerWorkType = jsonObject.optString("containerWorkType");
        taskEntity.setContainerWorkType(StringUtils.isEmpty(containerWorkType) ? "" : containerWorkType);

        //任务集装箱的位置
        String containerSpace = jsonObject.optString("containerSpace");
        taskEntity.setContainerSpace(StringUtils.isEmpty(containerSpace) ? "" : containerSpace);

        // 自动化地磅称重时倾锁状态
        String oisLock = jsonObject.optString("oisLock");
        taskEntity.setOisLock(StringUtils.isEmpty(oisLock) ? "" : oisLock);

        //两次入场作业第二个集装箱的位置
        String oisContainerSpace2 = jsonObject.optString("oisContainerSpace2");
        taskEntity.setOisContainerSpace2(StringUtils.isEmpty(oisContainerSpace2) ? "" : oisContainerSpace2);

        //两次入场作业第二个集装箱的箱重等级
        String oisContainerWeight2 = jsonObject.optString("oisContainerWeight2");
        taskEntity.setOisContainerWeight2(StringUtils.isEmpty(oisContainerWeight2) ? "" : oisContainerWeight2);


        //两次入场作业第二个集装箱的箱号尺寸
        String oisContainerSize2 = jsonObject.optString("oisContainerSize2");
        taskEntity.setOisContainerSize2(StringUtils.isEmpty(oisContainerSize2) ? "" : oisContainerSize2);

        //两次入场作业第二个集装箱的箱型
        String oisContainerType2 = jsonObject.optString("oisContainerType2");
        taskEntity.setOisContainerType2(StringUtils.isEmpty(oisContainerType2) ? "" : oisContainerType2);

        //两次入场作业第二个集装箱的锁状态
        String oisLock2 = jsonObject.optString("oisLock2");
        taskEntity.setOisLock2(StringUtils.isEmpty(oisLock2) ? "" : oisLock2);

        //两次入场作业第二个集装箱的位置
        String oisYlocation2 = jsonObject.optString("oisYlocation2");
        taskEntity.setOisYlocation2(StringUtils.isEmpty(oisYlocation2) ? "" : oisYlocation2);

        //两次入场作业第二个集装箱的位置
        String oisVlocation2 = jsonObject.optString("oisVlocation2");
        taskEntity.setOisVlocation2(StringUtils.isEmpty(oisVlocation2) ? "" : oisVlocation2);

        //两次入场作业第二个集装箱指令ID
        String oisOpinstrid2 = jsonObject.optString("ois_opinstrid_2");
        taskEntity.setOisOpinstrid2(StringUtils.isEmpty(oisOpinstrid2) ? "" : oisOpinstrid2);

        //除Reach' Stacker外，二自动堆垛验封验残成功率集装箱对应的位置
        String oisCntrSeq = jsonObject.optString("oisCntrSeq");
        taskEntity.setOisCntrSeq(StringUtils.isEmpty(oisCntrSeq) ? "" : oisCntrSeq);

        //当前集装箱的位置
        String oisTaskCntrSpace = jsonObject.optString("oisTaskCntrSpace");
        taskEntity.setOisTaskCntrSpace(StringUtils.isEmpty(oisTaskCntrSpace) ? "" : oisTaskCntrSpace);

        //除Reach' Stacker外，要作业的第二个集装箱的23位箱号
        String oisCntrNo2 = jsonObject.optString("oisCntrNo2");
        taskEntity.setOisCntrNo2(StringUtils.isEmpty(oisCntrNo2) ? "" : oisCntrNo2);

        //任务开始时间
        String taskLastStartTime = jsonObject.optString("taskLastStartTime");
        taskEntity.setTaskLastStartTime(StringUtils.isEmpty(taskLastStartTime) ? "" : taskLastStartTime);

        //标记任务是否完成(Y/N)
        String taskEnd = jsonObject.optString("taskEnd");
        taskEntity.setTaskEnd(StringUtils.isEmpty(taskEnd) ? "" : taskEnd);

        //任务结束时间
        String taskLastEndTime = jsonObject.optString("taskLastEndTime");
        taskEntity.setTaskLastEndTime(StringUtils.isEmpty(taskLastEndTime) ? "" : taskLastEndTime);

        //当前任务所在的作业路
        String qcWorkLaneNo = jsonObject.optString("qcWorkLaneNo");
        taskEntity.setQcWorkLaneNo(StringUtils.isEmpty(qcWorkLaneNo) ? "" : qcWorkLaneNo);

        //任务目的地的坐标
        String targetPosition = jsonObject.optString("targetPosition");
        taskEntity.setTargetPosition(StringUtils.isEmpty(targetPosition) ? "" : targetPosition);

        //任务路的坐标
        String roadInfo = jsonObject.optString("roadInfo");
        taskEntity.setRoadInfo(StringUtils.isEmpty(roadInfo) ? "" : roadInfo);

        //Y位置
        String oisYlocation = jsonObject.optString("oisYlocation");
        taskEntity.setOisYlocation(StringUtils.isEmpty(oisYlocation) ? "" : oisYlocation);

        //V位置
        String oisVlocation = jsonObject.optString("oisVlocation");
        taskEntity.setOisVlocation(StringUtils.isEmpty(oisVlocation) ? "" : oisVlocation);

        //装卸货完成的状态
        String cntrPlaceState = jsonObject.optString("cntrPlaceState");
        taskEntity.setCntrPlaceState(StringUtils.isEmpty(cntrPlaceState) ? "" : cntrPlaceState);

        //箱体载荷状态
        String cntrLoadState = jsonObject.optString("cntrLoadState");
        taskEntity.setCntrLoadState(StringUtils.isEmpty(cntrLoadState) ? "" : cntrLoadState);

        //任务工序自增序号 YYP任务装卸的标记
        String oisOpinstrSeq = jsonObject.optString("oisOpinstrSeq");
        taskEntity.setOisOpinstrSeq(StringUtils.isEmpty(oisOpinstrSeq) ? "" : oisOpinstrSeq);

        //双吊
        taskEntity.setOisRelId(jsonObject.optInt("oisRelId"));

        // 是否显示全部路径
        taskEntity.setEnableShowAllPath(jsonObject.optInt("enableShowAllPath"));

        // 是否是二次下发参数， 1：二次下发 2：一次下发
        taskEntity.setEnableSecondIssue(jsonObject.optInt("enableSecondIssue"));

        //如果服务器的数组不为空则设置
        JSONArray roadPlanning = jsonObject.optJSONArray("roadPlanning");
        // A missing or zero-length array leaves the previously stored route untouched. This is the
        // one field in the method that keeps its old value when the server sends nothing. A
        // non-empty array is stored as its JSON text.
        if (roadPlanning != null && roadPlanning.length() > 0){
            taskEntity.setRoadPlanning(roadPlanning.toString());
        }

        // This key has no comment of its own. It follows the same empty-to-"" rule as the other
        // string fields.
        String rtgPreWorkTime = jsonObject.optString("rtgPreWorkTime");
        taskEntity.setRtgPreWorkTime(StringUtils.isEmpty(rtgPreWorkTime) ? "" : rtgPreWorkTime);
    }

    //获取本地数据库是否有未完成且操作代码不是DD的任务
    public static boolean hasUnfinishedAndNotEmptyTask(){
        // Loads every stored task into memory on each call and scans it in order.
        List<TaskEntity> taskList = DatabaseManager.getInstance().getDatabase().taskDao().queryAllTasks();
        for (TaskEntity taskEntity : taskList){
            // Putting the constant "DD" first makes the comparison null-safe. A task with a null
            // operation code therefore counts as not DD, and returns true if it is unfinished.
            if (!taskEntity.isFinished() && !"DD".equals(taskEntity.getOperationCode())){
                return true;
            }
        }

        // This is reached when the table is empty or every task is either finished or has
        // operation code "DD".
        return false;
    }
}
