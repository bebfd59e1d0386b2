/*
 * Drives a two-segment container job, one step per work() call, using each segment's integer
 * status to choose what to do. The constructor picks the first and second segment records from the
 * list once. work() gives the first segment priority. It force-completes the first segment when
 * the second segment's status reaches 2 or more. Control passes to the second segment only when
 * the first is missing or finished, or when its handler returns false. Each handler sets the
 * executor's current task, plans a road path, queues spoken and on-screen tips, and uploads logs.
 * Some statuses advance the status or finished flag and persist it through TaskDatabase. State is
 * shared through the TaskExecutor, ViewData, MapData and VoiceQueueManager singletons.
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
 * Status and finished changes are written into the same two entity objects and persisted, so a
 * later work() call on this instance reads the updated values directly.
 */
public class PlaceTwoBackTask extends BaseTask {

    /**
     * Either field may be null; every use below checks for null first.
     */
    private TaskEntity firstTask;
    private TaskEntity secondTask;

    /**
     * Both segments are resolved here only and never reassigned afterwards.
     */
    public PlaceTwoBackTask(List<TaskEntity> list) {
        super(list);
        firstTask = findFirstTask();
        secondTask = findSecondTask();
    }

    /**
     * Example: first segment at status 300 and second at 2. The first is reported as 8, marked
     * finished and persisted, and then the second segment's status 2 branch runs in the same call.
     */
    @Override
    public void work() {
        // 第一段未完成，则优先判断第一段
        if (firstTask != null
                && !firstTask.isFinished()) {
            // 第二段任务状态 >= 2
            if (secondTask != null
                    && secondTask.getTaskStatus() >= 2) {
                // A second-segment status of 2 or more overrides the first segment's own status,
                // whatever step it has reached.
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 第二段任务状态为>=2");

                // 完成第一段任务
                if (firstTask.getTaskStatus() != 8) {
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 上报已完成");
                    TaskNetwork.reportFinished(firstTask, 8);
                    firstTask.setTaskStatus(8);
                }

                // 第一段设置为已完成
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱退箱（一箱）第一段任务 -> 设置已完成");
                // The finished flag is what the checks in work() test, so it is persisted along
                // with the status.
                firstTask.setFinished(true);
                TaskDatabase.updateTask(firstTask);
            }

            // Checked again because the block above may have just finished the first segment; in
            // that case control falls through to the second segment.
            if (firstTask != null
                    && !firstTask.isFinished()) {
                // 本段任务优先处理
                if (handleFirstSeqTask(firstTask)) {
                    // Returning here keeps the second segment from running in the same call while
                    // the first segment still handles the step.
                    return;
                }
            }
        }

        // 接着处理第二段
        if (secondTask != null
                && !secondTask.isFinished()) {
            // The handler's boolean result is not used here.
            handleSecondSeqTask(secondTask);
        }
    }

    /**
     * Returns true for statuses 0, 3, 300, 6, 7 and 8. It returns false for any other status or a
     * null task, which lets work() fall through to the second segment. The Y-location display is
     * switched on even when nothing matches.
     */
    private boolean handleFirstSeqTask(TaskEntity task) {
        ViewData.getInstance().setShowYLocation(true);
        if (task != null) {
            int state = task.getTaskStatus();
            switch (state) {
                case 0: { // 上报已发车
                    // Resets the executor before setting the current task so this segment starts
                    // from a cleared executor. The status is not changed here, so it stays 0 until
                    // it is updated elsewhere.
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().setCurrTask(task);

                    // 上报已发车
                    reportDispatched(task);

                    // Only a sequence of "1" (any case) is logged as the first box; any other
                    // value, including null, is logged as the second box.
                    if ("1".equalsIgnoreCase(task.getOisCntrSeq())) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第一个箱子） -> 上报已发车");
                    } else {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第二个箱子） -> 上报已发车");
                    }

                    ViewData.getInstance().clearData();
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                case 3: { // 驶向RTG
                    TaskExecutor.getInstance().setCurrTask(task);
                    // The first container is routed from START to RTG_PLACE and the other from
                    // RTG_PLACE to END.
                    if (TaskUtils.isFirstContainer(task)) {
                        // The tip is built inside speakTarget, so it reflects location permission
                        // at the time the callback runs, not when the path is requested.
                        planRoadPath(task, true, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String retTip = getFirstSeqTaskFirstBoxTip(task);
                                speakTargetTip(task, retTip);
                                ViewData.getInstance().setTrimMoveLogic(retTip);
                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第1个箱子） -> 驶向RTG，并提示：" + retTip);
                            }
                        });
                    } else {
                        // When both boxes share a bay position, the move tip is queued right away
                        // and no callback is passed to the planner.
                        if (isSameBayPosition(task)) {
                            String retTip = getMoveAnotherBoxPositionTip(task);
                            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", retTip, 0));
                            ViewData.getInstance().setTrimMoveLogic(retTip);
                            HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第2个箱子） -> 驶向RTG，并提示：" + retTip);

                            // 开始规划路径
                            planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        } else {
                            planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                                @Override
                                public void speakTarget() {
                                    String retTip = getFirstSeqTaskSecondBoxTip(task);
                                    speakTargetTip(task, retTip);
                                    ViewData.getInstance().setTrimMoveLogic(retTip);
                                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第2个箱子） -> 驶向RTG，并提示：" + retTip);
                                }
                            });
                        }
                    }

