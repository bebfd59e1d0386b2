/*
 * Runs a two-segment task: drive to the work spot, then leave the box area. Each call to work()
 * reads the current integer status of each segment's TaskEntity and acts on it, so the class
 * behaves as a state machine that is advanced by repeated calls. The second segment is only
 * handled once the first is finished, or when the first segment's status matches no case in its
 * handler. A second segment at status 2 or higher forces the first segment to count as done. Both
 * handlers share the TaskExecutor, ViewData and MapData singletons, and they persist each change
 * through TaskDatabase.
 */
package com.soltanor.lib.task.model.task.tasks;

import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.task.model.task.BaseTask;
import com.soltanor.lib.task.model.task.PlanPathCallback;
import com.soltanor.lib.task.model.task.TaskDatabase;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.TaskNetwork;
import com.soltanor.lib.task.ui.bean.MapData;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.utils.PermissionHelper;

import java.util.List;

/**
 * 进箱退箱（一箱）任务，分两段执行
 */
public class PlaceOneBackTask extends BaseTask {
    /**
     * Resolved by the base class from the task list and may be null; the same rule applies to
     * secondTask.
     */
    private TaskEntity firstTask;  //第一段任务
    private TaskEntity secondTask; //第二段任务

    public PlaceOneBackTask(List<TaskEntity> taskList) {
        super(taskList);
        // Both segments are looked up only once, here; each later work() call reads their live
        // status from these same entities.
        firstTask = findFirstTask();
        secondTask = findSecondTask();
    }

    @Override
    public void work() {
        if (firstTask != null && !firstTask.isFinished()) {
            // A second segment that has reached 2 (cleared to leave) means the first leg is over,
            // whatever its own status says. For example, first at 300 and second at 2: the first
            // is reported as 8, marked finished and saved, and the second segment is then handled
            // in this same call.
            if (secondTask != null && secondTask.getTaskStatus() >= 2) { //第二段已开始，第一段视为完成
                //上传日志
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 第二段任务状态为>=2");
                // The check stops a second finished report from going out when status 8 was
                // already recorded.
                if (firstTask.getTaskStatus() != 8) {   //若第一段任务上报未完成 -> 直接上报
                    //上传日志
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 上报已完成");
                    TaskNetwork.reportFinished(firstTask, 8);
                    firstTask.setTaskStatus(8);
                }
                //上传日志
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 设置已完成");
                firstTask.setFinished(true); //直接设置为已完成
                // Saving here keeps the stored record in step, so later calls skip the first
                // segment.
                TaskDatabase.updateTask(firstTask);
            }
            // Checked again because the block above may have just finished the segment, in which
            // case control falls through to the second segment.
            if (firstTask != null && !firstTask.isFinished()) { //若第一段未完成
                // A true result means a status case was handled, and returning keeps the second
                // segment untouched on this call. A false result comes only from a status outside
                // 0, 3, 300, 6, 7 and 8, and then the second segment is handled.
                if (handleFirstSeqTask(firstTask)) { //若有任务进行
                    return;
                }
            }
        }

        if (secondTask != null && !secondTask.isFinished()) {
            handleSecondSeqTask(secondTask);
        }
    }

