package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Reads every row of a cursor into one object by column name, then closes the cursor.
 */
abstract class CursorDelegate<T> {

    protected final Cursor cursor;

    CursorDelegate(Cursor cursor) {
        this.cursor = cursor;
    }

    public Observable<T> getObjectList() {
        List<T> items = new ArrayList<>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                items.add(build());
            }
        } finally {
            cursor.close();
        }
        return Observable.from(items);
    }

    /**
     * Builds the object of the current row.
     */
    abstract T build();

    /**
     * The column's index in the current row, or -1 when the query has no such column or it is NULL.
     */
    private int index(String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 && !cursor.isNull(index) ? index : -1;
    }

    String getString(String column, String fallback) {
        int index = index(column);
        return index < 0 ? fallback : cursor.getString(index);
    }

    long getLong(String column, long fallback) {
        int index = index(column);
        return index < 0 ? fallback : cursor.getLong(index);
    }

    int getInt(String column, int fallback) {
        return (int) getLong(column, fallback);
    }

    double getDouble(String column) {
        int index = index(column);
        return index < 0 ? 0 : cursor.getDouble(index);
    }

    boolean getBoolean(String column, boolean fallback) {
        return getLong(column, fallback ? 1 : 0) == 1;
    }
}
