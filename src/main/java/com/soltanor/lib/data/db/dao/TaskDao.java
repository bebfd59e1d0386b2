/*
 * Declares the tb_task queries that Room implements. They cover insert, update and delete by
 * entity, id or operation code, and lookups by several ids. The list queries return rows oldest
 * first by create_time.
 */
package com.soltanor.lib.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.soltanor.lib.data.db.entity.TaskEntity;

import java.util.List;

@Dao
public interface TaskDao {

    @Insert
    void insert(TaskEntity... items);

    /**
     * Entity deletes match on the primary key only.
     */
    @Delete
    void deleteTask(TaskEntity... items);

    @Update
    void update(TaskEntity... items);

    @Query("DELETE FROM tb_task")
    void deleteAll();

    /**
     * Same name as the entity delete; this form removes rows by the task_id column value.
     */
    @Query("DELETE FROM tb_task where task_id=:taskId")
    void deleteTask(String taskId);

    @Query("DELETE FROM tb_task where operation_code=:operationCode")
    void deleteTaskType(String operationCode);

    @Query("SELECT * FROM tb_task ORDER BY create_time ASC")
    List<TaskEntity> queryAllTasks();

    /**
     * Returns null when no row has that taskId.
     */
    @Query("SELECT * FROM tb_task WHERE task_id =:taskId")
    TaskEntity queryTaskByTaskId(String taskId);

    @Query("SELECT * FROM tb_task WHERE tos_task_id =:tosTaskId ORDER BY create_time ASC")
    List<TaskEntity> queryTaskByTosTaskId(String tosTaskId);

    @Query("SELECT * FROM tb_task WHERE ois_rel_id =:oisRelId ORDER BY create_time ASC")
    List<TaskEntity> queryTaskByRelTaskId(int oisRelId);

    /**
     * With false this gives the oldest unfinished task, with true the oldest finished one; null
     * when none match.
     */
    @Query("SELECT * FROM tb_task WHERE is_finished=:isFinish ORDER BY create_time ASC LIMIT 1")
    TaskEntity queryFirstUnfinishedTask(boolean isFinish);
}
