package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.CapacityCursorDelegate;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Data access for server_protocol_table rows, each holding a server name, a protocol id and a
 * capacity.
 */
public class CapacityDao extends BaseDao<Capacity> {
    @Inject
    public CapacityDao() {
    }

    /**
     * Deletes all rows of the capacity table.
     *
     * @param db The database connection; can't be {@code null}.
     */
    private void deleteAllCapacityTableRows(@NonNull ISQLiteDatabase db) {
        // A null where clause and null args delete every row. Only storeItems calls this, inside
        // its transaction.
        db.delete("server_protocol_table", null, null);
    }

    @Override
    @NonNull
    public Observable<Capacity> buildResult(@NonNull Cursor cursor) {
        return new CapacityCursorDelegate(cursor).getObjectList();
    }

    @Override
    public void bulkInsert(@NonNull ISQLiteDatabase db, @NonNull Capacity[] item) {
        // The statement is compiled once and rebound for each item. REPLACE overwrites a
        // conflicting row instead of failing, and an empty array executes nothing.
        SQLiteStatement stmt = db.compileStatement("REPLACE INTO server_protocol_table(server_protocol_table_server_name, server_protocol_table_protocol_id, server_protocol_table_capacity) VALUES (?, ?, ?);");
        try {
            for (Capacity capacity : item) {
                stmt.bindString(1, capacity.getServer());
                stmt.bindLong(2, capacity.getProtocol());
                stmt.bindLong(3, capacity.getCapacity());
                stmt.execute();
            }
        } finally {
            stmt.close();
        }
    }

    /**
     * Query the capacity table
     *
     * @param db       The readable SQLite database to use for the query
     * @param protocol The protocol id to query
     * @param serverName The server to query
     * @return observable of the results of the query
     */
    public Observable<Capacity> getCapacityByProtocolAndServer(@NonNull ISQLiteDatabase db, int protocol, String serverName) {
        // The int protocol id is turned into a string because the query arguments are passed as
        // strings.
        return performQuery(db,
                "SELECT * FROM server_protocol_table"
                        + " WHERE server_protocol_table_protocol_id = ?"
                        + " AND server_protocol_table_server_name = ?",
                Integer.toString(protocol), serverName);
    }


    @Override
    public void postStore(@NonNull ISQLiteDatabase db, @NonNull Capacity[] items) {
        TimberBreeze.INSTANCE.d("Stored Capacity for %d servers", items.length);
    }

    @Override
    public void postUpdate(@NonNull ISQLiteDatabase db, @NonNull Capacity item) {
        TimberBreeze.INSTANCE.d("Updated Capacity of Server %s and Protocol Id %d", item.getServer(), item.getProtocol());
    }

    @Override
    public void storeItems(@NotNull ISQLiteDatabase db, @NotNull Capacity... item) {
        // Replaces the whole table with the given items. The delete and the insert share one
        // transaction, so if either throws, both roll back and the old rows remain.
        long startTime = System.currentTimeMillis();

        db.beginTransaction();
        try {
            deleteAllCapacityTableRows(db);
            bulkInsert(db, item);

            // Runs inside the transaction, before success is marked.
            postStore(db, item);

            // Reached only after every step finishes. An exception skips this line, and
            // endTransaction then rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        long totalTime = System.currentTimeMillis() - startTime;
        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", totalTime);
    }

    @Override
    public long updateItem(@NonNull ISQLiteDatabase db, @NonNull Capacity item) {
        // Upsert of a single row that returns the new row id. With the replace rule, a conflicting
        // row is removed and a new one is inserted.
        ContentValues contentValues = new ContentValues();
        contentValues.put("server_protocol_table_server_name", item.getServer());
        contentValues.put("server_protocol_table_protocol_id", item.getProtocol());
        contentValues.put("server_protocol_table_capacity", item.getCapacity());
        // 5 = CONFLICT_REPLACE
        return db.insertWithOnConflict("server_protocol_table", null, contentValues, 5);
    }
}
