/*
 * Drives a two-container fetch job through two task entities, one per leg. Each call to work()
 * looks at the status stored on the first leg and moves it one step. The second leg is reached
 * only once the first is flagged finished, or when the first sits in a status its handler does not
 * recognise. Both handlers share the TaskExecutor, ViewData and MapData singletons: they set the
 * executor's current task, the on-screen move hint and the route, report status through
 * TaskNetwork, persist through TaskDatabase and log each step with HttpManager. Status 3 is
 * rewritten to 300 and saved before startWork() is called, so a later pass finds 300 and takes the
 * driving branch instead of planning from 3 again.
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
 * 提箱（两箱）
 */
public class FetchTwoTask extends BaseTask {
    /**
     * First-leg task, taken once in the constructor; it may be null, and every use checks for
     * that. It is mutated and saved in place as its status advances.
     */
    private TaskEntity firstTask;
    /**
     * Second-leg task; in work() its status also decides whether the first leg can be closed
     * without running it.
     */
    private TaskEntity secondTask;

    /**
     * Both legs are resolved only here; work() never looks them up again.
     */
    public FetchTwoTask(List<TaskEntity> taskList) {
        super(taskList);
        firstTask = findFirstTask();
        secondTask = findSecondTask();
    }

    /**
     * Runs at most one leg's step per call when the first leg is active: if the first-leg handler
     * returns true, the second leg is left for a later call.
     */
    @Override
    public void work() {
        // 先执行第一段任务
        if (firstTask != null && !firstTask.isFinished()) {
            // 第二段任务状态>=2时，第一段任务视为已完成
            if (secondTask != null && secondTask.getTaskStatus() >= 2) {
                // Example: second leg at 3 and first leg at 7 → finished is reported with 8, the
                // first leg's status becomes 8, it is flagged finished and saved, and the same
                // call goes straight on to the second leg.
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 第二段任务状态为>=2");
                // 第一段任务还未“已完成”，则上报
                if (firstTask.getTaskStatus() != 8) {
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 上报已完成");
                    // Skipped when the status already holds 8, so no second finished report is
                    // sent for such a leg.
                    TaskNetwork.reportFinished(firstTask, 8);
                    // 直接设置为“已完成”
                    firstTask.setTaskStatus(8);
                }
                HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 提箱（一箱）第一段任务 -> 设置已完成");
                // The finished flag is what the check just below and every later work() call use
                // to skip the first leg; updateTask saves it together with the status.
                firstTask.setFinished(true);
                TaskDatabase.updateTask(firstTask);
            }

            // 还没完成第一段任务？→ 继续执行第一段任务
            if (firstTask != null && !firstTask.isFinished()) {
                // A false result only comes from a status outside 0, 3, 300, 6, 7 and 8; in that
                // case the call falls through and the second leg is handled in the same pass.
                if (handleFirstSeqTask(firstTask)) {
                    return;
                }
            }
        }
        // 执行第二段任务
        if (secondTask != null && !secondTask.isFinished()) {
            handleSecondSeqTask(secondTask);
        }
    }

