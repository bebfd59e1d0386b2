/*
 * Maps TaskEntity objects to rows of tb_task and back over one RoomDatabase. Writes use three
 * entity adapters (insert, delete and full-row update, the last two matched by task_id) and three
 * shared delete statements. Each write runs in a Room transaction that commits only if the
 * statement finishes without throwing. Reads borrow a pooled RoomSQLiteQuery, bind any argument,
 * resolve all 62 column indexes by name once, then copy each row into a new TaskEntity through its
 * setters. Both bind methods and all five readers share one column order and type mapping, so a
 * column change touches all of them.
 */
package com.soltanor.lib.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltanor.lib.data.db.entity.TaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fields hold only the database and six reusable statement holders, all created once in the
 * constructor; no per-call data is kept in fields. Every method works by acquiring a statement or
 * query, binding, executing and handing it back. The suppression silences unchecked-generic and
 * deprecation warnings raised by the adapter and query code below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // Every method runs against this database: transactions, statement compilation, cursor queries
  // and Room's thread checks all go through it. All six statement holders below are bound to this
  // same instance, so they cannot be pointed at another database after construction.
  private final RoomDatabase __db;

  // Holds the reusable INSERT statement used by insert(). For each entity written, the holder
  // supplies a compiled statement and the bind method below fills all 62 columns before it is
  // executed.
  private final EntityInsertionAdapter<TaskEntity> __insertionAdapterOfTaskEntity;

  // Holds the statement behind deleteTask(TaskEntity...). Only the entity's task id reaches the
  // SQL, so every other field of a passed entity is ignored. A stale or partly filled entity
  // deletes the same row as a complete one.
  private final EntityDeletionOrUpdateAdapter<TaskEntity> __deletionAdapterOfTaskEntity;

  // Holds the statement behind update(). It rewrites all 62 columns of the rows whose task_id
  // equals the entity's task id. Rows are only matched, never created, so updating an entity that
  // was never inserted leaves the table unchanged.
  private final EntityDeletionOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  // Parameterless statement behind deleteAll(). It is borrowed with acquire and handed back with
  // release on every call, so the compiled SQL can be reused instead of being prepared again each
  // time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement behind deleteTask(String). Its single placeholder is rebound on each call before
  // execution, so the value from one call never decides which rows a later call deletes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  // Statement behind deleteTaskType(String). Its WHERE clause compares operation_code, not
  // task_type, so callers must pass an operation code even though the method name mentions the
  // task type.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskType;

  // Builds the six statement holders as anonymous subclasses that only supply SQL text and
  // binding. The SQL is requested through createQuery when a holder first needs a compiled
  // statement, so constructing the DAO runs no SQL.
  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL and bind copies one entity into the compiled
    // statement. The adapter runs the statement once for each item passed to insert(), so a batch
    // of n entities costs n executions on one reused statement.
    this.__insertionAdapterOfTaskEntity = new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes every bind index: 1 is task_id, 21 is `container_form `, 22
        // is `container_work_type  `, 51 is ois_rel_id, 52 is is_finished, and 61 and 62 are
        // create_time and update_time. Backquoted names, trailing spaces included, must match the
        // table's columns exactly. OR ABORT makes a row that breaks a table constraint throw and
        // undo this one statement. The transaction in insert() then discards the rows already
        // written in that call.
        return "INSERT OR ABORT INTO `tb_task` (`task_id`,`mach_no`,`mach_type`,`tos_task_id`,`task_type`,`task_serial`,`soa_task_type`,`task_status`,`task_work_serial`,`operation_status`,`operation_code`,`working_mode`,`time_limit`,`container_weight`,`container_no`,`container_size`,`container_type`,`ccs_location`,`load_last_time`,`unload_last_time`,`container_form `,`container_work_type  `,`container_space`,`ois_lock`,`ois_container_space_2`,`ois_container_weight_2`,`ois_container_size_2`,`ois_container_type_2`,`ois_lock_2`,`ois_y_location_2`,`ois_v_location_2`,`ois_opinstrid_2`,`ois_m_lock`,`ois_cntr_seq`,`ois_task_cntr_space`,`ois_cntr_no_2`,`task_start`,`task_last_start_time`,`task_end`,`task_last_end_time`,`cntr_area_lane`,`qc_work_lane_no`,`targetPosition`,`targetTip`,`road_info`,`ois_ylocation`,`ois_vlocation`,`cntr_place_state`,`cntr_load_state`,`ois_opinstr_seq`,`ois_rel_id`,`is_finished`,`planType`,`awaitTime`,`rtgPreWorkTime`,`yaaIsAutoArea`,`ymcMechanicalType`,`enableShowAllPath`,`enableSecondIssue`,`road_planning`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the INSERT statement by position. A nullable String getter is
      // checked first: null is bound as SQL NULL, anything else as text. The getter is called
      // twice, once for the test and once for the value, so it must return the same value both
      // times. A null element in the items array throws NullPointerException at the first getter
      // call, which ends the whole insert() call without committing.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        // Positions 2 to 7 are mach_no, mach_type, tos_task_id, task_type, task_serial and
        // soa_task_type, all stored as text. tos_task_id at position 4 is the column that
        // queryTaskByTosTaskId filters on.
        if (value.getMachNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMachNo());
        }
        if (value.getMachType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMachType());
        }
        if (value.getTosTaskId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTosTaskId());
        }
        if (value.getTaskType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskType());
        }
        if (value.getTaskSerial() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskSerial());
        }
        if (value.getSoaTaskType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSoaTaskType());
        }
        // Positions 8 to 10 are task_status, task_work_serial and operation_status. They are bound
        // with bindLong and no null branch, so every row written here holds a number in these
        // columns and never NULL. A value of 0 is stored as 0.
        stmt.bindLong(8, value.getTaskStatus());
        stmt.bindLong(9, value.getTaskWorkSerial());
        stmt.bindLong(10, value.getOperationStatus());
        // Positions 11 and 12 are operation_code and working_mode, both text. operation_code is
        // the column deleteTaskType matches, so a null code written here keeps the row out of
        // reach of that delete.
        if (value.getOperationCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperationCode());
        }
        if (value.getWorkingMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWorkingMode());
        }
        // time_limit at position 13 is the only numeric column between the text runs 11-12 and
        // 14-20. If a column is inserted near it, the indexes on both sides move by one and every
        // later call must be renumbered.
        stmt.bindLong(13, value.getTimeLimit());
        // Positions 14 to 20 are container_weight, container_no, container_size, container_type,
        // ccs_location, load_last_time and unload_last_time. All of them, including the weight and
        // the two times, go in as text through bindString and are read back with getString, so
        // their values keep the exact string form the entity held.
        if (value.getContainerWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContainerWeight());
        }
        if (value.getContainerNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContainerNo());
        }
        if (value.getContainerSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContainerSize());
        }
        if (value.getContainerType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getContainerType());
        }
        if (value.getCcsLocation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCcsLocation());
        }
        if (value.getLoadLastTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLoadLastTime());
        }
        if (value.getUnloadLastTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUnloadLastTime());
        }
        // Position 21 feeds the column spelled `container_form ` with one trailing space, and
        // position 22 the one with two. Only the index ties each getter to its column here, so
        // reordering the column list without renumbering would write these fields into the wrong
        // columns.
        if (value.getContainerForm() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getContainerForm());
        }
        if (value.getContainerWorkType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getContainerWorkType());
        }
        // Positions 23 to 36 run from container_space to ois_cntr_no_2. Several getter names
        // differ from their columns in spelling: getOisYlocation2 feeds ois_y_location_2 at 30 and
        // getOisVlocation2 feeds ois_v_location_2 at 31. Column names cannot be derived from
        // getter names, so compare against the column list when editing.
        if (value.getContainerSpace() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getContainerSpace());
        }
        if (value.getOisLock() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOisLock());
        }
        if (value.getOisContainerSpace2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOisContainerSpace2());
        }
        if (value.getOisContainerWeight2() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOisContainerWeight2());
        }
        if (value.getOisContainerSize2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOisContainerSize2());
        }
        if (value.getOisContainerType2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOisContainerType2());
        }
        if (value.getOisLock2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOisLock2());
        }
        if (value.getOisYlocation2() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOisYlocation2());
        }
        if (value.getOisVlocation2() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOisVlocation2());
        }
        if (value.getOisOpinstrid2() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOisOpinstrid2());
        }
        // getOisMLoc fills position 33, the column named ois_m_lock. The readers map that same
        // column back through setOisMLoc, so the getter/setter pair and the column stay connected
        // only through this index and the name strings in the readers.
        if (value.getOisMLoc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOisMLoc());
        }
        if (value.getOisCntrSeq() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOisCntrSeq());
        }
        if (value.getOisTaskCntrSpace() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOisTaskCntrSpace());
        }
        if (value.getOisCntrNo2() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOisCntrNo2());
        }
        // Positions 37 to 42 are task_start, task_last_start_time, task_end, task_last_end_time,
        // cntr_area_lane and qc_work_lane_no. The start and end values are stored as text, unlike
        // create_time and update_time, which are stored as longs.
        if (value.getTaskStart() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTaskStart());
        }
        if (value.getTaskLastStartTime() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTaskLastStartTime());
        }
        if (value.getTaskEnd() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTaskEnd());
        }
        if (value.getTaskLastEndTime() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTaskLastEndTime());
        }
        if (value.getCntrAreaLane() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCntrAreaLane());
        }
        if (value.getQcWorkLaneNo() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getQcWorkLaneNo());
        }
        // Positions 43 to 50 mix naming styles: targetPosition and targetTip are camelCase column
        // names, while road_info through ois_opinstr_seq use underscores. The unsuffixed
        // ois_ylocation at 46 and ois_vlocation at 47 have no underscore between the letters,
        // unlike their _2 counterparts at 30 and 31.
        if (value.getTargetPosition() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getTargetPosition());
        }
        if (value.getTargetTip() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTargetTip());
        }
        if (value.getRoadInfo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRoadInfo());
        }
        if (value.getOisYlocation() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOisYlocation());
        }
        if (value.getOisVlocation() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getOisVlocation());
        }
        if (value.getCntrPlaceState() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCntrPlaceState());
        }
        if (value.getCntrLoadState() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getCntrLoadState());
        }
        if (value.getOisOpinstrSeq() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getOisOpinstrSeq());
        }
        // ois_rel_id at position 51 is bound with bindLong from the entity. queryTaskByRelTaskId
        // selects rows by this column using an int argument bound the same way, so a row written
        // with 7 here is found by queryTaskByRelTaskId(7).
        stmt.bindLong(51, value.getOisRelId());
        // The finished flag is stored as an integer: true becomes 1 and false becomes 0. The
        // readers decode it with != 0, and queryFirstUnfinishedTask encodes its boolean argument
        // with this same rule, so rows written by this class are always found by that query.
        final int _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(52, _tmp);
        // planType at 53 is text and awaitTime at 54 is numeric, even though both columns use
        // camelCase names. The column name gives no hint of storage type, so check the bind call
        // before changing either.
        if (value.getPlanType() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPlanType());
        }
        stmt.bindLong(54, value.getAwaitTime());
        // rtgPreWorkTime at 55 and yaaIsAutoArea at 56 are bound as text despite their names, and
        // the readers return them as Strings with null preserved.
        if (value.getRtgPreWorkTime() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getRtgPreWorkTime());
        }
        if (value.getYaaIsAutoArea() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getYaaIsAutoArea());
        }
        // Positions 57 to 59, ymcMechanicalType, enableShowAllPath and enableSecondIssue, are
        // numeric values bound with bindLong and no null branch. The readers restore them with
        // getInt, unlike the finished flag at 52, which the readers turn into a boolean.
        stmt.bindLong(57, value.getYmcMechanicalType());
        stmt.bindLong(58, value.getEnableShowAllPath());
        stmt.bindLong(59, value.getEnableSecondIssue());
        // road_planning at 60 is the last text column. After it come only the two long timestamps,
        // so a new column appended to the column list would take index 63 in the insert, and the
        // update's WHERE placeholder would move from 63 to 64.
        if (value.getRoadPlanning() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getRoadPlanning());
        }
        // create_time and update_time at 61 and 62 are stored as longs and read back with getLong.
        // This class writes whatever the entity carries and never fills in a time itself.
        // create_time is the sort key of four of the five readers, and rows sharing a create_time
        // come back in an order SQLite does not fix.
        stmt.bindLong(61, value.getCreateTime());
        stmt.bindLong(62, value.getUpdateTime());
      }
    };
    // Deletion adapter: only the task id of each entity is bound. Two entity objects carrying the
    // same task id therefore target the same rows, and the second delete in one call affects no
    // row.
    this.__deletionAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on task_id alone. If several rows held the same task_id, one entity
        // would remove all of them in this single statement.
        return "DELETE FROM `tb_task` WHERE `task_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        // A null task id is bound as NULL. The comparison task_id = NULL is never true in SQL, so
        // such an entity deletes nothing and raises no error.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
      }
    };
    // Update adapter: every column of the matched row is rewritten from the entity. Fields the
    // caller never set overwrite the stored values with the entity's current contents, because
    // there is no partial update path.
    this.__updateAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        // SET includes task_id itself, and WHERE compares task_id again. Both come from the same
        // getter, at positions 1 and 63, so the stored key is rewritten with the value it already
        // had and can never be changed through update(). OR ABORT makes a constraint violation
        // throw and undo only this statement.
        return "UPDATE OR ABORT `tb_task` SET `task_id` = ?,`mach_no` = ?,`mach_type` = ?,`tos_task_id` = ?,`task_type` = ?,`task_serial` = ?,`soa_task_type` = ?,`task_status` = ?,`task_work_serial` = ?,`operation_status` = ?,`operation_code` = ?,`working_mode` = ?,`time_limit` = ?,`container_weight` = ?,`container_no` = ?,`container_size` = ?,`container_type` = ?,`ccs_location` = ?,`load_last_time` = ?,`unload_last_time` = ?,`container_form ` = ?,`container_work_type  ` = ?,`container_space` = ?,`ois_lock` = ?,`ois_container_space_2` = ?,`ois_container_weight_2` = ?,`ois_container_size_2` = ?,`ois_container_type_2` = ?,`ois_lock_2` = ?,`ois_y_location_2` = ?,`ois_v_location_2` = ?,`ois_opinstrid_2` = ?,`ois_m_lock` = ?,`ois_cntr_seq` = ?,`ois_task_cntr_space` = ?,`ois_cntr_no_2` = ?,`task_start` = ?,`task_last_start_time` = ?,`task_end` = ?,`task_last_end_time` = ?,`cntr_area_lane` = ?,`qc_work_lane_no` = ?,`targetPosition` = ?,`targetTip` = ?,`road_info` = ?,`ois_ylocation` = ?,`ois_vlocation` = ?,`cntr_place_state` = ?,`cntr_load_state` = ?,`ois_opinstr_seq` = ?,`ois_rel_id` = ?,`is_finished` = ?,`planType` = ?,`awaitTime` = ?,`rtgPreWorkTime` = ?,`yaaIsAutoArea` = ?,`ymcMechanicalType` = ?,`enableShowAllPath` = ?,`enableSecondIssue` = ?,`road_planning` = ?,`create_time` = ?,`update_time` = ? WHERE `task_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        // Positions 1 to 62 repeat the insert binding column for column, because the SET list uses
        // the same order as the INSERT column list. A column added to one must be added to the
        // other at the same index, or values would land one column off.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getMachNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMachNo());
        }
        if (value.getMachType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMachType());
        }
        if (value.getTosTaskId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTosTaskId());
        }
        if (value.getTaskType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskType());
        }
        if (value.getTaskSerial() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskSerial());
        }
        if (value.getSoaTaskType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSoaTaskType());
        }
        stmt.bindLong(8, value.getTaskStatus());
        stmt.bindLong(9, value.getTaskWorkSerial());
        stmt.bindLong(10, value.getOperationStatus());
        if (value.getOperationCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperationCode());
        }
        if (value.getWorkingMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWorkingMode());
        }
        stmt.bindLong(13, value.getTimeLimit());
        if (value.getContainerWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContainerWeight());
        }
        if (value.getContainerNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContainerNo());
        }
        if (value.getContainerSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContainerSize());
        }
        if (value.getContainerType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getContainerType());
        }
        if (value.getCcsLocation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCcsLocation());
        }
        if (value.getLoadLastTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLoadLastTime());
        }
        if (value.getUnloadLastTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUnloadLastTime());
        }
        if (value.getContainerForm() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getContainerForm());
        }
        if (value.getContainerWorkType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getContainerWorkType());
        }
        if (value.getContainerSpace() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getContainerSpace());
        }
        if (value.getOisLock() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOisLock());
        }
        if (value.getOisContainerSpace2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOisContainerSpace2());
        }
        if (value.getOisContainerWeight2() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOisContainerWeight2());
        }
        if (value.getOisContainerSize2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOisContainerSize2());
        }
        if (value.getOisContainerType2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOisContainerType2());
        }
        if (value.getOisLock2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOisLock2());
        }
        if (value.getOisYlocation2() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOisYlocation2());
        }
        if (value.getOisVlocation2() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOisVlocation2());
        }
        if (value.getOisOpinstrid2() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOisOpinstrid2());
        }
        if (value.getOisMLoc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOisMLoc());
        }
        if (value.getOisCntrSeq() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOisCntrSeq());
        }
        if (value.getOisTaskCntrSpace() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOisTaskCntrSpace());
        }
        if (value.getOisCntrNo2() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOisCntrNo2());
        }
        if (value.getTaskStart() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTaskStart());
        }
        if (value.getTaskLastStartTime() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTaskLastStartTime());
        }
        if (value.getTaskEnd() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTaskEnd());
        }
        if (value.getTaskLastEndTime() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTaskLastEndTime());
        }
        if (value.getCntrAreaLane() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCntrAreaLane());
        }
        if (value.getQcWorkLaneNo() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getQcWorkLaneNo());
        }
        if (value.getTargetPosition() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getTargetPosition());
        }
        if (value.getTargetTip() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTargetTip());
        }
        if (value.getRoadInfo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRoadInfo());
        }
        if (value.getOisYlocation() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOisYlocation());
        }
        if (value.getOisVlocation() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getOisVlocation());
        }
        if (value.getCntrPlaceState() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCntrPlaceState());
        }
        if (value.getCntrLoadState() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getCntrLoadState());
        }
        if (value.getOisOpinstrSeq() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getOisOpinstrSeq());
        }
        stmt.bindLong(51, value.getOisRelId());
        // The flag is encoded with the same 1/0 rule as the insert path, so a row updated from
        // true to false becomes visible to queryFirstUnfinishedTask(false).
        final int _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(52, _tmp);
        if (value.getPlanType() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPlanType());
        }
        stmt.bindLong(54, value.getAwaitTime());
        if (value.getRtgPreWorkTime() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getRtgPreWorkTime());
        }
        if (value.getYaaIsAutoArea() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getYaaIsAutoArea());
        }
        stmt.bindLong(57, value.getYmcMechanicalType());
        stmt.bindLong(58, value.getEnableShowAllPath());
        stmt.bindLong(59, value.getEnableSecondIssue());
        if (value.getRoadPlanning() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getRoadPlanning());
        }
        stmt.bindLong(61, value.getCreateTime());
        stmt.bindLong(62, value.getUpdateTime());
        // Position 63 is the WHERE placeholder. Example: an entity with task id T1 binds T1 at 1
        // and at 63, giving SET task_id = 'T1', ... WHERE task_id = 'T1'. If no row holds T1,
        // nothing changes and no row is added. A null task id also matches no row.
        if (value.getTaskId() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getTaskId());
        }
      }
    };
    // DELETE with no WHERE clause removes every row of tb_task in a single statement. It takes no
    // arguments, so nothing is bound between acquire and execution.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_task";
        return _query;
      }
    };
    // Deletes by the task_id column from a plain String, unlike the deletion adapter, which takes
    // the id from entities. Both paths remove the same rows for the same id value.
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_task where task_id=?";
        return _query;
      }
    };
    // Removes every row whose operation_code equals the argument. A code shared by many rows
    // removes them all in one statement.
    this.__preparedStmtOfDeleteTaskType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_task where operation_code=?";
        return _query;
      }
    };
  }

  // Writes each entity in array order as a new row. All items share one transaction: if the third
  // of five items breaks a constraint, the exception leaves insert() and the first two rows are
  // discarded with it. A call with no items opens and commits a transaction that changes nothing.
  @Override
  public void insert(final TaskEntity... items) {
    // Room check that throws if this blocking call is made while a suspending Room transaction is
    // in progress. It runs before beginTransaction, so a rejected call leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    // Opening one transaction around the whole batch makes it all-or-nothing, and Room's
    // transaction calls also let its change tracking see the write to tb_task. If the caller
    // already holds a transaction, this one nests inside it, and a failure here makes the outer
    // transaction roll back as well.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, then binds and executes it once per item, then
      // releases it. Every execution happens inside the transaction opened above.
      __insertionAdapterOfTaskEntity.insert(items);
      // Reached only if every item was written. An exception from any item skips this line, so the
      // endTransaction below rolls the batch back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path: it commits if the transaction was marked successful and rolls back
      // otherwise. Without it the connection would stay inside an open transaction after an
      // exception.
      __db.endTransaction();
    }
  }

  // Deletes the rows whose task_id equals each entity's task id, all in one transaction. An entity
  // whose id matches no row, or is null, is passed over without error, so the call does not report
  // whether anything was removed.
  @Override
  public void deleteTask(final TaskEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and returns the total number of rows
      // affected. That count is not passed back to the caller.
      __deletionAdapterOfTaskEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites each entity's row in full, matched by task id, in one transaction. An entity with no
  // existing row is not inserted; it changes nothing, so a row that may not exist yet has to be
  // written with insert() instead.
  @Override
  public void update(final TaskEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE runs per entity in array order. If two entities carry the same task id, the
      // later one's values are the ones left in the row when the transaction commits.
      __updateAdapterOfTaskEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties tb_task inside a transaction, so the removal commits as one unit and Room's change
  // tracking sees it. On an already empty table the call still succeeds.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction opens and handed back only after it
    // ends. Once released it must not be used again, because a later call may acquire the same
    // object.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That number is discarded, so
      // callers cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction inside the finally block, so the statement is handed
      // back even when the delete or the commit throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the rows whose task_id equals the given string. A null id is bound as SQL NULL, and
  // because task_id = NULL is never true it deletes nothing.
  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    if (taskId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, taskId);
    }
    __db.beginTransaction();
    try {
      // The argument is bound before the transaction opens, and execution happens inside it, so
      // the delete and Room's change notification form one committed unit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTask.release(_stmt);
    }
  }

  // Removes every row with the given operation_code; task_type plays no part in which rows go. A
  // null code is bound as NULL and so matches no row.
  @Override
  public void deleteTaskType(final String operationCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskType.acquire();
    if (operationCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, operationCode);
    }
    __db.beginTransaction();
    try {
      // Example: rows with operation_code X, X and Y; deleteTaskType("X") removes the two X rows
      // in one statement and leaves the Y row in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTaskType.release(_stmt);
    }
  }

  // Returns every row of tb_task as TaskEntity objects, earliest create_time first. An empty table
  // yields an empty list, never null.
  @Override
  public List<TaskEntity> queryAllTasks() {
    final String _sql = "SELECT * FROM tb_task ORDER BY create_time ASC";
    // Borrows a query object sized for zero arguments from Room's shared pool. It must be released
    // exactly once, which the finally block below does, and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT without first copying the cursor into memory (false) and without a
    // cancellation signal (null). Rows are then read from the live cursor inside the try block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per call, before the loop, and reused for every
      // row. getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a
      // renamed column fails here instead of quietly filling a field with the wrong data.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfMachNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_no");
      final int _cursorIndexOfMachType = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_type");
      final int _cursorIndexOfTosTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "tos_task_id");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfTaskSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_serial");
      final int _cursorIndexOfSoaTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "soa_task_type");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "task_status");
      final int _cursorIndexOfTaskWorkSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_work_serial");
      final int _cursorIndexOfOperationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_status");
      final int _cursorIndexOfOperationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_code");
      final int _cursorIndexOfWorkingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "working_mode");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfContainerWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "container_weight");
      final int _cursorIndexOfContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "container_no");
      final int _cursorIndexOfContainerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "container_size");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type");
      final int _cursorIndexOfCcsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ccs_location");
      final int _cursorIndexOfLoadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_last_time");
      final int _cursorIndexOfUnloadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unload_last_time");
      // The lookup strings keep the trailing spaces of the column names, one after container_form
      // and two after container_work_type. A trimmed name would not match and this lookup would
      // throw.
      final int _cursorIndexOfContainerForm = CursorUtil.getColumnIndexOrThrow(_cursor, "container_form ");
      final int _cursorIndexOfContainerWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_work_type  ");
      final int _cursorIndexOfContainerSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "container_space");
      final int _cursorIndexOfOisLock = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock");
      final int _cursorIndexOfOisContainerSpace2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_space_2");
      final int _cursorIndexOfOisContainerWeight2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_weight_2");
      final int _cursorIndexOfOisContainerSize2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_size_2");
      final int _cursorIndexOfOisContainerType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_type_2");
      final int _cursorIndexOfOisLock2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock_2");
      // ois_y_location_2 and ois_v_location_2 keep the underscore before the final letter, unlike
      // ois_ylocation and ois_vlocation looked up further down. Each spelling must match its
      // column exactly.
      final int _cursorIndexOfOisYlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_y_location_2");
      final int _cursorIndexOfOisVlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_v_location_2");
      final int _cursorIndexOfOisOpinstrid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstrid_2");
      // The column ois_m_lock is stored in a variable named after the setter, OisMLoc, and later
      // passed to setOisMLoc.
      final int _cursorIndexOfOisMLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_m_lock");
      final int _cursorIndexOfOisCntrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_seq");
      final int _cursorIndexOfOisTaskCntrSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_task_cntr_space");
      final int _cursorIndexOfOisCntrNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_no_2");
      final int _cursorIndexOfTaskStart = CursorUtil.getColumnIndexOrThrow(_cursor, "task_start");
      final int _cursorIndexOfTaskLastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_start_time");
      final int _cursorIndexOfTaskEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "task_end");
      final int _cursorIndexOfTaskLastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_end_time");
      final int _cursorIndexOfCntrAreaLane = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_area_lane");
      final int _cursorIndexOfQcWorkLaneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qc_work_lane_no");
      final int _cursorIndexOfTargetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPosition");
      final int _cursorIndexOfTargetTip = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTip");
      final int _cursorIndexOfRoadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "road_info");
      final int _cursorIndexOfOisYlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_ylocation");
      final int _cursorIndexOfOisVlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_vlocation");
      final int _cursorIndexOfCntrPlaceState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_place_state");
      final int _cursorIndexOfCntrLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_load_state");
      final int _cursorIndexOfOisOpinstrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstr_seq");
      final int _cursorIndexOfOisRelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_rel_id");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfAwaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awaitTime");
      final int _cursorIndexOfRtgPreWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rtgPreWorkTime");
      final int _cursorIndexOfYaaIsAutoArea = CursorUtil.getColumnIndexOrThrow(_cursor, "yaaIsAutoArea");
      final int _cursorIndexOfYmcMechanicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "ymcMechanicalType");
      final int _cursorIndexOfEnableShowAllPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enableShowAllPath");
      final int _cursorIndexOfEnableSecondIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSecondIssue");
      final int _cursorIndexOfRoadPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "road_planning");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // getCount presizes the list to the number of matching rows, so adding items never has to
      // grow the backing array.
      final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row. With no rows the body never runs.
      while(_cursor.moveToNext()) {
        final TaskEntity _item;
        // A fresh TaskEntity is created for each row and filled only through setters. All 62
        // columns are copied, so each object reflects the whole stored row.
        _item = new TaskEntity();
        final String _tmpTaskId;
        // Text columns are tested with isNull before getString, so a stored NULL becomes a Java
        // null explicitly instead of depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpMachNo;
        if (_cursor.isNull(_cursorIndexOfMachNo)) {
          _tmpMachNo = null;
        } else {
          _tmpMachNo = _cursor.getString(_cursorIndexOfMachNo);
        }
        _item.setMachNo(_tmpMachNo);
        final String _tmpMachType;
        if (_cursor.isNull(_cursorIndexOfMachType)) {
          _tmpMachType = null;
        } else {
          _tmpMachType = _cursor.getString(_cursorIndexOfMachType);
        }
        _item.setMachType(_tmpMachType);
        final String _tmpTosTaskId;
        if (_cursor.isNull(_cursorIndexOfTosTaskId)) {
          _tmpTosTaskId = null;
        } else {
          _tmpTosTaskId = _cursor.getString(_cursorIndexOfTosTaskId);
        }
        _item.setTosTaskId(_tmpTosTaskId);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmpTaskType);
        final String _tmpTaskSerial;
        if (_cursor.isNull(_cursorIndexOfTaskSerial)) {
          _tmpTaskSerial = null;
        } else {
          _tmpTaskSerial = _cursor.getString(_cursorIndexOfTaskSerial);
        }
        _item.setTaskSerial(_tmpTaskSerial);
        final String _tmpSoaTaskType;
        if (_cursor.isNull(_cursorIndexOfSoaTaskType)) {
          _tmpSoaTaskType = null;
        } else {
          _tmpSoaTaskType = _cursor.getString(_cursorIndexOfSoaTaskType);
        }
        _item.setSoaTaskType(_tmpSoaTaskType);
        // The three numeric columns go straight from getInt into their setters with no isNull
        // test. That is sound for rows written by this class, whose bind methods always store
        // numbers in these positions.
        _item.setTaskStatus(_cursor.getInt(_cursorIndexOfTaskStatus));
        _item.setTaskWorkSerial(_cursor.getInt(_cursorIndexOfTaskWorkSerial));
        _item.setOperationStatus(_cursor.getInt(_cursorIndexOfOperationStatus));
        final String _tmpOperationCode;
        if (_cursor.isNull(_cursorIndexOfOperationCode)) {
          _tmpOperationCode = null;
        } else {
          _tmpOperationCode = _cursor.getString(_cursorIndexOfOperationCode);
        }
        _item.setOperationCode(_tmpOperationCode);
        final String _tmpWorkingMode;
        if (_cursor.isNull(_cursorIndexOfWorkingMode)) {
          _tmpWorkingMode = null;
        } else {
          _tmpWorkingMode = _cursor.getString(_cursorIndexOfWorkingMode);
        }
        _item.setWorkingMode(_tmpWorkingMode);
        _item.setTimeLimit(_cursor.getInt(_cursorIndexOfTimeLimit));
        final String _tmpContainerWeight;
        if (_cursor.isNull(_cursorIndexOfContainerWeight)) {
          _tmpContainerWeight = null;
        } else {
          _tmpContainerWeight = _cursor.getString(_cursorIndexOfContainerWeight);
        }
        _item.setContainerWeight(_tmpContainerWeight);
        final String _tmpContainerNo;
        if (_cursor.isNull(_cursorIndexOfContainerNo)) {
          _tmpContainerNo = null;
        } else {
          _tmpContainerNo = _cursor.getString(_cursorIndexOfContainerNo);
        }
        _item.setContainerNo(_tmpContainerNo);
        final String _tmpContainerSize;
        if (_cursor.isNull(_cursorIndexOfContainerSize)) {
          _tmpContainerSize = null;
        } else {
          _tmpContainerSize = _cursor.getString(_cursorIndexOfContainerSize);
        }
        _item.setContainerSize(_tmpContainerSize);
        final String _tmpContainerType;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
        }
        _item.setContainerType(_tmpContainerType);
        final String _tmpCcsLocation;
        if (_cursor.isNull(_cursorIndexOfCcsLocation)) {
          _tmpCcsLocation = null;
        } else {
          _tmpCcsLocation = _cursor.getString(_cursorIndexOfCcsLocation);
        }
        _item.setCcsLocation(_tmpCcsLocation);
        final String _tmpLoadLastTime;
        if (_cursor.isNull(_cursorIndexOfLoadLastTime)) {
          _tmpLoadLastTime = null;
        } else {
          _tmpLoadLastTime = _cursor.getString(_cursorIndexOfLoadLastTime);
        }
        _item.setLoadLastTime(_tmpLoadLastTime);
        final String _tmpUnloadLastTime;
        if (_cursor.isNull(_cursorIndexOfUnloadLastTime)) {
          _tmpUnloadLastTime = null;
        } else {
          _tmpUnloadLastTime = _cursor.getString(_cursorIndexOfUnloadLastTime);
        }
        _item.setUnloadLastTime(_tmpUnloadLastTime);
        final String _tmpContainerForm;
        if (_cursor.isNull(_cursorIndexOfContainerForm)) {
          _tmpContainerForm = null;
        } else {
          _tmpContainerForm = _cursor.getString(_cursorIndexOfContainerForm);
        }
        _item.setContainerForm(_tmpContainerForm);
        final String _tmpContainerWorkType;
        if (_cursor.isNull(_cursorIndexOfContainerWorkType)) {
          _tmpContainerWorkType = null;
        } else {
          _tmpContainerWorkType = _cursor.getString(_cursorIndexOfContainerWorkType);
        }
        _item.setContainerWorkType(_tmpContainerWorkType);
        final String _tmpContainerSpace;
        if (_cursor.isNull(_cursorIndexOfContainerSpace)) {
          _tmpContainerSpace = null;
        } else {
          _tmpContainerSpace = _cursor.getString(_cursorIndexOfContainerSpace);
        }
        _item.setContainerSpace(_tmpContainerSpace);
        final String _tmpOisLock;
        if (_cursor.isNull(_cursorIndexOfOisLock)) {
          _tmpOisLock = null;
        } else {
          _tmpOisLock = _cursor.getString(_cursorIndexOfOisLock);
        }
        _item.setOisLock(_tmpOisLock);
        final String _tmpOisContainerSpace2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSpace2)) {
          _tmpOisContainerSpace2 = null;
        } else {
          _tmpOisContainerSpace2 = _cursor.getString(_cursorIndexOfOisContainerSpace2);
        }
        _item.setOisContainerSpace2(_tmpOisContainerSpace2);
        final String _tmpOisContainerWeight2;
        if (_cursor.isNull(_cursorIndexOfOisContainerWeight2)) {
          _tmpOisContainerWeight2 = null;
        } else {
          _tmpOisContainerWeight2 = _cursor.getString(_cursorIndexOfOisContainerWeight2);
        }
        _item.setOisContainerWeight2(_tmpOisContainerWeight2);
        final String _tmpOisContainerSize2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSize2)) {
          _tmpOisContainerSize2 = null;
        } else {
          _tmpOisContainerSize2 = _cursor.getString(_cursorIndexOfOisContainerSize2);
        }
        _item.setOisContainerSize2(_tmpOisContainerSize2);
        final String _tmpOisContainerType2;
        if (_cursor.isNull(_cursorIndexOfOisContainerType2)) {
          _tmpOisContainerType2 = null;
        } else {
          _tmpOisContainerType2 = _cursor.getString(_cursorIndexOfOisContainerType2);
        }
        _item.setOisContainerType2(_tmpOisContainerType2);
        final String _tmpOisLock2;
        if (_cursor.isNull(_cursorIndexOfOisLock2)) {
          _tmpOisLock2 = null;
        } else {
          _tmpOisLock2 = _cursor.getString(_cursorIndexOfOisLock2);
        }
        _item.setOisLock2(_tmpOisLock2);
        final String _tmpOisYlocation2;
        if (_cursor.isNull(_cursorIndexOfOisYlocation2)) {
          _tmpOisYlocation2 = null;
        } else {
          _tmpOisYlocation2 = _cursor.getString(_cursorIndexOfOisYlocation2);
        }
        _item.setOisYlocation2(_tmpOisYlocation2);
        final String _tmpOisVlocation2;
        if (_cursor.isNull(_cursorIndexOfOisVlocation2)) {
          _tmpOisVlocation2 = null;
        } else {
          _tmpOisVlocation2 = _cursor.getString(_cursorIndexOfOisVlocation2);
        }
        _item.setOisVlocation2(_tmpOisVlocation2);
        final String _tmpOisOpinstrid2;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrid2)) {
          _tmpOisOpinstrid2 = null;
        } else {
          _tmpOisOpinstrid2 = _cursor.getString(_cursorIndexOfOisOpinstrid2);
        }
        _item.setOisOpinstrid2(_tmpOisOpinstrid2);
        final String _tmpOisMLoc;
        if (_cursor.isNull(_cursorIndexOfOisMLoc)) {
          _tmpOisMLoc = null;
        } else {
          _tmpOisMLoc = _cursor.getString(_cursorIndexOfOisMLoc);
        }
        _item.setOisMLoc(_tmpOisMLoc);
        final String _tmpOisCntrSeq;
        if (_cursor.isNull(_cursorIndexOfOisCntrSeq)) {
          _tmpOisCntrSeq = null;
        } else {
          _tmpOisCntrSeq = _cursor.getString(_cursorIndexOfOisCntrSeq);
        }
        _item.setOisCntrSeq(_tmpOisCntrSeq);
        final String _tmpOisTaskCntrSpace;
        if (_cursor.isNull(_cursorIndexOfOisTaskCntrSpace)) {
          _tmpOisTaskCntrSpace = null;
        } else {
          _tmpOisTaskCntrSpace = _cursor.getString(_cursorIndexOfOisTaskCntrSpace);
        }
        _item.setOisTaskCntrSpace(_tmpOisTaskCntrSpace);
        final String _tmpOisCntrNo2;
        if (_cursor.isNull(_cursorIndexOfOisCntrNo2)) {
          _tmpOisCntrNo2 = null;
        } else {
          _tmpOisCntrNo2 = _cursor.getString(_cursorIndexOfOisCntrNo2);
        }
        _item.setOisCntrNo2(_tmpOisCntrNo2);
        final String _tmpTaskStart;
        if (_cursor.isNull(_cursorIndexOfTaskStart)) {
          _tmpTaskStart = null;
        } else {
          _tmpTaskStart = _cursor.getString(_cursorIndexOfTaskStart);
        }
        _item.setTaskStart(_tmpTaskStart);
        final String _tmpTaskLastStartTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastStartTime)) {
          _tmpTaskLastStartTime = null;
        } else {
          _tmpTaskLastStartTime = _cursor.getString(_cursorIndexOfTaskLastStartTime);
        }
        _item.setTaskLastStartTime(_tmpTaskLastStartTime);
        final String _tmpTaskEnd;
        if (_cursor.isNull(_cursorIndexOfTaskEnd)) {
          _tmpTaskEnd = null;
        } else {
          _tmpTaskEnd = _cursor.getString(_cursorIndexOfTaskEnd);
        }
        _item.setTaskEnd(_tmpTaskEnd);
        final String _tmpTaskLastEndTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastEndTime)) {
          _tmpTaskLastEndTime = null;
        } else {
          _tmpTaskLastEndTime = _cursor.getString(_cursorIndexOfTaskLastEndTime);
        }
        _item.setTaskLastEndTime(_tmpTaskLastEndTime);
        final String _tmpCntrAreaLane;
        if (_cursor.isNull(_cursorIndexOfCntrAreaLane)) {
          _tmpCntrAreaLane = null;
        } else {
          _tmpCntrAreaLane = _cursor.getString(_cursorIndexOfCntrAreaLane);
        }
        _item.setCntrAreaLane(_tmpCntrAreaLane);
        final String _tmpQcWorkLaneNo;
        if (_cursor.isNull(_cursorIndexOfQcWorkLaneNo)) {
          _tmpQcWorkLaneNo = null;
        } else {
          _tmpQcWorkLaneNo = _cursor.getString(_cursorIndexOfQcWorkLaneNo);
        }
        _item.setQcWorkLaneNo(_tmpQcWorkLaneNo);
        final String _tmpTargetPosition;
        if (_cursor.isNull(_cursorIndexOfTargetPosition)) {
          _tmpTargetPosition = null;
        } else {
          _tmpTargetPosition = _cursor.getString(_cursorIndexOfTargetPosition);
        }
        _item.setTargetPosition(_tmpTargetPosition);
        final String _tmpTargetTip;
        if (_cursor.isNull(_cursorIndexOfTargetTip)) {
          _tmpTargetTip = null;
        } else {
          _tmpTargetTip = _cursor.getString(_cursorIndexOfTargetTip);
        }
        _item.setTargetTip(_tmpTargetTip);
        final String _tmpRoadInfo;
        if (_cursor.isNull(_cursorIndexOfRoadInfo)) {
          _tmpRoadInfo = null;
        } else {
          _tmpRoadInfo = _cursor.getString(_cursorIndexOfRoadInfo);
        }
        _item.setRoadInfo(_tmpRoadInfo);
        final String _tmpOisYlocation;
        if (_cursor.isNull(_cursorIndexOfOisYlocation)) {
          _tmpOisYlocation = null;
        } else {
          _tmpOisYlocation = _cursor.getString(_cursorIndexOfOisYlocation);
        }
        _item.setOisYlocation(_tmpOisYlocation);
        final String _tmpOisVlocation;
        if (_cursor.isNull(_cursorIndexOfOisVlocation)) {
          _tmpOisVlocation = null;
        } else {
          _tmpOisVlocation = _cursor.getString(_cursorIndexOfOisVlocation);
        }
        _item.setOisVlocation(_tmpOisVlocation);
        final String _tmpCntrPlaceState;
        if (_cursor.isNull(_cursorIndexOfCntrPlaceState)) {
          _tmpCntrPlaceState = null;
        } else {
          _tmpCntrPlaceState = _cursor.getString(_cursorIndexOfCntrPlaceState);
        }
        _item.setCntrPlaceState(_tmpCntrPlaceState);
        final String _tmpCntrLoadState;
        if (_cursor.isNull(_cursorIndexOfCntrLoadState)) {
          _tmpCntrLoadState = null;
        } else {
          _tmpCntrLoadState = _cursor.getString(_cursorIndexOfCntrLoadState);
        }
        _item.setCntrLoadState(_tmpCntrLoadState);
        final String _tmpOisOpinstrSeq;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrSeq)) {
          _tmpOisOpinstrSeq = null;
        } else {
          _tmpOisOpinstrSeq = _cursor.getString(_cursorIndexOfOisOpinstrSeq);
        }
        _item.setOisOpinstrSeq(_tmpOisOpinstrSeq);
        _item.setOisRelId(_cursor.getInt(_cursorIndexOfOisRelId));
        final boolean _tmpIsFinished;
        final int _tmp;
        // Any non-zero integer decodes as true. Example: stored 1 gives true and 0 gives false; a
        // stored 2 would also read as true, but queryFirstUnfinishedTask(true) would not select
        // it, because that query compares for equality with 1.
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        _item.setPlanType(_tmpPlanType);
        _item.setAwaitTime(_cursor.getInt(_cursorIndexOfAwaitTime));
        final String _tmpRtgPreWorkTime;
        if (_cursor.isNull(_cursorIndexOfRtgPreWorkTime)) {
          _tmpRtgPreWorkTime = null;
        } else {
          _tmpRtgPreWorkTime = _cursor.getString(_cursorIndexOfRtgPreWorkTime);
        }
        _item.setRtgPreWorkTime(_tmpRtgPreWorkTime);
        final String _tmpYaaIsAutoArea;
        if (_cursor.isNull(_cursorIndexOfYaaIsAutoArea)) {
          _tmpYaaIsAutoArea = null;
        } else {
          _tmpYaaIsAutoArea = _cursor.getString(_cursorIndexOfYaaIsAutoArea);
        }
        _item.setYaaIsAutoArea(_tmpYaaIsAutoArea);
        _item.setYmcMechanicalType(_cursor.getInt(_cursorIndexOfYmcMechanicalType));
        _item.setEnableShowAllPath(_cursor.getInt(_cursorIndexOfEnableShowAllPath));
        _item.setEnableSecondIssue(_cursor.getInt(_cursorIndexOfEnableSecondIssue));
        final String _tmpRoadPlanning;
        if (_cursor.isNull(_cursorIndexOfRoadPlanning)) {
          _tmpRoadPlanning = null;
        } else {
          _tmpRoadPlanning = _cursor.getString(_cursorIndexOfRoadPlanning);
        }
        _item.setRoadPlanning(_tmpRoadPlanning);
        // The timestamps use getLong, so the full 64-bit values written by bindLong at positions
        // 61 and 62 are restored unchanged.
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        // The item is added only after all of its setters have run. An exception part way through
        // a row leaves it out, and the finally block still closes the cursor.
        _result.add(_item);
      }
      // The returned list is a new ArrayList owned by the caller. Changing it or its entities does
      // not change the table until they are passed back to update() or insert().
      return _result;
    } finally {
      // Closes the cursor and then returns the query object to Room's pool. Both happen on success
      // and on exception alike, so repeated calls never leave cursors or pooled queries checked
      // out.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by task id and returns it, or null when nothing matches. There is no ORDER
  // BY, so if several rows shared the id, SQLite decides which one comes first and only that one
  // is returned.
  @Override
  public TaskEntity queryTaskByTaskId(final String taskId) {
    final String _sql = "SELECT * FROM tb_task WHERE task_id =?";
    // The query object is sized for one argument, and that argument is bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding indexes start at 1, as SQLite requires. The same numbering is used by every
    // single-argument reader in this class.
    int _argIndex = 1;
    // A null id is bound as NULL. Because task_id = NULL is never true, the method then returns
    // null through the empty-cursor path rather than throwing.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    // Only the first row is mapped below, but the cursor covers every row that matched. Closing it
    // in the finally block frees the rest.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfMachNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_no");
      final int _cursorIndexOfMachType = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_type");
      final int _cursorIndexOfTosTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "tos_task_id");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfTaskSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_serial");
      final int _cursorIndexOfSoaTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "soa_task_type");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "task_status");
      final int _cursorIndexOfTaskWorkSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_work_serial");
      final int _cursorIndexOfOperationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_status");
      final int _cursorIndexOfOperationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_code");
      final int _cursorIndexOfWorkingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "working_mode");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfContainerWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "container_weight");
      final int _cursorIndexOfContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "container_no");
      final int _cursorIndexOfContainerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "container_size");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type");
      final int _cursorIndexOfCcsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ccs_location");
      final int _cursorIndexOfLoadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_last_time");
      final int _cursorIndexOfUnloadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unload_last_time");
      final int _cursorIndexOfContainerForm = CursorUtil.getColumnIndexOrThrow(_cursor, "container_form ");
      final int _cursorIndexOfContainerWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_work_type  ");
      final int _cursorIndexOfContainerSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "container_space");
      final int _cursorIndexOfOisLock = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock");
      final int _cursorIndexOfOisContainerSpace2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_space_2");
      final int _cursorIndexOfOisContainerWeight2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_weight_2");
      final int _cursorIndexOfOisContainerSize2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_size_2");
      final int _cursorIndexOfOisContainerType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_type_2");
      final int _cursorIndexOfOisLock2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock_2");
      final int _cursorIndexOfOisYlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_y_location_2");
      final int _cursorIndexOfOisVlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_v_location_2");
      final int _cursorIndexOfOisOpinstrid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstrid_2");
      final int _cursorIndexOfOisMLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_m_lock");
      final int _cursorIndexOfOisCntrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_seq");
      final int _cursorIndexOfOisTaskCntrSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_task_cntr_space");
      final int _cursorIndexOfOisCntrNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_no_2");
      final int _cursorIndexOfTaskStart = CursorUtil.getColumnIndexOrThrow(_cursor, "task_start");
      final int _cursorIndexOfTaskLastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_start_time");
      final int _cursorIndexOfTaskEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "task_end");
      final int _cursorIndexOfTaskLastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_end_time");
      final int _cursorIndexOfCntrAreaLane = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_area_lane");
      final int _cursorIndexOfQcWorkLaneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qc_work_lane_no");
      // targetPosition and targetTip are looked up in camelCase, exactly as the table names them,
      // while their neighbours use underscores. A maintainer normalising the names would break
      // these lookups.
      final int _cursorIndexOfTargetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPosition");
      final int _cursorIndexOfTargetTip = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTip");
      final int _cursorIndexOfRoadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "road_info");
      final int _cursorIndexOfOisYlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_ylocation");
      final int _cursorIndexOfOisVlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_vlocation");
      final int _cursorIndexOfCntrPlaceState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_place_state");
      final int _cursorIndexOfCntrLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_load_state");
      final int _cursorIndexOfOisOpinstrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstr_seq");
      final int _cursorIndexOfOisRelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_rel_id");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfAwaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awaitTime");
      final int _cursorIndexOfRtgPreWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rtgPreWorkTime");
      final int _cursorIndexOfYaaIsAutoArea = CursorUtil.getColumnIndexOrThrow(_cursor, "yaaIsAutoArea");
      final int _cursorIndexOfYmcMechanicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "ymcMechanicalType");
      final int _cursorIndexOfEnableShowAllPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enableShowAllPath");
      final int _cursorIndexOfEnableSecondIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSecondIssue");
      final int _cursorIndexOfRoadPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "road_planning");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final TaskEntity _result;
      // moveToFirst returns false on an empty result, and that is the only path to a null return.
      // Otherwise exactly one row is copied into _result.
      if (_cursor.moveToFirst()) {
        _result = new TaskEntity();
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        // This reader fills _result directly instead of a per-row _item, because at most one
        // entity is returned.
        _result.setTaskId(_tmpTaskId);
        final String _tmpMachNo;
        if (_cursor.isNull(_cursorIndexOfMachNo)) {
          _tmpMachNo = null;
        } else {
          _tmpMachNo = _cursor.getString(_cursorIndexOfMachNo);
        }
        _result.setMachNo(_tmpMachNo);
        final String _tmpMachType;
        if (_cursor.isNull(_cursorIndexOfMachType)) {
          _tmpMachType = null;
        } else {
          _tmpMachType = _cursor.getString(_cursorIndexOfMachType);
        }
        _result.setMachType(_tmpMachType);
        final String _tmpTosTaskId;
        if (_cursor.isNull(_cursorIndexOfTosTaskId)) {
          _tmpTosTaskId = null;
        } else {
          _tmpTosTaskId = _cursor.getString(_cursorIndexOfTosTaskId);
        }
        _result.setTosTaskId(_tmpTosTaskId);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _result.setTaskType(_tmpTaskType);
        final String _tmpTaskSerial;
        if (_cursor.isNull(_cursorIndexOfTaskSerial)) {
          _tmpTaskSerial = null;
        } else {
          _tmpTaskSerial = _cursor.getString(_cursorIndexOfTaskSerial);
        }
        _result.setTaskSerial(_tmpTaskSerial);
        final String _tmpSoaTaskType;
        if (_cursor.isNull(_cursorIndexOfSoaTaskType)) {
          _tmpSoaTaskType = null;
        } else {
          _tmpSoaTaskType = _cursor.getString(_cursorIndexOfSoaTaskType);
        }
        _result.setSoaTaskType(_tmpSoaTaskType);
        _result.setTaskStatus(_cursor.getInt(_cursorIndexOfTaskStatus));
        _result.setTaskWorkSerial(_cursor.getInt(_cursorIndexOfTaskWorkSerial));
        _result.setOperationStatus(_cursor.getInt(_cursorIndexOfOperationStatus));
        final String _tmpOperationCode;
        if (_cursor.isNull(_cursorIndexOfOperationCode)) {
          _tmpOperationCode = null;
        } else {
          _tmpOperationCode = _cursor.getString(_cursorIndexOfOperationCode);
        }
        _result.setOperationCode(_tmpOperationCode);
        final String _tmpWorkingMode;
        if (_cursor.isNull(_cursorIndexOfWorkingMode)) {
          _tmpWorkingMode = null;
        }
        else {
          _tmpWorkingMode = _cursor.getString(_cursorIndexOfWorkingMode);
        }
        _result.setWorkingMode(_tmpWorkingMode);
        _result.setTimeLimit(_cursor.getInt(_cursorIndexOfTimeLimit));
        final String _tmpContainerWeight;
        if (_cursor.isNull(_cursorIndexOfContainerWeight)) {
          _tmpContainerWeight = null;
        } else {
          _tmpContainerWeight = _cursor.getString(_cursorIndexOfContainerWeight);
        }
        _result.setContainerWeight(_tmpContainerWeight);
        final String _tmpContainerNo;
        if (_cursor.isNull(_cursorIndexOfContainerNo)) {
          _tmpContainerNo = null;
        } else {
          _tmpContainerNo = _cursor.getString(_cursorIndexOfContainerNo);
        }
        _result.setContainerNo(_tmpContainerNo);
        final String _tmpContainerSize;
        if (_cursor.isNull(_cursorIndexOfContainerSize)) {
          _tmpContainerSize = null;
        } else {
          _tmpContainerSize = _cursor.getString(_cursorIndexOfContainerSize);
        }
        _result.setContainerSize(_tmpContainerSize);
        final String _tmpContainerType;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
        }
        _result.setContainerType(_tmpContainerType);
        final String _tmpCcsLocation;
        if (_cursor.isNull(_cursorIndexOfCcsLocation)) {
          _tmpCcsLocation = null;
        } else {
          _tmpCcsLocation = _cursor.getString(_cursorIndexOfCcsLocation);
        }
        _result.setCcsLocation(_tmpCcsLocation);
        final String _tmpLoadLastTime;
        if (_cursor.isNull(_cursorIndexOfLoadLastTime)) {
          _tmpLoadLastTime = null;
        } else {
          _tmpLoadLastTime = _cursor.getString(_cursorIndexOfLoadLastTime);
        }
        _result.setLoadLastTime(_tmpLoadLastTime);
        final String _tmpUnloadLastTime;
        if (_cursor.isNull(_cursorIndexOfUnloadLastTime)) {
          _tmpUnloadLastTime = null;
        } else {
          _tmpUnloadLastTime = _cursor.getString(_cursorIndexOfUnloadLastTime);
        }
        _result.setUnloadLastTime(_tmpUnloadLastTime);
        final String _tmpContainerForm;
        if (_cursor.isNull(_cursorIndexOfContainerForm)) {
          _tmpContainerForm = null;
        } else {
          _tmpContainerForm = _cursor.getString(_cursorIndexOfContainerForm);
        }
        _result.setContainerForm(_tmpContainerForm);
        final String _tmpContainerWorkType;
        if (_cursor.isNull(_cursorIndexOfContainerWorkType)) {
          _tmpContainerWorkType = null;
        } else {
          _tmpContainerWorkType = _cursor.getString(_cursorIndexOfContainerWorkType);
        }
        _result.setContainerWorkType(_tmpContainerWorkType);
        final String _tmpContainerSpace;
        if (_cursor.isNull(_cursorIndexOfContainerSpace)) {
          _tmpContainerSpace = null;
        } else {
          _tmpContainerSpace = _cursor.getString(_cursorIndexOfContainerSpace);
        }
        _result.setContainerSpace(_tmpContainerSpace);
        final String _tmpOisLock;
        if (_cursor.isNull(_cursorIndexOfOisLock)) {
          _tmpOisLock = null;
        } else {
          _tmpOisLock = _cursor.getString(_cursorIndexOfOisLock);
        }
        _result.setOisLock(_tmpOisLock);
        final String _tmpOisContainerSpace2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSpace2)) {
          _tmpOisContainerSpace2 = null;
        } else {
          _tmpOisContainerSpace2 = _cursor.getString(_cursorIndexOfOisContainerSpace2);
        }
        _result.setOisContainerSpace2(_tmpOisContainerSpace2);
        final String _tmpOisContainerWeight2;
        if (_cursor.isNull(_cursorIndexOfOisContainerWeight2)) {
          _tmpOisContainerWeight2 = null;
        } else {
          _tmpOisContainerWeight2 = _cursor.getString(_cursorIndexOfOisContainerWeight2);
        }
        _result.setOisContainerWeight2(_tmpOisContainerWeight2);
        final String _tmpOisContainerSize2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSize2)) {
          _tmpOisContainerSize2 = null;
        } else {
          _tmpOisContainerSize2 = _cursor.getString(_cursorIndexOfOisContainerSize2);
        }
        _result.setOisContainerSize2(_tmpOisContainerSize2);
        final String _tmpOisContainerType2;
        if (_cursor.isNull(_cursorIndexOfOisContainerType2)) {
          _tmpOisContainerType2 = null;
        } else {
          _tmpOisContainerType2 = _cursor.getString(_cursorIndexOfOisContainerType2);
        }
        _result.setOisContainerType2(_tmpOisContainerType2);
        final String _tmpOisLock2;
        if (_cursor.isNull(_cursorIndexOfOisLock2)) {
          _tmpOisLock2 = null;
        } else {
          _tmpOisLock2 = _cursor.getString(_cursorIndexOfOisLock2);
        }
        _result.setOisLock2(_tmpOisLock2);
        final String _tmpOisYlocation2;
        if (_cursor.isNull(_cursorIndexOfOisYlocation2)) {
          _tmpOisYlocation2 = null;
        } else {
          _tmpOisYlocation2 = _cursor.getString(_cursorIndexOfOisYlocation2);
        }
        _result.setOisYlocation2(_tmpOisYlocation2);
        final String _tmpOisVlocation2;
        if (_cursor.isNull(_cursorIndexOfOisVlocation2)) {
          _tmpOisVlocation2 = null;
        } else {
          _tmpOisVlocation2 = _cursor.getString(_cursorIndexOfOisVlocation2);
        }
        _result.setOisVlocation2(_tmpOisVlocation2);
        final String _tmpOisOpinstrid2;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrid2)) {
          _tmpOisOpinstrid2 = null;
        } else {
          _tmpOisOpinstrid2 = _cursor.getString(_cursorIndexOfOisOpinstrid2);
        }
        _result.setOisOpinstrid2(_tmpOisOpinstrid2);
        final String _tmpOisMLoc;
        if (_cursor.isNull(_cursorIndexOfOisMLoc)) {
          _tmpOisMLoc = null;
        } else {
          _tmpOisMLoc = _cursor.getString(_cursorIndexOfOisMLoc);
        }
        _result.setOisMLoc(_tmpOisMLoc);
        final String _tmpOisCntrSeq;
        if (_cursor.isNull(_cursorIndexOfOisCntrSeq)) {
          _tmpOisCntrSeq = null;
        } else {
          _tmpOisCntrSeq = _cursor.getString(_cursorIndexOfOisCntrSeq);
        }
        _result.setOisCntrSeq(_tmpOisCntrSeq);
        final String _tmpOisTaskCntrSpace;
        if (_cursor.isNull(_cursorIndexOfOisTaskCntrSpace)) {
          _tmpOisTaskCntrSpace = null;
        } else {
          _tmpOisTaskCntrSpace = _cursor.getString(_cursorIndexOfOisTaskCntrSpace);
        }
        _result.setOisTaskCntrSpace(_tmpOisTaskCntrSpace);
        final String _tmpOisCntrNo2;
        if (_cursor.isNull(_cursorIndexOfOisCntrNo2)) {
          _tmpOisCntrNo2 = null;
        } else {
          _tmpOisCntrNo2 = _cursor.getString(_cursorIndexOfOisCntrNo2);
        }
        _result.setOisCntrNo2(_tmpOisCntrNo2);
        final String _tmpTaskStart;
        if (_cursor.isNull(_cursorIndexOfTaskStart)) {
          _tmpTaskStart = null;
        } else {
          _tmpTaskStart = _cursor.getString(_cursorIndexOfTaskStart);
        }
        _result.setTaskStart(_tmpTaskStart);
        final String _tmpTaskLastStartTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastStartTime)) {
          _tmpTaskLastStartTime = null;
        } else {
          _tmpTaskLastStartTime = _cursor.getString(_cursorIndexOfTaskLastStartTime);
        }
        _result.setTaskLastStartTime(_tmpTaskLastStartTime);
        final String _tmpTaskEnd;
        if (_cursor.isNull(_cursorIndexOfTaskEnd)) {
          _tmpTaskEnd = null;
        } else {
          _tmpTaskEnd = _cursor.getString(_cursorIndexOfTaskEnd);
        }
        _result.setTaskEnd(_tmpTaskEnd);
        final String _tmpTaskLastEndTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastEndTime)) {
          _tmpTaskLastEndTime = null;
        } else {
          _tmpTaskLastEndTime = _cursor.getString(_cursorIndexOfTaskLastEndTime);
        }
        _result.setTaskLastEndTime(_tmpTaskLastEndTime);
        final String _tmpCntrAreaLane;
        if (_cursor.isNull(_cursorIndexOfCntrAreaLane)) {
          _tmpCntrAreaLane = null;
        } else {
          _tmpCntrAreaLane = _cursor.getString(_cursorIndexOfCntrAreaLane);
        }
        _result.setCntrAreaLane(_tmpCntrAreaLane);
        final String _tmpQcWorkLaneNo;
        if (_cursor.isNull(_cursorIndexOfQcWorkLaneNo)) {
          _tmpQcWorkLaneNo = null;
        } else {
          _tmpQcWorkLaneNo = _cursor.getString(_cursorIndexOfQcWorkLaneNo);
        }
        _result.setQcWorkLaneNo(_tmpQcWorkLaneNo);
        final String _tmpTargetPosition;
        if (_cursor.isNull(_cursorIndexOfTargetPosition)) {
          _tmpTargetPosition = null;
        } else {
          _tmpTargetPosition = _cursor.getString(_cursorIndexOfTargetPosition);
        }
        _result.setTargetPosition(_tmpTargetPosition);
        final String _tmpTargetTip;
        if (_cursor.isNull(_cursorIndexOfTargetTip)) {
          _tmpTargetTip = null;
        } else {
          _tmpTargetTip = _cursor.getString(_cursorIndexOfTargetTip);
        }
        _result.setTargetTip(_tmpTargetTip);
        final String _tmpRoadInfo;
        if (_cursor.isNull(_cursorIndexOfRoadInfo)) {
          _tmpRoadInfo = null;
        } else {
          _tmpRoadInfo = _cursor.getString(_cursorIndexOfRoadInfo);
        }
        _result.setRoadInfo(_tmpRoadInfo);
        final String _tmpOisYlocation;
        if (_cursor.isNull(_cursorIndexOfOisYlocation)) {
          _tmpOisYlocation = null;
        } else {
          _tmpOisYlocation = _cursor.getString(_cursorIndexOfOisYlocation);
        }
        _result.setOisYlocation(_tmpOisYlocation);
        final String _tmpOisVlocation;
        if (_cursor.isNull(_cursorIndexOfOisVlocation)) {
          _tmpOisVlocation = null;
        } else {
          _tmpOisVlocation = _cursor.getString(_cursorIndexOfOisVlocation);
        }
        _result.setOisVlocation(_tmpOisVlocation);
        final String _tmpCntrPlaceState;
        if (_cursor.isNull(_cursorIndexOfCntrPlaceState)) {
          _tmpCntrPlaceState = null;
        } else {
          _tmpCntrPlaceState = _cursor.getString(_cursorIndexOfCntrPlaceState);
        }
        _result.setCntrPlaceState(_tmpCntrPlaceState);
        final String _tmpCntrLoadState;
        if (_cursor.isNull(_cursorIndexOfCntrLoadState)) {
          _tmpCntrLoadState = null;
        } else {
          _tmpCntrLoadState = _cursor.getString(_cursorIndexOfCntrLoadState);
        }
        _result.setCntrLoadState(_tmpCntrLoadState);
        final String _tmpOisOpinstrSeq;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrSeq)) {
          _tmpOisOpinstrSeq = null;
        } else {
          _tmpOisOpinstrSeq = _cursor.getString(_cursorIndexOfOisOpinstrSeq);
        }
        _result.setOisOpinstrSeq(_tmpOisOpinstrSeq);
        _result.setOisRelId(_cursor.getInt(_cursorIndexOfOisRelId));
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _result.setFinished(_tmpIsFinished);
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        _result.setPlanType(_tmpPlanType);
        _result.setAwaitTime(_cursor.getInt(_cursorIndexOfAwaitTime));
        final String _tmpRtgPreWorkTime;
        if (_cursor.isNull(_cursorIndexOfRtgPreWorkTime)) {
          _tmpRtgPreWorkTime = null;
        } else {
          _tmpRtgPreWorkTime = _cursor.getString(_cursorIndexOfRtgPreWorkTime);
        }
        _result.setRtgPreWorkTime(_tmpRtgPreWorkTime);
        final String _tmpYaaIsAutoArea;
        if (_cursor.isNull(_cursorIndexOfYaaIsAutoArea)) {
          _tmpYaaIsAutoArea = null;
        } else {
          _tmpYaaIsAutoArea = _cursor.getString(_cursorIndexOfYaaIsAutoArea);
        }
        _result.setYaaIsAutoArea(_tmpYaaIsAutoArea);
        _result.setYmcMechanicalType(_cursor.getInt(_cursorIndexOfYmcMechanicalType));
        _result.setEnableShowAllPath(_cursor.getInt(_cursorIndexOfEnableShowAllPath));
        _result.setEnableSecondIssue(_cursor.getInt(_cursorIndexOfEnableSecondIssue));
        final String _tmpRoadPlanning;
        if (_cursor.isNull(_cursorIndexOfRoadPlanning)) {
          _tmpRoadPlanning = null;
        } else {
          _tmpRoadPlanning = _cursor.getString(_cursorIndexOfRoadPlanning);
        }
        _result.setRoadPlanning(_tmpRoadPlanning);
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        // No matching row was found. Callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found path, and also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose tos_task_id equals the argument, earliest create_time first. No match,
  // or a null argument, yields an empty list.
  @Override
  public List<TaskEntity> queryTaskByTosTaskId(final String tosTaskId) {
    // Example: rows with tos_task_id K created at 300, 100 and 200, plus one with another id
    // created at 50, come back as the K rows only, ordered 100, 200, 300.
    final String _sql = "SELECT * FROM tb_task WHERE tos_task_id =? ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument becomes NULL and matches no row, so the caller receives an empty list rather
    // than an error.
    if (tosTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tosTaskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfMachNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_no");
      final int _cursorIndexOfMachType = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_type");
      // Every item read back has a tosTaskId equal to the argument, because the WHERE clause
      // matched on this same column.
      final int _cursorIndexOfTosTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "tos_task_id");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfTaskSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_serial");
      final int _cursorIndexOfSoaTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "soa_task_type");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "task_status");
      final int _cursorIndexOfTaskWorkSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_work_serial");
      final int _cursorIndexOfOperationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_status");
      final int _cursorIndexOfOperationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_code");
      final int _cursorIndexOfWorkingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "working_mode");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfContainerWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "container_weight");
      final int _cursorIndexOfContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "container_no");
      final int _cursorIndexOfContainerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "container_size");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type");
      final int _cursorIndexOfCcsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ccs_location");
      final int _cursorIndexOfLoadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_last_time");
      final int _cursorIndexOfUnloadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unload_last_time");
      final int _cursorIndexOfContainerForm = CursorUtil.getColumnIndexOrThrow(_cursor, "container_form ");
      final int _cursorIndexOfContainerWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_work_type  ");
      final int _cursorIndexOfContainerSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "container_space");
      final int _cursorIndexOfOisLock = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock");
      final int _cursorIndexOfOisContainerSpace2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_space_2");
      final int _cursorIndexOfOisContainerWeight2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_weight_2");
      final int _cursorIndexOfOisContainerSize2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_size_2");
      final int _cursorIndexOfOisContainerType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_type_2");
      final int _cursorIndexOfOisLock2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock_2");
      final int _cursorIndexOfOisYlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_y_location_2");
      final int _cursorIndexOfOisVlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_v_location_2");
      final int _cursorIndexOfOisOpinstrid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstrid_2");
      final int _cursorIndexOfOisMLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_m_lock");
      final int _cursorIndexOfOisCntrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_seq");
      final int _cursorIndexOfOisTaskCntrSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_task_cntr_space");
      final int _cursorIndexOfOisCntrNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_no_2");
      final int _cursorIndexOfTaskStart = CursorUtil.getColumnIndexOrThrow(_cursor, "task_start");
      final int _cursorIndexOfTaskLastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_start_time");
      final int _cursorIndexOfTaskEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "task_end");
      final int _cursorIndexOfTaskLastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_end_time");
      final int _cursorIndexOfCntrAreaLane = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_area_lane");
      final int _cursorIndexOfQcWorkLaneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qc_work_lane_no");
      final int _cursorIndexOfTargetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPosition");
      final int _cursorIndexOfTargetTip = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTip");
      final int _cursorIndexOfRoadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "road_info");
      final int _cursorIndexOfOisYlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_ylocation");
      final int _cursorIndexOfOisVlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_vlocation");
      final int _cursorIndexOfCntrPlaceState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_place_state");
      final int _cursorIndexOfCntrLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_load_state");
      final int _cursorIndexOfOisOpinstrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstr_seq");
      final int _cursorIndexOfOisRelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_rel_id");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfAwaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awaitTime");
      final int _cursorIndexOfRtgPreWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rtgPreWorkTime");
      final int _cursorIndexOfYaaIsAutoArea = CursorUtil.getColumnIndexOrThrow(_cursor, "yaaIsAutoArea");
      final int _cursorIndexOfYmcMechanicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "ymcMechanicalType");
      final int _cursorIndexOfEnableShowAllPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enableShowAllPath");
      final int _cursorIndexOfEnableSecondIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSecondIssue");
      final int _cursorIndexOfRoadPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "road_planning");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is sized to the matched rows only, not the whole table. From here on, each column
      // is mapped to its setter exactly as in queryAllTasks.
      final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskEntity _item;
        _item = new TaskEntity();
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpMachNo;
        if (_cursor.isNull(_cursorIndexOfMachNo)) {
          _tmpMachNo = null;
        } else {
          _tmpMachNo = _cursor.getString(_cursorIndexOfMachNo);
        }
        _item.setMachNo(_tmpMachNo);
        final String _tmpMachType;
        if (_cursor.isNull(_cursorIndexOfMachType)) {
          _tmpMachType = null;
        } else {
          _tmpMachType = _cursor.getString(_cursorIndexOfMachType);
        }
        _item.setMachType(_tmpMachType);
        final String _tmpTosTaskId;
        if (_cursor.isNull(_cursorIndexOfTosTaskId)) {
          _tmpTosTaskId = null;
        } else {
          _tmpTosTaskId = _cursor.getString(_cursorIndexOfTosTaskId);
        }
        _item.setTosTaskId(_tmpTosTaskId);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmpTaskType);
        final String _tmpTaskSerial;
        if (_cursor.isNull(_cursorIndexOfTaskSerial)) {
          _tmpTaskSerial = null;
        } else {
          _tmpTaskSerial = _cursor.getString(_cursorIndexOfTaskSerial);
        }
        _item.setTaskSerial(_tmpTaskSerial);
        final String _tmpSoaTaskType;
        if (_cursor.isNull(_cursorIndexOfSoaTaskType)) {
          _tmpSoaTaskType = null;
        } else {
          _tmpSoaTaskType = _cursor.getString(_cursorIndexOfSoaTaskType);
        }
        _item.setSoaTaskType(_tmpSoaTaskType);
        _item.setTaskStatus(_cursor.getInt(_cursorIndexOfTaskStatus));
        _item.setTaskWorkSerial(_cursor.getInt(_cursorIndexOfTaskWorkSerial));
        _item.setOperationStatus(_cursor.getInt(_cursorIndexOfOperationStatus));
        final String _tmpOperationCode;
        if (_cursor.isNull(_cursorIndexOfOperationCode)) {
          _tmpOperationCode = null;
        } else {
          _tmpOperationCode = _cursor.getString(_cursorIndexOfOperationCode);
        }
        _item.setOperationCode(_tmpOperationCode);
        final String _tmpWorkingMode;
        if (_cursor.isNull(_cursorIndexOfWorkingMode)) {
          _tmpWorkingMode = null;
        } else {
          _tmpWorkingMode = _cursor.getString(_cursorIndexOfWorkingMode);
        }
        _item.setWorkingMode(_tmpWorkingMode);
        _item.setTimeLimit(_cursor.getInt(_cursorIndexOfTimeLimit));
        final String _tmpContainerWeight;
        if (_cursor.isNull(_cursorIndexOfContainerWeight)) {
          _tmpContainerWeight = null;
        } else {
          _tmpContainerWeight = _cursor.getString(_cursorIndexOfContainerWeight);
        }
        _item.setContainerWeight(_tmpContainerWeight);
        final String _tmpContainerNo;
        if (_cursor.isNull(_cursorIndexOfContainerNo)) {
          _tmpContainerNo = null;
        } else {
          _tmpContainerNo = _cursor.getString(_cursorIndexOfContainerNo);
        }
        _item.setContainerNo(_tmpContainerNo);
        final String _tmpContainerSize;
        if (_cursor.isNull(_cursorIndexOfContainerSize)) {
          _tmpContainerSize = null;
        } else {
          _tmpContainerSize = _cursor.getString(_cursorIndexOfContainerSize);
        }
        _item.setContainerSize(_tmpContainerSize);
        final String _tmpContainerType;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
        }
        _item.setContainerType(_tmpContainerType);
        final String _tmpCcsLocation;
        if (_cursor.isNull(_cursorIndexOfCcsLocation)) {
          _tmpCcsLocation = null;
        } else {
          _tmpCcsLocation = _cursor.getString(_cursorIndexOfCcsLocation);
        }
        _item.setCcsLocation(_tmpCcsLocation);
        final String _tmpLoadLastTime;
        if (_cursor.isNull(_cursorIndexOfLoadLastTime)) {
          _tmpLoadLastTime = null;
        } else {
          _tmpLoadLastTime = _cursor.getString(_cursorIndexOfLoadLastTime);
        }
        _item.setLoadLastTime(_tmpLoadLastTime);
        final String _tmpUnloadLastTime;
        if (_cursor.isNull(_cursorIndexOfUnloadLastTime)) {
          _tmpUnloadLastTime = null;
        } else {
          _tmpUnloadLastTime = _cursor.getString(_cursorIndexOfUnloadLastTime);
        }
        _item.setUnloadLastTime(_tmpUnloadLastTime);
        final String _tmpContainerForm;
        if (_cursor.isNull(_cursorIndexOfContainerForm)) {
          _tmpContainerForm = null;
        } else {
          _tmpContainerForm = _cursor.getString(_cursorIndexOfContainerForm);
        }
        _item.setContainerForm(_tmpContainerForm);
        final String _tmpContainerWorkType;
        if (_cursor.isNull(_cursorIndexOfContainerWorkType)) {
          _tmpContainerWorkType = null;
        } else {
          _tmpContainerWorkType = _cursor.getString(_cursorIndexOfContainerWorkType);
        }
        _item.setContainerWorkType(_tmpContainerWorkType);
        final String _tmpContainerSpace;
        if (_cursor.isNull(_cursorIndexOfContainerSpace)) {
          _tmpContainerSpace = null;
        } else {
          _tmpContainerSpace = _cursor.getString(_cursorIndexOfContainerSpace);
        }
        _item.setContainerSpace(_tmpContainerSpace);
        final String _tmpOisLock;
        if (_cursor.isNull(_cursorIndexOfOisLock)) {
          _tmpOisLock = null;
        } else {
          _tmpOisLock = _cursor.getString(_cursorIndexOfOisLock);
        }
        _item.setOisLock(_tmpOisLock);
        final String _tmpOisContainerSpace2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSpace2)) {
          _tmpOisContainerSpace2 = null;
        } else {
          _tmpOisContainerSpace2 = _cursor.getString(_cursorIndexOfOisContainerSpace2);
        }
        _item.setOisContainerSpace2(_tmpOisContainerSpace2);
        final String _tmpOisContainerWeight2;
        if (_cursor.isNull(_cursorIndexOfOisContainerWeight2)) {
          _tmpOisContainerWeight2 = null;
        } else {
          _tmpOisContainerWeight2 = _cursor.getString(_cursorIndexOfOisContainerWeight2);
        }
        _item.setOisContainerWeight2(_tmpOisContainerWeight2);
        final String _tmpOisContainerSize2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSize2)) {
          _tmpOisContainerSize2 = null;
        } else {
          _tmpOisContainerSize2 = _cursor.getString(_cursorIndexOfOisContainerSize2);
        }
        _item.setOisContainerSize2(_tmpOisContainerSize2);
        final String _tmpOisContainerType2;
        if (_cursor.isNull(_cursorIndexOfOisContainerType2)) {
          _tmpOisContainerType2 = null;
        } else {
          _tmpOisContainerType2 = _cursor.getString(_cursorIndexOfOisContainerType2);
        }
        _item.setOisContainerType2(_tmpOisContainerType2);
        final String _tmpOisLock2;
        if (_cursor.isNull(_cursorIndexOfOisLock2)) {
          _tmpOisLock2 = null;
        } else {
          _tmpOisLock2 = _cursor.getString(_cursorIndexOfOisLock2);
        }
        _item.setOisLock2(_tmpOisLock2);
        final String _tmpOisYlocation2;
        if (_cursor.isNull(_cursorIndexOfOisYlocation2)) {
          _tmpOisYlocation2 = null;
        } else {
          _tmpOisYlocation2 = _cursor.getString(_cursorIndexOfOisYlocation2);
        }
        _item.setOisYlocation2(_tmpOisYlocation2);
        final String _tmpOisVlocation2;
        if (_cursor.isNull(_cursorIndexOfOisVlocation2)) {
          _tmpOisVlocation2 = null;
        } else {
          _tmpOisVlocation2 = _cursor.getString(_cursorIndexOfOisVlocation2);
        }
        _item.setOisVlocation2(_tmpOisVlocation2);
        final String _tmpOisOpinstrid2;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrid2)) {
          _tmpOisOpinstrid2 = null;
        } else {
          _tmpOisOpinstrid2 = _cursor.getString(_cursorIndexOfOisOpinstrid2);
        }
        _item.setOisOpinstrid2(_tmpOisOpinstrid2);
        final String _tmpOisMLoc;
        if (_cursor.isNull(_cursorIndexOfOisMLoc)) {
          _tmpOisMLoc = null;
        } else {
          _tmpOisMLoc = _cursor.getString(_cursorIndexOfOisMLoc);
        }
        _item.setOisMLoc(_tmpOisMLoc);
        final String _tmpOisCntrSeq;
        if (_cursor.isNull(_cursorIndexOfOisCntrSeq)) {
          _tmpOisCntrSeq = null;
        } else {
          _tmpOisCntrSeq = _cursor.getString(_cursorIndexOfOisCntrSeq);
        }
        _item.setOisCntrSeq(_tmpOisCntrSeq);
        final String _tmpOisTaskCntrSpace;
        if (_cursor.isNull(_cursorIndexOfOisTaskCntrSpace)) {
          _tmpOisTaskCntrSpace = null;
        } else {
          _tmpOisTaskCntrSpace = _cursor.getString(_cursorIndexOfOisTaskCntrSpace);
        }
        _item.setOisTaskCntrSpace(_tmpOisTaskCntrSpace);
        final String _tmpOisCntrNo2;
        if (_cursor.isNull(_cursorIndexOfOisCntrNo2)) {
          _tmpOisCntrNo2 = null;
        } else {
          _tmpOisCntrNo2 = _cursor.getString(_cursorIndexOfOisCntrNo2);
        }
        _item.setOisCntrNo2(_tmpOisCntrNo2);
        final String _tmpTaskStart;
        if (_cursor.isNull(_cursorIndexOfTaskStart)) {
          _tmpTaskStart = null;
        } else {
          _tmpTaskStart = _cursor.getString(_cursorIndexOfTaskStart);
        }
        _item.setTaskStart(_tmpTaskStart);
        final String _tmpTaskLastStartTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastStartTime)) {
          _tmpTaskLastStartTime = null;
        } else {
          _tmpTaskLastStartTime = _cursor.getString(_cursorIndexOfTaskLastStartTime);
        }
        _item.setTaskLastStartTime(_tmpTaskLastStartTime);
        final String _tmpTaskEnd;
        if (_cursor.isNull(_cursorIndexOfTaskEnd)) {
          _tmpTaskEnd = null;
        } else {
          _tmpTaskEnd = _cursor.getString(_cursorIndexOfTaskEnd);
        }
        _item.setTaskEnd(_tmpTaskEnd);
        final String _tmpTaskLastEndTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastEndTime)) {
          _tmpTaskLastEndTime = null;
        } else {
          _tmpTaskLastEndTime = _cursor.getString(_cursorIndexOfTaskLastEndTime);
        }
        _item.setTaskLastEndTime(_tmpTaskLastEndTime);
        final String _tmpCntrAreaLane;
        if (_cursor.isNull(_cursorIndexOfCntrAreaLane)) {
          _tmpCntrAreaLane = null;
        } else {
          _tmpCntrAreaLane = _cursor.getString(_cursorIndexOfCntrAreaLane);
        }
        _item.setCntrAreaLane(_tmpCntrAreaLane);
        final String _tmpQcWorkLaneNo;
        if (_cursor.isNull(_cursorIndexOfQcWorkLaneNo)) {
          _tmpQcWorkLaneNo = null;
        } else {
          _tmpQcWorkLaneNo = _cursor.getString(_cursorIndexOfQcWorkLaneNo);
        }
        _item.setQcWorkLaneNo(_tmpQcWorkLaneNo);
        final String _tmpTargetPosition;
        if (_cursor.isNull(_cursorIndexOfTargetPosition)) {
          _tmpTargetPosition = null;
        } else {
          _tmpTargetPosition = _cursor.getString(_cursorIndexOfTargetPosition);
        }
        _item.setTargetPosition(_tmpTargetPosition);
        final String _tmpTargetTip;
        if (_cursor.isNull(_cursorIndexOfTargetTip)) {
          _tmpTargetTip = null;
        } else {
          _tmpTargetTip = _cursor.getString(_cursorIndexOfTargetTip);
        }
        _item.setTargetTip(_tmpTargetTip);
        final String _tmpRoadInfo;
        if (_cursor.isNull(_cursorIndexOfRoadInfo)) {
          _tmpRoadInfo = null;
        } else {
          _tmpRoadInfo = _cursor.getString(_cursorIndexOfRoadInfo);
        }
        _item.setRoadInfo(_tmpRoadInfo);
        final String _tmpOisYlocation;
        if (_cursor.isNull(_cursorIndexOfOisYlocation)) {
          _tmpOisYlocation = null;
        } else {
          _tmpOisYlocation = _cursor.getString(_cursorIndexOfOisYlocation);
        }
        _item.setOisYlocation(_tmpOisYlocation);
        final String _tmpOisVlocation;
        if (_cursor.isNull(_cursorIndexOfOisVlocation)) {
          _tmpOisVlocation = null;
        } else {
          _tmpOisVlocation = _cursor.getString(_cursorIndexOfOisVlocation);
        }
        _item.setOisVlocation(_tmpOisVlocation);
        final String _tmpCntrPlaceState;
        if (_cursor.isNull(_cursorIndexOfCntrPlaceState)) {
          _tmpCntrPlaceState = null;
        } else {
          _tmpCntrPlaceState = _cursor.getString(_cursorIndexOfCntrPlaceState);
        }
        _item.setCntrPlaceState(_tmpCntrPlaceState);
        final String _tmpCntrLoadState;
        if (_cursor.isNull(_cursorIndexOfCntrLoadState)) {
          _tmpCntrLoadState = null;
        } else {
          _tmpCntrLoadState = _cursor.getString(_cursorIndexOfCntrLoadState);
        }
        _item.setCntrLoadState(_tmpCntrLoadState);
        final String _tmpOisOpinstrSeq;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrSeq)) {
          _tmpOisOpinstrSeq = null;
        } else {
          _tmpOisOpinstrSeq = _cursor.getString(_cursorIndexOfOisOpinstrSeq);
        }
        _item.setOisOpinstrSeq(_tmpOisOpinstrSeq);
        _item.setOisRelId(_cursor.getInt(_cursorIndexOfOisRelId));
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        _item.setPlanType(_tmpPlanType);
        _item.setAwaitTime(_cursor.getInt(_cursorIndexOfAwaitTime));
        final String _tmpRtgPreWorkTime;
        if (_cursor.isNull(_cursorIndexOfRtgPreWorkTime)) {
          _tmpRtgPreWorkTime = null;
        } else {
          _tmpRtgPreWorkTime = _cursor.getString(_cursorIndexOfRtgPreWorkTime);
        }
        _item.setRtgPreWorkTime(_tmpRtgPreWorkTime);
        final String _tmpYaaIsAutoArea;
        if (_cursor.isNull(_cursorIndexOfYaaIsAutoArea)) {
          _tmpYaaIsAutoArea = null;
        } else {
          _tmpYaaIsAutoArea = _cursor.getString(_cursorIndexOfYaaIsAutoArea);
        }
        _item.setYaaIsAutoArea(_tmpYaaIsAutoArea);
        _item.setYmcMechanicalType(_cursor.getInt(_cursorIndexOfYmcMechanicalType));
        _item.setEnableShowAllPath(_cursor.getInt(_cursorIndexOfEnableShowAllPath));
        _item.setEnableSecondIssue(_cursor.getInt(_cursorIndexOfEnableSecondIssue));
        final String _tmpRoadPlanning;
        if (_cursor.isNull(_cursorIndexOfRoadPlanning)) {
          _tmpRoadPlanning = null;
        } else {
          _tmpRoadPlanning = _cursor.getString(_cursorIndexOfRoadPlanning);
        }
        _item.setRoadPlanning(_tmpRoadPlanning);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      // Returns an empty list on no match, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose ois_rel_id equals the given int, earliest create_time first, or an
  // empty list when none match.
  @Override
  public List<TaskEntity> queryTaskByRelTaskId(final int oisRelId) {
    final String _sql = "SELECT * FROM tb_task WHERE ois_rel_id =? ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is a primitive, so it cannot be null and there is no NULL branch. Zero is an
    // ordinary value and matches rows stored with ois_rel_id 0.
    _statement.bindLong(_argIndex, oisRelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfMachNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_no");
      final int _cursorIndexOfMachType = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_type");
      final int _cursorIndexOfTosTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "tos_task_id");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfTaskSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_serial");
      final int _cursorIndexOfSoaTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "soa_task_type");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "task_status");
      final int _cursorIndexOfTaskWorkSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_work_serial");
      final int _cursorIndexOfOperationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_status");
      final int _cursorIndexOfOperationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_code");
      final int _cursorIndexOfWorkingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "working_mode");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfContainerWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "container_weight");
      final int _cursorIndexOfContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "container_no");
      final int _cursorIndexOfContainerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "container_size");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type");
      final int _cursorIndexOfCcsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ccs_location");
      final int _cursorIndexOfLoadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_last_time");
      final int _cursorIndexOfUnloadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unload_last_time");
      final int _cursorIndexOfContainerForm = CursorUtil.getColumnIndexOrThrow(_cursor, "container_form ");
      final int _cursorIndexOfContainerWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_work_type  ");
      final int _cursorIndexOfContainerSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "container_space");
      final int _cursorIndexOfOisLock = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock");
      final int _cursorIndexOfOisContainerSpace2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_space_2");
      final int _cursorIndexOfOisContainerWeight2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_weight_2");
      final int _cursorIndexOfOisContainerSize2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_size_2");
      final int _cursorIndexOfOisContainerType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_type_2");
      final int _cursorIndexOfOisLock2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock_2");
      final int _cursorIndexOfOisYlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_y_location_2");
      final int _cursorIndexOfOisVlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_v_location_2");
      final int _cursorIndexOfOisOpinstrid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstrid_2");
      final int _cursorIndexOfOisMLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_m_lock");
      final int _cursorIndexOfOisCntrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_seq");
      final int _cursorIndexOfOisTaskCntrSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_task_cntr_space");
      final int _cursorIndexOfOisCntrNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_no_2");
      final int _cursorIndexOfTaskStart = CursorUtil.getColumnIndexOrThrow(_cursor, "task_start");
      final int _cursorIndexOfTaskLastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_start_time");
      final int _cursorIndexOfTaskEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "task_end");
      final int _cursorIndexOfTaskLastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_end_time");
      final int _cursorIndexOfCntrAreaLane = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_area_lane");
      final int _cursorIndexOfQcWorkLaneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qc_work_lane_no");
      final int _cursorIndexOfTargetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPosition");
      final int _cursorIndexOfTargetTip = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTip");
      final int _cursorIndexOfRoadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "road_info");
      final int _cursorIndexOfOisYlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_ylocation");
      final int _cursorIndexOfOisVlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_vlocation");
      final int _cursorIndexOfCntrPlaceState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_place_state");
      final int _cursorIndexOfCntrLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_load_state");
      final int _cursorIndexOfOisOpinstrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstr_seq");
      // Every returned item's oisRelId equals the argument passed in, since the filter matched on
      // this column.
      final int _cursorIndexOfOisRelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_rel_id");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfAwaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awaitTime");
      final int _cursorIndexOfRtgPreWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rtgPreWorkTime");
      final int _cursorIndexOfYaaIsAutoArea = CursorUtil.getColumnIndexOrThrow(_cursor, "yaaIsAutoArea");
      final int _cursorIndexOfYmcMechanicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "ymcMechanicalType");
      final int _cursorIndexOfEnableShowAllPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enableShowAllPath");
      final int _cursorIndexOfEnableSecondIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSecondIssue");
      final int _cursorIndexOfRoadPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "road_planning");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskEntity _item;
        _item = new TaskEntity();
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpMachNo;
        if (_cursor.isNull(_cursorIndexOfMachNo)) {
          _tmpMachNo = null;
        } else {
          _tmpMachNo = _cursor.getString(_cursorIndexOfMachNo);
        }
        _item.setMachNo(_tmpMachNo);
        final String _tmpMachType;
        if (_cursor.isNull(_cursorIndexOfMachType)) {
          _tmpMachType = null;
        } else {
          _tmpMachType = _cursor.getString(_cursorIndexOfMachType);
        }
        _item.setMachType(_tmpMachType);
        final String _tmpTosTaskId;
        if (_cursor.isNull(_cursorIndexOfTosTaskId)) {
          _tmpTosTaskId = null;
        } else {
          _tmpTosTaskId = _cursor.getString(_cursorIndexOfTosTaskId);
        }
        _item.setTosTaskId(_tmpTosTaskId);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmpTaskType);
        final String _tmpTaskSerial;
        if (_cursor.isNull(_cursorIndexOfTaskSerial)) {
          _tmpTaskSerial = null;
        } else {
          _tmpTaskSerial = _cursor.getString(_cursorIndexOfTaskSerial);
        }
        _item.setTaskSerial(_tmpTaskSerial);
        final String _tmpSoaTaskType;
        if (_cursor.isNull(_cursorIndexOfSoaTaskType)) {
          _tmpSoaTaskType = null;
        } else {
          _tmpSoaTaskType = _cursor.getString(_cursorIndexOfSoaTaskType);
        }
        _item.setSoaTaskType(_tmpSoaTaskType);
        _item.setTaskStatus(_cursor.getInt(_cursorIndexOfTaskStatus));
        _item.setTaskWorkSerial(_cursor.getInt(_cursorIndexOfTaskWorkSerial));
        _item.setOperationStatus(_cursor.getInt(_cursorIndexOfOperationStatus));
        final String _tmpOperationCode;
        if (_cursor.isNull(_cursorIndexOfOperationCode)) {
          _tmpOperationCode = null;
        } else {
          _tmpOperationCode = _cursor.getString(_cursorIndexOfOperationCode);
        }
        _item.setOperationCode(_tmpOperationCode);
        final String _tmpWorkingMode;
        if (_cursor.isNull(_cursorIndexOfWorkingMode)) {
          _tmpWorkingMode = null;
        } else {
          _tmpWorkingMode = _cursor.getString(_cursorIndexOfWorkingMode);
        }
        _item.setWorkingMode(_tmpWorkingMode);
        _item.setTimeLimit(_cursor.getInt(_cursorIndexOfTimeLimit));
        final String _tmpContainerWeight;
        if (_cursor.isNull(_cursorIndexOfContainerWeight)) {
          _tmpContainerWeight = null;
        } else {
          _tmpContainerWeight = _cursor.getString(_cursorIndexOfContainerWeight);
        }
        _item.setContainerWeight(_tmpContainerWeight);
        final String _tmpContainerNo;
        if (_cursor.isNull(_cursorIndexOfContainerNo)) {
          _tmpContainerNo = null;
        } else {
          _tmpContainerNo = _cursor.getString(_cursorIndexOfContainerNo);
        }
        _item.setContainerNo(_tmpContainerNo);
        final String _tmpContainerSize;
        if (_cursor.isNull(_cursorIndexOfContainerSize)) {
          _tmpContainerSize = null;
        } else {
          _tmpContainerSize = _cursor.getString(_cursorIndexOfContainerSize);
        }
        _item.setContainerSize(_tmpContainerSize);
        final String _tmpContainerType;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
        }
        _item.setContainerType(_tmpContainerType);
        final String _tmpCcsLocation;
        if (_cursor.isNull(_cursorIndexOfCcsLocation)) {
          _tmpCcsLocation = null;
        } else {
          _tmpCcsLocation = _cursor.getString(_cursorIndexOfCcsLocation);
        }
        _item.setCcsLocation(_tmpCcsLocation);
        final String _tmpLoadLastTime;
        if (_cursor.isNull(_cursorIndexOfLoadLastTime)) {
          _tmpLoadLastTime = null;
        } else {
          _tmpLoadLastTime = _cursor.getString(_cursorIndexOfLoadLastTime);
        }
        _item.setLoadLastTime(_tmpLoadLastTime);
        final String _tmpUnloadLastTime;
        if (_cursor.isNull(_cursorIndexOfUnloadLastTime)) {
          _tmpUnloadLastTime = null;
        } else {
          _tmpUnloadLastTime = _cursor.getString(_cursorIndexOfUnloadLastTime);
        }
        _item.setUnloadLastTime(_tmpUnloadLastTime);
        final String _tmpContainerForm;
        if (_cursor.isNull(_cursorIndexOfContainerForm)) {
          _tmpContainerForm = null;
        } else {
          _tmpContainerForm = _cursor.getString(_cursorIndexOfContainerForm);
        }
        _item.setContainerForm(_tmpContainerForm);
        final String _tmpContainerWorkType;
        if (_cursor.isNull(_cursorIndexOfContainerWorkType)) {
          _tmpContainerWorkType = null;
        } else {
          _tmpContainerWorkType = _cursor.getString(_cursorIndexOfContainerWorkType);
        }
        _item.setContainerWorkType(_tmpContainerWorkType);
        final String _tmpContainerSpace;
        if (_cursor.isNull(_cursorIndexOfContainerSpace)) {
          _tmpContainerSpace = null;
        } else {
          _tmpContainerSpace = _cursor.getString(_cursorIndexOfContainerSpace);
        }
        _item.setContainerSpace(_tmpContainerSpace);
        final String _tmpOisLock;
        if (_cursor.isNull(_cursorIndexOfOisLock)) {
          _tmpOisLock = null;
        } else {
          _tmpOisLock = _cursor.getString(_cursorIndexOfOisLock);
        }
        _item.setOisLock(_tmpOisLock);
        final String _tmpOisContainerSpace2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSpace2)) {
          _tmpOisContainerSpace2 = null;
        } else {
          _tmpOisContainerSpace2 = _cursor.getString(_cursorIndexOfOisContainerSpace2);
        }
        _item.setOisContainerSpace2(_tmpOisContainerSpace2);
        final String _tmpOisContainerWeight2;
        if (_cursor.isNull(_cursorIndexOfOisContainerWeight2)) {
          _tmpOisContainerWeight2 = null;
        } else {
          _tmpOisContainerWeight2 = _cursor.getString(_cursorIndexOfOisContainerWeight2);
        }
        _item.setOisContainerWeight2(_tmpOisContainerWeight2);
        final String _tmpOisContainerSize2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSize2)) {
          _tmpOisContainerSize2 = null;
        } else {
          _tmpOisContainerSize2 = _cursor.getString(_cursorIndexOfOisContainerSize2);
        }
        _item.setOisContainerSize2(_tmpOisContainerSize2);
        final String _tmpOisContainerType2;
        if (_cursor.isNull(_cursorIndexOfOisContainerType2)) {
          _tmpOisContainerType2 = null;
        } else {
          _tmpOisContainerType2 = _cursor.getString(_cursorIndexOfOisContainerType2);
        }
        _item.setOisContainerType2(_tmpOisContainerType2);
        final String _tmpOisLock2;
        if (_cursor.isNull(_cursorIndexOfOisLock2)) {
          _tmpOisLock2 = null;
        } else {
          _tmpOisLock2 = _cursor.getString(_cursorIndexOfOisLock2);
        }
        _item.setOisLock2(_tmpOisLock2);
        final String _tmpOisYlocation2;
        if (_cursor.isNull(_cursorIndexOfOisYlocation2)) {
          _tmpOisYlocation2 = null;
        } else {
          _tmpOisYlocation2 = _cursor.getString(_cursorIndexOfOisYlocation2);
        }
        _item.setOisYlocation2(_tmpOisYlocation2);
        final String _tmpOisVlocation2;
        if (_cursor.isNull(_cursorIndexOfOisVlocation2)) {
          _tmpOisVlocation2 = null;
        } else {
          _tmpOisVlocation2 = _cursor.getString(_cursorIndexOfOisVlocation2);
        }
        _item.setOisVlocation2(_tmpOisVlocation2);
        final String _tmpOisOpinstrid2;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrid2)) {
          _tmpOisOpinstrid2 = null;
        } else {
          _tmpOisOpinstrid2 = _cursor.getString(_cursorIndexOfOisOpinstrid2);
        }
        _item.setOisOpinstrid2(_tmpOisOpinstrid2);
        final String _tmpOisMLoc;
        if (_cursor.isNull(_cursorIndexOfOisMLoc)) {
          _tmpOisMLoc = null;
        } else {
          _tmpOisMLoc = _cursor.getString(_cursorIndexOfOisMLoc);
        }
        _item.setOisMLoc(_tmpOisMLoc);
        final String _tmpOisCntrSeq;
        if (_cursor.isNull(_cursorIndexOfOisCntrSeq)) {
          _tmpOisCntrSeq = null;
        } else {
          _tmpOisCntrSeq = _cursor.getString(_cursorIndexOfOisCntrSeq);
        }
        _item.setOisCntrSeq(_tmpOisCntrSeq);
        final String _tmpOisTaskCntrSpace;
        if (_cursor.isNull(_cursorIndexOfOisTaskCntrSpace)) {
          _tmpOisTaskCntrSpace = null;
        } else {
          _tmpOisTaskCntrSpace = _cursor.getString(_cursorIndexOfOisTaskCntrSpace);
        }
        _item.setOisTaskCntrSpace(_tmpOisTaskCntrSpace);
        final String _tmpOisCntrNo2;
        if (_cursor.isNull(_cursorIndexOfOisCntrNo2)) {
          _tmpOisCntrNo2 = null;
        } else {
          _tmpOisCntrNo2 = _cursor.getString(_cursorIndexOfOisCntrNo2);
        }
        _item.setOisCntrNo2(_tmpOisCntrNo2);
        final String _tmpTaskStart;
        if (_cursor.isNull(_cursorIndexOfTaskStart)) {
          _tmpTaskStart = null;
        } else {
          _tmpTaskStart = _cursor.getString(_cursorIndexOfTaskStart);
        }
        _item.setTaskStart(_tmpTaskStart);
        final String _tmpTaskLastStartTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastStartTime)) {
          _tmpTaskLastStartTime = null;
        } else {
          _tmpTaskLastStartTime = _cursor.getString(_cursorIndexOfTaskLastStartTime);
        }
        _item.setTaskLastStartTime(_tmpTaskLastStartTime);
        final String _tmpTaskEnd;
        if (_cursor.isNull(_cursorIndexOfTaskEnd)) {
          _tmpTaskEnd = null;
        } else {
          _tmpTaskEnd = _cursor.getString(_cursorIndexOfTaskEnd);
        }
        _item.setTaskEnd(_tmpTaskEnd);
        final String _tmpTaskLastEndTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastEndTime)) {
          _tmpTaskLastEndTime = null;
        } else {
          _tmpTaskLastEndTime = _cursor.getString(_cursorIndexOfTaskLastEndTime);
        }
        _item.setTaskLastEndTime(_tmpTaskLastEndTime);
        final String _tmpCntrAreaLane;
        if (_cursor.isNull(_cursorIndexOfCntrAreaLane)) {
          _tmpCntrAreaLane = null;
        } else {
          _tmpCntrAreaLane = _cursor.getString(_cursorIndexOfCntrAreaLane);
        }
        _item.setCntrAreaLane(_tmpCntrAreaLane);
        final String _tmpQcWorkLaneNo;
        if (_cursor.isNull(_cursorIndexOfQcWorkLaneNo)) {
          _tmpQcWorkLaneNo = null;
        } else {
          _tmpQcWorkLaneNo = _cursor.getString(_cursorIndexOfQcWorkLaneNo);
        }
        _item.setQcWorkLaneNo(_tmpQcWorkLaneNo);
        final String _tmpTargetPosition;
        if (_cursor.isNull(_cursorIndexOfTargetPosition)) {
          _tmpTargetPosition = null;
        } else {
          _tmpTargetPosition = _cursor.getString(_cursorIndexOfTargetPosition);
        }
        _item.setTargetPosition(_tmpTargetPosition);
        final String _tmpTargetTip;
        if (_cursor.isNull(_cursorIndexOfTargetTip)) {
          _tmpTargetTip = null;
        } else {
          _tmpTargetTip = _cursor.getString(_cursorIndexOfTargetTip);
        }
        _item.setTargetTip(_tmpTargetTip);
        final String _tmpRoadInfo;
        if (_cursor.isNull(_cursorIndexOfRoadInfo)) {
          _tmpRoadInfo = null;
        } else {
          _tmpRoadInfo = _cursor.getString(_cursorIndexOfRoadInfo);
        }
        _item.setRoadInfo(_tmpRoadInfo);
        final String _tmpOisYlocation;
        if (_cursor.isNull(_cursorIndexOfOisYlocation)) {
          _tmpOisYlocation = null;
        } else {
          _tmpOisYlocation = _cursor.getString(_cursorIndexOfOisYlocation);
        }
        _item.setOisYlocation(_tmpOisYlocation);
        final String _tmpOisVlocation;
        if (_cursor.isNull(_cursorIndexOfOisVlocation)) {
          _tmpOisVlocation = null;
        } else {
          _tmpOisVlocation = _cursor.getString(_cursorIndexOfOisVlocation);
        }
        _item.setOisVlocation(_tmpOisVlocation);
        final String _tmpCntrPlaceState;
        if (_cursor.isNull(_cursorIndexOfCntrPlaceState)) {
          _tmpCntrPlaceState = null;
        } else {
          _tmpCntrPlaceState = _cursor.getString(_cursorIndexOfCntrPlaceState);
        }
        _item.setCntrPlaceState(_tmpCntrPlaceState);
        final String _tmpCntrLoadState;
        if (_cursor.isNull(_cursorIndexOfCntrLoadState)) {
          _tmpCntrLoadState = null;
        } else {
          _tmpCntrLoadState = _cursor.getString(_cursorIndexOfCntrLoadState);
        }
        _item.setCntrLoadState(_tmpCntrLoadState);
        final String _tmpOisOpinstrSeq;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrSeq)) {
          _tmpOisOpinstrSeq = null;
        } else {
          _tmpOisOpinstrSeq = _cursor.getString(_cursorIndexOfOisOpinstrSeq);
        }
        _item.setOisOpinstrSeq(_tmpOisOpinstrSeq);
        _item.setOisRelId(_cursor.getInt(_cursorIndexOfOisRelId));
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        _item.setPlanType(_tmpPlanType);
        _item.setAwaitTime(_cursor.getInt(_cursorIndexOfAwaitTime));
        final String _tmpRtgPreWorkTime;
        if (_cursor.isNull(_cursorIndexOfRtgPreWorkTime)) {
          _tmpRtgPreWorkTime = null;
        } else {
          _tmpRtgPreWorkTime = _cursor.getString(_cursorIndexOfRtgPreWorkTime);
        }
        _item.setRtgPreWorkTime(_tmpRtgPreWorkTime);
        final String _tmpYaaIsAutoArea;
        if (_cursor.isNull(_cursorIndexOfYaaIsAutoArea)) {
          _tmpYaaIsAutoArea = null;
        } else {
          _tmpYaaIsAutoArea = _cursor.getString(_cursorIndexOfYaaIsAutoArea);
        }
        _item.setYaaIsAutoArea(_tmpYaaIsAutoArea);
        _item.setYmcMechanicalType(_cursor.getInt(_cursorIndexOfYmcMechanicalType));
        _item.setEnableShowAllPath(_cursor.getInt(_cursorIndexOfEnableShowAllPath));
        _item.setEnableSecondIssue(_cursor.getInt(_cursorIndexOfEnableSecondIssue));
        final String _tmpRoadPlanning;
        if (_cursor.isNull(_cursorIndexOfRoadPlanning)) {
          _tmpRoadPlanning = null;
        } else {
          _tmpRoadPlanning = _cursor.getString(_cursorIndexOfRoadPlanning);
        }
        _item.setRoadPlanning(_tmpRoadPlanning);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the earliest-created row whose finished flag equals the argument, or null. The
  // parameter decides which state is searched: false finds the earliest row with is_finished 0 and
  // true the earliest with is_finished 1, whatever the method name suggests.
  @Override
  public TaskEntity queryFirstUnfinishedTask(final boolean isFinish) {
    // LIMIT 1 keeps only the first row after sorting by create_time, so at most one row reaches
    // the cursor. Rows sharing that earliest create_time may come back in either order.
    final String _sql = "SELECT * FROM tb_task WHERE is_finished=? ORDER BY create_time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument uses the same 1/0 encoding as the write path. Example: rows with is_finished 0
    // at create_time 200 and 100, and is_finished 1 at 50; passing false binds 0 and returns the
    // row created at 100.
    final int _tmp = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfMachNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_no");
      final int _cursorIndexOfMachType = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_type");
      final int _cursorIndexOfTosTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "tos_task_id");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfTaskSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_serial");
      final int _cursorIndexOfSoaTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "soa_task_type");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "task_status");
      final int _cursorIndexOfTaskWorkSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "task_work_serial");
      final int _cursorIndexOfOperationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_status");
      final int _cursorIndexOfOperationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_code");
      final int _cursorIndexOfWorkingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "working_mode");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
      final int _cursorIndexOfContainerWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "container_weight");
      final int _cursorIndexOfContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "container_no");
      final int _cursorIndexOfContainerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "container_size");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type");
      final int _cursorIndexOfCcsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ccs_location");
      final int _cursorIndexOfLoadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_last_time");
      final int _cursorIndexOfUnloadLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unload_last_time");
      final int _cursorIndexOfContainerForm = CursorUtil.getColumnIndexOrThrow(_cursor, "container_form ");
      final int _cursorIndexOfContainerWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "container_work_type  ");
      final int _cursorIndexOfContainerSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "container_space");
      final int _cursorIndexOfOisLock = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock");
      final int _cursorIndexOfOisContainerSpace2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_space_2");
      final int _cursorIndexOfOisContainerWeight2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_weight_2");
      final int _cursorIndexOfOisContainerSize2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_size_2");
      final int _cursorIndexOfOisContainerType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_container_type_2");
      final int _cursorIndexOfOisLock2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_lock_2");
      final int _cursorIndexOfOisYlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_y_location_2");
      final int _cursorIndexOfOisVlocation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_v_location_2");
      final int _cursorIndexOfOisOpinstrid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstrid_2");
      final int _cursorIndexOfOisMLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_m_lock");
      final int _cursorIndexOfOisCntrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_seq");
      final int _cursorIndexOfOisTaskCntrSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_task_cntr_space");
      final int _cursorIndexOfOisCntrNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_cntr_no_2");
      final int _cursorIndexOfTaskStart = CursorUtil.getColumnIndexOrThrow(_cursor, "task_start");
      final int _cursorIndexOfTaskLastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_start_time");
      final int _cursorIndexOfTaskEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "task_end");
      final int _cursorIndexOfTaskLastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_last_end_time");
      final int _cursorIndexOfCntrAreaLane = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_area_lane");
      final int _cursorIndexOfQcWorkLaneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "qc_work_lane_no");
      final int _cursorIndexOfTargetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPosition");
      final int _cursorIndexOfTargetTip = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTip");
      final int _cursorIndexOfRoadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "road_info");
      final int _cursorIndexOfOisYlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_ylocation");
      final int _cursorIndexOfOisVlocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_vlocation");
      final int _cursorIndexOfCntrPlaceState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_place_state");
      final int _cursorIndexOfCntrLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "cntr_load_state");
      final int _cursorIndexOfOisOpinstrSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_opinstr_seq");
      final int _cursorIndexOfOisRelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ois_rel_id");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfAwaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awaitTime");
      final int _cursorIndexOfRtgPreWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rtgPreWorkTime");
      final int _cursorIndexOfYaaIsAutoArea = CursorUtil.getColumnIndexOrThrow(_cursor, "yaaIsAutoArea");
      final int _cursorIndexOfYmcMechanicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "ymcMechanicalType");
      final int _cursorIndexOfEnableShowAllPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enableShowAllPath");
      final int _cursorIndexOfEnableSecondIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSecondIssue");
      final int _cursorIndexOfRoadPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "road_planning");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final TaskEntity _result;
      // With LIMIT 1 the cursor holds at most one row. A false result from moveToFirst means no
      // row has the requested flag.
      if (_cursor.moveToFirst()) {
        _result = new TaskEntity();
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _result.setTaskId(_tmpTaskId);
        final String _tmpMachNo;
        if (_cursor.isNull(_cursorIndexOfMachNo)) {
          _tmpMachNo = null;
        } else {
          _tmpMachNo = _cursor.getString(_cursorIndexOfMachNo);
        }
        _result.setMachNo(_tmpMachNo);
        final String _tmpMachType;
        if (_cursor.isNull(_cursorIndexOfMachType)) {
          _tmpMachType = null;
        } else {
          _tmpMachType = _cursor.getString(_cursorIndexOfMachType);
        }
        _result.setMachType(_tmpMachType);
        final String _tmpTosTaskId;
        if (_cursor.isNull(_cursorIndexOfTosTaskId)) {
          _tmpTosTaskId = null;
        } else {
          _tmpTosTaskId = _cursor.getString(_cursorIndexOfTosTaskId);
        }
        _result.setTosTaskId(_tmpTosTaskId);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _result.setTaskType(_tmpTaskType);
        final String _tmpTaskSerial;
        if (_cursor.isNull(_cursorIndexOfTaskSerial)) {
          _tmpTaskSerial = null;
        } else {
          _tmpTaskSerial = _cursor.getString(_cursorIndexOfTaskSerial);
        }
        _result.setTaskSerial(_tmpTaskSerial);
        final String _tmpSoaTaskType;
        if (_cursor.isNull(_cursorIndexOfSoaTaskType)) {
          _tmpSoaTaskType = null;
        } else {
          _tmpSoaTaskType = _cursor.getString(_cursorIndexOfSoaTaskType);
        }
        _result.setSoaTaskType(_tmpSoaTaskType);
        _result.setTaskStatus(_cursor.getInt(_cursorIndexOfTaskStatus));
        _result.setTaskWorkSerial(_cursor.getInt(_cursorIndexOfTaskWorkSerial));
        _result.setOperationStatus(_cursor.getInt(_cursorIndexOfOperationStatus));
        final String _tmpOperationCode;
        if (_cursor.isNull(_cursorIndexOfOperationCode)) {
          _tmpOperationCode = null;
        } else {
          _tmpOperationCode = _cursor.getString(_cursorIndexOfOperationCode);
        }
        _result.setOperationCode(_tmpOperationCode);
        final String _tmpWorkingMode;
        if (_cursor.isNull(_cursorIndexOfWorkingMode)) {
          _tmpWorkingMode = null;
        } else {
          _tmpWorkingMode = _cursor.getString(_cursorIndexOfWorkingMode);
        }
        _result.setWorkingMode(_tmpWorkingMode);
        _result.setTimeLimit(_cursor.getInt(_cursorIndexOfTimeLimit));
        final String _tmpContainerWeight;
        if (_cursor.isNull(_cursorIndexOfContainerWeight)) {
          _tmpContainerWeight = null;
        } else {
          _tmpContainerWeight = _cursor.getString(_cursorIndexOfContainerWeight);
        }
        _result.setContainerWeight(_tmpContainerWeight);
        final String _tmpContainerNo;
        if (_cursor.isNull(_cursorIndexOfContainerNo)) {
          _tmpContainerNo = null;
        } else {
          _tmpContainerNo = _cursor.getString(_cursorIndexOfContainerNo);
        }
        _result.setContainerNo(_tmpContainerNo);
        final String _tmpContainerSize;
        if (_cursor.isNull(_cursorIndexOfContainerSize)) {
          _tmpContainerSize = null;
        } else {
          _tmpContainerSize = _cursor.getString(_cursorIndexOfContainerSize);
        }
        _result.setContainerSize(_tmpContainerSize);
        final String _tmpContainerType;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
        }
        _result.setContainerType(_tmpContainerType);
        final String _tmpCcsLocation;
        if (_cursor.isNull(_cursorIndexOfCcsLocation)) {
          _tmpCcsLocation = null;
        } else {
          _tmpCcsLocation = _cursor.getString(_cursorIndexOfCcsLocation);
        }
        _result.setCcsLocation(_tmpCcsLocation);
        final String _tmpLoadLastTime;
        if (_cursor.isNull(_cursorIndexOfLoadLastTime)) {
          _tmpLoadLastTime = null;
        } else {
          _tmpLoadLastTime = _cursor.getString(_cursorIndexOfLoadLastTime);
        }
        _result.setLoadLastTime(_tmpLoadLastTime);
        final String _tmpUnloadLastTime;
        if (_cursor.isNull(_cursorIndexOfUnloadLastTime)) {
          _tmpUnloadLastTime = null;
        } else {
          _tmpUnloadLastTime = _cursor.getString(_cursorIndexOfUnloadLastTime);
        }
        _result.setUnloadLastTime(_tmpUnloadLastTime);
        final String _tmpContainerForm;
        if (_cursor.isNull(_cursorIndexOfContainerForm)) {
          _tmpContainerForm = null;
        } else {
          _tmpContainerForm = _cursor.getString(_cursorIndexOfContainerForm);
        }
        _result.setContainerForm(_tmpContainerForm);
        final String _tmpContainerWorkType;
        if (_cursor.isNull(_cursorIndexOfContainerWorkType)) {
          _tmpContainerWorkType = null;
        } else {
          _tmpContainerWorkType = _cursor.getString(_cursorIndexOfContainerWorkType);
        }
        _result.setContainerWorkType(_tmpContainerWorkType);
        final String _tmpContainerSpace;
        if (_cursor.isNull(_cursorIndexOfContainerSpace)) {
          _tmpContainerSpace = null;
        } else {
          _tmpContainerSpace = _cursor.getString(_cursorIndexOfContainerSpace);
        }
        _result.setContainerSpace(_tmpContainerSpace);
        final String _tmpOisLock;
        if (_cursor.isNull(_cursorIndexOfOisLock)) {
          _tmpOisLock = null;
        } else {
          _tmpOisLock = _cursor.getString(_cursorIndexOfOisLock);
        }
        _result.setOisLock(_tmpOisLock);
        final String _tmpOisContainerSpace2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSpace2)) {
          _tmpOisContainerSpace2 = null;
        } else {
          _tmpOisContainerSpace2 = _cursor.getString(_cursorIndexOfOisContainerSpace2);
        }
        _result.setOisContainerSpace2(_tmpOisContainerSpace2);
        final String _tmpOisContainerWeight2;
        if (_cursor.isNull(_cursorIndexOfOisContainerWeight2)) {
          _tmpOisContainerWeight2 = null;
        } else {
          _tmpOisContainerWeight2 = _cursor.getString(_cursorIndexOfOisContainerWeight2);
        }
        _result.setOisContainerWeight2(_tmpOisContainerWeight2);
        final String _tmpOisContainerSize2;
        if (_cursor.isNull(_cursorIndexOfOisContainerSize2)) {
          _tmpOisContainerSize2 = null;
        } else {
          _tmpOisContainerSize2 = _cursor.getString(_cursorIndexOfOisContainerSize2);
        }
        _result.setOisContainerSize2(_tmpOisContainerSize2);
        final String _tmpOisContainerType2;
        if (_cursor.isNull(_cursorIndexOfOisContainerType2)) {
          _tmpOisContainerType2 = null;
        } else {
          _tmpOisContainerType2 = _cursor.getString(_cursorIndexOfOisContainerType2);
        }
        _result.setOisContainerType2(_tmpOisContainerType2);
        final String _tmpOisLock2;
        if (_cursor.isNull(_cursorIndexOfOisLock2)) {
          _tmpOisLock2 = null;
        } else {
          _tmpOisLock2 = _cursor.getString(_cursorIndexOfOisLock2);
        }
        _result.setOisLock2(_tmpOisLock2);
        final String _tmpOisYlocation2;
        if (_cursor.isNull(_cursorIndexOfOisYlocation2)) {
          _tmpOisYlocation2 = null;
        } else {
          _tmpOisYlocation2 = _cursor.getString(_cursorIndexOfOisYlocation2);
        }
        _result.setOisYlocation2(_tmpOisYlocation2);
        final String _tmpOisVlocation2;
        if (_cursor.isNull(_cursorIndexOfOisVlocation2)) {
          _tmpOisVlocation2 = null;
        } else {
          _tmpOisVlocation2 = _cursor.getString(_cursorIndexOfOisVlocation2);
        }
        _result.setOisVlocation2(_tmpOisVlocation2);
        final String _tmpOisOpinstrid2;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrid2)) {
          _tmpOisOpinstrid2 = null;
        } else {
          _tmpOisOpinstrid2 = _cursor.getString(_cursorIndexOfOisOpinstrid2);
        }
        _result.setOisOpinstrid2(_tmpOisOpinstrid2);
        final String _tmpOisMLoc;
        if (_cursor.isNull(_cursorIndexOfOisMLoc)) {
          _tmpOisMLoc = null;
        } else {
          _tmpOisMLoc = _cursor.getString(_cursorIndexOfOisMLoc);
        }
        _result.setOisMLoc(_tmpOisMLoc);
        final String _tmpOisCntrSeq;
        if (_cursor.isNull(_cursorIndexOfOisCntrSeq)) {
          _tmpOisCntrSeq = null;
        } else {
          _tmpOisCntrSeq = _cursor.getString(_cursorIndexOfOisCntrSeq);
        }
        _result.setOisCntrSeq(_tmpOisCntrSeq);
        final String _tmpOisTaskCntrSpace;
        if (_cursor.isNull(_cursorIndexOfOisTaskCntrSpace)) {
          _tmpOisTaskCntrSpace = null;
        } else {
          _tmpOisTaskCntrSpace = _cursor.getString(_cursorIndexOfOisTaskCntrSpace);
        }
        _result.setOisTaskCntrSpace(_tmpOisTaskCntrSpace);
        final String _tmpOisCntrNo2;
        if (_cursor.isNull(_cursorIndexOfOisCntrNo2)) {
          _tmpOisCntrNo2 = null;
        } else {
          _tmpOisCntrNo2 = _cursor.getString(_cursorIndexOfOisCntrNo2);
        }
        _result.setOisCntrNo2(_tmpOisCntrNo2);
        final String _tmpTaskStart;
        if (_cursor.isNull(_cursorIndexOfTaskStart)) {
          _tmpTaskStart = null;
        } else {
          _tmpTaskStart = _cursor.getString(_cursorIndexOfTaskStart);
        }
        _result.setTaskStart(_tmpTaskStart);
        final String _tmpTaskLastStartTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastStartTime)) {
          _tmpTaskLastStartTime = null;
        } else {
          _tmpTaskLastStartTime = _cursor.getString(_cursorIndexOfTaskLastStartTime);
        }
        _result.setTaskLastStartTime(_tmpTaskLastStartTime);
        final String _tmpTaskEnd;
        if (_cursor.isNull(_cursorIndexOfTaskEnd)) {
          _tmpTaskEnd = null;
        } else {
          _tmpTaskEnd = _cursor.getString(_cursorIndexOfTaskEnd);
        }
        _result.setTaskEnd(_tmpTaskEnd);
        final String _tmpTaskLastEndTime;
        if (_cursor.isNull(_cursorIndexOfTaskLastEndTime)) {
          _tmpTaskLastEndTime = null;
        } else {
          _tmpTaskLastEndTime = _cursor.getString(_cursorIndexOfTaskLastEndTime);
        }
        _result.setTaskLastEndTime(_tmpTaskLastEndTime);
        final String _tmpCntrAreaLane;
        if (_cursor.isNull(_cursorIndexOfCntrAreaLane)) {
          _tmpCntrAreaLane = null;
        } else {
          _tmpCntrAreaLane = _cursor.getString(_cursorIndexOfCntrAreaLane);
        }
        _result.setCntrAreaLane(_tmpCntrAreaLane);
        final String _tmpQcWorkLaneNo;
        if (_cursor.isNull(_cursorIndexOfQcWorkLaneNo)) {
          _tmpQcWorkLaneNo = null;
        } else {
          _tmpQcWorkLaneNo = _cursor.getString(_cursorIndexOfQcWorkLaneNo);
        }
        _result.setQcWorkLaneNo(_tmpQcWorkLaneNo);
        final String _tmpTargetPosition;
        if (_cursor.isNull(_cursorIndexOfTargetPosition)) {
          _tmpTargetPosition = null;
        } else {
          _tmpTargetPosition = _cursor.getString(_cursorIndexOfTargetPosition);
        }
        _result.setTargetPosition(_tmpTargetPosition);
        final String _tmpTargetTip;
        if (_cursor.isNull(_cursorIndexOfTargetTip)) {
          _tmpTargetTip = null;
        } else {
          _tmpTargetTip = _cursor.getString(_cursorIndexOfTargetTip);
        }
        _result.setTargetTip(_tmpTargetTip);
        final String _tmpRoadInfo;
        if (_cursor.isNull(_cursorIndexOfRoadInfo)) {
          _tmpRoadInfo = null;
        } else {
          _tmpRoadInfo = _cursor.getString(_cursorIndexOfRoadInfo);
        }
        _result.setRoadInfo(_tmpRoadInfo);
        final String _tmpOisYlocation;
        if (_cursor.isNull(_cursorIndexOfOisYlocation)) {
          _tmpOisYlocation = null;
        } else {
          _tmpOisYlocation = _cursor.getString(_cursorIndexOfOisYlocation);
        }
        _result.setOisYlocation(_tmpOisYlocation);
        final String _tmpOisVlocation;
        if (_cursor.isNull(_cursorIndexOfOisVlocation)) {
          _tmpOisVlocation = null;
        } else {
          _tmpOisVlocation = _cursor.getString(_cursorIndexOfOisVlocation);
        }
        _result.setOisVlocation(_tmpOisVlocation);
        final String _tmpCntrPlaceState;
        if (_cursor.isNull(_cursorIndexOfCntrPlaceState)) {
          _tmpCntrPlaceState = null;
        } else {
          _tmpCntrPlaceState = _cursor.getString(_cursorIndexOfCntrPlaceState);
        }
        _result.setCntrPlaceState(_tmpCntrPlaceState);
        final String _tmpCntrLoadState;
        if (_cursor.isNull(_cursorIndexOfCntrLoadState)) {
          _tmpCntrLoadState = null;
        } else {
          _tmpCntrLoadState = _cursor.getString(_cursorIndexOfCntrLoadState);
        }
        _result.setCntrLoadState(_tmpCntrLoadState);
        final String _tmpOisOpinstrSeq;
        if (_cursor.isNull(_cursorIndexOfOisOpinstrSeq)) {
          _tmpOisOpinstrSeq = null;
        } else {
          _tmpOisOpinstrSeq = _cursor.getString(_cursorIndexOfOisOpinstrSeq);
        }
        _result.setOisOpinstrSeq(_tmpOisOpinstrSeq);
        _result.setOisRelId(_cursor.getInt(_cursorIndexOfOisRelId));
        final boolean _tmpIsFinished;
        // Named _tmp_1 because _tmp already holds the encoded argument in this method's scope.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        // The flag read back always equals the argument, since the filter matched on this column.
        _result.setFinished(_tmpIsFinished);
        final String _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
        }
        _result.setPlanType(_tmpPlanType);
        _result.setAwaitTime(_cursor.getInt(_cursorIndexOfAwaitTime));
        final String _tmpRtgPreWorkTime;
        if (_cursor.isNull(_cursorIndexOfRtgPreWorkTime)) {
          _tmpRtgPreWorkTime = null;
        } else {
          _tmpRtgPreWorkTime = _cursor.getString(_cursorIndexOfRtgPreWorkTime);
        }
        _result.setRtgPreWorkTime(_tmpRtgPreWorkTime);
        final String _tmpYaaIsAutoArea;
        if (_cursor.isNull(_cursorIndexOfYaaIsAutoArea)) {
          _tmpYaaIsAutoArea = null;
        } else {
          _tmpYaaIsAutoArea = _cursor.getString(_cursorIndexOfYaaIsAutoArea);
        }
        _result.setYaaIsAutoArea(_tmpYaaIsAutoArea);
        _result.setYmcMechanicalType(_cursor.getInt(_cursorIndexOfYmcMechanicalType));
        _result.setEnableShowAllPath(_cursor.getInt(_cursorIndexOfEnableShowAllPath));
        _result.setEnableSecondIssue(_cursor.getInt(_cursorIndexOfEnableSecondIssue));
        final String _tmpRoadPlanning;
        if (_cursor.isNull(_cursorIndexOfRoadPlanning)) {
          _tmpRoadPlanning = null;
        } else {
          _tmpRoadPlanning = _cursor.getString(_cursorIndexOfRoadPlanning);
        }
        _result.setRoadPlanning(_tmpRoadPlanning);
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        // Null when no row has the requested flag, including when the table is empty.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO relies on. It returns an empty list because every
  // field maps directly to text, integer or long, and the boolean is encoded inline as 1/0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
