/*
 * Room-style DAO for sensor records, whose calls block the calling thread. insert and update each
 * run their adapter in a transaction of their own. Every read binds its arguments with
 * Statements.query and passes the statement to the private query helper. That helper maps each row
 * to a DeviceEntity by column name and releases the statement. Both adapters bind columns through
 * bindDevice, so the INSERT and UPDATE column lists must keep the same order.
 */
package com.solvelin.common.entity.Device;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvelin.common.database.Statements;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceEntityDao_Impl implements DeviceEntityDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DeviceEntity> insertionAdapterOfDeviceEntity;

  private final EntityDeletionOrUpdateAdapter<DeviceEntity> updateAdapterOfDeviceEntity;

  public DeviceEntityDao_Impl(RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite gives a new device the next row id.
        return "INSERT OR REPLACE INTO `DeviceEntity` (`id`,`deviceId`,`userId`,`deviceName`,`macAddress`,`blueToothNum`,`algorithmVersion`,`deviceStatus`,`firstBsMill`,`connectMill`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        bindDevice(stmt, value);
      }
    };
    // OR ABORT undoes this statement on a constraint conflict and raises the conflict as an
    // exception. id is both set and matched with the same value, so update never changes a row's
    // id.
    this.updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DeviceEntity` SET `id` = ?,`deviceId` = ?,`userId` = ?,`deviceName` = ?,`macAddress` = ?,`blueToothNum` = ?,`algorithmVersion` = ?,`deviceStatus` = ?,`firstBsMill` = ?,`connectMill` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        bindDevice(stmt, value);
        // Position 11 is the WHERE id, after the ten SET values bound by bindDevice.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  /**
   * Binds the ten columns from 1 for id to 10 for connectMill, in the order both statements list
   * them.
   */
  private static void bindDevice(SupportSQLiteStatement stmt, DeviceEntity value) {
    stmt.bindLong(1, value.getId());
    Statements.bindString(stmt, 2, value.getDeviceId());
    Statements.bindString(stmt, 3, value.getUserId());
    Statements.bindString(stmt, 4, value.getDeviceName());
    Statements.bindString(stmt, 5, value.getMacAddress());
    Statements.bindString(stmt, 6, value.getBlueToothNum());
    Statements.bindString(stmt, 7, value.getAlgorithmVersion());
    stmt.bindLong(8, value.getDeviceStatus());
    stmt.bindLong(9, value.getFirstBsMill());
    stmt.bindLong(10, value.getConnectMill());
  }


  @Override
  public long insert(final DeviceEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the row id. With id 0, AUTOINCREMENT gives one above the largest id ever used, so
      // a table whose highest id was 3 returns 4. A nonzero id is kept as the row id.
      long _result = insertionAdapterOfDeviceEntity.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final DeviceEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 for a stored id, 0 when no row has it.
      int _total = updateAdapterOfDeviceEntity.handle(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<DeviceEntity> queryUserAllDevice(String userId) {
    // Ids given by AUTOINCREMENT only grow, so ordering by id lists such devices in the order they
    // were added.
    final RoomSQLiteQuery _statement = Statements.query("SELECT * FROM DeviceEntity WHERE userId = ? ORDER BY id", userId);
    return query(_statement);
  }

  @Override
  public DeviceEntity queryDeviceByLinkCodeAndUserId(String blueToothNum, String userId) {
    // If several of a user's rows share the link code, the most recently connected one wins, and
    // ties go to the largest id.
    final RoomSQLiteQuery _statement = Statements.query("SELECT * FROM DeviceEntity WHERE blueToothNum = ? AND userId = ? ORDER BY connectMill DESC, id DESC LIMIT 1", blueToothNum, userId);
    final List<DeviceEntity> _list = query(_statement);
    // An empty result becomes null rather than an exception.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public DeviceEntity queryLatestDevice(String userId) {
    // Ties on connectMill, such as devices never connected, go to the device added last.
    final RoomSQLiteQuery _statement = Statements.query("SELECT * FROM DeviceEntity WHERE userId = ? ORDER BY connectMill DESC, id DESC LIMIT 1", userId);
    final List<DeviceEntity> _list = query(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Runs a bound select * statement and reads every row; no rows give an empty list. The
   * statement is released afterwards.
   */
  private List<DeviceEntity> query(RoomSQLiteQuery _statement) {
    // Room refuses a blocking query while a suspending transaction is open, so this asserts first.
    db.assertNotSuspendingTransaction();
    // The statement is not copied into a new cursor and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfBlueToothNum = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothNum");
      final int _cursorIndexOfAlgorithmVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithmVersion");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
      final int _cursorIndexOfFirstBsMill = CursorUtil.getColumnIndexOrThrow(_cursor, "firstBsMill");
      final int _cursorIndexOfConnectMill = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMill");
      // Sized by getCount. Rows are added in the statement's ORDER BY order, so callers taking
      // index 0 get the first match.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceEntity _item = new DeviceEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
        _item.setMacAddress(_cursor.getString(_cursorIndexOfMacAddress));
        _item.setBlueToothNum(_cursor.getString(_cursorIndexOfBlueToothNum));
        _item.setAlgorithmVersion(_cursor.getString(_cursorIndexOfAlgorithmVersion));
        _item.setDeviceStatus(_cursor.getInt(_cursorIndexOfDeviceStatus));
        _item.setFirstBsMill(_cursor.getLong(_cursorIndexOfFirstBsMill));
        _item.setConnectMill(_cursor.getLong(_cursorIndexOfConnectMill));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally even if a column lookup throws, closing the cursor and handing the
      // statement back to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