    /**
     * 执行两提任务中第一段任务
     */
    private boolean handleFirstSeqTask(final TaskEntity taskEntity) {
        // Turned on for the whole first leg; the second-leg handler turns it off again.
        ViewData.getInstance().setShowYLocation(true);

        if (taskEntity != null) {
            // Each case keys on the status last stored on the entity; branches that call
            // startWork() return right after it, so no further step runs in this call.
            switch (taskEntity.getTaskStatus()) {
                case 0: {
                    // 发车
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    // The status is not changed in this case, so dispatch is reported again on
                    // every pass that still finds 0.
                    reportDispatched(taskEntity);

                    // Only the log wording depends on this: exactly "1" (any case) counts as the
                    // first box, anything else including null as the second; the other cases use
                    // TaskUtils.isFirstContainer instead.
                    if ("1".equalsIgnoreCase(taskEntity.getOisCntrSeq())) {
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第一个箱子） -> 上报已发车");
                    } else {
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第二个箱子） -> 上报已发车");
                    }

                    ViewData.getInstance().clearData();
                    // 提箱任务重新开启工作流
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                case 3: {
                    // 规划路径
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    // The first box is routed from START to RTG_PLACE, the second from RTG_PLACE
                    // to END.
                    if (TaskUtils.isFirstContainer(taskEntity)) {
                        // 规划至RTG
                        planRoadPath(taskEntity, true, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String target = getFirstSeqTaskFirstBoxTip(taskEntity);
                                speakTargetTip(taskEntity, target);
                                ViewData.getInstance().setTrimMoveLogic(target);
                                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第1个箱子） -> 驶向RTG，并提示：" + target);
                            }
                        });
                        AppCache.setCurrTaskNode(taskEntity.getPlanType());
                    } else {
                        // When both boxes share a bay, the hint is queued straight away and no
                        // callback is passed, so planRoadPath gets no speakTarget for this route.
                        if (isSameBayPosition(taskEntity)) {
                            // 同Bay位：提示移动至另一箱子位置
                            String target = getMoveAnotherBoxPositionTip(taskEntity);
                            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", target, 0));
                            ViewData.getInstance().setTrimMoveLogic(target);
                            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第2个箱子） -> 驶向RTG，并提示：" + target);
                            // 规划至RTG
                            planRoadPath(taskEntity, true, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        } else {
                            // 规划至RTG
                            planRoadPath(taskEntity, true, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                                @Override
                                public void speakTarget() {
                                    String target = getFirstSeqTaskSecondBoxTip(taskEntity);
                                    speakTargetTip(taskEntity, target);
                                    ViewData.getInstance().setTrimMoveLogic(target);
                                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第2个箱子） -> 驶向RTG，并提示：" + target);
                                }
                            });
                        }
                    }
                    // Moving to 300 and saving before startWork() means a later pass takes the
                    // driving branch, which plans the same route again with false instead of true.
                    taskEntity.setTaskStatus(300);
                    TaskDatabase.updateTask(taskEntity);

                    // 规划路径任务重新开启工作流
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                // Replans on each pass that finds 300, with the same start and end points as case
                // 3 but false as the second argument.
                case 300: {
                    // 行驶中
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    if (TaskUtils.isFirstContainer(taskEntity)) {
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第一个箱子） -> 行驶中...");
                        // 规划至RTG
                        planRoadPath(taskEntity, false, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String target = getFirstSeqTaskFirstBoxTip(taskEntity);
                                speakTargetTip(taskEntity, target);
                                ViewData.getInstance().setTrimMoveLogic(target);
                                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第1个箱子） -> 行驶中，并提示：" + target);
                            }
                        });
                    } else {
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第二个箱子） -> 行驶中...");
                        if (isSameBayPosition(taskEntity)) {
                            // 同Bay位：提示移动至另一箱子位置
                            String target = getMoveAnotherBoxPositionTip(taskEntity);
                            // Unlike cases 3 and 6, the same-bay hint here is only shown and
                            // logged; nothing is queued for voice.
                            ViewData.getInstance().setTrimMoveLogic(target);
                            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第2个箱子） -> 行驶中，并提示：" + target);
                            // 规划至RTG
                            planRoadPath(taskEntity, false, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        } else {
                            // 规划至RTG
                            planRoadPath(taskEntity, false, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                                @Override
                                public void speakTarget() {
                                    String target = getFirstSeqTaskSecondBoxTip(taskEntity);
                                    speakTargetTip(taskEntity, target);
                                    ViewData.getInstance().setTrimMoveLogic(target);
                                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第2个箱子） -> 行驶中，并提示：" + target);
                                }
                            });
                        }
                    }
                    return true;
                }
                case 6: {
                    // 到达终点附近
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    if (TaskUtils.isFirstContainer(taskEntity)) {
                        // Here the callbacks queue the hint with VoiceQueueManager directly
                        // instead of going through speakTargetTip.
                        planRoadPath(taskEntity, false, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String target = getFirstSeqTaskFirstBoxTip(taskEntity);
                                VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", target, 0));
                                ViewData.getInstance().setTrimMoveLogic(target);
                                HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第1个箱子） -> 到达终点附近，并提示：" + target);
                            }
                        });
                    } else {
                        if (isSameBayPosition(taskEntity)) {
                            // 同Bay位：提示移动至另一箱子位置
                            String target = getMoveAnotherBoxPositionTip(taskEntity);
                            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", target, 0));
                            ViewData.getInstance().setTrimMoveLogic(target);
                            HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第2个箱子） -> 到达终点附近，并提示：" + target);
                            planRoadPath(taskEntity, false, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        } else {
                            planRoadPath(taskEntity, false, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                                @Override
                                public void speakTarget() {
                                    String target = getFirstSeqTaskSecondBoxTip(taskEntity);
                                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", target, 0));
                                    ViewData.getInstance().setTrimMoveLogic(target);
                                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第2个箱子） -> 到达终点附近，并提示：" + target);
                                }
                            });
                        }
                    }
                    // 上报“即将进入完成点”状态
                    TaskNetwork.reportNearEnd(taskEntity, 6);
                    return true;
                }
                case 7: {
                    // 到达作业地点
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    // Only the second box closes the first leg, by reporting 8 and storing 8 with
                    // the finished flag; for the first box the status stays 7.
                    if (TaskUtils.isFirstContainer(taskEntity)) {
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第一个箱子） -> 到达作业地点");
                    } else {
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第二个箱子） -> 到达作业地点，并上报已完成");
                        // 上报“已完成”状态
                        TaskNetwork.reportFinished(taskEntity, 8);
                        taskEntity.setTaskStatus(8);
                        taskEntity.setFinished(true);
                        TaskDatabase.updateTask(taskEntity);
                    }
                    // Runs for both boxes, after the status update above when there is one.
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    return true;
                }
                case 8: {
                    // Reaching 8 marks the leg finished without sending a report; with firstTask
                    // finished, the next work() call moves on to the second leg.
                    ViewData.getInstance().setTrimMoveLogic("任务已被完成");
                    // 结束此段任务
                    taskEntity.setFinished(true);
                    TaskDatabase.updateTask(taskEntity);
                    if (TaskUtils.isFirstContainer(taskEntity)) {
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第一个箱子） -> 上报任务完成");
                    } else {
                        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第一段任务（第二个箱子） -> 上报任务完成");
                    }
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    // 任务重新开启工作流
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                // Statuses such as 1, 2 or 4 land here and make the method return false, which
                // lets work() carry on to the second leg.
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * 第一个任务中：第一个箱子 → 获取播报语
     *
     * @param taskEntity ：任务实体
     */
    private String getFirstSeqTaskFirstBoxTip(TaskEntity taskEntity) {
        // Returns the executor's stopping-place name only while PermissionHelper reports location
        // as open; otherwise it returns a fixed prompt asking for authorisation.
        return PermissionHelper.locationIsOpen() ?
                TaskExecutor.getInstance().getStoppingPlaceName(taskEntity) :
                "暂未授权，请先授权";
    }

    /**
     * 第一个任务中：第二个箱子 → 获取播报语
     *
     * @param taskEntity ：任务实体
     */
    private String getFirstSeqTaskSecondBoxTip(TaskEntity taskEntity) {
        // Returns the same result as getFirstSeqTaskFirstBoxTip for the same entity and permission
        // state.
        return PermissionHelper.locationIsOpen() ?
                TaskExecutor.getInstance().getStoppingPlaceName(taskEntity) :
                "暂未授权，请先授权";
    }

    /**
     * 执行两提任务中第二段任务
     */
    private boolean handleSecondSeqTask(final TaskEntity taskEntity) {
        // 第二段任务中不显示吊具高度
        ViewData.getInstance().setShowYLocation(false);

        if (taskEntity != null) {
            // Second-leg statuses mean different steps than in the first leg: 0 only waits, and 2
            // is where dispatch is reported.
            switch (taskEntity.getTaskStatus()) {
                case 0: {
                    // 等待可驶离指令
                    TaskExecutor.getInstance().reset();
                    // Cases 0 and 2 both call reset() and clearTruckPath() before setting the
                    // current task, so the executor starts this leg without its earlier state and
                    // truck path.
                    TaskExecutor.getInstance().clearTruckPath();
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第二段任务 -> 等待可驶离指令");
                    return true;
                }
                case 300: {
                    // 行驶中
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第二段任务 -> 行驶中");
                    // Uses the overload without start and end point types, passing false where
                    // case 3 passes true.
                    planRoadPath(taskEntity, false, null);
                    return true;
                }
                case 3: {
                    // 规划路径
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    // && binds tighter than ||, so the completion hint is given when the
                    // mechanical type is neither 0 nor 2, or the area flag is not exactly "Y".
                    // Type 1 with "Y" speaks, type 2 with "Y" stays silent, and type 0 with "N" or
                    // null speaks.
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第二段任务 -> 规划路径");

                    // 非自动化箱区（机械类型不为0/2，或非自动区）时播报任务完成
                    if (taskEntity.getYmcMechanicalType() != 0 && taskEntity.getYmcMechanicalType() != 2
                            || !"Y".equals(taskEntity.getYaaIsAutoArea())) {
                        speakTaskCompleted();
                        ViewData.getInstance().setTrimMoveLogic("任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位");
                    }

                    planRoadPath(taskEntity, true, null);

                    // As in the first leg, the status moves to 300 and is saved before the
                    // workflow restarts.
                    taskEntity.setTaskStatus(300);
                    TaskDatabase.updateTask(taskEntity);
                    // 规划路径任务重新开启工作流
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                case 6: {
                    // 到达终点附近
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第二段任务 -> 到达终点附近");
                    // Reports 6 on every pass that finds status 6; the status itself is not
                    // changed here.
                    TaskNetwork.reportNearEnd(taskEntity, 6);
                    return true;
                }
                case 7: {
                    // 到达作业地点
                    TaskExecutor.getInstance().setCurrTask(taskEntity);
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第二段任务 -> 到达作业地点");
                    // Unlike the first leg's second box, arrival does not close this leg; it stays
                    // at 7 until another status is stored.
                    return true;
                }
                case 8: {
                    // This is the only branch that sets the second leg's finished flag; status 8
                    // is kept as stored.
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "任务结束,提箱完成", 0));
                    ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第二段任务 -> 任务完成");
                    // 结束任务
                    taskEntity.setFinished(true);
                    TaskDatabase.updateTask(taskEntity);
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    // 任务重新开启工作流
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                case 2: {
                    // 可驶离
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().clearTruckPath();
                    TaskExecutor.getInstance().setCurrTask(taskEntity);

                    String msg = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位";
                    // Same condition as case 3: non-automated areas get the message spoken and
                    // shown, while automated ones only get a longer text that is logged, neither
                    // spoken nor shown.
                    if (taskEntity.getYmcMechanicalType() != 0 && taskEntity.getYmcMechanicalType() != 2
                            || !"Y".equals(taskEntity.getYaaIsAutoArea())) {
                        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", msg, 0));
                        ViewData.getInstance().setTrimMoveLogic(msg);
                    } else {
                        msg = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位自动化箱区";
                    }
                    HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 提箱（两箱）第二段任务 -> 可驶离，并提示：" + msg);

                    // The status stays 2 here, so a later pass that still finds 2 resets the
                    // executor and reports dispatch again.
                    reportDispatched(taskEntity);
                    // 发车任务重新开启工作流
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                default:
                    break;
            }
        }

        // Reached for a null entity or a status with no case, such as 1.
        return false;
    }
}
