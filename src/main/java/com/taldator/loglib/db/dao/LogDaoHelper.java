package com.taldator.loglib.db.dao;

import com.taldator.loglib.db.entity.LogEntity;

/**
 * Reads and deletes the logs in the app's one log table, tb_log, through
 * com.soltanor.lib.data.db.dao.LogDaoHelper. Called on the upload service's worker thread.
 */
public class LogDaoHelper {

    /**
     * The oldest stored log, or null when the table is empty.
     */
    public static LogEntity queryFirstLog() {
        com.soltanor.lib.data.db.entity.LogEntity entity = com.soltanor.lib.data.db.dao.LogDaoHelper.queryFirstLog();
        return entity == null ? null : new LogEntity(entity);
    }

    public static void deleteLogs(LogEntity logEntity) {
        com.soltanor.lib.data.db.dao.LogDaoHelper.deleteLogs(logEntity.getEntity());
    }
}
