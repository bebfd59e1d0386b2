/*
 * Drives a job of two sequential task segments: a first and a second task entity are looked up
 * once at construction, and `work()` is called repeatedly to advance whichever segment is
 * unfinished. Each segment is a switch on its numeric status. A recognised status sets the current
 * task on the shared `TaskExecutor`, then reports, logs, plans a path or updates the UI singletons
 * `ViewData` and `MapData`. The local status 300 and the finished flag are saved through
 * `TaskDatabase`. Once the second segment reaches status 2 or higher, the first is force-completed
 * so control passes to the second.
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
 * 进箱（一箱）
 */
public class PlaceOneTask extends BaseTask {

    /**
     * Assigned only in the constructor and may be null; every use in this class checks for null
     * first.
     */
    private TaskEntity firstTask;
    private TaskEntity secondTask;

    /**
     * Both segments are resolved once here; either lookup may give null, and `work()` then skips
     * that segment.
     */
    public PlaceOneTask(List<TaskEntity> taskEntityList) {
        super(taskEntityList);
        firstTask = findFirstTask();
        secondTask = findSecondTask();
    }

    /**
     * Called once per round. If the first segment is unfinished and its handler recognises its
     * status, the round ends there; otherwise the same call goes on to the second segment. For
     * example, a first segment at status 1 hits the default case, returns false, and the second
     * segment is processed in the same call.
     */
    @Override
    public void work() {
        // 先处理第一段任务
        if (firstTask != null && !firstTask.isFinished()) {
            // 当第一段任务存在且未完成时才处理
            if (secondTask != null) {
                int secondTaskStatus = secondTask.getTaskStatus();
                // The second segment having reached 2 closes the first. For example, first at 300
                // and second at 3: the first is reported with 8, set to 8, marked finished and
                // saved.
                if (secondTaskStatus >= 2) { // 如果第二段任务状态>=2，完成第一段任务
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                            "第二段任务状态为>=2");
                    // The finish report is skipped when the status is already 8, so the same
                    // completion is not reported twice.
                    if (firstTask.getTaskStatus() != 8) {
                        HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                                "上报已完成");
                        TaskNetwork.reportFinished(firstTask, 8);
                        firstTask.setTaskStatus(8);// 状态置为完成
                    }
                    // 置第一段任务为完成
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                            "设置已完成");
                    firstTask.setFinished(true);
                    TaskDatabase.updateTask(firstTask);
                }
            }
            // 第一段任务仍未完成时，交给任务处理器处理第一段任务
            if (firstTask != null && !firstTask.isFinished()) {
                if (handleFirstSeqTask(firstTask)) {
                    return; // 已处理第一段任务，直接返回，等待下一轮的work调用
                }
            }
        }

        // 再处理第二段任务
        if (secondTask != null && !secondTask.isFinished()) {
            handleSecondSeqTask(secondTask);
        }
    }

    /**
     * 处理第一段任务
     */
    private boolean handleFirstSeqTask(TaskEntity firstTask) {
        ViewData.getInstance().setShowYLocation(true);
        if (firstTask != null) {
            int firstTaskStatus = firstTask.getTaskStatus();
            switch (firstTaskStatus) {
                case 0:
                    // The executor is reset before the new current task is set. This branch does
                    // not change the status itself.
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().setCurrTask(firstTask);
                    // 上报出发
                    reportDispatched(firstTask);
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                            "上报已发车");
                    ViewData.getInstance().clearData();
                    TaskExecutor.getInstance().startWork();
                    return true;
                case 3:
                    TaskExecutor.getInstance().setCurrTask(firstTask);
                    // 规划路径
                    planRoadPath(firstTask, true, new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String target = getFirstSeqTaskTip(firstTask);
                            speakTargetTip(firstTask, target);
                            ViewData.getInstance().setTrimMoveLogic(target);
                            HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                                    "驶向RTG，并提示：" + target );
                        }
                    });
                    AppCache.setCurrTaskNode(firstTask.getPlanType());// 缓存当前路径段
                    // The local status 300 is saved so later rounds take the 300 branch, which
                    // replans with false on every call without changing the status.
                    firstTask.setTaskStatus(300);
                    TaskDatabase.updateTask(firstTask);
                    TaskExecutor.getInstance().startWork();
                    return true;
                // 行驶中
                case 300:
                    TaskExecutor.getInstance().setCurrTask(firstTask);
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                            "行驶中...");
                    planRoadPath(firstTask, false, new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String target = getFirstSeqTaskTip(firstTask);
                            speakTargetTip(firstTask, target);
                            ViewData.getInstance().setTrimMoveLogic(target);
                            HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                                    "行驶中，并提示：" + target );
                        }
                    });
                    return true;
                // 终点附近
                case 6:
                    TaskExecutor.getInstance().setCurrTask(firstTask);
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                            "到达RTG附近");
                    planRoadPath(firstTask, false, new PlanPathCallback() {
                        @Override
                        public void speakTarget() {
                            String target = getFirstSeqTaskTip(firstTask);
                            VoiceBean voiceBean = new VoiceBean("taskTips", target, 0);
                            VoiceQueueManager.getInstance().addVoiceElement(voiceBean);
                            ViewData.getInstance().setTrimMoveLogic(target);
                            HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                                    "到达RTG附近，并提示：" + target );
                        }
                    });
                    // 上报终点附近
                    TaskNetwork.reportNearEnd(firstTask, 6);
                    return true;
                // 到达作业地点
                case 7:
                    // The first segment is reported and closed here, and the view and path are
                    // cleared. Unlike case 8, the executor is not started.
                    TaskExecutor.getInstance().setCurrTask(firstTask);
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                            "到达作业地点，并上报已完成");
                    TaskNetwork.reportFinished(firstTask, 8);
                    firstTask.setTaskStatus(8);// 状态置为完成
                    firstTask.setFinished(true);// 置为完成
                    TaskDatabase.updateTask(firstTask);// 更新任务
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    return true;
                case 8:
                    // Reached when the status is already 8; the segment is only marked finished
                    // and saved, with no further report.
                    ViewData.getInstance().setTrimMoveLogic("任务已被完成");
                    firstTask.setFinished(true);// 置为完成
                    TaskDatabase.updateTask(firstTask);// 更新任务
                    HttpManager.uploadLog(firstTask.getTaskId(), "执行 -> 进箱（一箱）第一段任务 -> " +
                            "设置任务完成");
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    // 开始工作
                    TaskExecutor.getInstance().startWork();
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * 获取进提箱任务提示
     */
    private String getFirstSeqTaskTip(TaskEntity firstTask) {
        String target;
        if (PermissionHelper.locationIsOpen()) {
            target = TaskExecutor.getInstance().getStoppingPlaceName(firstTask);
        } else {
            target = "暂未授权，请先授权";
        }
        return target;
    }

    /**
     * 处理第二段任务
     */
    private boolean handleSecondSeqTask(TaskEntity secondTask) {
        // Hides the Y location, whereas the first segment shows it.
        ViewData.getInstance().setShowYLocation(false);
        if (secondTask != null) {
            int secondTaskStatus = secondTask.getTaskStatus();
            switch (secondTaskStatus) {
                // 等待可驶离指令
                case 0:
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().clearTruckPath();
                    TaskExecutor.getInstance().setCurrTask(secondTask);
                    HttpManager.uploadLog(secondTask.getTaskId(), "执行 -> 进箱（一箱）第二段任务 -> " +
                            "等待可驶离指令");
                    return true;
                // 可驶离
                case 2: {
                    TaskExecutor.getInstance().reset();
                    TaskExecutor.getInstance().clearTruckPath();
                    TaskExecutor.getInstance().setCurrTask(secondTask);
                    String tip = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位";
                    // The tip is spoken and shown only when the mechanical type is not 0 or 2, or
                    // the area flag is not "Y". A null flag counts as not "Y". For type 2 with
                    // flag "Y", nothing is spoken and only the logged tip text changes.
                    if ((secondTask.getYmcMechanicalType() != 0 && secondTask.getYmcMechanicalType() != 2)
                            || !"Y".equals(secondTask.getYaaIsAutoArea()))
                    {
                        VoiceBean voiceBean = new VoiceBean("taskTips", "任务完成，请根据导航驶离箱区；" +
                                "如您未完成进/提箱，请继续前往目的箱区倍位", 0);
                        VoiceQueueManager.getInstance().addVoiceElement(voiceBean);
                        ViewData.getInstance().setTrimMoveLogic("任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位");
                    } else {
                        tip = "任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位自动化箱区";
                    }
                    HttpManager.uploadLog(secondTask.getTaskId(), "执行 -> 进箱（一箱）第二段任务 -> " +
                            "可驶离，并提示：" + tip);
                    // Dispatch is reported after the tip, then the executor is started.
                    reportDispatched(secondTask);
                    TaskExecutor.getInstance().startWork();
                    return true;
                }
                case 3:
                    TaskExecutor.getInstance().setCurrTask(secondTask);
                    HttpManager.uploadLog(secondTask.getTaskId(), "执行 -> 进箱（一箱）第二段任务 -> " +
                            "规划路径");
                    // This is the same condition as in case 2, so the completion voice is given
                    // only for the same type/area combinations.
                    if ((secondTask.getYmcMechanicalType() != 0 && secondTask.getYmcMechanicalType() != 2)
                            || !"Y".equals(secondTask.getYaaIsAutoArea()))
                    {
                        speakTaskCompleted();
                        ViewData.getInstance().setTrimMoveLogic("任务完成，请根据导航驶离箱区；如您未完成进/提箱，请继续前往目的箱区倍位");
                    }
                    // 规划路径
                    if (TaskUtils.hasLockStation(secondTask)) {
                        planRoadPath(secondTask, true, null);
                    } else {
                        planRoadPath(secondTask, true, null);
                    }
                    // Moves to 300 and saves, so later rounds replan with false instead of true.
                    secondTask.setTaskStatus(300);
                    TaskDatabase.updateTask(secondTask);
                    TaskExecutor.getInstance().startWork();
                    return true;
                // 行驶中
                case 300:
                    TaskExecutor.getInstance().setCurrTask(secondTask);
                    HttpManager.uploadLog(secondTask.getTaskId(), "执行 -> 进箱（一箱）第二段任务 -> " +
                            "行驶中");
                    // 规划路径
                    if (TaskUtils.hasLockStation(secondTask)) {
                        planRoadPath(secondTask, false, null);
                    } else {
                        planRoadPath(secondTask, false, null);
                    }
                    return true;
                // Reports near-end on every round while the status stays 6; this branch gives no
                // voice or tip.
                case 6:
                    TaskExecutor.getInstance().setCurrTask(secondTask);
                    HttpManager.uploadLog(secondTask.getTaskId(), "执行 -> 进箱（一箱）第二段任务 -> " +
                            "到达终点附近");
                    // 上报终点附近
                    TaskNetwork.reportNearEnd(secondTask, 6);
                    return true;
                // Only logs. The status is not changed here, so this branch repeats until the
                // status moves on.
                case 7:
                    TaskExecutor.getInstance().setCurrTask(secondTask);
                    HttpManager.uploadLog(secondTask.getTaskId(), "执行 -> 进箱（一箱）第二段任务 -> " +
                            "到达作业地点");
                    return true;
                // Closes the second segment without any network report. The saved finished flag
                // makes `work()` skip this segment on later rounds.
                case 8:
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips",
                            "任务结束,可驶离箱区", 0));
                    ViewData.getInstance().setTrimMoveLogic("任务结束,可驶离箱区,如任务未完成,请按照 \"任务详情\" 位置迅速到位作业");
                    HttpManager.uploadLog(secondTask.getTaskId(), "执行 -> 进箱（一箱）第二段任务 -> " +
                            "任务完成");
                    secondTask.setFinished(true);// 置为完成
                    TaskDatabase.updateTask(secondTask);// 更新任务
                    ViewData.getInstance().clearData();
                    MapData.getInstance().clearPath();
                    // 开始工作
                    TaskExecutor.getInstance().startWork();
                    return true;
                default:
                    return false;
            }
        }

        return false;
    }
}
