/*
 * Stores network log records in the SQLite table network_logs through Room and reads them back as
 * NetworkLoggingModel objects, one model field per column across 26 columns. The constructor
 * builds an insert adapter, a delete-by-id adapter, an update-by-id adapter and a shared statement
 * that empties the table, all tied to one RoomDatabase. The write methods run those objects inside
 * a database transaction so each call commits or rolls back as a whole. The two read methods look
 * up every column index by name, then copy each cursor row into a new model, turning SQL NULL into
 * Java null for nullable fields. The INSERT and UPDATE texts depend on positional binding, so
 * their column lists and the bind indices must stay in the same order.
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

import com.velbetec.novilogger.io.models.NetworkLoggingModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NetworkDao against a single RoomDatabase; every method blocks the calling thread
 * until its SQL finishes, and none keeps a cursor or transaction open after it returns.
 */
public final class NetworkDao_Impl implements NetworkDao {
  /**
   * Shared by all adapters and methods: it opens and ends transactions and runs the two SELECT
   * queries.
   */
  private final RoomDatabase db;

  /**
   * Writes whole models as new rows; only insertAll uses it, and it reuses one compiled INSERT for
   * every element of the array it is given.
   */
  private final EntityInsertionAdapter<NetworkLoggingModel> __insertionAdapterOfNetworkLoggingModel;

  /**
   * Removes one row matched by id; delete is its only user.
   */
  private final EntityDeletionOrUpdateAdapter<NetworkLoggingModel> __deletionAdapterOfNetworkLoggingModel;

  /**
   * Rewrites every column of the row whose id matches the model's id; updateTodo is its only user.
   */
  private final EntityDeletionOrUpdateAdapter<NetworkLoggingModel> __updateAdapterOfNetworkLoggingModel;

