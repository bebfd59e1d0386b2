/*
 * Runs a two-container entry job as two legs, moving each leg forward by its numeric status on
 * every call to work(). work() first closes the first leg when the second leg's status is already
 * 2 or higher. Otherwise the first leg goes to handleFirstSeqTask. When that handler takes the
 * call by returning true, the second leg waits for a later call. handleSecondSeqTask takes the
 * second leg from waiting through departure, routing and arrival to completion. Both handlers
 * share TaskExecutor's current task and the ViewData/MapData display state, and they save status
 * changes through TaskDatabase.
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
 * 进箱（两箱）任务，按第一段、第二段顺序执行
 */
public class PlaceTwoTask extends BaseTask {

    /**
     * First leg, resolved once in the constructor from the task list; it may be null, and every
     * use checks for that.
     */
    private TaskEntity firstTask;
    /**
     * Second leg, resolved the same way; null when the list has none, in which case work() only
     * ever drives the first leg.
     */
    private TaskEntity secondTask;

    public PlaceTwoTask(List<TaskEntity> taskList) {
        super(taskList);
        // Both legs are looked up here only, so later changes to the list passed in do not change
        // which entities this task drives.
        firstTask = findFirstTask();
        secondTask = findSecondTask();
    }

    /**
     * Each call advances at most one leg, except when the first leg is closed early or ends as
     * finished. In that case the second leg is handled in the same call.
     */
    @Override
    public void work() {
        if (firstTask != null) {
            if (!firstTask.isFinished()) {
                // 第一段任务未完成
                if (secondTask != null && secondTask.getTaskStatus() >= 2) {
                    // A second-leg status of 2 or more means the second leg may already leave, so
                    // the first leg is treated as done whatever its own status is.
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（两箱）第一段任务 -> 第二段任务状态为>=2");
                    //第二段发车
                    //更新第一段按照完成处理
                    if (firstTask.getTaskStatus() != 8) {
                        // Skipped when the status is already 8, so the finished report is not sent
                        // twice for the same leg.
                        HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（两箱）第一段任务 -> 上报已完成");
                        TaskNetwork.reportFinished(firstTask, 8);
                        firstTask.setTaskStatus(8);
                    }
                    // 上报结束后再设置完成
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（两箱）第一段任务 -> 设置已完成");
                    // Setting finished before the check below makes that check fail, so control
                    // falls through to the second leg in this same call.
                    firstTask.setFinished(true);
                    TaskDatabase.updateTask(firstTask);
                }
                // 处理第一个桥箱任务
                if (firstTask != null && !firstTask.isFinished()) {
                    // A true result ends this call. A false result, for a status such as 1, 2 or 4
                    // that the switch does not handle, lets the second leg run instead.
                    if (handleFirstSeqTask(firstTask)) {
                        return;
                    }
                }
            }
        }
        if (secondTask != null) {
            if (!secondTask.isFinished()) {
                // The boolean result is ignored here; an unhandled second-leg status simply leaves
                // everything as it is.
                handleSecondSeqTask(secondTask);
            }
        }
    }

