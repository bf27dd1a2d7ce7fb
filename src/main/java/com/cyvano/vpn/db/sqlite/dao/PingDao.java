/*
 * Stores and reads ping_table rows that pair a name with a ping value. bulkInsert writes an array
 * through one reused REPLACE statement, updateItem writes a single row with replace-on-conflict,
 * and getPingByName selects rows by name. buildResult turns a cursor into Ping objects through
 * PingCursorDelegate.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.PingCursorDelegate;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;

public class PingDao extends BaseDao<Ping> {
    @Inject
    public PingDao() {
    }

    @Override
    @NonNull
    public Observable<Ping> buildResult(@NonNull Cursor cursor) {
        return new PingCursorDelegate(cursor).getObjectList();
    }

    @Override
    public void bulkInsert(@NonNull ISQLiteDatabase db, @NonNull Ping[] item) {
        // Compiled once and rebound for each item. Both columns are bound on every pass, so no
        // value carries over from the previous row.
        SQLiteStatement stmt = db.compileStatement("REPLACE INTO ping_table(ping_table_ping_name, ping_table_ping) VALUES (?, ?);");

        try {
            for (Ping ping : item) {
                stmt.bindString(1, ping.getName());
                stmt.bindLong(2, ping.getPing());
                stmt.execute();
            }
        } finally {
            // Released in finally, so the statement is closed both when the array is empty and
            // when an execute throws.
            stmt.close();
        }
    }

    /**
     * Query the ping table
     *
     * @param db   The readable SQLite database to use for the query
     * @param name The name to query
     * @return observable of the results of the query
     */
    public Observable<Ping> getPingByName(@NonNull ISQLiteDatabase db, String name) {
        // The name is passed as a bound argument, not joined into the SQL text.
        return performQuery(db,
                "SELECT * FROM ping_table"
                        + " WHERE ping_table_ping_name = ?",
                name);
    }


    @Override
    public void postStore(@NonNull ISQLiteDatabase db, @NonNull Ping[] items) {
        TimberBreeze.INSTANCE.d("Stored Pings %s", items.length);
    }

    @Override
    public void postUpdate(@NonNull ISQLiteDatabase db, @NonNull Ping item) {
        TimberBreeze.INSTANCE.d("Updated Ping %s with a ping of %d", item.getName(), item.getPing());
    }

    @Override
    public long updateItem(@NonNull ISQLiteDatabase db, @NonNull Ping item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("ping_table_ping_name", item.getName());
        // Together with the name, this forms the whole row. Replace-on-conflict lets the same call
        // both insert a new row and overwrite one that clashes on a unique column.
        contentValues.put("ping_table_ping", item.getPing());
        // 5 = CONFLICT_REPLACE
        return db.insertWithOnConflict("ping_table", null, contentValues, 5);
    }
}
