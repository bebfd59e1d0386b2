/*
 * Drives a two-segment task, first segment then second, one step per work() call. work() advances
 * the first segment until it is finished, then hands off to the second; if the second segment's
 * status has already reached 2 or more, the first is force-completed (reported as 8 when needed)
 * and persisted in the same call. Each handler switches on the segment's status, makes it the
 * executor's current task, logs the step, and either waits, reports, plans a route, moves status 3
 * to 300, or marks the segment finished and calls startWork() to re-enter. The view's Y-location
 * flag is on while the first segment runs and off during the second.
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
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.bean.MapData;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.utils.PermissionHelper;

import java.util.List;

/**
 * 一箱提箱退箱
 */
public class FetchOneBackTask extends BaseTask {

    /**
     * Found by BaseTask's findFirstTask/findSecondTask in the constructor; either may be null, and
     * every use checks for that.
     */
    private TaskEntity firstTask;
    private TaskEntity secondTask;

    public FetchOneBackTask(List<TaskEntity> taskList) {
        super(taskList);
        firstTask = findFirstTask();
        secondTask = findSecondTask();
    }

    @Override
    public void work() {
        if (firstTask != null && !firstTask.isFinished()) {
            // Example: first at 300 and second at 2 gives a finish report with 8, status set to 8,
            // finished flag set and saved; the recheck below then skips the first segment, and the
            // second is handled in this same call.
            if (secondTask != null && secondTask.getTaskStatus() >= 2) {
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 第二段任务状态为>=2");
                // Skips a second finish report when the first segment is already at 8.
                if (firstTask.getTaskStatus() != 8) {
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 上报已完成");
                    TaskNetwork.reportFinished(firstTask, 8);
                    firstTask.setTaskStatus(8);
                }
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 设置已完成");
                firstTask.setFinished(true);
                TaskDatabase.updateTask(firstTask);
            }

            // Rechecked because the block above may have just finished the first segment.
            if (firstTask != null && !firstTask.isFinished()) {
                // true means this call's work was done by the first segment; false (an unknown
                // status) lets work() fall through to the second segment. Case 7 also returns
                // true, so the second segment starts only on a later call.
                if (handleFirstSeqTask(firstTask)) {
                    return;
                }
            }

        }
        if (secondTask != null && !secondTask.isFinished()) {
            handleSecondSeqTask(secondTask);
        }
    }

    /**
     * 处理第一段任务
     */
    private boolean handleFirstSeqTask(TaskEntity taskEntity) {
        // Set before the null check, so the flag changes even when no entity is passed.
        ViewData.getInstance().setShowYLocation(true);
        if (taskEntity == null) {
            return false;
        }
        switch (taskEntity.getTaskStatus()) {
            case 0:
                //初始状态：上报已发车
                TaskExecutor.getInstance().reset();
                TaskExecutor.getInstance().setCurrTask(taskEntity);

                reportDispatched(taskEntity);
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 上报已发车");

                ViewData.getInstance().clearData();
                TaskExecutor.getInstance().startWork();
                break;
            case 3:
                //已发车：规划路径并转为行驶中
                TaskExecutor.getInstance().setCurrTask(taskEntity);

                // The callback builds the tip from getFirstSeqTaskTip, so it shows the stopping
                // place only when location permission is on.
                planRoadPath(taskEntity, true, new PlanPathCallback() {
                    @Override
                    public void speakTarget() {
                        String tip = getFirstSeqTaskTip(taskEntity);
                        speakTargetTip(taskEntity, tip);

                        ViewData.getInstance().setTrimMoveLogic(tip);
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 驶向RTG，并提示：" + tip);
                    }
                });

                // The plan type is recorded as the current node before the status moves to 300,
                // and startWork() then re-enters with the new status.
                AppCache.setCurrTaskNode(taskEntity.getPlanType());
                taskEntity.setTaskStatus(300);
                TaskDatabase.updateTask(taskEntity);
                TaskExecutor.getInstance().startWork();
                break;
            case 300:
                //行驶中阶段：进入动态规划路径
                TaskExecutor.getInstance().setCurrTask(taskEntity);

                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 行驶中...");
                planRoadPath(taskEntity, false, new PlanPathCallback() {
                    @Override
                    public void speakTarget() {
                        String tip = getFirstSeqTaskTip(taskEntity);
                        speakTargetTip(taskEntity, tip);

                        ViewData.getInstance().setTrimMoveLogic(tip);
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 行驶中，并提示：" + tip);
                    }
                });
                break;
            case 6:
                //到达终点附近：上报到达终点附近
                TaskExecutor.getInstance().setCurrTask(taskEntity);

                // Unlike cases 3 and 300, this callback only shows and logs the tip; it does not
                // speak it.
                planRoadPath(taskEntity, false, new PlanPathCallback() {
                    @Override
                    public void speakTarget() {
                        String tip = getFirstSeqTaskTip(taskEntity);

                        ViewData.getInstance().setTrimMoveLogic(tip);
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 到达终点附近，并提示：" + tip);
                    }
                });

                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 到达终点附近");
                // Each work() call that finds status 6 replans and sends a near-end report with 6.
                TaskNetwork.reportNearEnd(taskEntity, 6);
                break;
            case 7:
                //到达作业地点：上报已完成
                TaskExecutor.getInstance().setCurrTask(taskEntity);

                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 到达作业地点，并上报已完成");
                // Completes locally: reports 8, then sets status 8 and finished and persists them,
                // and clears view and map; no startWork() here.
                TaskNetwork.reportFinished(taskEntity, 8);
                taskEntity.setTaskStatus(8);
                taskEntity.setFinished(true);
                TaskDatabase.updateTask(taskEntity);
                ViewData.getInstance().clearData();
                MapData.getInstance().clearPath();
                break;
            // Status 8 set elsewhere: the segment is only marked finished, with no new report,
            // then the executor restarts.
            case 8:
                ViewData.getInstance().setTrimMoveLogic("任务已被完成");
                taskEntity.setFinished(true);
                TaskDatabase.updateTask(taskEntity);

                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第一段任务 -> 设置任务完成");
                ViewData.getInstance().clearData();
                MapData.getInstance().clearPath();
                TaskExecutor.getInstance().startWork();

                return true;
            default:
                return false;
        }
        // Reached by every handled status except 8, which returns early, and default.
        return true;
    }

