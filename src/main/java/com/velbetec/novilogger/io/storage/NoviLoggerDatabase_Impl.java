/*
 * Implements the Room database with the network_logs and SimpleLoggingModel tables at schema
 * version 1. createOpenHelper supplies the create, drop, open and check steps that Room runs when
 * the SQLite file is opened. createInvalidationTracker lets observers hear of changes to both
 * tables, and clearAllTables empties them. The two DAOs are built on first use, one of each per
 * database instance. The tables created in createAllTables and the columns expected in
 * onValidateSchema describe one schema, so they must change together.
 */
package com.velbetec.novilogger.io.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velbetec.novilogger.io.dao.NetworkDao;
import com.velbetec.novilogger.io.dao.NetworkDao_Impl;
import com.velbetec.novilogger.io.dao.SimpleLogDao;
import com.velbetec.novilogger.io.dao.SimpleLogDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NoviLoggerDatabase_Impl extends NoviLoggerDatabase {
  /**
   * Volatile, so threads that read the field without the lock see a DAO that was fully built under
   * it.
   */
  private volatile NetworkDao _networkDao;

  private volatile SimpleLogDao _simpleLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version; a file at any other version makes Room look for a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the TableInfo entries in
        // onValidateSchema, which Room checks the file against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_logs` (`id` TEXT NOT NULL, `tag` TEXT, `description` TEXT, `email` TEXT, `device` TEXT, `os` TEXT, `version` TEXT, `time` INTEGER, `url` TEXT NOT NULL, `duration` INTEGER, `responseCode` INTEGER NOT NULL, `headers` TEXT NOT NULL, `errorResponse` TEXT, `networkSource` TEXT NOT NULL, `carrier` TEXT, `signalStrength` INTEGER, `carrierConnected` INTEGER, `carrierBandwidth` INTEGER, `mbConsumed` REAL NOT NULL, `serverIP` TEXT NOT NULL, `logType` INTEGER NOT NULL, `logReason` INTEGER NOT NULL, `responseMessage` TEXT, `requestMethod` TEXT, `requestHeaders` TEXT, `requestBody` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SimpleLoggingModel` (`id` TEXT NOT NULL, `message` TEXT, `device` TEXT, `timeOccured` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash, which Room compares on open with the hash
        // given to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a42133226fbd7fed7bb83e8a6234641')");
      }

      // Runs when Room rebuilds the database instead of migrating it; callbacks hear of it through
      // onDestructiveMigration after both tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `network_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `SimpleLoggingModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Lets registered callbacks act once, right after the tables are created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and change tracking started before user callbacks run, so
        // tracking is already in place when they use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the triggers that Room keeps for FTS tables before a migration; createAllTables
      // defines no FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL, primary-key position (1 for id, 0
        // otherwise) and no default; the map is sized for its 26 columns.
        final HashMap<String, TableInfo.Column> _columnsNetworkLogs = new HashMap<String, TableInfo.Column>(26);
        _columnsNetworkLogs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("responseCode", new TableInfo.Column("responseCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("headers", new TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("errorResponse", new TableInfo.Column("errorResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("networkSource", new TableInfo.Column("networkSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("carrier", new TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("signalStrength", new TableInfo.Column("signalStrength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("carrierConnected", new TableInfo.Column("carrierConnected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("carrierBandwidth", new TableInfo.Column("carrierBandwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("mbConsumed", new TableInfo.Column("mbConsumed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("serverIP", new TableInfo.Column("serverIP", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("logType", new TableInfo.Column("logType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("logReason", new TableInfo.Column("logReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("responseMessage", new TableInfo.Column("responseMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("requestMethod", new TableInfo.Column("requestMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("requestHeaders", new TableInfo.Column("requestHeaders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNetworkLogs = new TableInfo("network_logs", _columnsNetworkLogs, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNetworkLogs = TableInfo.read(_db, "network_logs");
        // The expected table is compared with what TableInfo.read finds in the file; the first
        // mismatch returns a failed result with both descriptions, and any later table is not
        // checked.
        if (! _infoNetworkLogs.equals(_existingNetworkLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "network_logs(com.velbetec.novilogger.io.models.NetworkLoggingModel).\n"
                  + " Expected:\n" + _infoNetworkLogs + "\n"
                  + " Found:\n" + _existingNetworkLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsSimpleLoggingModel = new HashMap<String, TableInfo.Column>(4);
        _columnsSimpleLoggingModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleLoggingModel.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleLoggingModel.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleLoggingModel.put("timeOccured", new TableInfo.Column("timeOccured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSimpleLoggingModel = new TableInfo("SimpleLoggingModel", _columnsSimpleLoggingModel, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSimpleLoggingModel = TableInfo.read(_db, "SimpleLoggingModel");
        if (! _infoSimpleLoggingModel.equals(_existingSimpleLoggingModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SimpleLoggingModel(com.velbetec.novilogger.io.models.SimpleLoggingModel).\n"
                  + " Expected:\n" + _infoSimpleLoggingModel + "\n"
                  + " Found:\n" + _existingSimpleLoggingModel);
        }
        // Both tables match what is expected.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7a42133226fbd7fed7bb83e8a6234641", "7a42133226fbd7fed7bb83e8a6234641");
    // The helper opens the file under the configured name and sends create, upgrade and open
    // through the callback above; the factory comes from the configuration rather than being fixed
    // here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only the two named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "network_logs","SimpleLoggingModel");
  }

  @Override
  public void clearAllTables() {
    // Room rejects a call on the main thread here unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction, so one table is emptied only if the other is too.
      _db.execSQL("DELETE FROM `network_logs`");
      _db.execSQL("DELETE FROM `SimpleLoggingModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint moves logged pages into the main file.
      // VACUUM, which cannot run inside a transaction, then shrinks the file, but only when no
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converters it needs, with both lists taken from the DAO classes.
    _typeConvertersMap.put(NetworkDao.class, NetworkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SimpleLogDao.class, SimpleLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, as no auto-migration specs are needed.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared.
    return Arrays.asList();
  }

  @Override
  public NetworkDao NetworkDao() {
    // Created on first use: the fast path reads the volatile field without locking, and the second
    // null check under the lock keeps two threads from building two DAOs.
    if (_networkDao != null) {
      return _networkDao;
    } else {
      synchronized(this) {
        if(_networkDao == null) {
          _networkDao = new NetworkDao_Impl(this);
        }
        return _networkDao;
      }
    }
  }

  @Override
  public SimpleLogDao SimpleLogDao() {
    // Same creation on first use as NetworkDao(), keeping one SimpleLogDao for this database.
    if (_simpleLogDao != null) {
      return _simpleLogDao;
    } else {
      synchronized(this) {
        if(_simpleLogDao == null) {
          _simpleLogDao = new SimpleLogDao_Impl(this);
        }
        return _simpleLogDao;
      }
    }
  }
}
