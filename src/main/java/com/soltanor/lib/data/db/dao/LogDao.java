/*
 * Declares the tb_log queue operations that Room implements: add rows, read the oldest row, delete
 * rows.
 */
package com.soltanor.lib.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.soltanor.lib.data.db.entity.LogEntity;

@Dao
public interface LogDao {

    @Insert
    void insert(LogEntity... logs);

    @Query("SELECT * FROM tb_log ORDER BY log_id ASC LIMIT 1")
    LogEntity queryFirstLog();

    @Delete
    void deleteLogs(LogEntity... logs);
}
