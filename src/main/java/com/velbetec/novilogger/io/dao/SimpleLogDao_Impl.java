/*
 * Implements SimpleLogDao on Room for the SimpleLoggingModel table. Insert, delete and update go
 * through prepared adapters inside a transaction, clearing uses one shared DELETE statement, and
 * reads turn cursor rows back into models. bindModel and readModel are the shared column maps for
 * writing and reading, and both follow the id, message, device, timeOccured columns. Each method
 * first checks that it is not running inside a suspending transaction. A write commits only if
 * nothing throws before setTransactionSuccessful.
 */
package com.velbetec.novilogger.io.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velbetec.novilogger.io.models.SimpleLoggingModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SimpleLogDao_Impl implements SimpleLogDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SimpleLoggingModel> __insertionAdapterOfSimpleLoggingModel;

  private final EntityDeletionOrUpdateAdapter<SimpleLoggingModel> __deletionAdapterOfSimpleLoggingModel;

  private final EntityDeletionOrUpdateAdapter<SimpleLoggingModel> __updateAdapterOfSimpleLoggingModel;

  private final SharedSQLiteStatement __preparedStmtOfClearDataBase;

  public SimpleLogDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSimpleLoggingModel = new EntityInsertionAdapter<SimpleLoggingModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: an id that is already stored fails the insert with a constraint error, and
        // inside insertAll that rolls back the whole batch.
        return "INSERT OR ABORT INTO `SimpleLoggingModel` (`id`,`message`,`device`,`timeOccured`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleLoggingModel value) {
        bindModel(stmt, value);
      }
    };
    this.__deletionAdapterOfSimpleLoggingModel = new EntityDeletionOrUpdateAdapter<SimpleLoggingModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only, and the passed model's other fields play no part.
        return "DELETE FROM `SimpleLoggingModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleLoggingModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSimpleLoggingModel = new EntityDeletionOrUpdateAdapter<SimpleLoggingModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 take the new values and placeholder 5 the id to match, both from the
        // same model, so the key never changes; a model whose id matches no row updates nothing.
        return "UPDATE OR ABORT `SimpleLoggingModel` SET `id` = ?,`message` = ?,`device` = ?,`timeOccured` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleLoggingModel value) {
        bindModel(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    // Shared, so the statement is compiled once and reused by every clearDataBase call.
    this.__preparedStmtOfClearDataBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SimpleLoggingModel";
        return _query;
      }
    };
  }

  /**
   * Binds the four columns in the order the insert and update queries list them; a null field
   * binds SQL NULL, and a null id then breaks the NOT NULL key on insert.
   */
  private static void bindModel(SupportSQLiteStatement stmt, SimpleLoggingModel value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getMessage() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getMessage());
    }
    if (value.getDevice() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDevice());
    }
    if (value.getTimeOccured() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getTimeOccured());
    }
  }

  @Override
  public void insertAll(final SimpleLoggingModel... networkLog) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfSimpleLoggingModel.insert(networkLog);
      // Reached only if every insert succeeded; otherwise endTransaction rolls all of them back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final SimpleLoggingModel networkLog) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfSimpleLoggingModel.handle(networkLog);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateTodo(final SimpleLoggingModel... networkLog) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple applies the update to each model in turn, all within this one transaction.
      __updateAdapterOfSimpleLoggingModel.handleMultiple(networkLog);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearDataBase() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDataBase.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearDataBase.release(_stmt);
    }
  }

  @Override
  public List<SimpleLoggingModel> getAll() {
    final String _sql = "SELECT * FROM SimpleLoggingModel";
    // A pooled query with no arguments, released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Sized from the row count, so an empty table gives an empty list, never null.
      final List<SimpleLoggingModel> _result = new ArrayList<SimpleLoggingModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readModel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SimpleLoggingModel findByID(final String id) {
    final String _sql = "SELECT * FROM SimpleLoggingModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row in SQL, so the result is then null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final SimpleLoggingModel _result;
      // Only the first row is read; id is the primary key, so there is at most one.
      if(_cursor.moveToFirst()) {
        _result = readModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are found by name, so the column order of SELECT * does not matter; a missing column
   * throws.
   */
  private static SimpleLoggingModel readModel(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
    final int _cursorIndexOfTimeOccured = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOccured");
    final String _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final String _tmpMessage;
    if (_cursor.isNull(_cursorIndexOfMessage)) {
      _tmpMessage = null;
    } else {
      _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
    }
    final String _tmpDevice;
    if (_cursor.isNull(_cursorIndexOfDevice)) {
      _tmpDevice = null;
    } else {
      _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
    }
    // A Long, so NULL stays null instead of becoming 0.
    final Long _tmpTimeOccured;
    if (_cursor.isNull(_cursorIndexOfTimeOccured)) {
      _tmpTimeOccured = null;
    } else {
      _tmpTimeOccured = _cursor.getLong(_cursorIndexOfTimeOccured);
    }
    return new SimpleLoggingModel(_tmpId,_tmpMessage,_tmpDevice,_tmpTimeOccured);
  }

  /**
   * Empty, as this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
