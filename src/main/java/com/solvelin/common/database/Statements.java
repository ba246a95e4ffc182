/*
 * Static helpers the DAO implementations use to bind arguments to SQLite statements, mapping Java
 * null to SQL NULL.
 */
package com.solvelin.common.database;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binding of the hand-written DAOs' statement arguments.
 */
public final class Statements {

    private Statements() {
    }

    /**
     * Binds the text, or NULL for null.
     */
    public static void bindString(SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * A statement with its String and Long arguments bound in order; release it after use.
     */
    public static RoomSQLiteQuery query(String sql, Object... args) {
        // Positions start at 1, so query(sql, "u1", 5L) binds position 1 to "u1" and position 2 to
        // 5. Any argument that is not a Long is cast to String, so an Integer throws
        // ClassCastException. A null argument binds NULL, which an "= ?" test never matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Long) {
                statement.bindLong(i + 1, (Long) args[i]);
            } else {
                bindString(statement, i + 1, (String) args[i]);
            }
        }
        return statement;
    }
}
