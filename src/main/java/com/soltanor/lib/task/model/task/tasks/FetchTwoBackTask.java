/*
 * Drives a two-segment truck job through its status codes, one step per call to work(). The first
 * segment covers two containers, each guided either from START to RTG_PLACE or from RTG_PLACE to
 * END, and the second segment is the drive out once leaving is allowed. Both segment entities are
 * picked out of the task list once, at construction, and are then changed in place and saved
 * through TaskDatabase as their status moves. Each call runs the state logic of at most one
 * segment: the first while it is unfinished and its status is one its switch knows, otherwise the
 * second. Status 3 plans a route and saves 300, which later calls treat as driving; 6 reports
 * nearing the end, and 8 flags the segment finished and restarts the executor.
 */
package com.soltanor.lib.task.model.task.tasks;

import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.task.model.task.BaseTask;
import com.soltanor.lib.task.model.task.PlanPathCallback;
import com.soltanor.lib.task.model.task.RoadPointType;
import com.soltanor.lib.task.model.task.TaskDatabase;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.TaskNetwork;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.bean.MapData;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.utils.PermissionHelper;

import java.util.List;

/**
 * 提箱退箱 两箱
 */
public class FetchTwoBackTask extends BaseTask {
    /**
     * First-segment entity from findFirstTask(); when null, work() goes straight to the second
     * segment.
     */
    private TaskEntity mFirstSeqTask;
    /**
     * Second-segment entity; once its status reaches 2 or more, work() closes the first segment.
     */
    private TaskEntity mSecondSeqTask;

    /**
     * Both segments are resolved once here, so the handlers read and change these same objects on
     * every later call.
     */
    public FetchTwoBackTask(List<TaskEntity> taskEntityList) {
        super(taskEntityList);
        this.mFirstSeqTask = findFirstTask();
        this.mSecondSeqTask = findSecondTask();
    }

