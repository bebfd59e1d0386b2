/*
 * Keeps the one shared record of the truck's running task and drives its execution. startWork
 * clears empty-truck tasks that already have a follower, picks the group of related tasks to run
 * next, and hands it to a task object built by TaskFactory. Location fixes, UWB paths and UI
 * interaction requests then act on the shared fields currTask, endPoint and currLocation.
 * setCurrTask stores the relative id in TaskCache, and the next startWork query reads it back from
 * there. reset clears the run state when no runnable task remains.
 */
package com.soltanor.lib.task.model.task;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.base.utils.VoiceUtils;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
import com.soltanor.lib.data.bean.map.PointBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.cache.TaskCache;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.resp.TaskLastEndTimeResp;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.model.carlocation.bean.CarLocationBean;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.model.uwbpath.bean.UwbBean;
import com.soltanor.lib.task.ui.bean.MapData;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.utils.GPSUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TaskExecutor {

    private TaskEntity currTask;
    private List<CarLocationBean> truckPath;
    private List<CarLocationBean> planPath;
    private LatLng endPoint;
    /**
     * Starts at Double.MAX_VALUE, so isHintYLocation sees the truck as more than 20 away until
     * setRemainDistance supplies a real value.
     */
    private double remainDistance = Double.MAX_VALUE;

    /**
     * 目的点像素坐标
     */
    private PointBean endPointPixel;

    /**
     * 临时缓存的当前点位
     */
    private PointBean currPoint;

    /**
     * 当前位置定位结果
     */
    private CarLocationBean currLocation;
    /**
     * 指令序号，从1开始
     */
    private int cmdIdx = 1;
    private int lastBootType;

    /**
     * Flipped on every location fix that passes the checks in onReceiveCarLocation, so its
     * one-shot branches fire on alternate fixes. reset clears it.
     */
    private boolean isNoticedNearEndPoint;

    private MapTaskDataBean.Resultdata taskMapData;

    /**
     * Called only through updateTaskInfo; while this is null, notifications are dropped.
     */
    private UpdateTaskListener updateTaskListener;

    public interface UpdateTaskListener {
        void updateTaskInfo(String fromSource);
    }

    public double getRemainDistance() {
        return remainDistance;
    }

    public void setRemainDistance(double remainDistance) {
        this.remainDistance = remainDistance;
    }

    public boolean isSecondBoxGreaterEightyFive(TaskEntity task) {
        String oisYlocation2 = task.getOisYlocation2();
        if (!TextUtils.isEmpty(oisYlocation2)) {
            try {
                // Reads the third and fourth characters as a number: a value whose characters at
                // indexes 2 and 3 are "83" gives 83, which returns true. A value shorter than four
                // characters, or non-digits there, throws; the exception is caught and the method
                // returns false.
                int divisionsNumber = Integer.parseInt(oisYlocation2.substring(2, 4));
                return divisionsNumber >= 80;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isFirstBoxGreaterEightyFive(TaskEntity task) {
        return false;
    }

    /**
     * 全局总里程
     */
    public static final int TOTAL_MILEAGE = 20000;

    private TaskExecutor() {
    }

    private static class SingletonHolder {
        /**
         * Created once, when getInstance first loads the holder class, so every caller shares
         * these fields.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    public static TaskExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public TaskEntity getCurrTask() {
        return currTask;
    }

    public void updateTaskInfo(String fromSource) {
        if (updateTaskListener != null) {
            updateTaskListener.updateTaskInfo(fromSource);
        }
    }

    public void setCurrTask(TaskEntity currTask) {
        // Clearing the task still notifies the listener, so the panel can empty itself.
        if (currTask == null) {
            this.currTask = null;
            updateTaskInfo("setCurrTask方法中,taskEntity == null");
            return;
        }

        // The listener is notified only for the first task or for a refresh of the same task id;
        // switching to a different id stays silent.
        if (this.currTask == null || TextUtils.equals(this.currTask.getTaskId(), currTask.getTaskId())) {
            this.currTask = currTask;
            updateTaskInfo("setCurrTask方法中,通知地图任务面板更新任务信息");
        } else {
            this.currTask = currTask;
            // A new task id records its relative id, so that queryWillExecutedTasks resumes this
            // task group on the next startWork.
            TaskCache.setLastRelId(currTask.getOisRelId());
        }
    }

    public List<CarLocationBean> getPlanPath() {
        return planPath;
    }

    public void setPlanPath(List<CarLocationBean> planPath) {
        this.planPath = planPath;
        if (planPath != null && !planPath.isEmpty()) {
            // The end point comes from the last plan point. A null or empty plan leaves the
            // previous endPoint in place.
            endPoint = planPath.get(planPath.size() - 1).getLatLng();
        }
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public PointBean getEndPointPixel() {
        return endPointPixel;
    }

    public void setEndPointPixel(PointBean endPointPixel) {
        this.endPointPixel = endPointPixel;
    }

    public LatLng getCurrLatLng() {
        LatLng latLng;
        if (currLocation != null) {
            latLng = currLocation.getLatLng();
        } else {
            // With no fix received yet, falls back to the position that onReceiveCarLocation last
            // cached, so the result can be null if nothing was ever cached.
            latLng = GPSUtils.parseLatLng(TaskCache.getLastCarLocation());
        }

        return latLng;
    }

    public void setCurrLocation(CarLocationBean currLocation) {
        this.currLocation = currLocation;
    }

    public PointBean getCurrPoint() {
        return currPoint;
    }

    public void setCurrPoint(PointBean currPoint) {
        this.currPoint = currPoint;
    }

    public CarLocationBean getCurrLocation() {
        return currLocation;
    }

    public int getCmdIdx() {
        return cmdIdx;
    }

    public void setCmdIdx(int cmdIdx) {
        this.cmdIdx = cmdIdx;
    }

    public int getLastBootType() {
        return lastBootType;
    }

    public MapTaskDataBean.Resultdata getTaskMapData() {
        return taskMapData;
    }

    public void setTaskMapData(MapTaskDataBean.Resultdata taskMapData) {
        this.taskMapData = taskMapData;
    }

    /**
     * Leaves currLocation, currPoint, remainDistance, endPointPixel and taskMapData untouched, and
     * sets currTask directly, so no listener is notified.
     */
    public void reset() {
        currTask = null;
        truckPath = null;
        planPath = null;
        endPoint = null;
        cmdIdx = 1;
        isNoticedNearEndPoint = false;
        lastBootType = 0;
        MapData.getInstance().clearPath();
    }

    /**
     * 任务执行的入口
     */
    public synchronized void startWork() {

        // The method is synchronized on the singleton, so concurrent calls run one after another.
        // A nested call from onReceiveCarLocation on the same thread re-enters without blocking.
        boolean hasUnfinishedAndNotEmptyTask = TaskDatabase.hasUnfinishedAndNotEmptyTask();
        // 有未完成 && 非空车 存在
        if (hasUnfinishedAndNotEmptyTask) {
            // 查询所有
            List<TaskEntity> taskEntities = DatabaseManager.queryAllTasks();
            if (taskEntities != null && taskEntities.size() > 1) {
                // The loop stops one short of the end because an empty-truck task is closed only
                // when a task follows it at i + 1.
                for (int i = 0; i < taskEntities.size() - 1; i++) {
                    // 检查是否是空车任务
                    TaskEntity taskEntity = taskEntities.get(i);
                    // 是
                    if (TaskFactory.DD.equalsIgnoreCase(taskEntity.getOperationCode())) {
                        // 检查后一位是否存在
                        TaskEntity emptyTaskFollow = taskEntities.get(i + 1);
                        // 存在
                        if (emptyTaskFollow != null) {
                            HttpManager.uploadLog("执行 -> 检查空车任务 -> 上报空车任务完成");
                            // Reports the task finished with status 8, then saves that state
                            // before deleting the row. The next queries therefore no longer return
                            // this task.
                            TaskNetwork.reportFinished(taskEntity, 8);
                            taskEntity.setFinished(true);
                            taskEntity.setTaskStatus(8);
                            TaskDatabase.updateTask(taskEntity);
                            TaskDatabase.deleteTask(taskEntity);
                        }
                    }
                }
            }
        }
        // 获取可执行的指令
        List<TaskEntity> tasks = queryWillExecutedTasks();

        // With nothing left to run, the whole global state is cleared.
        if (tasks == null || tasks.isEmpty()) {
            reset();    // 清空全局
            return;
        }

        // 取其中的单、双任务
        boolean isTwoContainerTask = TaskUtils.isTwoContainerTask(tasks.get(0));
        // The first task alone decides between the single-box and double-box handlers.
        if (isTwoContainerTask) {
            handleTwoTaskList(tasks);
        } else {
            handleOneTaskList(tasks);
        }

        // currTask is read after the task object has worked, so the log and the voice prompt
        // concern whatever task is current at that point.
        if (currTask != null) {
            updateTaskLastEndTime(currTask.getTaskId());
            HttpManager.uploadLog(currTask.getTaskId(), "TaskExecutor-》startWork方法: 分段导航标记 = " + currTask.getPlanType());

            if (TaskUtils.isFirstSeq(currTask) && currTask.isEntryBoxAreaFlag()) {
                String lastTaskIdForLockStateConfirmTip = AppCache.getInstance().getLastTaskIdForLockStateConfirmTip();
                // The stored id makes the lock-state prompt play at most once per task id, even if
                // startWork runs repeatedly.
                if (!currTask.getTaskId().equalsIgnoreCase(lastTaskIdForLockStateConfirmTip)) {
                    AppCache.getInstance().setLastTaskIdForLockStateConfirmTip(currTask.getTaskId());
                    VoiceUtils.speak(Utils.getApp().getString(R.string.please_confirm_lock_state));
                    HttpManager.uploadLog(currTask.getTaskId(), "TaskExecutor-》startWork方法: 语音提示： "
                            + Utils.getApp().getString(R.string.please_confirm_lock_state));
                }
            }

        }
    }

    /**
     * 查询 将要执行的最近1条（全轮回）或2条任务（双箱的全轮回）
     */
    private List<TaskEntity> queryWillExecutedTasks() {
        // Returns null or an empty list when no unfinished group exists. The caller then resets.
        List<TaskEntity> entities = null;
        int lastRelId = TaskCache.getLastRelId();
        TaskEntity currTask = null;
        //最近执行的relId >0 ，则查找最近执行的未完成的任务
        // 两个任务状态都完成，才认为相对全轮回任务完成。
        if (lastRelId > 0) {
            entities = queryRelativeTasks(lastRelId);
            boolean isTaskEnd = true;
            for (TaskEntity taskEntity : entities) { // 无论有几个，只要其中一个任务未完成，就不认为相对全轮回完成
                // A group counts as done only if every member has status 8 and its finished flag
                // set. One unfinished member keeps the whole group.
                if (!(taskEntity.getTaskStatus() == 8 && taskEntity.isFinished())) {
                    isTaskEnd = false;
                    break;
                }
            }
            if (isTaskEnd) {
                // An empty group also leaves isTaskEnd true, so it is discarded the same way as a
                // finished one.
                entities = null;
            }
        }

        // 如果相对全轮回已经完成，或者当前还没有相对全轮回，则取开头的未完成任务
        if (entities == null || entities.isEmpty()) {
            List<TaskEntity> taskEntities = DatabaseManager.queryAllTasks();
            if (taskEntities == null || taskEntities.isEmpty()) {
                return entities;
            }

            // Takes the first stored task that is not finished, in query order, then loads its
            // whole relative group.
            for (TaskEntity taskEntity : taskEntities) {
                if (taskEntity.getTaskStatus() == 8 && taskEntity.isFinished()) {
                    continue;
                }
                currTask = taskEntity;
                break;
            }
            if (currTask != null) {
                entities = queryRelativeTasks(currTask.getOisRelId());
            }
        }
        return entities;
    }

    /**
     * 查询相对全轮回任务
     */
    private List<TaskEntity> queryRelativeTasks(int oisRelId) {
        return DatabaseManager.queryRelativeTasks(oisRelId);
    }

    /**
     * 处理1条任务列表， 上拉、放下、空车一次单箱、两次单箱
     */
    private void handleOneTaskList(List<TaskEntity> tasks) {
        // A null from the factory, such as for an unknown operation code, means nothing runs.
        BaseTask task = TaskFactory.generateTask(tasks, false);
        if (task != null) {
            task.work();
        }
    }

    /**
     * 处理2条任务列表（双箱）
     */
    private void handleTwoTaskList(List<TaskEntity> taskEntities) {
        BaseTask task = TaskFactory.generateTask(taskEntities, true);
        if (task != null) {
            task.work();
        }
    }

    public void onReceiveCarLocation(CarLocationBean carLocation) {
        currLocation = carLocation;

        try {
            // Caches the fix so that getCurrLatLng can fall back to it later.
            TaskCache.setLastCarLocation(GPSUtils.formatLatLng(carLocation.getLatLng()));

            // Runs only with an active task and a known end point, and not once the task is in
            // status 6.
            if (currTask != null && endPoint != null && currTask.getTaskStatus() != 6) {
                // 空车任务跳过上报部分流程，直接进入下一个任务
                if (TaskFactory.DD.equalsIgnoreCase(currTask.getOperationCode())) {
                    // 上报完成后触发下个任务
                    if (!isNoticedNearEndPoint) {
                        // The flag is set before startWork, so the nested startWork call sees it
                        // already raised. The next fix lowers it again.
                        isNoticedNearEndPoint = true;
                        TaskNetwork.reportFinished(currTask, 8);
                        currTask.setFinished(true);
                        currTask.setTaskStatus(8);
                        // View data is cleared before startWork loads the next task, so the old
                        // task's data does not carry over.
                        ViewData.getInstance().clearData(); // 清空上一个任务数据
                        TaskDatabase.updateTask(currTask);
                        TaskExecutor.getInstance().startWork();
                    } else {
                        isNoticedNearEndPoint = false;
                    }
                } else {
                    if (!isNoticedNearEndPoint) {
                        isNoticedNearEndPoint = true;
                        // 使用模拟定位时
                        if (AppCache.isUseSimulatorLocation()) {
                            ThreadUtils.execute(() -> ThreadUtils.sleep(1000));
                        }
                    } else {
                        isNoticedNearEndPoint = false;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onReceiveUwbPath(UwbBean uwbBean) {
        if (currTask != null) {
            // UWB paths for any other task id are ignored.
            if (currTask.getTaskId().equals(uwbBean.getTaskId())) {
                TaskUtils.uwb2RoadPath(uwbBean);
            }
        }
    }

    public void clearTruckPath() {
        if (truckPath != null) {
            truckPath.clear();
        }
    }

    /**
     * 上报锁钮粗到位或者粗到位
     */
    public void onRequestInteractionByUI() {
        HttpManager.uploadLog("处理集卡交互");
        // 空车任务、类型为1的任务及已完成的任务不处理
        if (currTask != null && !"DD".equals(currTask.getOperationCode()) && !"1".equals(currTask.getTaskType())
                && !currTask.isFinished()) {
            // 有锁钮
            if (TaskUtils.hasLockStation(currTask) && !TaskUtils.isLockFinished(currTask)) {
                // 没有上报过锁钮粗到位
                if (!TaskUtils.isReportedNearLock()) {
                    // With a lock station that is not yet done, the near-lock report (status 4)
                    // goes first. A later call then sends the near-end report (status 6).
                    HttpManager.uploadLog("触发上报锁钮粗到位");
                    // The status is saved only after the report succeeds. On failure the method
                    // returns, so the next call retries the same step.
                    if (TaskNetwork.reportNearEnd(currTask, 4)) {
                        currTask.setTaskStatus(4);
                        TaskDatabase.updateTask(currTask);
                    } else {
                        HttpManager.uploadLog("上报锁钮粗到位失败");
                        return;
                    }
                } else {
                    if (!TaskUtils.isReportedNearEnd()) {
                        // 没有上报过到位
                        VoiceUtils.speak("已到达目的附近");
                        HttpManager.uploadLog("触发上报粗到位");
                        if (TaskNetwork.reportNearEnd(currTask, 6)) {
                            currTask.setTaskStatus(6);
                            TaskDatabase.updateTask(currTask);
                        } else {
                            HttpManager.uploadLog("上报粗到位失败");
                            return;
                        }
                    }
                }
            } else {
                // Without a pending lock station, the near-end report with status 6 is sent
                // directly.
                if (!TaskUtils.isReportedNearEnd()) {
                    // 没有上报过到位
                    VoiceUtils.speak("已到达目的附近");
                    HttpManager.uploadLog("触发上报粗到位");
                    if (TaskNetwork.reportNearEnd(currTask, 6)) {
                        currTask.setTaskStatus(6);
                        TaskDatabase.updateTask(currTask);
                    } else {
                        HttpManager.uploadLog("上报粗到位失败");
                        return;
                    }
                }
            }

            // Logged only after a successful report or when no report was needed; this falls back
            // to the cached position when no fix exists.
            CarLocationBean locationBean = getCurrLocation();
            if (locationBean != null) {
                HttpManager.uploadLog("自动上报集卡到位按钮时的位置信息：" + locationBean.toString());
            } else {
                HttpManager.uploadLog("自动上报集卡到位按钮时的位置信息：采用缓存位置信息");
            }
        }

    }

    public void updateTaskLastEndTime(String taskId) {
        TaskNetwork.requestTaskLastEndTime(taskId, new HttpCallback<TaskLastEndTimeResp>() {
            @Override
            public void onStart(Disposable d) {

            }

            @Override
            public void onSuccess(TaskLastEndTimeResp result, String url, String params) {
                TaskLastEndTimeResp.ResultData resultdata = result.getResultData();
                if (resultdata != null) {
                    Long timeStamp = resultdata.getTimeStamp();
                    if (timeStamp != null) {
                        // Only a non-null timestamp is posted on the channel. Errors and failures
                        // are ignored.
                        LiveDataBus.get().getChannel("map_update_task_last_end_time")
                                .postValue(timeStamp);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(BaseResp resp) {

            }
        });
    }

    /**
     * 计算到终点距离
     */
    public double getToEndDistance() {
        LatLng curr = getCurrLatLng();
        LatLng end = getEndPoint();

        // Returns -1 when either point is unknown, so callers must treat negative values as no
        // distance.
        if (curr == null || end == null) {
            return -1;

        } else {
            return GPSUtils.getDistanceOfMeter(curr.getLatitude(), curr.getLongitude(), end.getLatitude()
                    , end.getLongitude());
        }
    }

    private long time = 0;

    /**
     * 是否提示集卡扫码
     */
    public boolean isHintYLocation(TaskEntity taskEntity) {
        if (taskEntity == null) {
            return false;
        }
        // The task is logged at most once every 5 seconds, throttled by time; the return value is
        // computed on every call.
        if ((System.currentTimeMillis() - time) > 5 * 1000) {
            time = System.currentTimeMillis();
            if (taskEntity.getTaskStatus() == 8) {
                //手动完成指令
                HttpManager.uploadLog("isHintYLocation " + taskEntity.toString());
            }
            if (taskEntity.getPlanType() == null) {
                //提前完成指令
                HttpManager.uploadLog("isHintYLocation 提前完成的任务" + taskEntity.toString());
            }
        }
        if (taskEntity.getTaskStatus() == 8) {
            return true;
        }

        // Statuses 0, 2, 3 and 300 need a box plan type. Every other status, or the plan type
        // "COMPLETE_BOX_P", returns true.
        if (taskEntity.getTaskStatus() == 0 || taskEntity.getTaskStatus() == 2 || taskEntity.getTaskStatus() == 3 || taskEntity.getTaskStatus() == 300) {
            if (!"COMPLETE_BOX_P".equalsIgnoreCase(taskEntity.getPlanType())) {
                // A plan type containing "TJ_BOX" or "REAL_BOX" returns true only within 20 of the
                // end: remainDistance 15 gives true, 25 gives false. A null or other plan type
                // gives false.
                boolean isCmd = taskEntity.getPlanType() != null && (taskEntity.getPlanType().contains("TJ_BOX") || taskEntity.getPlanType().contains("REAL_BOX"));
                if (isCmd) {
                    if (TaskExecutor.getInstance().getRemainDistance() > 20) {
                        return false;
                    }
                }
                return isCmd;
            }
        }
        return true;
    }


    public String getUwbTaskAreaText(TaskEntity taskEntity, String nearHeadTimes) {


        // Returns "---" for a null task and the task's target tip otherwise.
        if (taskEntity == null) {
            return "---";
        } else {
            return taskEntity.getTargetTip();
        }

    }

    private long upTime = 0;

    public String getStoppingPlaceName(TaskEntity taskEntity) {
        String tip = "喇叭提示:";
        String target;
        if (taskEntity == null || taskEntity.getPlanType() == null) {
            tip += "获取分段导航提示语失败：不满足taskEntity != null && taskEntity.getPlanType() != null";
            target = "分段导航出错 PLANTYPE NULL";
        } else {
            target = taskEntity.getTargetTip();
        }

        // The log throttle uses its own upTime, separate from isHintYLocation's timer. The tip is
        // uploaded even when the plan type is present.
        if ((System.currentTimeMillis() - upTime) > 5 * 1000) {
            upTime = System.currentTimeMillis();
            HttpManager.uploadLog(tip);
        }


        return target;
    }

    public boolean planTypeIsBoxDoorOrInner(TaskEntity entity) {
        if (entity == null || entity.getPlanType() == null) {
            return false;
        } else if (entity.getPlanType().contains("TMP_PARK")) {
            return false;
        } else if (entity.getPlanType().contains("TMP_BOX")) {
            if (entity.getPlanType().contains("DOOR")) {
                return true;
            } else
                return entity.getPlanType().contains("INNER");
        }
        return true;
    }

    public void setUpdateTaskListener(UpdateTaskListener taskListener) {
        this.updateTaskListener = taskListener;
    }
}
