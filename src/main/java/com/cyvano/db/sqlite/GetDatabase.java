/*
 * Opens the SDK's SQLite file and hands it out as an ISQLiteDatabase through an Rx Observable. One
 * SQLiteOpenHelper, built over the application context, opens or creates the file. On first open
 * it asks each table object in its array to create itself; on a version change it drops them all
 * and creates them again. FrameworkDatabase passes every ISQLiteDatabase call unchanged to the
 * framework's SQLiteDatabase, so table setup and the callers of execute work against the same
 * interface.
 */
package com.cyvano.db.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.vpn.db.sqlite.tables.FavoriteTable;
import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.db.sqlite.tables.PopTable;
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable;
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;
import com.cyvano.vpn.db.sqlite.tables.ServerTable;

import javax.inject.Inject;

import rx.Observable;

/**
 * Opens the SDK's catalogue cache, creating its tables on first use and recreating them when the
 * version changes.
 */
public class GetDatabase {

    /**
     * Name of the file in the app's database directory; a different name opens a new, empty file
     * rather than the old one.
     */
    static final String DATABASE_NAME = "vpn_sdk.db";
    /**
     * Raising this makes the helper call onUpgrade on the next open, which drops and recreates
     * every table, so cached rows are lost, not migrated.
     */
    static final int DATABASE_VERSION = 1;

    private final SQLiteOpenHelper openHelper;

    @Inject
    public GetDatabase(Context context) {
        // Keeping only the application context means the helper holds no Activity, however long
        // this object lives.
        openHelper = new OpenHelper(context.getApplicationContext());
    }

    /**
     * Emits the writable database once per subscription.
     */
    public Observable<ISQLiteDatabase> execute() {
        // fromCallable defers the open until subscription, and getWritableDatabase may create or
        // upgrade the file then, so that work runs on the subscriber's scheduler; each
        // subscription wraps the helper's open connection in a new FrameworkDatabase.
        return Observable.fromCallable(() -> new FrameworkDatabase(openHelper.getWritableDatabase()));
    }

    private static final class OpenHelper extends SQLiteOpenHelper {

        /**
         * initTable and dropTable run in this array order.
         */
        private final DatabaseTable[] tables = {
                new ServerTable(), new ServerStatusTable(), new ServerProtocolTable(), new ProtocolTable(),
                new PopTable(), new PingTable(), new FavoriteTable()};

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            ISQLiteDatabase database = new FrameworkDatabase(db);
            // This runs inside the transaction the helper opens around onCreate, so a table that
            // throws leaves no version stored and the next open tries creation again.
            for (DatabaseTable table : tables) {
                table.initTable(database);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The indexes are created without IF NOT EXISTS, so the tables go before they come back.
            ISQLiteDatabase database = new FrameworkDatabase(db);
            for (DatabaseTable table : tables) {
                table.dropTable(database);
            }
            // Rebuilding after every drop gives the current schema; the helper then records
            // newVersion.
            onCreate(db);
        }
    }

    private static final class FrameworkDatabase implements ISQLiteDatabase {

        private final SQLiteDatabase db;

        FrameworkDatabase(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public void execSQL(String sql) {
            db.execSQL(sql);
        }

        @Override
        public void execSQL(String sql, Object... bindArgs) {
            db.execSQL(sql, bindArgs);
        }

        @Override
        public int delete(String table, String whereClause, String[] whereArgs) {
            return db.delete(table, whereClause, whereArgs);
        }

        @Override
        public void beginTransaction() {
            db.beginTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            db.setTransactionSuccessful();
        }

        @Override
        public void endTransaction() {
            db.endTransaction();
        }

        @Override
        public SQLiteStatement compileStatement(String sql) {
            return db.compileStatement(sql);
        }

        @Override
        public Cursor rawQuery(String sql, String[] selectionArgs) {
            return db.rawQuery(sql, selectionArgs);
        }

        @Override
        public long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm) {
            return db.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
        }
    }
}
