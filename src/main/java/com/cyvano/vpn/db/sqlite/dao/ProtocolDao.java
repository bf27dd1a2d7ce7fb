/*
 * Reads and writes rows of protocol_table, each holding a name, cipher, port, transport protocol,
 * scramble flag and word, hostname and remote id. Writes go through one compiled REPLACE statement
 * reused for a batch in bulkInsert, or a single insert-or-replace in updateItem. Lookups hand SQL
 * and arguments to the inherited performQuery, and buildResult turns cursors into Protocol objects
 * through ProtocolCursorDelegate.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.ProtocolCursorDelegate;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Handles the main Protocol Dao interactions.
 */
public class ProtocolDao extends FilterableBaseDao<Protocol> {

  @Inject
  public ProtocolDao() {
  }

  /**
   * Every lookup below goes through here, and args fill the ? placeholders in the order given.
   */
  private Observable<Protocol> getProtocols(@NonNull ISQLiteDatabase db, String query,
      String... args) {
    return performQuery(db, query, args);
  }

  /**
   * Wraps the cursor in a ProtocolCursorDelegate and returns the Protocol stream it builds from
   * the rows.
   */
  @Override
  @NonNull
  public Observable<Protocol> buildResult(@NonNull Cursor cursor) {
    ProtocolCursorDelegate protocolCursorDelegate = new ProtocolCursorDelegate(cursor);
    return protocolCursorDelegate.getObjectList();
  }

  /**
   * Compiles the statement once and rebinds all nine placeholders for each item before executing
   * it, so a batch costs one compile; a row clashing with an existing key is replaced rather than
   * rejected.
   */
  @Override
  public void bulkInsert(@NonNull ISQLiteDatabase db, @NonNull Protocol[] items) {
    SQLiteStatement sqLiteStatement = db.compileStatement(
        "REPLACE INTO protocol_table(" +
            "protocol_table_id, " +
            "protocol_table_name, " +
            "protocol_table_cipher, " +
            "protocol_table_port, " +
            "protocol_table_protocol, " +
            "protocol_table_scramble_enabled, " +
            "protocol_table_scramble_word, " +
            "protocol_table_hostname, " +
            "protocol_table_remote_id) " +
            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);");

    try {
      for (Protocol item : items) {
        // bindString rejects null, so the nullable cipher, hostname and remote id go through
        // bindNullable.
        sqLiteStatement.bindLong(1, item.getId());
        sqLiteStatement.bindString(2, item.getName());
        bindNullable(sqLiteStatement, 3, item.getCipher());
        sqLiteStatement.bindLong(4, item.getPort());
        sqLiteStatement.bindString(5, item.getProtocol());
        // Stored as 1 or 0, the same form the queries below match by passing "1" or "0".
        sqLiteStatement.bindLong(6, item.isScrambleEnabled() ? 1 : 0);
        sqLiteStatement.bindString(7, item.getScrambleWord());
        bindNullable(sqLiteStatement, 8, item.getHostname());
        bindNullable(sqLiteStatement, 9, item.getRemoteId());
        sqLiteStatement.execute();
      }
    } finally {
      // Closing in finally releases the statement even when a bind or execute throws partway
      // through the batch.
      sqLiteStatement.close();
    }
  }

