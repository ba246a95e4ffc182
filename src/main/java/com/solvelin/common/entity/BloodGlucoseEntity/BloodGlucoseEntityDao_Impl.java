/*
 * Room-style DAO for glucose readings. Writes go through an insertion adapter inside a single
 * transaction. Reads are deferred Singles: each runs a select, maps every cursor row to a
 * BloodGlucoseEntity by column name, and releases the statement. The public queries differ only in
 * their WHERE clause and all share the private query helper.
 */
package com.solvelin.common.entity.BloodGlucoseEntity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvelin.common.database.Statements;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodGlucoseEntityDao_Impl implements BloodGlucoseEntityDao {
  // Joined into the SQL text as a fixed fragment. It must list the same codes as
  // BloodGlucoseEntity.isValid.
  private static final String VALID = "alarmStatus IN (1, 5, 6)";

  private final RoomDatabase db;

  private final EntityInsertionAdapter<BloodGlucoseEntity> insertionAdapterOfBloodGlucoseEntity;

  public BloodGlucoseEntityDao_Impl(RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfBloodGlucoseEntity = new EntityInsertionAdapter<BloodGlucoseEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite gives a new reading the next row id.
        return "INSERT OR REPLACE INTO `BloodGlucoseEntity` (`id`,`userId`,`bleName`,`index`,`glucoseValue`,`glucoseTrend`,`alarmStatus`,`processedTimeMill`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodGlucoseEntity value) {
        // Positions follow the INSERT's column list. An id of 0 reaches nullif and becomes a new
        // row; any other id replaces the row with that id.
        stmt.bindLong(1, value.getId());
        Statements.bindString(stmt, 2, value.getUserId());
        Statements.bindString(stmt, 3, value.getBleName());
        stmt.bindLong(4, value.getIndex());
        // The float is stored as REAL and read back with getFloat.
        stmt.bindDouble(5, value.getGlucoseValue());
        stmt.bindLong(6, value.getGlucoseTrend());
        stmt.bindLong(7, value.getAlarmStatus());
        stmt.bindLong(8, value.getProcessedTimeMill());
      }
    };
  }


  @Override
  public void insert(final List<BloodGlucoseEntity> entities) {
    db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: either every reading is written or, on an exception,
    // none is. An empty list commits nothing.
    db.beginTransaction();
    try {
      insertionAdapterOfBloodGlucoseEntity.insert(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<List<BloodGlucoseEntity>> getPeriodBloodGlucose(String userId, String bleName, long start, long end) {
    // BETWEEN includes both ends, so with start 1000 and end 2000 a reading at 2000 is returned.
    return query("SELECT * FROM BloodGlucoseEntity WHERE userId = ? AND bleName = ? AND processedTimeMill BETWEEN ? AND ? ORDER BY processedTimeMill",
        userId, bleName, start, end);
  }

  @Override
  public Single<List<BloodGlucoseEntity>> getValidBloodGlucose(String userId, String bleName, int offset) {
    // offset is widened to long because Statements.query binds any argument that is not a Long as
    // a String. index is quoted because it is an SQL keyword.
    return query("SELECT * FROM BloodGlucoseEntity WHERE userId = ? AND bleName = ? AND `index` >= ? AND " + VALID + " ORDER BY processedTimeMill",
        userId, bleName, (long) offset);
  }

  @Override
  public Single<List<BloodGlucoseEntity>> getAllValidBloodGlucose(String userId, String bleName) {
    return query("SELECT * FROM BloodGlucoseEntity WHERE userId = ? AND bleName = ? AND " + VALID + " ORDER BY processedTimeMill",
        userId, bleName);
  }

  /**
   * A select * statement with String and long arguments, read when the Single is subscribed; no
   * rows give an empty list. Each subscription binds a statement of its own.
   */
  private Single<List<BloodGlucoseEntity>> query(final String sql, final Object... args) {
    // fromCallable defers the read until subscription and turns any thrown exception into the
    // Single's error.
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = Statements.query(sql, args);
      // Reads through Room's database without copying the cursor and without a cancellation
      // signal.
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfGlucoseValue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseValue");
        final int _cursorIndexOfGlucoseTrend = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseTrend");
        final int _cursorIndexOfAlarmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmStatus");
        final int _cursorIndexOfProcessedTimeMill = CursorUtil.getColumnIndexOrThrow(_cursor, "processedTimeMill");
        // The list is presized from getCount, and the loop adds rows in the statement's ORDER BY
        // order.
        final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BloodGlucoseEntity _item = new BloodGlucoseEntity();
          _item.setId(_cursor.getLong(_cursorIndexOfId));
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
          _item.setBleName(_cursor.getString(_cursorIndexOfBleName));
          _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
          _item.setGlucoseValue(_cursor.getFloat(_cursorIndexOfGlucoseValue));
          _item.setGlucoseTrend(_cursor.getInt(_cursorIndexOfGlucoseTrend));
          _item.setAlarmStatus(_cursor.getInt(_cursorIndexOfAlarmStatus));
          _item.setProcessedTimeMill(_cursor.getLong(_cursorIndexOfProcessedTimeMill));
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }
}
