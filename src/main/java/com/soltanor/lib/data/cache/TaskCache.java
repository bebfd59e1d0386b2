/*
 * Singleton task store over a BaseCache named task_cache, with static accessors for task ids, the
 * rel id, the entry box area queue and the last car location. The location is two-layered: each
 * set updates a field at once, cache writes are throttled, and reads prefer the field.
 */
package com.soltanor.lib.data.cache;

import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.cache.base.BaseCache;

public class TaskCache extends BaseCache {
    private static final String FILE_NAME = "task_cache";
    private static final String LAST_TASK_ID = "last_task_id";
    private static final String LAST_REL_ID = "last_rel_id";
    private static final String LAST_CAR_LOCATION = "last_car_location";

    /**
     * Time of the last cached location write; it starts at 0, so the first setLastCarLocation call
     * always writes.
     */
    private long carLocationUpdateTime;
    private String carLocation;

    private TaskCache() {
        super(FILE_NAME);
    }

    private static TaskCache getInstance() {
        return HolderClass.INSTANCE;
    }

    public static void setLastTaskId(String taskId) {
        getInstance().setString(LAST_TASK_ID, taskId);
    }

    public static String getLastTaskId() {
        return getInstance().getString(LAST_TASK_ID);
    }

    public static void setLastRelId(int id) {
        getInstance().setInt(LAST_REL_ID, id);
    }

    public static int getLastRelId() {
        return getInstance().getInt(LAST_REL_ID);
    }

    public static void setLastCarLocation(String location) {
        getInstance().carLocation = location;
        // Writes through only if more than 100 ms passed since the last write: calls at 1000, 1050
        // and 1120 ms write at 1000 and 1120, while the 1050 value stays only in memory.
        if (System.currentTimeMillis() - getInstance().carLocationUpdateTime > 100) {
            getInstance().setString(LAST_CAR_LOCATION, location);
            getInstance().carLocationUpdateTime = System.currentTimeMillis();
        }
    }

    public static String getLastCarLocation() {
        // Within a process the field holds the newest value, even one the throttle skipped; after
        // a restart the field is empty, so the cached value is used.
        if (!StringUtils.isEmpty(getInstance().carLocation)) {
            return getInstance().carLocation;
        }
        return getInstance().getString(LAST_CAR_LOCATION);
    }

    /**
     * 记录进区拆箱 进区作业任务id
     */
    public static void setEntryBoxAreaTaskId(String taskId){
        getInstance().setString("ENTRY_BOX_AREA_TASK_ID", taskId);
    }

    public static String getEntryBoxAreaTaskId() {
        return getInstance().getString("ENTRY_BOX_AREA_TASK_ID");
    }

    /**
     * 记录进区拆箱排队数量
     */
    public static void setEntryBoxAreaQueue(int queue){
        getInstance().setInt("ENTRY_BOX_AREA_QUEUE", queue);
    }

    public static int getEntryBoxAreaQueue(){
        return getInstance().getInt("ENTRY_BOX_AREA_QUEUE", -1);
    }

    private static final class HolderClass {
        private static final TaskCache INSTANCE = new TaskCache();
    }
}