  /**
   * Binds null as SQL NULL and any other string as text, e.g. a null hostname puts NULL in
   * placeholder 8.
   */
  private static void bindNullable(SQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * COUNT(*) returns exactly one row, so moving to the first row and reading column 0 gives the
   * count, which is 0 for an empty table.
   */
  public int countProtocols(ISQLiteDatabase db) {
    String countQuery = "SELECT  COUNT(*)  FROM protocol_table";
    Cursor cursor = db.rawQuery(countQuery, new String[]{});
    cursor.moveToFirst();
    int count = cursor.getInt(0);
    cursor.close();
    return count;
  }

  public Observable<List<Integer>> getAvailablePorts(@NonNull ISQLiteDatabase db, String name,
      String protocol, boolean scramble) {
    // GROUP BY port collapses rows that share a port, so for rows with ports 443, 443 and 1194 the
    // list holds 443 and 1194 once each.
    String query =
        "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND "
            + "protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? GROUP BY "
            + "protocol_table_port";

    return getProtocols(db, query, name, protocol, scramble ? "1" : "0").map(Protocol::getPort)
        .toList()
        .defaultIfEmpty(new ArrayList<>());
  }

  public Observable<List<Integer>> getAvailablePortsValidCipher(@NonNull ISQLiteDatabase db,
      String name, String protocol, boolean scramble) {
    // Same as getAvailablePorts but also drops rows whose cipher is NULL or empty; both checks are
    // needed because bindNullable can store NULL and a non-null cipher may still be an empty
    // string.
    String query =
        "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND "
            + "protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? AND "
            + "protocol_table_cipher IS  NOT  NULL  AND protocol_table_cipher"
            + " !=  ''  GROUP BY protocol_table_port";

    return getProtocols(db, query, name, protocol, scramble ? "1" : "0").map(Protocol::getPort)
        .toList()
        .defaultIfEmpty(new ArrayList<>());
  }

  public Observable<Protocol> getSpecifiedProtocol(
      @NonNull ISQLiteDatabase db,
      @NonNull Server server,
      @NonNull String name) {
    // Links a protocol to a server through server_protocol_table, matching the protocol id and
    // then the server name; LIMIT 1 means at most one matching protocol comes back.
    String query = "SELECT * FROM "
        + "protocol_table"
        + " INNER JOIN "
        + "server_protocol_table"
        + " ON server_protocol_table_protocol_id = protocol_table_id" +
        " INNER JOIN "
        + "server_table"
        + " ON server_table_name = server_protocol_table_server_name" +
        " WHERE server_table_name = ?"
        + " AND protocol_table_name = ?"
        + " LIMIT 1";

    return getProtocols(db, query, server.getName(), name);
  }

  public Observable<Protocol> getSpecifiedProtocol(
      @NonNull ISQLiteDatabase db, @NonNull Server server,
      boolean scramble,
      int port,
      @NonNull String protocol,
      @NonNull String name) {
    String query = "SELECT * FROM "
        + "protocol_table"
        + " INNER JOIN "
        + "server_protocol_table"
        + " ON server_protocol_table_protocol_id = protocol_table_id" +
        " INNER JOIN "
        + "server_table"
        + " ON server_table_name = server_protocol_table_server_name" +
        " WHERE server_table_name = ?"
        + " AND protocol_table_scramble_enabled = ?"
        + " AND protocol_table_port = ?"
        + " AND protocol_table_protocol = ?"
        + " AND protocol_table_name = ?"
        + " LIMIT 1";

    // The port is passed as text like every other argument, e.g. 1194 becomes "1194".
    return getProtocols(db, query, server.getName(), scramble ? "1" : "0", String.valueOf(port),
        protocol, name);
  }

  public Observable<Protocol> getSpecifiedProtocol(
      @NonNull ISQLiteDatabase db, @NonNull Server server, boolean scramble,
      @NonNull String protocol, @NonNull String name) {
    // Same lookup as the port overload minus the port filter, so a row with any port for this
    // server, scramble flag, protocol and name may match.
    String query = "SELECT * FROM "
        + "protocol_table"
        + " INNER JOIN "
        + "server_protocol_table"
        + " ON server_protocol_table_protocol_id = protocol_table_id" +
        " INNER JOIN "
        + "server_table"
        + " ON server_table_name = server_protocol_table_server_name" +
        " WHERE server_table_name = ?"
        + " AND protocol_table_scramble_enabled = ?"
        + " AND protocol_table_protocol = ?"
        + " AND protocol_table_name = ?"
        + " LIMIT 1";

    return getProtocols(db, query, server.getName(), scramble ? "1" : "0", protocol, name);
  }

  /**
   * Only logs how many protocols were stored.
   */
  @Override public void postStore(@NonNull ISQLiteDatabase db, @NonNull Protocol[] items) {
    TimberBreeze.INSTANCE.d("Stored Protocols: %s", items.length);
  }

  @Override
  public void postUpdate(@NonNull ISQLiteDatabase db, @NonNull Protocol item) {
    TimberBreeze.INSTANCE.d("Updated Protocol: %s", item.getName());
  }

  /**
   * Writes one row with insert-or-replace, so an existing row with the same key is overwritten
   * instead of causing a conflict error.
   */
  @Override
  public long updateItem(@NonNull ISQLiteDatabase db, @NonNull Protocol item) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("protocol_table_id", item.getId());
    contentValues.put("protocol_table_name", item.getName());
    contentValues.put("protocol_table_cipher", item.getCipher());
    contentValues.put("protocol_table_port", item.getPort());
    contentValues.put("protocol_table_protocol", item.getProtocol());
    // The Boolean is bound by Android as 1 or 0, the same form bulkInsert writes.
    contentValues.put("protocol_table_scramble_enabled", item.isScrambleEnabled());
    contentValues.put("protocol_table_scramble_word", item.getScrambleWord());
    contentValues.put("protocol_table_hostname", item.getHostname());
    contentValues.put("protocol_table_remote_id", item.getRemoteId());

    return db.insertWithOnConflict(
        "protocol_table",
        null,
        contentValues,
        SQLiteDatabase.CONFLICT_REPLACE);
  }
}
