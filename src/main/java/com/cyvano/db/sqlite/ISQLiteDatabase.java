package com.cyvano.db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * The calls the SDK makes on its SQLite database; GetDatabase hands out one over the framework's.
 */
public interface ISQLiteDatabase {

    void execSQL(String sql);

    void execSQL(String sql, Object... bindArgs);

    int delete(String table, String whereClause, String[] whereArgs);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    SQLiteStatement compileStatement(String sql);

    Cursor rawQuery(String sql, String[] selectionArgs);

    long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm);
}
