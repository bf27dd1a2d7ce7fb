/*
 * Keeps server_table, which pairs each server name with its pop, and server_status_table in step
 * with a given server list. storeItems replaces the whole list in one transaction: it clears both
 * tables, batch-inserts servers through a reused REPLACE statement, writes status rows through
 * ServerJoinDao, logs, and only then marks the transaction successful. updateItem writes one
 * server outside that flow.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.ServerCursorDelegate;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * This Dao handles the Server table. The server table houses server information only. Details
 * around protocols are handled in a different table.
 */
public class ServerDao extends FilterableBaseDao<Server> {

  @Inject
  public ServerDao() {
  }

  /**
   * A null where clause deletes every row in both tables.
   */
  private void deleteAllServerTablesRows(@NonNull ISQLiteDatabase db) {
    db.delete("server_table", null, null);
    db.delete("server_status_table", null, null);
  }

  private void preDisableAllServers(@NonNull ISQLiteDatabase db) {
    db.execSQL("UPDATE server_status_table"
        + " SET server_status_table_exists = ?", 0);
  }

  @Override
  @NonNull
  public Observable<Server> buildResult(@NonNull Cursor cursor) {
    ServerCursorDelegate serverCursorDelegate = new ServerCursorDelegate(cursor);
    return serverCursorDelegate.getObjectList();
  }

  /**
   * One compiled statement is rebound and executed per server; bindString rejects null, so every
   * server needs a non-null name and pop.
   */
  @Override
  public void bulkInsert(@NonNull ISQLiteDatabase db, @NonNull Server[] items) {
    SQLiteStatement sqLiteStatement = db.compileStatement(
        "REPLACE INTO server_table(" +
            "server_table_name, " +
            "server_table_pop) " +
            "VALUES (?, ?);");

    try {
      for (Server item : items) {
        sqLiteStatement.bindString(1, item.getName());
        sqLiteStatement.bindString(2, item.getPop());
        sqLiteStatement.execute();
      }
    } finally {
      sqLiteStatement.close();
    }
  }

  /**
   * COUNT(*) returns one row even on an empty table, so column 0 of the first row is the count.
   */
  public int countServers(ISQLiteDatabase db) {
    String countQuery = "SELECT  COUNT(*)  FROM server_table";
    Cursor cursor = db.rawQuery(countQuery, new String[]{});
    cursor.moveToFirst();
    int count = cursor.getInt(0);
    cursor.close();
    return count;
  }

  @Override public void postStore(@NonNull ISQLiteDatabase db, @NonNull Server[] items) {
    TimberBreeze.INSTANCE.d("Stored Servers: %s", items.length);
  }

  @Override
  public void postUpdate(@NonNull ISQLiteDatabase db, @NonNull Server item) {
    TimberBreeze.INSTANCE.d("Updated Server: %s", item.getName());
  }

  @Override
  public void storeItems(@NotNull ISQLiteDatabase db, @NotNull Server... items) {
    long beginTime = System.currentTimeMillis();

    db.beginTransaction();
    try {
      // Servers missing from items are gone afterwards, since both tables are emptied before the
      // insert.
      deleteAllServerTablesRows(db);
      bulkInsert(db, items);

      // Store the server status rows
      ServerJoinDao serverJoinDao = new ServerJoinDao(this);
      serverJoinDao.bulkInsertServerStatus(db, items);

      // postStore runs inside the transaction too, and success is marked only after it.
      postStore(db, items);

      db.setTransactionSuccessful();
    } finally {
      // Runs whether or not a step threw; after a throw the transaction ends without ever being
      // marked successful.
      db.endTransaction();
    }

    // Measured across the whole transaction, e.g. a start at 1000 ms and an end at 1250 ms logs
    // 250 ms.
    long endTime = System.currentTimeMillis();
    long differenceTime = endTime - beginTime;
    TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", differenceTime);
  }

  /**
   * Insert-or-replace of a single server that writes only server_table.
   */
  @Override
  public long updateItem(@NonNull ISQLiteDatabase db, @NonNull Server item) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("server_table_name", item.getName());
    contentValues.put("server_table_pop", item.getPop());

    return db.insertWithOnConflict(
        "server_table",
        null,
        contentValues,
        SQLiteDatabase.CONFLICT_REPLACE);
  }
}
