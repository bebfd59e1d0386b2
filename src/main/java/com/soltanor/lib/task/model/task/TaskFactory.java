/*
 * Builds the task object that runs a list of task entities. The first entity's operation code
 * selects the task kind, and the isTwo flag picks the double-box or single-box variant. The
 * empty-truck code ignores that flag. Unrecognised codes, a null code or an empty list yield null,
 * which TaskExecutor treats as nothing to run.
 */
package com.soltanor.lib.task.model.task;

import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.model.task.tasks.EmptyTask;
import com.soltanor.lib.task.model.task.tasks.FetchOneBackTask;
import com.soltanor.lib.task.model.task.tasks.FetchOneTask;
import com.soltanor.lib.task.model.task.tasks.FetchTwoBackTask;
import com.soltanor.lib.task.model.task.tasks.FetchTwoTask;
import com.soltanor.lib.task.model.task.tasks.PlaceOneBackTask;
import com.soltanor.lib.task.model.task.tasks.PlaceOneTask;
import com.soltanor.lib.task.model.task.tasks.PlaceTwoBackTask;
import com.soltanor.lib.task.model.task.tasks.PlaceTwoTask;

import java.util.List;

public class TaskFactory {

    public static final String FETCH_BACK = "0H";
    public static final String PLACE_BACK = "19";
    public static final String DE = "16";
    public static final String DD = "DD";//空车
    public static final String PK = "02";

    /**
     * Only the first entity's operation code is checked; the whole list is passed unchanged to the
     * chosen task's constructor.
     */
    public static BaseTask generateTask(List<TaskEntity> taskEntityList, boolean isTwo) {
        if (taskEntityList == null || taskEntityList.isEmpty()) {
            return null;
        }

        TaskEntity taskEntity = taskEntityList.get(0);
        if (taskEntity.getOperationCode() == null) {
            return null;
        }

        // String switch matching is exact and case-sensitive, unlike the equalsIgnoreCase checks
        // on the empty-truck code in TaskExecutor.
        switch (taskEntity.getOperationCode()) {

            case PK: // 上拉任务

                if (isTwo) {
                    return new FetchTwoTask(taskEntityList);
                } else {
                    return new FetchOneTask(taskEntityList);
                }

            case PLACE_BACK: // 放下任务
                if (isTwo) {
                    return new PlaceTwoBackTask(taskEntityList);
                } else {
                    return new PlaceOneBackTask(taskEntityList);
                }

            case FETCH_BACK: // 上拉任务
                if (isTwo) {
                    return new FetchTwoBackTask(taskEntityList);
                } else {
                    return new FetchOneBackTask(taskEntityList);
                }

            case DE: // 放下任务

                if (isTwo) {
                    return new PlaceTwoTask(taskEntityList);
                } else {
                    return new PlaceOneTask(taskEntityList);
                }

            // The empty-truck task is built the same way whether isTwo is set or not.
            case DD://空车
                return new EmptyTask(taskEntityList);

        }

        // Reached for any operation code not listed above.
        return null;
    }
}
