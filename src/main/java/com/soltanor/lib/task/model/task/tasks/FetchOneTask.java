/*
 * Advances a two-segment task on each work() call by reading each segment's numeric status and
 * running the matching step. Steps include reporting dispatch, planning a route with a displayed
 * or spoken tip, reporting near-end or finished, persisting new status and restarting the
 * executor. The first segment is handled before the second. When the first segment's handler acts,
 * the second segment waits for a later call. The segments share state through the TaskExecutor,
 * ViewData and MapData singletons and through TaskDatabase.
 */
package com.soltanor.lib.task.model.task.tasks;

import android.util.Log;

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

public class FetchOneTask extends BaseTask {
    /**
     * Set once in the constructor from BaseTask lookups; either may be null, so work() checks both
     * before every use.
     */
    private TaskEntity firstTask;
    private TaskEntity secondTask;

    public FetchOneTask(List<TaskEntity> taskEntityList) {
        super(taskEntityList);
        firstTask = findFirstTask();
        secondTask = findSecondTask();
    }

    @Override
    public void work() {
        // When the second segment's status is 2 or higher, the first segment is force-finished, so
        // guidance moves on even if the first segment never reached 8.
        if (firstTask != null && !firstTask.isFinished()) {
            //第二段任务已处于可驶离及之后状态时，直接结束第一段任务
            if (secondTask != null && secondTask.getTaskStatus() >= 2) {
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 第二段任务状态为>=2");
                // Reports finished only when the status is not already 8, so an already-completed
                // first segment is not reported twice.
                if (firstTask.getTaskStatus() != 8) {
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 上报已完成");
                    //上报已完成
                    TaskNetwork.reportFinished(firstTask, 8);
                    firstTask.setTaskStatus(8);
                }
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 设置已完成");
                // Setting finished and persisting it makes the check below skip first-segment
                // guidance, so control falls through to the second segment in this same call.
                firstTask.setFinished(true);
                TaskDatabase.updateTask(firstTask);
            }
            //第一段引导逻辑
            if (firstTask != null && !firstTask.isFinished()) {
                // Every handled status returns true, which ends this call before the second
                // segment is touched; an unhandled first-segment status such as 1, 4 or 5 returns
                // false and lets the second segment run.
                if (handleFirstSeqTask(firstTask)) {
                    return;
                }
            }
        }
        //第二段引导逻辑
        if (secondTask != null && !secondTask.isFinished()) {
            handleSecondSeqTask(secondTask);
        }
    }

    private boolean handleFirstSeqTask(TaskEntity taskEntity) {
        // Runs before the null check; the first segment turns this display on and the second
        // segment turns it off again.
        ViewData.getInstance().setShowYLocation(true);
        if (taskEntity == null) {
            return false;
        }
        int taskStatus = taskEntity.getTaskStatus();
        // Status 0: the executor is reset before the current task is set, then dispatch is
        // reported, the view is cleared and work restarts, in that order.
        if (taskStatus == 0) {
            //上报已发车
            TaskExecutor.getInstance().reset();
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            reportDispatched(taskEntity);
            HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 上报已发车");
            ViewData.getInstance().clearData();
            TaskExecutor.getInstance().startWork();
            return true;
        } else if (taskStatus == 3) {
            //规划路径，驶向RTG
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            // Status 3 plans with the true flag, while the resume states 300 and 6 pass false; the
            // lambda implements PlanPathCallback.speakTarget.
            planRoadPath(taskEntity, true, () -> {
                String tip = getFirstSeqTaskTip(taskEntity);
                speakTargetTip(taskEntity, tip);
                ViewData.getInstance().setTrimMoveLogic(tip);
                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 驶向RTG，并提示：" + tip);
            });
            AppCache.setCurrTaskNode("");
            // Moving to 300 and persisting it means the next work() call takes the 300 branch
            // instead of planning again with the true flag.
            taskEntity.setTaskStatus(300);
            TaskDatabase.updateTask(taskEntity);
            TaskExecutor.getInstance().startWork();
            return true;
        } else if (taskStatus == 300) {
            //已启动辅助状态
            Log.d("YangKL3", "判断是否进入3次播报1 --》STARTED_ASSIST");
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 行驶中...");
            // Status 300 re-plans without the true flag and both speaks and displays the
            // stopping-place tip through the callback.
            planRoadPath(taskEntity, false, new PlanPathCallback() {
                @Override
                public void speakTarget() {
                    String tip = getFirstSeqTaskTip(taskEntity);
                    speakTargetTip(taskEntity, tip);
                    ViewData.getInstance().setTrimMoveLogic(tip);
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 行驶中，并提示：" + tip);
                }
            });
            return true;
        } else if (taskStatus == 6) {
            //到达终点附近
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 到达终点附近");
            // Unlike the 300 branch, this callback only displays and logs the tip and does not
            // speak it.
            planRoadPath(taskEntity, false, new PlanPathCallback() {
                @Override
                public void speakTarget() {
                    String tip = getFirstSeqTaskTip(taskEntity);
                    ViewData.getInstance().setTrimMoveLogic(tip);
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 到达终点附近，并提示：" + tip);
                }
            });
            // The near-end report carries status 6 and is sent on every call that finds the task
            // in this state.
            TaskNetwork.reportNearEnd(taskEntity, 6);
            return true;
        } else if (taskStatus == 7) {
            //到达作业地点
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            //上报已完成
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 到达作业地点，并上报已完成");
            // Status 7 reports 8, sets the status to 8 and marks the task finished in one step, so
            // later calls skip the first segment.
            TaskNetwork.reportFinished(taskEntity, 8);
            taskEntity.setTaskStatus(8);
            taskEntity.setFinished(true);
            TaskDatabase.updateTask(taskEntity);
            ViewData.getInstance().clearData();
            MapData.getInstance().clearPath();
            return true;
        } else if (taskStatus == 8) {
            //第一段引导结束
            ViewData.getInstance().setTrimMoveLogic("任务已被完成");
            taskEntity.setFinished(true);
            TaskDatabase.updateTask(taskEntity);
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 设置任务完成");
            ViewData.getInstance().clearData();
            MapData.getInstance().clearPath();
            TaskExecutor.getInstance().startWork();
            return true;
        }
        return false;
    }

