package com.soltanor.lib.task.ui.fragment.portrait;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.model.task.TaskExecutor;

/**
 * Supplies MapTaskInfoFragment with the task it shows.
 */
public class MapTaskInfoViewModel extends BaseViewModel {
    public MapTaskInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The current task as stored now, or null when there is none or its row has been deleted.
     */
    public TaskEntity queryTask() {
        TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
        if (currTask == null) {
            return null;
        }
        return DatabaseManager.queryTask(currTask.getTaskId());
    }
}
