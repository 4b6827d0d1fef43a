/*
 * Inserts one row per write: acquires a statement, has the subclass bind the value, executes the
 * insert, and releases the statement even on failure.
 */
package app.db;

import androidx.room.h_2;

import sqlite.WritableStatement;

public abstract class RowWriter extends StatementHolder {

    public RowWriter(h_2 db) {
        super(db);
    }

    public final void write(Object value) {
        var stmt = acquire();
        try {
            bindRow(stmt, value);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    protected abstract void bindRow(WritableStatement w, Object o);
}