    /**
     * 执行第一段任务
     */
    private boolean handleFirstSeqTask(TaskEntity firstTask) {
        // The first segment shows the Y location; handleSecondSeqTask turns it off.
        ViewData.getInstance().setShowYLocation(true);
        if (firstTask != null) {
            final TaskEntity taskEntity = firstTask;
            int status = taskEntity.getTaskStatus();
            switch (status) {
                case 0: {
                    //开始执行
                    TaskExecutor.getInstance().reset(); //重置数据
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //设置已发车
                    reportDispatched(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 上报已发车");
                    //开始执行任务模拟器
                    ViewData.getInstance().clearData();
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                // Status 3 plans the route with true, then moves the status to 300 and saves it.
                // The next call therefore takes the 300 branch, which plans with false instead.
                case 3: {
                    //开始执行
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    // planRoadPath decides when to call speakTarget; the callback speaks and shows
                    // the stop name and logs it.
                    final PlanPathCallback callback = new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String stopPlaceName = getFirstSeqTaskTip(taskEntity);
                            //语音播报目标地址信息
                            speakTargetTip(taskEntity, stopPlaceName);
                            //设置当前提示
                            ViewData.getInstance().setTrimMoveLogic(stopPlaceName);
                            //上传日志
                            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 驶向RTG，并提示：" + stopPlaceName);
                        }
                    };
                    //规划路线
                    planRoadPath(taskEntity, true, callback);
                    //设置当前流水线节点
                    AppCache.setCurrTaskNode(taskEntity.getPlanType());
                    //设置任务状态为300
                    taskEntity.setTaskStatus(300);
                    TaskDatabase.updateTask(taskEntity);
                    //开始执行任务模拟器
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                // Nothing in this branch changes the status, so every call while at 300 plans the
                // route again with false until the status is changed elsewhere.
                case 300: { //行驶中
                    //开始执行
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 行驶中...");
                    final PlanPathCallback callback = new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String stopPlaceName = getFirstSeqTaskTip(taskEntity);
                            //语音播报目标地址信息
                            speakTargetTip(taskEntity, stopPlaceName);
                            //设置当前提示
                            ViewData.getInstance().setTrimMoveLogic(stopPlaceName);
                            //上传日志
                            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 行驶中，并提示：" + stopPlaceName);
                        }
                    };
                    //规划路线
                    planRoadPath(taskEntity, false, callback);
                    return true;
                }
                case 6: { //到达终点附近
                    //开始执行
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 到达终点附近");
                    final PlanPathCallback callback = new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String stopPlaceName = getFirstSeqTaskTip(taskEntity);
                            //语音播报目标地址信息
                            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", stopPlaceName, 0));
                            //设置当前提示
                            ViewData.getInstance().setTrimMoveLogic(stopPlaceName);
                            //上传日志
                            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 到达终点附近，并提示：" + stopPlaceName);
                        }
                    };
                    //规划路线
                    planRoadPath(taskEntity, false, callback);
                    //设置已到达终点附近
                    TaskNetwork.reportNearEnd(taskEntity, 6);
                    return true;
                }
                // Arriving at the work spot finishes the first segment locally. It reports 8, sets
                // 8 and finished, saves, and clears the view and path, but it does not call
                // startWork as case 8 does.
                case 7: { //到达作业地点
                    //开始执行
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 到达作业地点，并上报已完成");
                    //设置已完成
                    TaskNetwork.reportFinished(taskEntity, 8);
                    taskEntity.setTaskStatus(8);
                    taskEntity.setFinished(true);
                    TaskDatabase.updateTask(taskEntity);
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    return true;
                }
                // Status 8 already arrived as finished. The code only marks it finished, saves,
                // clears the display and restarts the executor for what comes next.
                case 8: { //已完成
                    ViewData.getInstance().setTrimMoveLogic("任务已被完成");
                    taskEntity.setFinished(true);
                    TaskDatabase.updateTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 设置任务完成");
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取第一段任务的目标提示
     */
    private String getFirstSeqTaskTip(TaskEntity taskEntity) {
        // Shown instead of a stop name when PermissionHelper reports that location is not open.
        String stopPlaceName = "暂未授权，请先授权";
        if (PermissionHelper.locationIsOpen()) {
            stopPlaceName = TaskExecutor.getInstance().getStoppingPlaceName(taskEntity);
        }
        return stopPlaceName;
    }

    /**
     * 执行第二段任务
     */
    private boolean handleSecondSeqTask(TaskEntity secondTask) {
        // The second segment hides the Y location that the first segment showed.
        ViewData.getInstance().setShowYLocation(false);
        if (secondTask != null) {
            final TaskEntity taskEntity = secondTask;
            int status = taskEntity.getTaskStatus();
            switch (status) {
                // Status 0 waits for the leave command. The executor and truck path are reset and
                // a prompt is queued on each call while the status stays 0.
                case 0: {
                    //开始执行
                    TaskExecutor.getInstance().reset(); //重置数据
                    TaskExecutor.getInstance().clearTruckPath();
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第二段任务 -> 等待可驶离指令");
                    //语音播报
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "等待可驶离指令", 0));
                    return true;
                }
                // Status 2 means the truck may leave. The executor is reset, the leave tip is
                // spoken and shown, and dispatch is reported; the status is left for the next
                // update to change.
                case 2: { //可驶离
                    //开始执行
                    TaskExecutor.getInstance().reset(); //重置数据
                    TaskExecutor.getInstance().clearTruckPath();
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //播报任务结束
                    String tip = "任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业";
                    //语音播报
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", tip, 0));
                    ViewData.getInstance().setTrimMoveLogic(tip);
                    //上传日志
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第二段任务 -> 可驶离，并提示：" + tip);
                    //上报已发车
                    reportDispatched(taskEntity);
                    //开始执行任务模拟器
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                // The null callback means no target tip is spoken for this leg, unlike the first
                // segment. As in the first segment, the status is moved to 300 after the route is
                // planned.
                case 3: {
                    speakTaskCompleted();
                    //开始执行
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第二段任务 -> 规划路径");
                    String tip = "任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业";
                    ViewData.getInstance().setTrimMoveLogic(tip);
                    //规划路线
                    planRoadPath(taskEntity, true, null);
                    //设置任务状态为300
                    taskEntity.setTaskStatus(300);
                    TaskDatabase.updateTask(taskEntity);
                    //开始执行任务模拟器
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                case 300: { //行驶中
                    //开始执行
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第二段任务 -> 行驶中");
                    //规划路线
                    planRoadPath(taskEntity, false, null);
                    return true;
                }
                // Near-end is only reported here; this branch plans no route, unlike the first
                // segment.
                case 6: { //到达终点附近
                    //开始执行
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第二段任务 -> 到达终点附近");
                    //设置已到达终点附近
                    TaskNetwork.reportNearEnd(taskEntity, 6);
                    return true;
                }
                // Arrival only logs. The segment stays unfinished until status 8 arrives.
                case 7: { //到达作业地点
                    //开始执行
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    //上传日志
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第二段任务 -> 到达作业地点");
                    return true;
                }
                case 8: { //已完成
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "任务结束,退箱完成", 0));
                    ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                    //上传日志
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 进箱退箱（一箱）第二段任务 -> 任务完成");
                    // Only this case marks the second segment finished, which ends work() handling
                    // for both segments.
                    taskEntity.setFinished(true);
                    TaskDatabase.updateTask(taskEntity);
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
            }
        }
        // Reached when the status matches no case; work() ignores this result.
        return false;
    }
}