    /**
     * Runs one step. A second segment already at status 2 or higher is taken as the end of the
     * first, so the first is reported finished with status 8, flagged finished and saved.
     * Otherwise the first segment's handler runs. Control falls through to the second segment in
     * the same call only when the first is null or finished, or when its handler meets a status it
     * does not know.
     */
    @Override
    public void work() {
        //非完成状态需要上报
        if (mFirstSeqTask != null && !mFirstSeqTask.isFinished()) {
            if (mSecondSeqTask != null && mSecondSeqTask.getTaskStatus() >= 2) {
                HttpManager.uploadLog(mFirstSeqTask.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务 -> 第二段任务状态为>=2");

                // The != 8 check stops an existing completion from being reported twice; the
                // finished flag is set either way.
                if (mFirstSeqTask.getTaskStatus() != 8) {
                    //上报完成
                    HttpManager.uploadLog(mFirstSeqTask.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务 -> 上报已完成");
                    TaskNetwork.reportFinished(mFirstSeqTask, 8);
                    mFirstSeqTask.setTaskStatus(8);
                }

                //设置完成
                HttpManager.uploadLog(mFirstSeqTask.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务 -> 设置已完成");
                mFirstSeqTask.setFinished(true);
                TaskDatabase.updateTask(mFirstSeqTask);
            }

            // Checked again because the block above may have just finished the first segment, in
            // which case this call moves on to the second segment.
            if (mFirstSeqTask != null && !mFirstSeqTask.isFinished()) {
                // True means the first segment owned this call. For example, a first container at
                // status 7 keeps status 7 and keeps returning true, so the second segment is not
                // touched.
                if (handleFirstSeqTask(mFirstSeqTask)) {
                    return;
                }
            }
        }
        // Also reached with the first segment unfinished, when its status is outside the first
        // switch (for example 1, 2, 4 or 5).
        if (mSecondSeqTask != null && !mSecondSeqTask.isFinished()) {
            handleSecondSeqTask(mSecondSeqTask);
        }
    }


    /**
     * Returns true for statuses 0, 3, 300, 6, 7 and 8 and false for any other. The Y-location flag
     * is switched on before the null check, so it is set even for a null task. The container's
     * order decides the route: the first container goes from START to RTG_PLACE, the second from
     * RTG_PLACE to END.
     */
    private boolean handleFirstSeqTask(TaskEntity task) {
        ViewData.getInstance().setShowYLocation(true);
        boolean result = true;
        if (task == null)
            return false;
        switch (task.getTaskStatus()) {
            // Dispatch: clears executor state, reports the departure, clears the view and restarts
            // the executor; the status itself is not changed here. Only the log text depends on
            // whether the container sequence is "1", compared without regard to case.
            case 0:
                TaskExecutor.getInstance().reset();
                TaskExecutor.getInstance().setCurrTask(task);
                reportDispatched(task);

                if ("1".equalsIgnoreCase(task.getOisCntrSeq())) {
                    HttpManager.uploadLog(mFirstSeqTask.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第1个箱子） -> 上报已发车");
                } else {
                    HttpManager.uploadLog(mFirstSeqTask.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第2个箱子） -> 上报已发车");
                }
                ViewData.getInstance().clearData();

                TaskExecutor.getInstance().startWork();
                break;
            // Plans the route once, then saves 300 before restarting the executor, so later calls
            // take the 300 branch instead of planning from 3 again.
            case 3:
                TaskExecutor.getInstance().setCurrTask(task);
                if (TaskUtils.isFirstContainer(task)) {
                    planRoadPath(task, true, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String tip = getFirstSeqTaskFirstBoxTip(task);
                            speakTargetTip(task, tip);
                            ViewData.getInstance().setTrimMoveLogic(tip);
                            HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第1个箱子） -> 驶向RTG，并提示：" + tip);
                        }
                    });
                    // Only the first container records its plan type as the current task node.
                    AppCache.setCurrTaskNode(task.getPlanType());
                } else {
                    // When both containers share a bay position, the move-to-the-other-box tip is
                    // queued for voice and shown at once, and the route is planned without a
                    // callback, so no stopping-place tip follows.
                    if (isSameBayPosition(task)) {
                        String moveAnotherBoxTip = getMoveAnotherBoxPositionTip(task);
                        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", moveAnotherBoxTip, 0));
                        ViewData.getInstance().setTrimMoveLogic(moveAnotherBoxTip);
                        planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                    } else {
                        planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String tip = getFirstSeqTaskSecondBoxTip(task);
                                speakTargetTip(task, tip);
                                ViewData.getInstance().setTrimMoveLogic(tip);
                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第2个箱子） -> 驶向RTG，并提示：" + tip);
                            }
                        });
                    }
                }

                // 锁定完成后立即保存状态
                task.setTaskStatus(300);
                TaskDatabase.updateTask(task);

                TaskExecutor.getInstance().startWork();
                break;
            // Driving: plans with false and the same endpoints as status 3, but leaves the status
            // as it is and does not restart the executor. In the same-bay case the tip is only
            // shown here, not queued for voice.
            case 300:
                TaskExecutor.getInstance().setCurrTask(task);
                if (TaskUtils.isFirstContainer(task)) {
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第1个箱子） -> 行驶中...");
                    planRoadPath(task, false, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String tip = getFirstSeqTaskFirstBoxTip(task);
                            speakTargetTip(task, tip);
                            ViewData.getInstance().setTrimMoveLogic(tip);
                            HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第1个箱子） -> 行驶中，并提示：" + tip);
                        }
                    });
                } else {
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第2个箱子） -> 行驶中...");
                    if (isSameBayPosition(task)) {
                        String moveAnotherBoxTip = getMoveAnotherBoxPositionTip(task);
                        ViewData.getInstance().setTrimMoveLogic(moveAnotherBoxTip);
                        planRoadPath(task, false, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                    } else {
                        planRoadPath(task, false, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String tip = getFirstSeqTaskSecondBoxTip(task);
                                speakTargetTip(task, tip);
                                ViewData.getInstance().setTrimMoveLogic(tip);
                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第2个箱子） -> 驶向RTG，并提示：" + tip);
                            }
                        });
                    }
                }
                break;
            // The callbacks here only show and log the tip without speaking it. The first
            // container plans with false and the second with true, and reportNearEnd is sent after
            // planning.
            case 6:
                TaskExecutor.getInstance().setCurrTask(task);
                if (TaskUtils.isFirstContainer(task)) {
                    planRoadPath(task, false, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String tip = getFirstSeqTaskFirstBoxTip(task);
                            ViewData.getInstance().setTrimMoveLogic(tip);
                            HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第1个箱子） -> 到达终点附近，并提示：" + tip);
                        }
                    });
                } else {
                    if (isSameBayPosition(task)) {
                        String moveAnotherBoxTip = getMoveAnotherBoxPositionTip(task);
                        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", moveAnotherBoxTip, 0));
                        ViewData.getInstance().setTrimMoveLogic(moveAnotherBoxTip);
                        planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                    } else {
                        planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String tip = getFirstSeqTaskSecondBoxTip(task);
                                ViewData.getInstance().setTrimMoveLogic(tip);
                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第2个箱子） -> 到达终点附近，并提示：" + tip);
                            }
                        });
                    }
                }
                TaskNetwork.reportNearEnd(task, 6);
                break;
            // For the first container only a log is written and the status stays 7. For the
            // second, the segment is reported finished as 8, flagged and saved, so the next call
            // skips to the second segment. Both cases clear the view data and the drawn path.
            case 7:
                TaskExecutor.getInstance().setCurrTask(task);
                if (TaskUtils.isFirstContainer(task)) {
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第一个箱子） -> 到达作业地点");
                } else {
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第二个箱子） -> 到达作业地点，并上报已完成");
                    TaskNetwork.reportFinished(task, 8);
                    task.setTaskStatus(8);
                    // 设置第一段任务完成
                    task.setFinished(true);
                    TaskDatabase.updateTask(task);
                }
                //清除路径
                ViewData.getInstance().clearData();
                MapData.getInstance().clearPath();
                break;
            // Here no finish report is sent, unlike the status-7 path; the segment is only
            // flagged, saved and cleared from the display before the executor restarts.
            case 8:
                ViewData.getInstance().setTrimMoveLogic("任务已被完成");
                task.setFinished(true);
                TaskDatabase.updateTask(task);
                if (TaskUtils.isFirstContainer(task)) {
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第一个箱子） -> 上报任务完成");
                } else {
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第一段任务（第二个箱子） -> 上报任务完成");
                }
                ViewData.getInstance().clearData();
                MapData.getInstance().clearPath();

                TaskExecutor.getInstance().startWork();
                break;
            // An unknown status returns false, which lets work() go on to the second segment.
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Both tip helpers return the stopping-place name when location permission is open, and
     * otherwise a fixed prompt asking for authorization.
     */
    private String getFirstSeqTaskFirstBoxTip(TaskEntity task) {
        return PermissionHelper.locationIsOpen() ? TaskExecutor.getInstance().getStoppingPlaceName(task) : "暂未授权，请先授权";
    }

    private String getFirstSeqTaskSecondBoxTip(TaskEntity task) {
        return PermissionHelper.locationIsOpen() ? TaskExecutor.getInstance().getStoppingPlaceName(task) : "暂未授权，请先授权";
    }

    /**
     * Works like the first handler but turns the Y-location flag off; work() ignores the boolean
     * it returns.
     */
    private boolean handleSecondSeqTask(TaskEntity task) {
        ViewData.getInstance().setShowYLocation(false);
        boolean result = true;

        if (task == null)
            return false;
        switch (task.getTaskStatus()) {
            // Waits for the leave instruction: clears executor state and the old truck path, but
            // neither plans a route nor restarts the executor.
            case 0:
                TaskExecutor.getInstance().reset();
                // 清除之前任务规划路线数据
                TaskExecutor.getInstance().clearTruckPath();
                TaskExecutor.getInstance().setCurrTask(task);

                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第二段任务 -> 等待可驶离指令");
                break;
            // Driving: plans again with false and no callback; the status stays 300.
            case 300:
                TaskExecutor.getInstance().setCurrTask(task);

                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第二段任务 -> 行驶中");
                if (TaskUtils.hasLockStation(task)) {
                    planRoadPath(task, false, null);
                } else {
                    planRoadPath(task, false, null);
                }
                break;
            // Leaving allowed: clears old planning, speaks and shows the leave tip, reports the
            // dispatch and restarts the executor. The status is not advanced here.
            case 2:
                // 清除规划数据
                TaskExecutor.getInstance().reset();
                // 清除之前任务规划路线数据
                TaskExecutor.getInstance().clearTruckPath();
                TaskExecutor.getInstance().setCurrTask(task);
                VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips",
                        "任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业",
                        0));
                ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第二段任务 -> 可驶离，并提示："
                        + "任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                reportDispatched(task);
                TaskExecutor.getInstance().startWork();
                break;
            // Plans the route with true, then saves 300 so later calls take the driving branch.
            case 3:
                speakTaskCompleted();
                TaskExecutor.getInstance().setCurrTask(task);
                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第二段任务 -> 规划路径");
                ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                if (TaskUtils.hasLockStation(task)) {
                    planRoadPath(task, true, null);
                } else {
                    planRoadPath(task, true, null);
                }
                task.setTaskStatus(300);
                TaskDatabase.updateTask(task);
                TaskExecutor.getInstance().startWork();
                break;
            // Reports nearing the end; unlike the first segment, no route is planned at this
            // status.
            case 6:
                TaskExecutor.getInstance().setCurrTask(task);
                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第二段任务 -> 到达终点附近");
                TaskNetwork.reportNearEnd(task, 6);
                break;
            // Only logs; the status is left for a later change to move it on.
            case 7:
                TaskExecutor.getInstance().setCurrTask(task);
                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第二段任务 -> 到达作业地点");
                break;
            // The spoken tip is the short form while the screen shows the long one. The segment is
            // then flagged finished, saved and cleared from the display before the executor
            // restarts.
            case 8:
                // 提示语音，设置任务为完成
                VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips",
                        "任务结束,可驶离箱区",
                        0));

                ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");

                HttpManager.uploadLog(task.getTaskId(), "执行 -> 提箱退箱（两箱）第二段任务 -> 任务完成");
                task.setFinished(true);
                TaskDatabase.updateTask(task);

                ViewData.getInstance().clearData();
                MapData.getInstance().clearPath();
                // 开启引擎，检查下一个任务
                TaskExecutor.getInstance().startWork();
                break;
            // An unknown status returns false, which work() does not act on.
            default:
                result = false;
                break;
        }
        return result;
    }
}