  /**
   * Holds the compiled full-table delete so clearDataBase can borrow it with acquire and hand it
   * back with release instead of compiling it again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearDataBase;

  public NetworkDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Binds the 26 placeholders of the INSERT in the same order as its column list; position n of
    // the column list receives bind index n.
    this.__insertionAdapterOfNetworkLoggingModel = new EntityInsertionAdapter<NetworkLoggingModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; because insertAll
        // wraps the adapter in a transaction, that throw also stops the transaction from being
        // marked successful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `network_logs` (`id`,`tag`,`description`,`email`,`device`,`os`,`version`,`time`,`url`,`duration`,`responseCode`,`headers`,`errorResponse`,`networkSource`,`carrier`,`signalStrength`,`carrierConnected`,`carrierBandwidth`,`mbConsumed`,`serverIP`,`logType`,`logReason`,`responseMessage`,`requestMethod`,`requestHeaders`,`requestBody`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetworkLoggingModel value) {
        // Nullable text fields bind SQL NULL instead of a string, so a model with no id stores
        // NULL in column 1 rather than failing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getDevice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice());
        }
        if (value.getOsInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOsInfo());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersion());
        }
        // The occurrence time is stored as an integer; a null time becomes NULL, and getAll sorts
        // those rows after every dated row because SQLite orders NULL lowest.
        if (value.getTimeOccured() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimeOccured());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDuration());
        }
        // responseCode has no null branch, so this column always receives a number; the same holds
        // for mbConsumed, logType and logReason below.
        stmt.bindLong(11, value.getResponseCode());
        if (value.getHeaders() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHeaders());
        }
        if (value.getErrorResponse() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorResponse());
        }
        if (value.getNetworkSource() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNetworkSource());
        }
        if (value.getCarrier() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCarrier());
        }
        if (value.getSignalStrength() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getSignalStrength());
        }
        // SQLite has no boolean type, so carrierConnected is stored as 1 for true and 0 for false,
        // while null stays NULL; the read methods reverse this with a nonzero test.
        final Integer _tmp;
        if (value.getCarrierConnected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCarrierConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        if (value.getCarrierBandwidth() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCarrierBandwidth());
        }
        // mbConsumed is written as a double but the read methods fetch it with getFloat, so a
        // stored value loses the precision a float cannot hold.
        stmt.bindDouble(19, value.getMbConsumed());
        if (value.getServerIP() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getServerIP());
        }
        // getLogLevel is written to the column named logType, position 21; the read methods look
        // up "logType" and pass it back as the log level, so both sides must change together if
        // the column is renamed.
        stmt.bindLong(21, value.getLogLevel());
        stmt.bindLong(22, value.getLogReason());
        if (value.getResponseMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getResponseMessage());
        }
        if (value.getRequestMethod() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRequestMethod());
        }
        if (value.getRequestHeaders() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRequestHeaders());
        }
        if (value.getRequestBody() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRequestBody());
        }
      }
    };
    // Deletes by primary key only, so the other fields of the model passed in are ignored.
    this.__deletionAdapterOfNetworkLoggingModel = new EntityDeletionOrUpdateAdapter<NetworkLoggingModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `network_logs` WHERE `id` = ?";
      }

      // A null id binds NULL, and WHERE id = NULL is never true in SQL, so deleting a model
      // without an id removes no row and raises no error.
      @Override
      public void bind(SupportSQLiteStatement stmt, NetworkLoggingModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNetworkLoggingModel = new EntityDeletionOrUpdateAdapter<NetworkLoggingModel>(__db) {
      @Override
      public String createQuery() {
        // The SET list has 26 placeholders in the same order as the INSERT, and a 27th for the
        // WHERE clause; id is set to its own value, so the key of the row does not change.
        return "UPDATE OR ABORT `network_logs` SET `id` = ?,`tag` = ?,`description` = ?,`email` = ?,`device` = ?,`os` = ?,`version` = ?,`time` = ?,`url` = ?,`duration` = ?,`responseCode` = ?,`headers` = ?,`errorResponse` = ?,`networkSource` = ?,`carrier` = ?,`signalStrength` = ?,`carrierConnected` = ?,`carrierBandwidth` = ?,`mbConsumed` = ?,`serverIP` = ?,`logType` = ?,`logReason` = ?,`responseMessage` = ?,`requestMethod` = ?,`requestHeaders` = ?,`requestBody` = ? WHERE `id` = ?";
      }

      // Positions 1 to 26 are bound exactly as in the insert adapter, then id is bound a second
      // time for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, NetworkLoggingModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getDevice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice());
        }
        if (value.getOsInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOsInfo());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersion());
        }
        if (value.getTimeOccured() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimeOccured());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDuration());
        }
        stmt.bindLong(11, value.getResponseCode());
        if (value.getHeaders() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHeaders());
        }
        if (value.getErrorResponse() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getErrorResponse());
        }
        if (value.getNetworkSource() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNetworkSource());
        }
        if (value.getCarrier() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCarrier());
        }
        if (value.getSignalStrength() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getSignalStrength());
        }
        final Integer _tmp;
        if (value.getCarrierConnected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCarrierConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        if (value.getCarrierBandwidth() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCarrierBandwidth());
        }
        stmt.bindDouble(19, value.getMbConsumed());
        if (value.getServerIP() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getServerIP());
        }
        stmt.bindLong(21, value.getLogLevel());
        stmt.bindLong(22, value.getLogReason());
        if (value.getResponseMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getResponseMessage());
        }
        if (value.getRequestMethod() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRequestMethod());
        }
        if (value.getRequestHeaders() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRequestHeaders());
        }
        if (value.getRequestBody() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRequestBody());
        }
        // Position 27 selects the row to update; a null id matches nothing, and a model whose id
        // is not in the table updates zero rows without an error.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
    // Full-table delete with no parameters, so nothing is bound between acquire and execute.
    this.__preparedStmtOfClearDataBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in network_logs is removed in one statement.
        final String _query = "DELETE FROM network_logs";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final NetworkLoggingModel... logs) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction,
    // where it would otherwise deadlock.
    db.assertNotSuspendingTransaction();
    // The transaction makes the batch all or nothing: if the third of five logs fails, the first
    // two are rolled back too.
    db.beginTransaction();
    try {
      // Binds and runs the INSERT once for each element in turn; an empty array inserts nothing
      // and commits an empty transaction.
      __insertionAdapterOfNetworkLoggingModel.insert(logs);
      // Reached only if every insert succeeded; endTransaction commits when this mark is set and
      // rolls back otherwise.
      db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, even when an insert throws, which leaves
      // the database free for the next caller.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final NetworkLoggingModel log) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether a matching row
      // existed.
      __deletionAdapterOfNetworkLoggingModel.handle(log);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateTodo(final NetworkLoggingModel... logs) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the UPDATE once for each log, matching on its id; the total of changed rows is
      // discarded, so ids that match no row pass silently.
      __updateAdapterOfNetworkLoggingModel.handleMultiple(logs);
      db.setTransactionSuccessful();
    } finally {
      // Rolls back every update in the batch when any one of them threw before
      // setTransactionSuccessful was reached.
      db.endTransaction();
    }
  }

  @Override
  public void clearDataBase() {
    db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and returned only after the
    // transaction ends, so no other call can reuse it while it is running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDataBase.acquire();
    db.beginTransaction();
    try {
      // The number of deleted rows is discarded; an already empty table deletes zero rows and
      // still commits.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Returning the statement in finally keeps the shared instance usable for later calls, even
      // when the delete threw.
      __preparedStmtOfClearDataBase.release(_stmt);
    }
  }

  @Override
  public List<NetworkLoggingModel> getAll() {
    // Newest first by the time column; rows with equal times have no set order between them.
    final String _sql = "SELECT * FROM network_logs ORDER BY time DESC";
    // Borrows a pooled query object with no arguments; it goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are resolved by name once before the loop, so the order of columns that SELECT *
      // returns does not matter; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfOsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTimeOccured = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
      final int _cursorIndexOfErrorResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "errorResponse");
      final int _cursorIndexOfNetworkSource = CursorUtil.getColumnIndexOrThrow(_cursor, "networkSource");
      final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
      final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
      final int _cursorIndexOfCarrierConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierConnected");
      final int _cursorIndexOfCarrierBandwidth = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierBandwidth");
      final int _cursorIndexOfMbConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "mbConsumed");
      final int _cursorIndexOfServerIP = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIP");
      final int _cursorIndexOfLogLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfLogReason = CursorUtil.getColumnIndexOrThrow(_cursor, "logReason");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "responseMessage");
      final int _cursorIndexOfRequestMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "requestMethod");
      final int _cursorIndexOfRequestHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders");
      final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
      // Sizing the list to the row count avoids regrowth while rows are added.
      final List<NetworkLoggingModel> _result = new ArrayList<NetworkLoggingModel>(_cursor.getCount());
      // Moves through every row once; an empty table skips the loop and returns an empty list,
      // never null.
      while(_cursor.moveToNext()) {
        final NetworkLoggingModel _item;
        final String _tmpId;
        // Each nullable column is checked with isNull first, so SQL NULL becomes Java null rather
        // than an empty string or zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final String _tmpOsInfo;
        if (_cursor.isNull(_cursorIndexOfOsInfo)) {
          _tmpOsInfo = null;
        } else {
          _tmpOsInfo = _cursor.getString(_cursorIndexOfOsInfo);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // time and duration come back as boxed Long so that a NULL column can stay null.
        final Long _tmpTimeOccured;
        if (_cursor.isNull(_cursorIndexOfTimeOccured)) {
          _tmpTimeOccured = null;
        } else {
          _tmpTimeOccured = _cursor.getLong(_cursorIndexOfTimeOccured);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        // Read with no null check because the model takes a primitive int here, matching how it
        // was written.
        final int _tmpResponseCode;
        _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode);
        final String _tmpHeaders;
        if (_cursor.isNull(_cursorIndexOfHeaders)) {
          _tmpHeaders = null;
        } else {
          _tmpHeaders = _cursor.getString(_cursorIndexOfHeaders);
        }
        final String _tmpErrorResponse;
        if (_cursor.isNull(_cursorIndexOfErrorResponse)) {
          _tmpErrorResponse = null;
        } else {
          _tmpErrorResponse = _cursor.getString(_cursorIndexOfErrorResponse);
        }
        final String _tmpNetworkSource;
        if (_cursor.isNull(_cursorIndexOfNetworkSource)) {
          _tmpNetworkSource = null;
        } else {
          _tmpNetworkSource = _cursor.getString(_cursorIndexOfNetworkSource);
        }
        final String _tmpCarrier;
        if (_cursor.isNull(_cursorIndexOfCarrier)) {
          _tmpCarrier = null;
        } else {
          _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
        }
        final Integer _tmpSignalStrength;
        if (_cursor.isNull(_cursorIndexOfSignalStrength)) {
          _tmpSignalStrength = null;
        } else {
          _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
        }
        // Decodes the stored integer to Boolean: 1 gives true, 0 gives false, any other nonzero
        // such as 5 also gives true, and NULL gives null.
        final Boolean _tmpCarrierConnected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCarrierConnected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCarrierConnected);
        }
        if (_tmp == null) {
          _tmpCarrierConnected = null;
        } else {
          _tmpCarrierConnected = _tmp != 0;
        }
        final Integer _tmpCarrierBandwidth;
        if (_cursor.isNull(_cursorIndexOfCarrierBandwidth)) {
          _tmpCarrierBandwidth = null;
        } else {
          _tmpCarrierBandwidth = _cursor.getInt(_cursorIndexOfCarrierBandwidth);
        }
        // Read as float to match the model's primitive float field.
        final float _tmpMbConsumed;
        _tmpMbConsumed = _cursor.getFloat(_cursorIndexOfMbConsumed);
        final String _tmpServerIP;
        if (_cursor.isNull(_cursorIndexOfServerIP)) {
          _tmpServerIP = null;
        } else {
          _tmpServerIP = _cursor.getString(_cursorIndexOfServerIP);
        }
        // The log level comes from the logType column, mirroring bind index 21 in the write
        // adapters.
        final int _tmpLogLevel;
        _tmpLogLevel = _cursor.getInt(_cursorIndexOfLogLevel);
        final int _tmpLogReason;
        _tmpLogReason = _cursor.getInt(_cursorIndexOfLogReason);
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        final String _tmpRequestMethod;
        if (_cursor.isNull(_cursorIndexOfRequestMethod)) {
          _tmpRequestMethod = null;
        } else {
          _tmpRequestMethod = _cursor.getString(_cursorIndexOfRequestMethod);
        }
        final String _tmpRequestHeaders;
        if (_cursor.isNull(_cursorIndexOfRequestHeaders)) {
          _tmpRequestHeaders = null;
        } else {
          _tmpRequestHeaders = _cursor.getString(_cursorIndexOfRequestHeaders);
        }
        final String _tmpRequestBody;
        if (_cursor.isNull(_cursorIndexOfRequestBody)) {
          _tmpRequestBody = null;
        } else {
          _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
        }
        // Arguments are passed by position, so this order must match the model's constructor
        // parameters exactly; swapping two String columns would compile and silently mix up data.
        _item = new NetworkLoggingModel(_tmpId,_tmpTag,_tmpDescription,_tmpEmail,_tmpDevice,_tmpOsInfo,_tmpVersion,_tmpTimeOccured,_tmpUrl,_tmpDuration,_tmpResponseCode,_tmpHeaders,_tmpErrorResponse,_tmpNetworkSource,_tmpCarrier,_tmpSignalStrength,_tmpCarrierConnected,_tmpCarrierBandwidth,_tmpMbConsumed,_tmpServerIP,_tmpLogLevel,_tmpLogReason,_tmpResponseMessage,_tmpRequestMethod,_tmpRequestHeaders,_tmpRequestBody);
        _result.add(_item);
      }
      // Each model is built fresh from the cursor, so changing one has no effect on the database
      // until it is written back.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even if a column
      // lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NetworkLoggingModel findByID(final String id) {
    // LIKE, not =, so % and _ inside the id act as wildcards, and SQLite compares ASCII letters
    // without case by default: findByID("abc") also matches "ABC", and "a%" matches any id
    // starting with a.
    final String _sql = "SELECT * FROM network_logs WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and LIKE NULL is never true, so the query returns no rows and the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same guard as the write methods: a blocking read inside a suspending transaction throws
    // here, before the query runs.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same name lookups as in getAll; they run even when no row matched, so a missing column
      // throws either way.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfOsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTimeOccured = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
      final int _cursorIndexOfErrorResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "errorResponse");
      final int _cursorIndexOfNetworkSource = CursorUtil.getColumnIndexOrThrow(_cursor, "networkSource");
      final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
      final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
      final int _cursorIndexOfCarrierConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierConnected");
      final int _cursorIndexOfCarrierBandwidth = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierBandwidth");
      final int _cursorIndexOfMbConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "mbConsumed");
      final int _cursorIndexOfServerIP = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIP");
      final int _cursorIndexOfLogLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfLogReason = CursorUtil.getColumnIndexOrThrow(_cursor, "logReason");
      final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "responseMessage");
      final int _cursorIndexOfRequestMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "requestMethod");
      final int _cursorIndexOfRequestHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders");
      final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
      final NetworkLoggingModel _result;
      // Only the first matching row is read; if a wildcard or case difference matches several
      // rows, the others are ignored, and without ORDER BY which row comes first is not defined.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final String _tmpOsInfo;
        if (_cursor.isNull(_cursorIndexOfOsInfo)) {
          _tmpOsInfo = null;
        } else {
          _tmpOsInfo = _cursor.getString(_cursorIndexOfOsInfo);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Long _tmpTimeOccured;
        if (_cursor.isNull(_cursorIndexOfTimeOccured)) {
          _tmpTimeOccured = null;
        } else {
          _tmpTimeOccured = _cursor.getLong(_cursorIndexOfTimeOccured);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final int _tmpResponseCode;
        _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode);
        final String _tmpHeaders;
        if (_cursor.isNull(_cursorIndexOfHeaders)) {
          _tmpHeaders = null;
        } else {
          _tmpHeaders = _cursor.getString(_cursorIndexOfHeaders);
        }
        final String _tmpErrorResponse;
        if (_cursor.isNull(_cursorIndexOfErrorResponse)) {
          _tmpErrorResponse = null;
        } else {
          _tmpErrorResponse = _cursor.getString(_cursorIndexOfErrorResponse);
        }
        final String _tmpNetworkSource;
        if (_cursor.isNull(_cursorIndexOfNetworkSource)) {
          _tmpNetworkSource = null;
        } else {
          _tmpNetworkSource = _cursor.getString(_cursorIndexOfNetworkSource);
        }
        final String _tmpCarrier;
        if (_cursor.isNull(_cursorIndexOfCarrier)) {
          _tmpCarrier = null;
        } else {
          _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
        }
        final Integer _tmpSignalStrength;
        if (_cursor.isNull(_cursorIndexOfSignalStrength)) {
          _tmpSignalStrength = null;
        } else {
          _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
        }
        final Boolean _tmpCarrierConnected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCarrierConnected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCarrierConnected);
        }
        if (_tmp == null) {
          _tmpCarrierConnected = null;
        } else {
          _tmpCarrierConnected = _tmp != 0;
        }
        final Integer _tmpCarrierBandwidth;
        if (_cursor.isNull(_cursorIndexOfCarrierBandwidth)) {
          _tmpCarrierBandwidth = null;
        } else {
          _tmpCarrierBandwidth = _cursor.getInt(_cursorIndexOfCarrierBandwidth);
        }
        final float _tmpMbConsumed;
        _tmpMbConsumed = _cursor.getFloat(_cursorIndexOfMbConsumed);
        final String _tmpServerIP;
        if (_cursor.isNull(_cursorIndexOfServerIP)) {
          _tmpServerIP = null;
        } else {
          _tmpServerIP = _cursor.getString(_cursorIndexOfServerIP);
        }
        final int _tmpLogLevel;
        _tmpLogLevel = _cursor.getInt(_cursorIndexOfLogLevel);
        final int _tmpLogReason;
        _tmpLogReason = _cursor.getInt(_cursorIndexOfLogReason);
        final String _tmpResponseMessage;
        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
          _tmpResponseMessage = null;
        } else {
          _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
        }
        final String _tmpRequestMethod;
        if (_cursor.isNull(_cursorIndexOfRequestMethod)) {
          _tmpRequestMethod = null;
        } else {
          _tmpRequestMethod = _cursor.getString(_cursorIndexOfRequestMethod);
        }
        final String _tmpRequestHeaders;
        if (_cursor.isNull(_cursorIndexOfRequestHeaders)) {
          _tmpRequestHeaders = null;
        } else {
          _tmpRequestHeaders = _cursor.getString(_cursorIndexOfRequestHeaders);
        }
        final String _tmpRequestBody;
        if (_cursor.isNull(_cursorIndexOfRequestBody)) {
          _tmpRequestBody = null;
        } else {
          _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
        }
        // Built in the same positional order as in getAll, so both must change together when the
        // model's constructor changes.
        _result = new NetworkLoggingModel(_tmpId,_tmpTag,_tmpDescription,_tmpEmail,_tmpDevice,_tmpOsInfo,_tmpVersion,_tmpTimeOccured,_tmpUrl,_tmpDuration,_tmpResponseCode,_tmpHeaders,_tmpErrorResponse,_tmpNetworkSource,_tmpCarrier,_tmpSignalStrength,_tmpCarrierConnected,_tmpCarrierBandwidth,_tmpMbConsumed,_tmpServerIP,_tmpLogLevel,_tmpLogReason,_tmpResponseMessage,_tmpRequestMethod,_tmpRequestHeaders,_tmpRequestBody);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query even on the early null return, since the finally block runs on
      // every path.
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to String, Long, Integer, Boolean, int or float, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
