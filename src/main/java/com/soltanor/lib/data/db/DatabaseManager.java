/*
 * Gives static, app-wide access to task records by forwarding each call to the TaskDao of a single
 * LocalDatabase. That database is built from the application context the first time getInstance
 * runs, because the holder class creates the instance when it is first loaded. updateTask stamps
 * the current time on a task, and deleteFinishedTasksBefore3Days uses that stamp to remove old
 * finished tasks and old tasks with status 8.
 */
package com.soltanor.lib.data.db;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.FileUtils;
import com.soltanor.lib.data.db.dao.TaskDao;
import com.soltanor.lib.data.db.entity.TaskEntity;

import java.util.List;

public class DatabaseManager {
    private static final String TAG = "DatabaseManager";
    private LocalDatabase database;

    private DatabaseManager() {
        database = LocalDatabase.create(ContextUtils.application);
    }

    public static DatabaseManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initialises this class once, on first access, so creation is lazy and thread-safe
     * without locking.
     */
    private static class SingletonHolder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    public LocalDatabase getDatabase() {
        return database;
    }

    public static void insertTask(TaskEntity task) {
        getInstance().database.taskDao().insert(task);
    }

    public static List<TaskEntity> queryAllTasks() {
        return getInstance().database.taskDao().queryAllTasks();
    }

    public static TaskEntity queryTask(String taskId) {
        return getInstance().database.taskDao().queryTaskByTaskId(taskId);
    }

    public static List<TaskEntity> queryTasksByTosId(String tosId) {
        return getInstance().database.taskDao().queryTaskByTosTaskId(tosId);
    }

    public static TaskEntity queryFirstTask() {
        return getInstance().database.taskDao().queryFirstUnfinishedTask(false);
    }

    public static void updateTask(TaskEntity task) {
        TaskDao taskDao = getInstance().database.taskDao();
        // The stamp is set on the passed object before the write, so the caller's instance also
        // carries the new time.
        task.setUpdateTime(System.currentTimeMillis());
        taskDao.update(task);
    }

    public static void deleteTask(TaskEntity task) {
        getInstance().database.taskDao().deleteTask(task);
    }

    public static void deleteTask(String taskId) {
        // Looks the entity up first because the DAO delete takes an entity, not an id.
        TaskEntity task = queryTask(taskId);
        getInstance().database.taskDao().deleteTask(task);
    }

    public static void deleteTaskType(String taskType) {
        getInstance().database.taskDao().deleteTaskType(taskType);
    }

    public static void deleteTaskAll() {
        getInstance().database.taskDao().deleteAll();
    }

    public static void deleteFinishedTasksBefore3Days() {
        List<TaskEntity> tasks = queryAllTasks();
        if (tasks != null && !tasks.isEmpty()) {
            for (final TaskEntity task : tasks) {
                // 3 * 24 * 60 * 60 * 1000 = 259 200 000 ms, which fits in an int. Age is measured
                // from the last time set by updateTask.
                if (System.currentTimeMillis() - task.getUpdateTime() >= 3 * 24 * 60 * 60 * 1000) {
                    if (task.isFinished() || 8 == task.getTaskStatus()) {
                        // Logs the task id and operation code before the row is removed.
                        FileUtils.writeLog("删除任务：" + task.getTaskId() + " -> " + task.getOperationCode());
                        deleteTask(task);
                    }
                }
            }
        }
    }

    public static List<TaskEntity> queryRelativeTasks(int relativeId) {
        return getInstance().getDatabase().taskDao().queryTaskByRelTaskId(relativeId);
    }
}