                    AppCache.setCurrTaskNode(task.getPlanType());
                    // Moving to 300 and persisting it means the next call takes the 300 branch,
                    // which replans with false instead of repeating this setup.
                    task.setTaskStatus(300);
                    TaskDatabase.updateTask(task);
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                // Status stays 300 here, so every call replans the same route with false until the
                // status is changed elsewhere.
                case 300: { // 行驶中
                    TaskExecutor.getInstance().setCurrTask(task);

                    if (TaskUtils.isFirstContainer(task)) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第1个箱子） -> 行驶中...");

                        planRoadPath(task, false, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String retTip = getFirstSeqTaskFirstBoxTip(task);
                                speakTargetTip(task, retTip);
                                ViewData.getInstance().setTrimMoveLogic(retTip);

                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第1个箱子） -> 行驶中，并提示：" + retTip);
                            }
                        });
                    } else {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第2个箱子） -> 行驶中...");

                        if (isSameBayPosition(task)) {
                            String retTip = getMoveAnotherBoxPositionTip(task);
                            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", retTip, 0));
                            ViewData.getInstance().setTrimMoveLogic(retTip);
                            HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第2个箱子） -> 行驶中，并提示：" + retTip);

                            // 开始规划路径
                            planRoadPath(task, false, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        } else {
                            planRoadPath(task, false, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                                @Override
                                public void speakTarget() {
                                    String retTip = getFirstSeqTaskSecondBoxTip(task);
                                    speakTargetTip(task, retTip);
                                    ViewData.getInstance().setTrimMoveLogic(retTip);
                                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第2个箱子） -> 行驶中，并提示：" + retTip);
                                }
                            });
                        }
                    }
                    return true;
                }
                // Replans and reports near-end with status 6 on every call while the status stays
                // 6. Here the second box passes true to the planner and the first box passes
                // false.
                case 6: { // 到达终点附近
                    TaskExecutor.getInstance().setCurrTask(task);

                    if (TaskUtils.isFirstContainer(task)) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第1个箱子） -> 到达终点附近");

                        planRoadPath(task, false, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String retTip = getFirstSeqTaskFirstBoxTip(task);
                                speakTargetTip(task, retTip);
                                ViewData.getInstance().setTrimMoveLogic(retTip);
                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第1个箱子） -> 到达终点附近，并提示：" + retTip);
                            }
                        });
                    } else {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第2个箱子） -> 到达终点附近");

                        if (isSameBayPosition(task)) {
                            String retTip = getMoveAnotherBoxPositionTip(task);
                            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", retTip, 0));
                            ViewData.getInstance().setTrimMoveLogic(retTip);
                            HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第2个箱子） -> 到达终点附近，并提示：" + retTip);

                            // 开始规划路径
                            planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        } else {
                            planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                                @Override
                                public void speakTarget() {
                                    String retTip = getFirstSeqTaskSecondBoxTip(task);
                                    // This branch queues the tip directly through
                                    // VoiceQueueManager instead of calling speakTargetTip.
                                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", retTip, 0));
                                    ViewData.getInstance().setTrimMoveLogic(retTip);
                                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第2个箱子） -> 到达终点附近，并提示：" + retTip);
                                }
                            });
                        }
                    }

                    // 上报到达终点附近
                    TaskNetwork.reportNearEnd(task, 6);
                    return true;
                }
                // The first box only clears the view and path and keeps status 7. The second box
                // is reported as 8, marked finished and persisted, so the next work() call moves
                // on to the second segment.
                case 7: { // 到达作业地点
                    TaskExecutor.getInstance().setCurrTask(task);

                    if ("1".equalsIgnoreCase(task.getOisCntrSeq())) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第一个箱子） -> 到达作业地点");
                    } else {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第二个箱子） -> 到达作业地点，并上报已完成");

                        // 上报完成
                        TaskNetwork.reportFinished(task, 8);
                        task.setTaskStatus(8);
                        task.setFinished(true);
                        TaskDatabase.updateTask(task);
                    }

                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    return true;
                }
                // Marks the segment finished and persists it, so the next work() call skips the
                // first segment. startWork is invoked after the view and path are cleared.
                case 8: { // 第一段完成
                    ViewData.getInstance().setTrimMoveLogic("任务已被完成");
                    task.setFinished(true);
                    TaskDatabase.updateTask(task);
                    if ("1".equalsIgnoreCase(task.getOisCntrSeq())) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第一个箱子） -> 上报任务完成");
                    } else {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第一段任务（第二个箱子） -> 上报任务完成");
                    }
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
     * Returns a grant-permission prompt when location is off; otherwise it returns the executor's
     * stopping-place name for this task.
     */
    private String getFirstSeqTaskFirstBoxTip(TaskEntity task) {
        String retTip;
        if (!PermissionHelper.locationIsOpen()) {
            retTip = "暂未授权，请先授权";
        } else {
            retTip = TaskExecutor.getInstance().getStoppingPlaceName(task);
        }
        return retTip;
    }


    /**
     * Uses the same rule as the first-box tip and is called for the second box in statuses 3 and
     * 300, and in status 6 when the bay positions differ.
     */
    private String getFirstSeqTaskSecondBoxTip(TaskEntity task) {
        String retTip;
        if (!PermissionHelper.locationIsOpen()) {
            retTip = "暂未授权，请先授权";
        } else {
            retTip = TaskExecutor.getInstance().getStoppingPlaceName(task);
        }
        return retTip;
    }

    /**
     * Returns false only for a null task or a status outside 0, 2, 3, 300, 6, 7 and 8. The
     * Y-location display is switched off for this segment.
     */
    private boolean handleSecondSeqTask(TaskEntity task) {
        ViewData.getInstance().setShowYLocation(false);
        if (task != null) {
            int state = task.getTaskStatus();
            switch (state) {
                // Clears the executor and truck path and waits. The status is unchanged, so each
                // call repeats this until the status changes elsewhere.
                case 0: { // 等待可驶离指令
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().clearTruckPath();

                    TaskExecutor.getInstance().setCurrTask(task);

                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第二段任务 -> 等待可驶离指令");
                    break;
                }
                // Status 2 is also the threshold that force-completes the first segment in work().
                // The status is not advanced here, so the tip, the dispatch report and startWork
                // repeat on every call while it stays 2.
                case 2: { // 可驶离
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().clearTruckPath();
                    TaskExecutor.getInstance().setCurrTask(task);

                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业", 0));
                    ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第二段任务 -> 可驶离，并提示：" + "任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                    reportDispatched(task);
                    TaskExecutor.getInstance().startWork();
                    break;
                }
                // Follows the same 3 to 300 pattern as the first segment, but uses the
                // planRoadPath overload without start and end point types.
                case 3: { // 规划路径
                    speakTaskCompleted();
                    TaskExecutor.getInstance().setCurrTask(task);
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第二段任务 -> 规划路径");

                    ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                    planRoadPath(task, true, null);
                    task.setTaskStatus(300);
                    TaskDatabase.updateTask(task);
                    TaskExecutor.getInstance().startWork();
                    break;
                }
                // Replans with false on each call and leaves the status at 300.
                case 300: { // 行驶中
                    TaskExecutor.getInstance().setCurrTask(task);
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第二段任务 -> 行驶中");
                    planRoadPath(task, false, null);
                    break;
                }
                // Reports near-end again on every call while the status stays 6.
                case 6: { // 到达终点附近
                    TaskExecutor.getInstance().setCurrTask(task);

                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第二段任务 -> 到达终点附近");
                    TaskNetwork.reportNearEnd(task, 6);
                    break;
                }
                // Only records the current task and logs; nothing here advances the status.
                case 7: { // 到达作业地点
                    TaskExecutor.getInstance().setCurrTask(task);
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第二段任务 -> 到达作业地点");
                    break;
                }
                // Marks the second segment finished and persists it. After this, work() finds both
                // segments finished and does nothing.
                case 8: { // 任务完成
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "任务结束,退箱完成", 0));
                    ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱退箱（两箱）第二段任务 -> 任务完成");
                    task.setFinished(true);
                    TaskDatabase.updateTask(task);
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    TaskExecutor.getInstance().startWork();
                    break;
                }
                default:
                    return false;
            }
            return true;
        }
        return false;
    }
}
