/*
 * Implements LogDao on a RoomDatabase. Writes go through prepared insertion and deletion adapters
 * inside a transaction. queryFirstLog maps the first cursor row by column name into a LogEntity.
 * The SQL and column names must match the tb_log schema in LogEntity and BaseEntity.
 */
package com.soltanor.lib.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltanor.lib.data.db.entity.LogEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  private final EntityDeletionOrUpdateAdapter<LogEntity> __deletionAdapterOfLogEntity;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset logId of 0 into NULL, so SQLite assigns a new id; INSERT OR
        // ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `tb_log` (`log_id`,`log_content`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Bind positions follow the column list in the SQL: 1 id, 2 content, 3 create_time, 4
        // update_time.
        stmt.bindLong(1, value.getLogId());
        // A null content is bound as SQL NULL; bindString does not accept null.
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfLogEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by log_id only, so an entity needs its stored id to be deleted; other
        // fields are ignored.
        return "DELETE FROM `tb_log` WHERE `log_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        stmt.bindLong(1, value.getLogId());
      }
    };
  }

  @Override
  public void insert(final LogEntity... logs) {
    __db.assertNotSuspendingTransaction();
    // All the varargs go in one transaction: without setTransactionSuccessful, endTransaction
    // rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogEntity.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed even when an insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogs(final LogEntity... logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by id; an id with no row deletes nothing and does not throw.
      __deletionAdapterOfLogEntity.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LogEntity queryFirstLog() {
    final String _sql = "SELECT * FROM tb_log ORDER BY log_id ASC LIMIT 1";
    // Zero bind arguments, matching the query's lack of parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name and throw if a column is missing, so a renamed
      // column fails here instead of reading wrong data.
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "log_content");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final LogEntity _result;
      // Only the first row is read because the query has LIMIT 1; an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new LogEntity();
        _result.setLogId(_cursor.getLong(_cursorIndexOfLogId));
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement returned even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty list: the DAO uses no type converters.
    return Collections.emptyList();
  }
}
