/*
 * Defines a Room database with two tables, tb_task and tb_log, at schema version 6.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens and validates the
 * schema, then hands it to the configured SQLite helper factory, and Room calls its hooks as the
 * file is created, migrated or opened. onOpen stores the opened database and starts the
 * invalidation tracker from createInvalidationTracker, which watches both tables. The DAO
 * accessors lazily build one TaskDao_Impl and one LogDao_Impl per database instance under the
 * instance lock. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.soltanor.lib.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.soltanor.lib.data.db.dao.LogDao;
import com.soltanor.lib.data.db.dao.LogDao_Impl;
import com.soltanor.lib.data.db.dao.TaskDao;
import com.soltanor.lib.data.db.dao.TaskDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the schema, open helper and DAO instances that LocalDatabase declares as abstract.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Set only by taskDao(). It is volatile so that a thread reading it without the lock sees a
  // fully built instance.
  private volatile TaskDao _taskDao;

  // Set only by logDao(), with the same volatile visibility rule as _taskDao.
  private volatile LogDao _logDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The helper compares version 6 with the version stored in the file to choose between create,
    // migrate and plain open. The two trailing strings are the expected identity hash and its
    // legacy form. The first must equal the value written into room_master_table in
    // createAllTables, or the open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs on first creation and again after a destructive drop, and IF NOT EXISTS keeps it
        // from failing if a table is already present. Column names, types and NOT NULL flags here
        // must stay identical to the map built in onValidateSchema, or every later open fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_task` (`task_id` TEXT NOT NULL, `mach_no` TEXT, `mach_type` TEXT, `tos_task_id` TEXT, `task_type` TEXT, `task_serial` TEXT, `soa_task_type` TEXT, `task_status` INTEGER NOT NULL, `task_work_serial` INTEGER NOT NULL, `operation_status` INTEGER NOT NULL, `operation_code` TEXT, `working_mode` TEXT, `time_limit` INTEGER NOT NULL, `container_weight` TEXT, `container_no` TEXT, `container_size` TEXT, `container_type` TEXT, `ccs_location` TEXT, `load_last_time` TEXT, `unload_last_time` TEXT, `container_form ` TEXT, `container_work_type  ` TEXT, `container_space` TEXT, `ois_lock` TEXT, `ois_container_space_2` TEXT, `ois_container_weight_2` TEXT, `ois_container_size_2` TEXT, `ois_container_type_2` TEXT, `ois_lock_2` TEXT, `ois_y_location_2` TEXT, `ois_v_location_2` TEXT, `ois_opinstrid_2` TEXT, `ois_m_lock` TEXT, `ois_cntr_seq` TEXT, `ois_task_cntr_space` TEXT, `ois_cntr_no_2` TEXT, `task_start` TEXT, `task_last_start_time` TEXT, `task_end` TEXT, `task_last_end_time` TEXT, `cntr_area_lane` TEXT, `qc_work_lane_no` TEXT, `targetPosition` TEXT, `targetTip` TEXT, `road_info` TEXT, `ois_ylocation` TEXT, `ois_vlocation` TEXT, `cntr_place_state` TEXT, `cntr_load_state` TEXT, `ois_opinstr_seq` TEXT, `ois_rel_id` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `planType` TEXT, `awaitTime` INTEGER NOT NULL, `rtgPreWorkTime` TEXT, `yaaIsAutoArea` TEXT, `ymcMechanicalType` INTEGER NOT NULL, `enableShowAllPath` INTEGER NOT NULL, `enableSecondIssue` INTEGER NOT NULL, `road_planning` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`task_id`))");
        // Because of AUTOINCREMENT, an insert may leave log_id unset and SQLite assigns an
        // increasing id that is not reused after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_log` (`log_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_content` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, and each later open
        // reads this hash back and compares it with the expected one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e6f4b5cea995e3e0cfd2e6bed94387a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it falls back to a destructive migration. The tables are dropped,
        // createAllTables then rebuilds them empty, and each registered callback is told through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `tb_task`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_log`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Fires after createAllTables on a new file, so registered callbacks can seed data.
        // mCallbacks is null when none were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialised before user callbacks run. Queries issued
        // from an onOpen callback therefore see an open database and a working tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's full-text sync triggers before any migration SQL runs, so those statements
        // cannot fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration, since this schema declares no full-text tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected tb_task shape column by column. Each Column takes the name, declared
        // type, NOT NULL flag, primary-key position (0 means not part of the key) and default
        // value. For example, task_id is TEXT, NOT NULL and key position 1, matching PRIMARY
        // KEY(`task_id`). The capacity 62 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsTbTask = new HashMap<String, TableInfo.Column>(62);
        _columnsTbTask.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("mach_no", new TableInfo.Column("mach_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("mach_type", new TableInfo.Column("mach_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("tos_task_id", new TableInfo.Column("tos_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("task_type", new TableInfo.Column("task_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("task_serial", new TableInfo.Column("task_serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("soa_task_type", new TableInfo.Column("soa_task_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Every INTEGER column here is NOT NULL, while every TEXT column except task_id accepts
        // null. Writing null into one of these integer columns makes the insert fail.
        _columnsTbTask.put("task_status", new TableInfo.Column("task_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("task_work_serial", new TableInfo.Column("task_work_serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("operation_status", new TableInfo.Column("operation_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("operation_code", new TableInfo.Column("operation_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("working_mode", new TableInfo.Column("working_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("time_limit", new TableInfo.Column("time_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("container_weight", new TableInfo.Column("container_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("container_no", new TableInfo.Column("container_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("container_size", new TableInfo.Column("container_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("container_type", new TableInfo.Column("container_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ccs_location", new TableInfo.Column("ccs_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("load_last_time", new TableInfo.Column("load_last_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("unload_last_time", new TableInfo.Column("unload_last_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("container_form ", new TableInfo.Column("container_form ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("container_work_type  ", new TableInfo.Column("container_work_type  ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("container_space", new TableInfo.Column("container_space", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_lock", new TableInfo.Column("ois_lock", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_container_space_2", new TableInfo.Column("ois_container_space_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_container_weight_2", new TableInfo.Column("ois_container_weight_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_container_size_2", new TableInfo.Column("ois_container_size_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_container_type_2", new TableInfo.Column("ois_container_type_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_lock_2", new TableInfo.Column("ois_lock_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_y_location_2", new TableInfo.Column("ois_y_location_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_v_location_2", new TableInfo.Column("ois_v_location_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_opinstrid_2", new TableInfo.Column("ois_opinstrid_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_m_lock", new TableInfo.Column("ois_m_lock", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_cntr_seq", new TableInfo.Column("ois_cntr_seq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_task_cntr_space", new TableInfo.Column("ois_task_cntr_space", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_cntr_no_2", new TableInfo.Column("ois_cntr_no_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("task_start", new TableInfo.Column("task_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("task_last_start_time", new TableInfo.Column("task_last_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("task_end", new TableInfo.Column("task_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("task_last_end_time", new TableInfo.Column("task_last_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("cntr_area_lane", new TableInfo.Column("cntr_area_lane", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("qc_work_lane_no", new TableInfo.Column("qc_work_lane_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("targetPosition", new TableInfo.Column("targetPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("targetTip", new TableInfo.Column("targetTip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("road_info", new TableInfo.Column("road_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_ylocation", new TableInfo.Column("ois_ylocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_vlocation", new TableInfo.Column("ois_vlocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("cntr_place_state", new TableInfo.Column("cntr_place_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("cntr_load_state", new TableInfo.Column("cntr_load_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_opinstr_seq", new TableInfo.Column("ois_opinstr_seq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ois_rel_id", new TableInfo.Column("ois_rel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("is_finished", new TableInfo.Column("is_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("planType", new TableInfo.Column("planType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("awaitTime", new TableInfo.Column("awaitTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("rtgPreWorkTime", new TableInfo.Column("rtgPreWorkTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("yaaIsAutoArea", new TableInfo.Column("yaaIsAutoArea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("ymcMechanicalType", new TableInfo.Column("ymcMechanicalType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("enableShowAllPath", new TableInfo.Column("enableShowAllPath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("enableSecondIssue", new TableInfo.Column("enableSecondIssue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("road_planning", new TableInfo.Column("road_planning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbTask.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets record that tb_task has no foreign keys or indices, and the equality
        // check below compares these as well as the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbTask = new TableInfo("tb_task", _columnsTbTask, _foreignKeysTbTask, _indicesTbTask);
        final TableInfo _existingTbTask = TableInfo.read(_db, "tb_task");
        if (!_infoTbTask.equals(_existingTbTask)) {
          // Returns at the first table that differs, so tb_log is not checked when tb_task is
          // wrong. The helper fails the open with this message, which shows both the expected and
          // the found layout, so it is the quickest way to spot the differing column.
          return new RoomOpenHelper.ValidationResult(false, "tb_task(com.soltanor.lib.data.db.entity.TaskEntity).\n"
                  + " Expected:\n" + _infoTbTask + "\n"
                  + " Found:\n" + _existingTbTask);
        }
        // Same check for tb_log, where log_id holds key position 1 and both time columns are NOT
        // NULL; the capacity 4 matches its column count.
        final HashMap<String, TableInfo.Column> _columnsTbLog = new HashMap<String, TableInfo.Column>(4);
        _columnsTbLog.put("log_id", new TableInfo.Column("log_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLog.put("log_content", new TableInfo.Column("log_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLog.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLog.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbLog = new TableInfo("tb_log", _columnsTbLog, _foreignKeysTbLog, _indicesTbLog);
        final TableInfo _existingTbLog = TableInfo.read(_db, "tb_log");
        if (!_infoTbLog.equals(_existingTbLog)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_log(com.soltanor.lib.data.db.entity.LogEntity).\n"
                  + " Expected:\n" + _infoTbLog + "\n"
                  + " Found:\n" + _existingTbLog);
        }
        // Both tables matched, so the open goes ahead with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0e6f4b5cea995e3e0cfd2e6bed94387a", "84c5b403b113bade2ac672e54c84e226");
    // Passes the database name and the Room callback to whichever helper factory the configuration
    // carries, so open, create and upgrade events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so both maps are empty and only tb_task and
    // tb_log are watched. Observers registered on either name are notified after writes to that
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_task","tb_log");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied or, if a statement
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_task`");
      _db.execSQL("DELETE FROM `tb_log`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup sits in finally, so the checkpoint and VACUUM run even after a failed delete.
      // The FULL checkpoint first moves the write-ahead log into the main file, and VACUUM then
      // rebuilds the file to release freed pages. SQLite refuses VACUUM inside a transaction, so
      // it is skipped when this call is nested in an outer one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room uses this to
    // check that each required converter was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so the set of required spec classes is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, since the schema has no auto-migrations; any version change must go
    // through manually supplied migrations or a destructive fallback.
    return Arrays.asList();
  }

  @Override
  public TaskDao taskDao() {
    // Double-checked lazy initialisation. The volatile read skips the lock once the DAO exists,
    // and the second null check under the lock stops two racing threads from each creating one, so
    // every caller gets the same TaskDao_Impl.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public LogDao logDao() {
    // Same lazy pattern as taskDao, and both accessors share the instance lock.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
