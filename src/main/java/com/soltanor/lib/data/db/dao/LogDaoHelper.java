package com.soltanor.lib.data.db.dao;

import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.LogEntity;

/**
 * The log queue in tb_log: uploadLog puts text in, LogUploadService takes the oldest out and
 * deletes it once it has been sent.
 */
public class LogDaoHelper {

    private static LogDao getLogDao() {
        return DatabaseManager.getInstance().getDatabase().logDao();
    }

    public static void insertLog(String content) {
        LogEntity logEntity = new LogEntity();
        logEntity.setContent(content);
        long now = System.currentTimeMillis();
        logEntity.setCreateTime(now);
        logEntity.setUpdateTime(now);
        getLogDao().insert(logEntity);
    }

    public static LogEntity queryFirstLog() {
        return getLogDao().queryFirstLog();
    }

    public static void deleteLogs(LogEntity... logs) {
        getLogDao().deleteLogs(logs);
    }
}
