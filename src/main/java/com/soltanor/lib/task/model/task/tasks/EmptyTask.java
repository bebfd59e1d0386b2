/*
 * Runs a single empty-truck task one step per work() call: each call reads the task's status, does
 * that step's reporting, prompting and route planning, persists any status change, and stores the
 * resulting status in AppCache. Only the first entity in the list is used. If any other unfinished
 * non-empty task exists, this task is finished at once and the executor is restarted, so regular
 * work always takes priority.
 */
package com.soltanor.lib.task.model.task.tasks;

import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.task.model.task.BaseTask;
import com.soltanor.lib.task.model.task.TaskDatabase;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.TaskNetwork;
import com.soltanor.lib.task.ui.bean.ViewData;

import java.util.List;

public class EmptyTask extends BaseTask {

    /**
     * Taken from index 0 of the list; stays null when the list is null or empty, and work() then
     * just calls startWork().
     */
    private TaskEntity taskEntity;

    public EmptyTask(List<TaskEntity> taskList) {
        super(taskList);
        if (taskList != null && !taskList.isEmpty()) {
            taskEntity = taskList.get(0);
        }
    }

    private void uploadLog(TaskEntity taskEntity, String taskDesc) {
        HttpManager.uploadLog(taskEntity.getTaskId(), "执行 -> 空车任务 -> " + taskDesc);
    }

    @Override
    public void work() {
        if (taskEntity != null && !taskEntity.isFinished()) {
            // Checked before anything else, so the empty task never resets the executor or plans a
            // route while other unfinished work exists; finishTask plus startWork lets the
            // executor pick that work instead.
            if (TaskDatabase.hasUnfinishedAndNotEmptyTask()) {
                uploadLog(taskEntity, "终止任务（有未完成的普通任务）");
                finishTask(taskEntity);
                TaskExecutor.getInstance().startWork();
                return;
            }

            // Reset only at status 0, so a task resumed at 3 or 300 keeps the executor and view
            // state it already has.
            if (taskEntity.getTaskStatus() == 0) {
                TaskExecutor.getInstance().reset();
                ViewData.getInstance().clearData();
            }

            // Set before the switch so every branch, including the unknown-status one, sees this
            // task as current.
            TaskExecutor.getInstance().setCurrTask(taskEntity);
            switch (taskEntity.getTaskStatus()) {
                case 0:
                    //初始状态：上报已发车
                    uploadLog(taskEntity, "初始状态");
                    reportDispatched(taskEntity);
                    TaskExecutor.getInstance().startWork();
                    break;
                case 3:
                    //已发车：规划路径并转为行驶中
                    speakAndShowTipText("请前往空车任务停车位置", true);
                    uploadLog(taskEntity, "已发车，并提示：" + "请前往空车任务停车位置");
                    // The first plan passes true; the status then moves to 300 and is persisted,
                    // so the next work() call takes the 300 branch and replans with false.
                    planRoadPath(taskEntity, true, null);
                    taskEntity.setTaskStatus(300);
                    TaskDatabase.updateTask(taskEntity);
                    break;
                case 300:
                    //行驶中：继续规划路径
                    speakAndShowTipText("请前往空车任务停车位置", false);
                    uploadLog(taskEntity, "行驶中，并提示：" + "请前往空车任务停车位置");
                    planRoadPath(taskEntity, false, null);
                    break;
                // Statuses 6, 7 and 8 are all treated as arrival, and the finish report always
                // sends 8 whichever of them was seen.
                case 6:
                case 7:
                case 8:
                    //到达站点：任务完成
                    String endTipText = "空车任务已完成";
                    speakAndShowTipText(endTipText, true);
                    uploadLog(taskEntity, "粗停，精停，完成，并提示：" + endTipText);
                    TaskNetwork.reportFinished(taskEntity, 8);
                    finishTask(taskEntity);
                    TaskExecutor.getInstance().startWork();
                    break;
                default:
                    uploadLog(taskEntity, "未知状态：" + taskEntity.getTaskStatus());
                    break;
            }

            // Runs after every branch, so the value saved is the post-switch status: a task
            // entering at 3 records 300.
            AppCache.setLastTaskState(taskEntity.getTaskStatus());
        } else {
            TaskExecutor.getInstance().startWork();
        }
    }
}
