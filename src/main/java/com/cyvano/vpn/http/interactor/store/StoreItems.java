package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;

import java.util.List;
import java.util.function.IntFunction;

import rx.Observable;

/**
 * Stores a list through its dao, as StoreProtocols does: into a database the caller holds, or into
 * one of its own.
 */
abstract class StoreItems<T> {

    private final GetDatabase getDatabase;
    private final BaseDao<T> dao;
    private final IntFunction<T[]> newArray;

    StoreItems(GetDatabase getDatabase, BaseDao<T> dao, IntFunction<T[]> newArray) {
        this.getDatabase = getDatabase;
        this.dao = dao;
        this.newArray = newArray;
    }

    public Observable<List<T>> execute(ISQLiteDatabase database, List<T> items) {
        return Observable.just(items)
                .doOnNext(list -> dao.storeItems(database, list.toArray(newArray.apply(list.size()))));
    }

    public Observable<List<T>> store(List<T> items) {
        return getDatabase.execute().flatMap(database -> execute(database, items));
    }
}
