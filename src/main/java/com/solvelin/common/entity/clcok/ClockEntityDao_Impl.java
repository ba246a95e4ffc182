package com.solvelin.common.entity.clcok;

import android.database.Cursor;

import androidx.room.g;
import androidx.room.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.a42;
import unnamed.hs;
import unnamed.jn;
import unnamed.r10;
import unnamed.sr;
import unnamed.tx1;
import unnamed.v82;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockEntityDao_Impl implements ClockEntityDao {
  private final g db;

  private final r10<ClockEntity> insertionAdapterOfClockEntity;

  public ClockEntityDao_Impl(g database) {
    this.db = database;
    this.insertionAdapterOfClockEntity = new r10<ClockEntity>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below, from 1 for userId to 6 for
        // notifyStyle.
        return "INSERT OR REPLACE INTO `ClockEntity` (`userId`,`name`,`frequency`,`time`,`isActivated`,`notifyStyle`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(v82 stmt, ClockEntity value) {
        if (value.getUserId() == null) {
          stmt.l0(1);
        } else {
          stmt.o(1, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.l0(2);
        } else {
          stmt.o(2, value.getName());
        }
        if (value.getFrequency() == null) {
          stmt.l0(3);
        } else {
          stmt.o(3, value.getFrequency());
        }
        if (value.getTime() == null) {
          stmt.l0(4);
        } else {
          stmt.o(4, value.getTime());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0, and findAllClock turns any nonzero value
        // back into true.
        _tmp = value.isActivated() ? 1 : 0;
        stmt.H(5, _tmp);
        stmt.H(6, value.getNotifyStyle());
      }
    };
  }

  @Override
  public jn insert(final ClockEntity entity) {
    return jn.c(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.c();
        // The finally step runs even when the insert throws, so the closing call is never skipped.
        try {
          insertionAdapterOfClockEntity.insert(entity);
          db.u();
          return null;
        } finally {
          db.g();
        }
      }
    });
  }

  @Override
  public a42<List<ClockEntity>> findAllClock(String userId) {
    // SQLite matches table names without regard to case, so clockentity is the same table that
    // insert writes as ClockEntity.
    final String _sql = "select * from clockentity where userId= ?";
    // The statement is built and bound once here, so every run of the callable queries the same
    // userId.
    final tx1 _statement = tx1.c(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.l0(_argIndex);
    } else {
      _statement.o(_argIndex, userId);
    }
    return j.a(new Callable<List<ClockEntity>>() {
      @Override
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = hs.b(db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of select * does not matter.
          final int _cursorIndexOfUserId = sr.b(_cursor, "userId");
          final int _cursorIndexOfName = sr.b(_cursor, "name");
          final int _cursorIndexOfFrequency = sr.b(_cursor, "frequency");
          final int _cursorIndexOfTime = sr.b(_cursor, "time");
          final int _cursorIndexOfIsActivated = sr.b(_cursor, "isActivated");
          final int _cursorIndexOfNotifyStyle = sr.b(_cursor, "notifyStyle");
          // No matching rows give an empty list, never null.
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
            _tmpIsActivated = _tmp != 0;
            _item.setActivated(_tmpIsActivated);
            final int _tmpNotifyStyle;
            _tmpNotifyStyle = _cursor.getInt(_cursorIndexOfNotifyStyle);
            _item.setNotifyStyle(_tmpNotifyStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.s();
      }
    });
  }
}