    private String getFirstSeqTaskTip(TaskEntity taskEntity) {
        // Without location permission the tip is a fixed authorization prompt instead of the
        // stopping place name.
        return PermissionHelper.locationIsOpen() ? TaskExecutor.getInstance().getStoppingPlaceName(taskEntity) : "暂未授权，请先授权";
    }

    /**
     * 处理第二段任务
     */
    private boolean handleSecondSeqTask(TaskEntity taskEntity) {
        ViewData.getInstance().setShowYLocation(false);
        if (taskEntity == null) {
            return false;
        }
        switch (taskEntity.getTaskStatus()) {
            // Clears the truck path as well as resetting, then only waits: no startWork(), so
            // nothing happens until the status changes.
            case 0:
                //等待可驶离指令
                TaskExecutor.getInstance().reset();
                TaskExecutor.getInstance().clearTruckPath();
                TaskExecutor.getInstance().setCurrTask(taskEntity);
                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第二段任务 -> 等待可驶离指令");
                break;
            // The leave-area tip goes both to the voice queue and to the view, and dispatch is
            // reported before re-entering.
            case 2:
                //可驶离
                TaskExecutor.getInstance().reset();
                TaskExecutor.getInstance().clearTruckPath();
                TaskExecutor.getInstance().setCurrTask(taskEntity);

                String tip = "任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业";
                VoiceBean voiceBean = new VoiceBean("taskTips", tip, 0);
                VoiceQueueManager.getInstance().addVoiceElement(voiceBean);
                ViewData.getInstance().setTrimMoveLogic(tip);

                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第二段任务 -> 可驶离，并提示：" + tip);
                reportDispatched(taskEntity);
                TaskExecutor.getInstance().startWork();
                break;
            case 300:
                //行驶中阶段：进入动态规划路径
                TaskExecutor.getInstance().setCurrTask(taskEntity);
                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第二段任务 -> 行驶中");
                if (TaskUtils.hasLockStation(taskEntity)) {
                    planRoadPath(taskEntity, false, null);
                } else {
                    planRoadPath(taskEntity, false, null);
                }
                break;
            case 6:
                //到达终点附近：上报到达终点附近
                TaskExecutor.getInstance().setCurrTask(taskEntity);
                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第二段任务 -> 到达终点附近");
                TaskNetwork.reportNearEnd(taskEntity, 6);
                break;
            // Moves 3 to 300 as in the first segment: plan once with true, persist 300, re-enter
            // so later calls replan with false.
            case 3:
                //规划路径并转为行驶中
                speakTaskCompleted();
                TaskExecutor.getInstance().setCurrTask(taskEntity);
                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第二段任务 -> 规划路径");

                ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");

                if (TaskUtils.hasLockStation(taskEntity)) {
                    planRoadPath(taskEntity, true, null);
                } else {
                    planRoadPath(taskEntity, true, null);
                }

                taskEntity.setTaskStatus(300);
                TaskDatabase.updateTask(taskEntity);
                TaskExecutor.getInstance().startWork();
                break;
            // Only logs; the segment is not finished until its status reaches 8.
            case 7:
                //到达作业地点阶段：
                TaskExecutor.getInstance().setCurrTask(taskEntity);
                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第二段任务 -> 到达作业地点");
                break;
            case 8:
                //任务结束
                voiceBean = new VoiceBean("taskTips", "任务结束,可驶离箱区", 0);
                VoiceQueueManager.getInstance().addVoiceElement(voiceBean);
                ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱退箱（一箱）第二段任务 -> 任务完成");
                taskEntity.setFinished(true);
                TaskDatabase.updateTask(taskEntity);
                ViewData.getInstance().clearData();
                MapData.getInstance().clearPath();
                TaskExecutor.getInstance().startWork();
                break;
            default:
                // An unknown status returns false; work() does not use this return value.
                return false;
        }
        return true;
    }

}
