/*
 * Loads every task that shares the executing task's relation id and derives what the task info
 * screen shows. The derived values are a title made from the task type and the container count,
 * the task for sequence 1 and for sequence 2, and a status text for each. The sequence of the task
 * now executing is posted to taskSeqLiveData. The activity reads the task and status fields
 * directly once that value arrives. onCreate runs the query.
 */
package com.soltanor.lib.task.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.utils.TaskUtils;

import java.util.List;

public class TaskInfoDialogViewModel extends BaseViewModel {
    public TaskInfoDialogViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * titleLiveData carries the combined title text; taskSeqLiveData carries the sequence string
     * ("1" or "2") of the task now executing.
     */
    protected MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    protected MutableLiveData<String> taskSeqLiveData = new MutableLiveData<>();
    /**
     * 是否为两箱任务
     */
    protected boolean isTwoContainerTask;

    /**
     * Stay null when the related list has no task with that sequence; the activity then shows a
     * toast instead of a fragment.
     */
    protected TaskEntity firstSeqTask = null;
    protected TaskEntity secondSeqTask = null;

    /**
     * 前段任务状态
     */
    protected String taskFirstSeqState;
    /**
     * 后段任务状态
     */
    protected String taskSecondSeqState;

    @Override
    public void onCreate() {
        queryTasks();
    }

    protected void queryTasks() {
        // With no executing task, the method returns before anything is posted, so the status
        // fields stay null.
        TaskEntity curTask = TaskExecutor.getInstance().getCurrTask();
        if (curTask == null) {
            return;
        }
        // An empty or null result also returns before the "无数据" defaults are applied.
        List<TaskEntity> tasks = DatabaseManager.queryRelativeTasks(curTask.getOisRelId());
        if (null == tasks || tasks.isEmpty()) {
            return;
        }

        //titleText
        String taskType = getTaskType(tasks);
        // Must be set before the tabs are shown, because the activity passes it into every
        // fragment it creates.
        isTwoContainerTask = isTwoContainerTask(tasks);
        String boxCount = isTwoContainerTask ? "两箱任务" : "单箱任务";
        // For example, operation code "16" on a two-container task gives "进箱任务(两箱任务)".
        titleLiveData.postValue(taskType + "(" + boxCount + ")");

        //tabSequences
        for (TaskEntity task : tasks) {
            // Sequences are compared case-insensitively and null entries are skipped; if two tasks
            // share a sequence, the later one in the list wins.
            if (task != null && "1".equalsIgnoreCase(task.getOisOpinstrSeq())) {
                firstSeqTask = task;
                // Compares task ids case-insensitively; the executing task's id must be non-null,
                // otherwise equalsIgnoreCase throws.
                if (curTask.getTaskId().equalsIgnoreCase(task.getTaskId())) {
                    taskFirstSeqState = "正在执行";
                    // Only the sequence that matches the executing task is posted; postValue
                    // delivers it to observers on the main thread.
                    taskSeqLiveData.postValue(task.getOisOpinstrSeq());
                } else {
                    taskFirstSeqState = getTaskState(task);
                }
            } else if (task != null && "2".equalsIgnoreCase(task.getOisOpinstrSeq())) {
                secondSeqTask = task;
                if (curTask.getTaskId().equalsIgnoreCase(task.getTaskId())) {
                    taskSecondSeqState = "正在执行";
                    taskSeqLiveData.postValue(task.getOisOpinstrSeq());
                } else {
                    taskSecondSeqState = getTaskState(task);
                }
            }
        }
        // A sequence with no matching task gets the "无数据" status instead of a null label.
        if (StringUtils.isEmpty(taskFirstSeqState)) {
            taskFirstSeqState = "无数据";
        }
        if (StringUtils.isEmpty(taskSecondSeqState)) {
            taskSecondSeqState = "无数据";
        }
    }

    private TaskEntity findTask(List<TaskEntity> tasks, String seq) {
        TaskEntity target = null;
        for (TaskEntity task : tasks) {
            if (seq.equalsIgnoreCase(task.getOisOpinstrSeq())) {
                target = task;
                break;
            }
        }
        return target;
    }

    /**
     * 任务类型：
     * 1、02：提箱任务；
     * 2、16：进箱任务；
     * 3、DD:空车任务；
     * 4、19：退箱任务；
     * 5、0H：退箱任务；
     */
    private String getTaskType(List<TaskEntity> taskClassifyList) {
        // Walks the list in order, and the first non-null task with a recognised code decides the
        // type; for codes XX, 16, 02 the result is "进箱任务".
        String taskType = "";
        for (TaskEntity task : taskClassifyList) {
            if (task != null) {
                if ("02".equals(task.getOperationCode())) {
                    taskType = "提箱任务";
                } else if ("16".equals(task.getOperationCode())) {
                    taskType = "进箱任务";
                } else if ("DD".equals(task.getOperationCode())) {
                    taskType = "空车任务";
                } else if (isTakeBackTask(task.getOperationCode())) {
                    taskType = "退箱任务";
                }
            }
            if (!StringUtils.isEmpty(taskType)) break;
        }
        // Falls back to "未知任务" when no task has a recognised code.
        taskType = StringUtils.isEmpty(taskType) ? "未知任务" : taskType;

        return taskType;
    }

    private boolean isTakeBackTask(String operationCode) {
        // Unlike the other codes, which are matched exactly, these two are matched
        // case-insensitively, so "0h" also counts.
        return "19".equalsIgnoreCase(operationCode) || "0H".equalsIgnoreCase(operationCode);
    }

    /**
     * 判断是否为两箱任务
     */
    private boolean isTwoContainerTask(List<TaskEntity> tasks) {
        // Only the first non-null task decides the result; a list of nulls gives false.
        for (TaskEntity task : tasks) {
            if (task != null) {
                return TaskUtils.isTwoContainerTask(task);
            }
        }
        return false;
    }

    /**
     * 任务完成状态
     */
    private String getTaskState(TaskEntity task) {
        // The status depends only on isFinished; whether the task is the one now executing is
        // checked by the caller.
        return task.isFinished() ? "已完成" : "待执行";
    }

}
