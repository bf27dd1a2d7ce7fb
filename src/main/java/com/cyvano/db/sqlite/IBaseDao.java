/*
 * Stores, queries and updates items of T on a database passed in with each call.
 */
package com.cyvano.db.sqlite;

import rx.Observable;

public interface IBaseDao<T> {

    void storeItems(ISQLiteDatabase database, T... data);

    Observable<T> performQuery(ISQLiteDatabase database, String query, String... args);

    T update(ISQLiteDatabase database, T data);
}
