package com.taldator.loglib.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.taldator.loglib.db.entity.LogEntity;

/**
 * The log library's own store: the table tb_log in its own database, loglib.db (not the app's
 * local_database.db). Called on the upload service's worker thread.
 */
public class LogDaoHelper {

    private static final String DB_NAME = "loglib.db";
    private static final String TABLE = "tb_log";

    private static SQLiteOpenHelper helper;

    private static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(Utils.getApp(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (log_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + " log_content TEXT, create_time INTEGER NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * The oldest stored log, or null when the table is empty.
     */
    public static LogEntity queryFirstLog() {
        try (Cursor cursor = getDatabase().query(TABLE, new String[]{"log_id", "log_content", "create_time"},
                null, null, null, null, "log_id", "1")) {
            return cursor.moveToFirst() ? new LogEntity(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)) : null;
        }
    }

    public static void deleteLogs(LogEntity logEntity) {
        getDatabase().delete(TABLE, "log_id = ?", new String[]{String.valueOf(logEntity.getLogId())});
    }
}