    /**
     * 处理第一个桥箱任务
     *
     * @param task
     * @return 是否已处理（已处理时不再执行第二段）
     */
    private boolean handleFirstSeqTask(TaskEntity task) {
        // Set before the status switch, so it applies even when the status is unhandled;
        // handleSecondSeqTask turns it off again.
        ViewData.getInstance().setShowYLocation(true);
        if (task != null) {
            switch (task.getTaskStatus()) {
                // Status 0 is the first visit after the leg is issued. The executor is reset so
                // that no state from an earlier task carries over before this leg becomes current.
                case 0:
                    // 已下发 （提醒可发车）
                    // 1.设置当前任务
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().setCurrTask(task);
                    // 2.更新发车
                    reportDispatched(task);
                    // An OisCntrSeq of "1" marks the first box; the comparison ignores case. Any
                    // other value, including null, takes the second-box log.
                    if ("1".equalsIgnoreCase(task.getOisCntrSeq())) {
                        HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第一个箱子） -> 上报已发车");
                    } else {
                        HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第二个箱子） -> 上报已发车");
                    }
                    ViewData.getInstance().clearData();
                    //执行当前任务
                    TaskExecutor.getInstance().startWork();
                    return true;
                case 3:
                    // 行驶中（--> 途中）
                    TaskExecutor.getInstance().setCurrTask(task);
                    // 首个桥箱，去找RTG
                    if (TaskUtils.isFirstContainer(task)) {
                        // The first box is routed from START to RTG_PLACE. The spoken and
                        // displayed tip is produced only when the path callback fires.
                        planRoadPath(task, true, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String stoppingPlaceName = getFirstSeqTaskFirstBoxTip(task);
                                speakTargetTip(task, stoppingPlaceName);
                                ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第1个箱子） -> 驶向RTG，并提示：" + stoppingPlaceName);
                            }
                        });
                    } else {
                        //如果是同贝，在此处去找位号
                        if (isSameBayPosition(task)) {
                            // For the same-bay case the tip is given at once, and the path from
                            // RTG_PLACE to END is planned with no callback, so nothing more is
                            // spoken on arrival of the path.
                            String stoppingPlaceName = getMoveAnotherBoxPositionTip(task);
                            speakTargetTip(task, stoppingPlaceName);
                            ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                            planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        } else {
                            // Every other second-box case routes from RTG_PLACE to END and queues
                            // the stopping-place tip from inside the callback.
                            planRoadPath(task, true, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                                @Override
                                public void speakTarget() {
                                    // 去找位号就提示终点位号
                                    String stoppingPlaceName = getFirstSeqTaskSecondBoxTip(task);
                                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", stoppingPlaceName, 0));
                                    ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第2个箱子） -> 驶向RTG，并提示：" + stoppingPlaceName);
                                }
                            });
                        }
                    }
                    // 推送任务信息
                    AppCache.setCurrTaskNode(task.getPlanType());
                    // 300 is a local status, not a server one. Saving it means the next work()
                    // call takes case 300, which replans the same leg with the flag false instead
                    // of true.
                    task.setTaskStatus(300);
                    TaskDatabase.updateTask(task);
                    //执行当前任务
                    TaskExecutor.getInstance().startWork();
                    return true;
                // Reached on later calls after case 3, or after the stored task is reloaded. It
                // repeats the leg choice without saving a new status, so the task stays at 300
                // until an outside update changes it.
                case 300:
                    // 规划路径
                    TaskExecutor.getInstance().setCurrTask(task);
                    // The leg is chosen by isFirstContainer, as in case 3. True plans 1 to 7
                    // with the first-box tip; otherwise the same-bay or 7 to 2 leg below is used.
                    if (TaskUtils.isFirstContainer(task)) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第一个箱子） -> 行驶中...");
                        planRoadPath(task, false, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String stoppingPlaceName = getFirstSeqTaskFirstBoxTip(task);
                                speakTargetTip(task, stoppingPlaceName);
                                ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第一个箱子） -> 行驶中，并提示：" + stoppingPlaceName);
                            }
                        });
                        // Returning here keeps the second-box branches below from also planning a
                        // path for the first box.
                        return true;
                    }
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第1个箱子） -> 行驶中...");
                    // 判断是不是 同贝去拿箱
                    if (isSameBayPosition(task)) {
                        // This tip goes straight into the voice queue, while the other branches
                        // use speakTargetTip inside the callback.
                        String stoppingPlaceName = getMoveAnotherBoxPositionTip(task);
                        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", stoppingPlaceName, 0));
                        ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                        planRoadPath(task, false, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        return true;
                    }
                    // 其它所有场景
                    planRoadPath(task, false, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            // 去找位号就提示终点位号
                            String stoppingPlaceName = getFirstSeqTaskSecondBoxTip(task);
                            speakTargetTip(task, stoppingPlaceName);
                            ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                            HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第2个箱子） -> 行驶中，并提示：" + stoppingPlaceName);
                        }
                    });
                    return true;
                // Status 6 replans the same leg as case 300 and then reports near-end with status
                // 6. The status is not changed locally, so a later update must move it on.
                case 6:
                    // 到达终点附近
                    TaskExecutor.getInstance().setCurrTask(task);
                    if (TaskUtils.isFirstContainer(task)) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第一个箱子） -> 到达终点附近");
                        planRoadPath(task, false, RoadPointType.START, RoadPointType.RTG_PLACE, new PlanPathCallback() {
                            @Override
                            public void speakTarget() {
                                String stoppingPlaceName = getFirstSeqTaskFirstBoxTip(task);
                                VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", stoppingPlaceName, 0));
                                ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                                HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第一个箱子） -> 到达终点附近，并提示：" + stoppingPlaceName);
                            }
                        });
                    } else {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第2个箱子） -> 到达终点附近");
                        // 判断是不是 同贝去拿箱
                        if (isSameBayPosition(task)) {
                            String stoppingPlaceName = getMoveAnotherBoxPositionTip(task);
                            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", stoppingPlaceName, 0));
                            ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                            planRoadPath(task, false, RoadPointType.RTG_PLACE, RoadPointType.END, null);
                        } else {
                            // 其它所有场景
                            planRoadPath(task, false, RoadPointType.RTG_PLACE, RoadPointType.END, new PlanPathCallback() {
                                @Override
                                public void speakTarget() {
                                    String stoppingPlaceName = getFirstSeqTaskSecondBoxTip(task);
                                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", stoppingPlaceName, 0));
                                    ViewData.getInstance().setTrimMoveLogic(stoppingPlaceName);

                                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第2个箱子） -> 到达终点附近，并提示：" + stoppingPlaceName);
                                }
                            });
                        }
                    }
                    // Sent after planning, for both the first-box and second-box branches.
                    TaskNetwork.reportNearEnd(task, 6);
                    return true;
                case 7:
                    // 到达作业点
                    TaskExecutor.getInstance().setCurrTask(task);
                    // The first box arriving does not finish the leg, so the task stays at 7 and
                    // is handled again on the next call. Only the second box reports the leg
                    // finished.
                    if ("1".equalsIgnoreCase(task.getOisCntrSeq())) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第一个箱子） -> 到达作业地点");
                    } else {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第二个箱子） -> 到达作业地点，并上报已完成");
                        // Order matters here: the report goes out before the finished flag is set
                        // and saved. Because of this, the early check in work() sees status 8 and
                        // does not report again.
                        TaskNetwork.reportFinished(task, 8);
                        task.setTaskStatus(8);
                        // 上报结束后再设置完成
                        task.setFinished(true);
                        TaskDatabase.updateTask(task);
                    }
                    // The display data and the drawn path are cleared for both boxes. startWork is
                    // not called here, unlike in case 8.
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    return true;
                case 8:
                    // 任务已完成
                    ViewData.getInstance().setTrimMoveLogic("任务已被完成");
                    // Status 8 can come from the server or from case 7. Either way the leg is
                    // marked finished and saved, so the next work() call skips to the second leg.
                    task.setFinished(true);
                    TaskDatabase.updateTask(task);
                    if ("1".equalsIgnoreCase(task.getOisCntrSeq())) {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第一个箱子） -> 上报任务完成");
                    } else {
                        HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第一段任务（第二个箱子） -> 上报任务完成");
                    }
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    // 执行下一个任务
                    TaskExecutor.getInstance().startWork();
                    // startWork was called just above, so the executor moves on to the next step.
                    return true;
            }
        }
        // Reached for a null task or any status other than 0, 3, 300, 6, 7 and 8, which lets
        // work() go on to the second leg.
        return false;
    }

    /**
     * Returns the executor's stopping-place name only while location permission is open. Otherwise
     * it returns a prompt telling the driver to grant permission first.
     */
    private String getFirstSeqTaskFirstBoxTip(TaskEntity task) {
        return PermissionHelper.locationIsOpen() ? TaskExecutor.getInstance().getStoppingPlaceName(task) : "暂未授权，请先授权";
    }

    /**
     * Same permission gate and lookup as the first-box tip; it is used for the second box's leg
     * from RTG_PLACE to END.
     */
    private String getFirstSeqTaskSecondBoxTip(TaskEntity task) {
        return PermissionHelper.locationIsOpen() ? TaskExecutor.getInstance().getStoppingPlaceName(task) : "暂未授权，请先授权";
    }

    /**
     * 处理第二个桥箱任务
     *
     * @param task
     * @return 是否已处理
     */
    private boolean handleSecondSeqTask(TaskEntity task) {
        // Turns off the flag that the first-leg handler turns on, so the same call can set it on
        // and then off when the first leg falls through.
        ViewData.getInstance().setShowYLocation(false);
        if (task != null) {
            // Default tip, used only in the status 2 log line; status 2 replaces it with the
            // auto-area wording.
            String tip = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位";
            switch (task.getTaskStatus()) {
                // While waiting for the signal to leave, any truck path left from the first leg is
                // cleared and this leg becomes current. Nothing is reported, so the task stays at
                // 0 until an outside update.
                case 0:
                    // 已下发 （等待可驶离指令）
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().clearTruckPath();
                    TaskExecutor.getInstance().setCurrTask(task);
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第二段任务 -> 等待可驶离指令");
                    return true;
                case 2:
                    // 可驶离
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().clearTruckPath();
                    // The condition below is read as (type not 0 and not 2) or (not an auto area).
                    // So the tip is spoken unless the mechanical type is 0 or 2 and YaaIsAutoArea
                    // is "Y". Example: type 2 with "Y" skips speaking, while type 1 with "Y"
                    // speaks.
                    TaskExecutor.getInstance().setCurrTask(task);
                    // 非自动化箱区时语音提示
                    if (task.getYmcMechanicalType() != 0 && task.getYmcMechanicalType() != 2
                            || !"Y".equals(task.getYaaIsAutoArea())) {
                        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位", 0));
                        ViewData.getInstance().setTrimMoveLogic("任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位");
                    } else {
                        // In an auto area nothing is spoken or shown; the longer tip only goes
                        // into the log line below.
                        tip = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位自动化箱区";
                    }
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第二段任务 -> 可驶离，并提示：" + tip);
                    // The departure is reported after the tip, and then the executor is started on
                    // this leg.
                    reportDispatched(task);
                    TaskExecutor.getInstance().startWork();
                    return true;
                // Case 3 uses the same auto-area test as status 2 before planning. It then saves
                // local status 300 so that later calls only replan the path.
                case 3:
                    // 行驶中（--> 途中）
                    TaskExecutor.getInstance().setCurrTask(task);
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第二段任务 -> 规划路径");
                    // 非自动化箱区时提示任务完成
                    if (task.getYmcMechanicalType() != 0 && task.getYmcMechanicalType() != 2
                            || !"Y".equals(task.getYaaIsAutoArea())) {
                        speakTaskCompleted();
                        ViewData.getInstance().setTrimMoveLogic("任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位");
                    }
                    // Both branches plan with the flag true and no callback, so the lock-station
                    // check does not change the result here.
                    if (TaskUtils.hasLockStation(task)) {
                        planRoadPath(task, true, null);
                    } else {
                        planRoadPath(task, true, null);
                    }
                    // From here on, case 300 keeps this leg replanning until an outside update
                    // moves it to 6, 7 or 8.
                    task.setTaskStatus(300);
                    TaskDatabase.updateTask(task);
                    //执行当前任务
                    TaskExecutor.getInstance().startWork();
                    return true;
                // Replans with the flag false and no callback. Nothing is spoken or saved, so
                // repeated calls leave the status at 300.
                case 300:
                    // 规划路径
                    TaskExecutor.getInstance().setCurrTask(task);
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第二段任务 -> 行驶中");
                    if (TaskUtils.hasLockStation(task)) {
                        planRoadPath(task, false, null);
                    } else {
                        planRoadPath(task, false, null);
                    }
                    return true;
                // Only reports near-end with status 6; the path is not replanned, unlike the first
                // leg's case 6.
                case 6:
                    // 到达终点附近
                    TaskExecutor.getInstance().setCurrTask(task);
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第二段任务 -> 到达终点附近");
                    TaskNetwork.reportNearEnd(task, 6);
                    return true;
                // Arrival is only logged. The leg stays at 7 until status 8 arrives from outside.
                case 7:
                    // 到达作业点
                    TaskExecutor.getInstance().setCurrTask(task);
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第二段任务 -> 到达作业地点");
                    return true;
                // This is the only place where the second leg is marked finished. Once saved,
                // work() will not handle either leg again for this task.
                case 8:
                    // 完成任务
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "任务结束,可驶离箱区", 0));
                    ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                    HttpManager.uploadLog(task.getTaskId(), "执行 -> 进箱（两箱）第二段任务 -> 任务完成");
                    task.setFinished(true);
                    TaskDatabase.updateTask(task);
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    // 执行下一个任务
                    TaskExecutor.getInstance().startWork();
                    return true;
                // Unlisted statuses, including 1, do nothing and are ignored by work().
                default:
                    return false;
            }
        }
        return false;
    }
}