    /**
     * Returns the executor's stopping-place name when location is enabled, otherwise a fixed
     * prompt asking the user to grant authorization.
     */
    private String getFirstSeqTaskTip(TaskEntity taskEntity) {
        if (PermissionHelper.locationIsOpen()) {
            return TaskExecutor.getInstance().getStoppingPlaceName(taskEntity);
        } else {
            return "暂未授权，请先授权";
        }
    }

    private boolean handleSecondSeqTask(TaskEntity taskEntity) {
        ViewData.getInstance().setShowYLocation(false);
        if (taskEntity == null) {
            return false;
        }
        int taskStatus = taskEntity.getTaskStatus();
        // Second-segment status 0 clears the executor and truck path and only announces that it is
        // waiting; no status is changed here.
        if (taskStatus == 0) {
            //等待可驶离指令
            TaskExecutor.getInstance().reset();
            TaskExecutor.getInstance().clearTruckPath();
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第二段任务 -> 等待可驶离指令");
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "等待可驶离指令", 0));
            return true;
        } else if (taskStatus == 2) {
            //可驶离
            TaskExecutor.getInstance().reset();
            TaskExecutor.getInstance().clearTruckPath();
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            String tip = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位";
            //机械类型不为0/2或非自动化箱区时，播报并显示驶离提示
            if ((taskEntity.getYmcMechanicalType() != 0 && taskEntity.getYmcMechanicalType() != 2) || !"Y".equals(taskEntity.getYaaIsAutoArea())) {
                VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", tip, 0));
                ViewData.getInstance().setTrimMoveLogic(tip);
            } else {
                // In the else branch the longer tip is only written to the log, neither spoken nor
                // displayed.
                tip = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位自动化箱区";
            }

            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第二段任务 -> 可驶离，并提示：" + tip);
            // Status 2 reports dispatch for the second segment; this is also the level at which
            // work() force-finishes the first segment.
            reportDispatched(taskEntity);
            TaskExecutor.getInstance().startWork();
            return true;
        } else if (taskStatus == 300) {
            //行驶中
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第二段任务 -> 行驶中");
            // A null callback means no tip is spoken or displayed while the second segment is
            // driving.
            planRoadPath(taskEntity, false, null);
            return true;
        } else if (taskStatus == 6) {
            //到达终点附近
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第二段任务 -> 到达终点附近");
            TaskNetwork.reportNearEnd(taskEntity, 6);
            return true;
        } else if (taskStatus == 7) {
            //到达作业地点
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第二段任务 -> 到达作业地点");
            return true;
        } else if (taskStatus == 3) {
            //制定导航路径
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第二段任务 -> 规划路径");
            String tip = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位";
            //机械类型不为0/2或非自动化箱区时，显示并播报完成提示
            if ((taskEntity.getYmcMechanicalType() != 0 && taskEntity.getYmcMechanicalType() != 2) || !"Y".equals(taskEntity.getYaaIsAutoArea())) {
                ViewData.getInstance().setTrimMoveLogic(tip);
                speakTaskCompleted();
            }
            planRoadPath(taskEntity, true, null);
            // Persisting 300 routes later calls to the driving branch, mirroring the first
            // segment's 3-to-300 step.
            taskEntity.setTaskStatus(300);
            TaskDatabase.updateTask(taskEntity);
            TaskExecutor.getInstance().startWork();
            return true;
        } else if (taskStatus == 8) {
            //第二段任务完成
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "任务结束,提箱完成", 0));
            ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（一箱）第二段任务 -> 任务完成");
            // The finished flag makes work() skip this segment on all later calls.
            taskEntity.setFinished(true);
            TaskDatabase.updateTask(taskEntity);
            ViewData.getInstance().clearData();
            MapData.getInstance().clearPath();
            TaskExecutor.getInstance().startWork();
            return true;
        }
        // Statuses not matched above, such as 1, 4 or 5, do nothing here; work() ignores this
        // return value.
        return false;
    }
}
