/*
 * Implements the action-record DAO by hand in Room's style: two adapters turn an entity into an
 * insert-or-replace or a delete-by-id statement, and a shared query helper maps result rows back
 * into entities. Writes are Completables that open a transaction when subscribed, and reads are
 * Singles built on the same helper, so nothing touches the database until a caller subscribes.
 */
package com.solvelin.common.entity.actionRecord;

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

import io.reactivex.Completable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionRecordEntityDao_Impl implements ActionRecordEntityDao {
  // The database every statement runs against; both adapters are bound to it at construction.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ActionRecordEntity> insertionAdapterOfActionRecordEntity;

  private final EntityDeletionOrUpdateAdapter<ActionRecordEntity> deletionAdapterOfActionRecordEntity;

  public ActionRecordEntityDao_Impl(RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfActionRecordEntity = new EntityInsertionAdapter<ActionRecordEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite gives a new record the next row id.
        return "INSERT OR REPLACE INTO `ActionRecordEntity` (`id`,`userId`,`type`,`name`,`startTime`,`endTime`,`eventDetail`,`eventType`,`eventConsume`,`batchActionData`,`oneHoursRepeatClockIn`,`uploadService`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 12 follow the column list in createQuery; the id at 1 goes through nullif,
      // so an entity with id 0 is stored under a new row id.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActionRecordEntity value) {
        stmt.bindLong(1, value.getId());
        Statements.bindString(stmt, 2, value.getUserId());
        stmt.bindLong(3, value.getType());
        Statements.bindString(stmt, 4, value.getName());
        stmt.bindLong(5, value.getStartTime());
        stmt.bindLong(6, value.getEndTime());
        Statements.bindString(stmt, 7, value.getEventDetail());
        Statements.bindString(stmt, 8, value.getEventType());
        Statements.bindString(stmt, 9, value.getEventConsume());
        Statements.bindString(stmt, 10, value.getBatchActionData());
        stmt.bindLong(11, value.getOneHoursRepeatClockIn());
        stmt.bindLong(12, value.getUploadService());
      }
    };
    // Deletes by primary key only; an entity whose id is still 0 matches no row, since nullif
    // keeps inserts from ever storing id 0.
    this.deletionAdapterOfActionRecordEntity = new EntityDeletionOrUpdateAdapter<ActionRecordEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ActionRecordEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActionRecordEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }


  @Override
  public Completable insert(final ActionRecordEntity entity) {
    // Each subscription inserts again, and a second run replaces the row the first one made
    // because it binds the id written back. Example: id 0 is stored as NULL, SQLite assigns, say,
    // 42, setId(42) follows, and a repeat replaces row 42.
    return Completable.fromAction(() -> {
      db.beginTransaction();
      try {
        entity.setId(insertionAdapterOfActionRecordEntity.insertAndReturnId(entity));
        // Without this call endTransaction rolls the insert back; if insertAndReturnId throws,
        // setId is skipped and no row is left.
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    });
  }

  @Override
  public Completable delete(final ActionRecordEntity entity) {
    // Runs the delete in its own transaction on subscription; the count of affected rows that
    // handle reports is dropped.
    return Completable.fromAction(() -> {
      db.beginTransaction();
      try {
        deletionAdapterOfActionRecordEntity.handle(entity);
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    });
  }

  @Override
  public Single<List<ActionRecordEntity>> queryActionRecords(String userId, long start, long end) {
    // Rows come back in ascending startTime; endTime plays no part in the filter.
    return query("SELECT * FROM ActionRecordEntity WHERE userId = ? AND startTime BETWEEN ? AND ? ORDER BY startTime",
        userId, start, end);
  }

  @Override
  public Single<List<ActionRecordEntity>> queryActionRecords(String userId, long start, long end, int type) {
    // The type is widened to long because the query helper binds only String and long arguments.
    return query("SELECT * FROM ActionRecordEntity WHERE userId = ? AND startTime BETWEEN ? AND ? AND type = ? ORDER BY startTime",
        userId, start, end, (long) type);
  }

  /**
   * A select * statement with String and long arguments, read when the Single is subscribed; no
   * rows give an empty list. Each subscription binds a statement of its own.
   */
  private Single<List<ActionRecordEntity>> query(final String sql, final Object... args) {
    // fromCallable runs the query on whatever thread subscribes, and each subscription reads the
    // table afresh.
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = Statements.query(sql, args);
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        // Column positions are looked up by name once per query; a missing column throws instead
        // of reading the wrong one.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfEventDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDetail");
        final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
        final int _cursorIndexOfEventConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "eventConsume");
        final int _cursorIndexOfBatchActionData = CursorUtil.getColumnIndexOrThrow(_cursor, "batchActionData");
        final int _cursorIndexOfOneHoursRepeatClockIn = CursorUtil.getColumnIndexOrThrow(_cursor, "oneHoursRepeatClockIn");
        final int _cursorIndexOfUploadService = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadService");
        // Sized from the row count so the list does not regrow while rows are added.
        final List<ActionRecordEntity> _result = new ArrayList<ActionRecordEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ActionRecordEntity _item = new ActionRecordEntity();
          _item.setId(_cursor.getLong(_cursorIndexOfId));
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
          _item.setType(_cursor.getInt(_cursorIndexOfType));
          _item.setName(_cursor.getString(_cursorIndexOfName));
          _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
          _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
          _item.setEventDetail(_cursor.getString(_cursorIndexOfEventDetail));
          _item.setEventType(_cursor.getString(_cursorIndexOfEventType));
          _item.setEventConsume(_cursor.getString(_cursorIndexOfEventConsume));
          _item.setBatchActionData(_cursor.getString(_cursorIndexOfBatchActionData));
          _item.setOneHoursRepeatClockIn(_cursor.getInt(_cursorIndexOfOneHoursRepeatClockIn));
          _item.setUploadService(_cursor.getInt(_cursorIndexOfUploadService));
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing the cursor and releasing the statement in finally frees both even when mapping a
        // row throws.
        _cursor.close();
        _statement.release();
      }
    });
  }
}
