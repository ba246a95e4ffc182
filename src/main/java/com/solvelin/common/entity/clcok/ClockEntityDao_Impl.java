/*
 * Stores and reads ClockEntity rows through a Room database and returns RxJava types that do their
 * database work only when subscribed. insert binds an entity's six fields to an insert-or-replace
 * statement inside a transaction. findAllClock binds the user id to a select and maps each cursor
 * row back through ClockEntity's setters. Column order in the insert and column names in the read
 * must match the table.
 */
package com.solvelin.common.entity.clcok;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockEntityDao_Impl implements ClockEntityDao {
  private final RoomDatabase db;

  // The adapter is built once per DAO and reused for every insert; it prepares its statement from
  // createQuery and fills it through bind.
  private final EntityInsertionAdapter<ClockEntity> insertionAdapterOfClockEntity;

  public ClockEntityDao_Impl(RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfClockEntity = new EntityInsertionAdapter<ClockEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row conflicting on a unique key is deleted and replaced, instead
        // of the insert failing.
        return "INSERT OR REPLACE INTO `ClockEntity` (`userId`,`name`,`frequency`,`time`,`isActivated`,`notifyStyle`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrequency());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as the integer 1 or 0.
        _tmp = value.isActivated() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getNotifyStyle());
      }
    };
  }

  @Override
  public Completable insert(final ClockEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // This runs inside the callable, so nothing touches the database until the Completable is
        // subscribed; endTransaction in finally rolls the insert back if it throws, because
        // setTransactionSuccessful is then never reached.
        db.beginTransaction();
        try {
          insertionAdapterOfClockEntity.insert(entity);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ClockEntity>> findAllClock(String userId) {
    final String _sql = "select * from clockentity where userId= ?";
    // The statement is acquired and bound when findAllClock is called, not at subscription. It is
    // released only in finalize, so each Single holds one statement until it is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL; since userId = NULL is never true in SQLite, that query
    // returns an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Single.fromCallable(new Callable<List<ClockEntity>>() {
      @Override
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are resolved by name once before the loop, so a missing column throws here
          // instead of on each row.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfNotifyStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyStyle");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpFrequency;
            _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            _item.setFrequency(_tmpFrequency);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final boolean _tmpIsActivated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActivated);
            // Any nonzero stored value reads as true: for example, 1 or 2 both give an active
            // clock, and 0 gives an inactive one.
            _tmpIsActivated = _tmp != 0;
            _item.setActivated(_tmpIsActivated);
            final int _tmpNotifyStyle;
            _tmpNotifyStyle = _cursor.getInt(_cursorIndexOfNotifyStyle);
            _item.setNotifyStyle(_tmpNotifyStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that it is freed even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
