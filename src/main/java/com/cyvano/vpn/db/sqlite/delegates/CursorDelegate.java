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

    boolean isNull(String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index);
    }

    String getString(String column, String fallback) {
        return isNull(column) ? fallback : cursor.getString(cursor.getColumnIndex(column));
    }

    long getLong(String column, long fallback) {
        return isNull(column) ? fallback : cursor.getLong(cursor.getColumnIndex(column));
    }

    int getInt(String column, int fallback) {
        return (int) getLong(column, fallback);
    }

    double getDouble(String column) {
        return isNull(column) ? 0 : cursor.getDouble(cursor.getColumnIndex(column));
    }

    boolean getBoolean(String column, boolean fallback) {
        return getLong(column, fallback ? 1 : 0) == 1;
    }
}
