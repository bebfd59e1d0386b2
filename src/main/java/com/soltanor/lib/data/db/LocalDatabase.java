package com.soltanor.lib.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.soltanor.lib.data.db.dao.LogDao;
import com.soltanor.lib.data.db.dao.TaskDao;
import com.soltanor.lib.data.db.entity.LogEntity;
import com.soltanor.lib.data.db.entity.TaskEntity;

@Database(entities = {TaskEntity.class, LogEntity.class}, version = 6, exportSchema = false)
public abstract class LocalDatabase extends RoomDatabase {

    private static final String DB_NAME = "local_database.db";

    public abstract TaskDao taskDao();

    public abstract LogDao logDao();

    /**
     * Tasks are also read and written on the main thread (settings screen, navigation start), so
     * main-thread queries are allowed. No migrations exist, so an older schema is rebuilt empty.
     */
    public static LocalDatabase create(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), LocalDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}
