package com.cyvano.db.sqlite;

import android.database.Cursor;

import rx.Observable;
import rx.functions.Func0;

/**
 * Runs a query when subscribed and hands the cursor to the dao, whose result reads and closes it.
 */
class PerformQuery<T> implements Func0<Observable<T>> {

    private final BaseDao<T> dao;
    private final ISQLiteDatabase database;
    private final String query;
    private final String[] args;

    PerformQuery(BaseDao<T> dao, ISQLiteDatabase database, String query, String[] args) {
        this.dao = dao;
        this.database = database;
        this.query = query;
        this.args = args;
    }

    @Override
    public Observable<T> call() {
        Cursor cursor = database.rawQuery(query, args);
        return dao.buildResult(cursor);
    }
}
