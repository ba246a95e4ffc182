/*
 * Builds the Room database behind AppDatabase. It creates the four entity tables from
 * CREATE_TABLES and opens SQLite through the configured open-helper factory. It also hands out one
 * DAO per table, built on first use. RoomOpenHelper drives the schema: it calls createAllTables on
 * a new file and checks IDENTITY_HASH on every open, while the Delegate passes create and open
 * events on to mCallbacks. CREATE_TABLES, TABLES and the DAOs' column lists must agree, because
 * the DAOs name columns in their own SQL and several methods here walk TABLES.
 */
package com.solvelin.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntityDao;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntityDao_Impl;
import com.solvelin.common.entity.Device.DeviceEntityDao;
import com.solvelin.common.entity.Device.DeviceEntityDao_Impl;
import com.solvelin.common.entity.actionRecord.ActionRecordEntityDao;
import com.solvelin.common.entity.actionRecord.ActionRecordEntityDao_Impl;
import com.solvelin.common.entity.clcok.ClockEntityDao;
import com.solvelin.common.entity.clcok.ClockEntityDao_Impl;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * One table per entity, with one column per field under the field's name. TABLES names them in
   * the same order.
   */
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `ClockEntity` (`userId` TEXT, `name` TEXT, `frequency` TEXT, `time` TEXT, `isActivated` INTEGER NOT NULL, `notifyStyle` INTEGER NOT NULL, PRIMARY KEY(`userId`, `name`))",
      "CREATE TABLE IF NOT EXISTS `DeviceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT, `userId` TEXT, `deviceName` TEXT, `macAddress` TEXT, `blueToothNum` TEXT, `algorithmVersion` TEXT, `deviceStatus` INTEGER NOT NULL, `firstBsMill` INTEGER NOT NULL, `connectMill` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `BloodGlucoseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `bleName` TEXT, `index` INTEGER NOT NULL, `glucoseValue` REAL NOT NULL, `glucoseTrend` INTEGER NOT NULL, `alarmStatus` INTEGER NOT NULL, `processedTimeMill` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `ActionRecordEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `type` INTEGER NOT NULL, `name` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `eventDetail` TEXT, `eventType` TEXT, `eventConsume` TEXT, `batchActionData` TEXT, `oneHoursRepeatClockIn` INTEGER NOT NULL, `uploadService` INTEGER NOT NULL)"
  };

  // Used by dropAllTables, clearAllTables and the invalidation tracker. A table added to
  // CREATE_TABLES but not here would survive a drop or a clear.
  private static final String[] TABLES = {"ClockEntity", "DeviceEntity", "BloodGlucoseEntity", "ActionRecordEntity"};

  /**
   * Derived from the table definitions: a database written with other tables under the same
   * VERSION fails Room's identity check instead of being read wrongly.
   */
  private static final String IDENTITY_HASH = Integer.toHexString(String.join(";", CREATE_TABLES).hashCode());

  // Each DAO field is volatile so the double-checked getters below hand other threads a fully
  // built object. It stays null until its getter is first called.
  private volatile ClockEntityDao clockDao;

  private volatile DeviceEntityDao deviceDao;

  private volatile BloodGlucoseEntityDao bloodGlucoseDao;

  private volatile ActionRecordEntityDao actionRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The same hash is passed as both the identity hash and the legacy hash. An existing file is
    // accepted only when its stored hash equals the one computed from the current CREATE_TABLES.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps the loop harmless on a file that already holds some of the tables.
        // Room calls this for a new database before onCreate.
        for (String _sql : CREATE_TABLES) {
          _db.execSQL(_sql);
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it rebuilds the schema, before createAllTables. The backticks quote
        // each table name.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null when no callback was registered, hence the check before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the registered callbacks run, so a
        // callback's onOpen already sees a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps declare no shadow tables and no views, so only the names in TABLES are
    // tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so this is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All deletes share one transaction: either every table is emptied or, on an exception, none
    // is.
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even after a failed delete. The checkpoint writes the WAL back to
      // the main file so that VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's own transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ClockEntityDao clockDao() {
    // The unsynchronised read serves every call after the first. The second check under the lock
    // stops two threads from each building a DAO. The three getters below follow the same pattern.
    if (clockDao == null) {
      synchronized (this) {
        if (clockDao == null) {
          clockDao = new ClockEntityDao_Impl(this);
        }
      }
    }
    return clockDao;
  }

  @Override
  public DeviceEntityDao deviceDao() {
    if (deviceDao == null) {
      synchronized (this) {
        if (deviceDao == null) {
          deviceDao = new DeviceEntityDao_Impl(this);
        }
      }
    }
    return deviceDao;
  }

  @Override
  public BloodGlucoseEntityDao bloodGlucoseDao() {
    if (bloodGlucoseDao == null) {
      synchronized (this) {
        if (bloodGlucoseDao == null) {
          bloodGlucoseDao = new BloodGlucoseEntityDao_Impl(this);
        }
      }
    }
    return bloodGlucoseDao;
  }

  @Override
  public ActionRecordEntityDao actionRecordDao() {
    if (actionRecordDao == null) {
      synchronized (this) {
        if (actionRecordDao == null) {
          actionRecordDao = new ActionRecordEntityDao_Impl(this);
        }
      }
    }
    return actionRecordDao;
  }
}
