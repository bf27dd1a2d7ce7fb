/*
 * Stores protocol lists through ProtocolDao. store() obtains the database and delegates to
 * execute(), while a caller that already holds an ISQLiteDatabase can call execute() directly. In
 * both paths the write is a side effect and the same list is passed on to subscribers.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Protocol;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StoreProtocols {

    private final GetDatabase getDatabase;
    private final ProtocolDao protocolDao;

    @Inject
    public StoreProtocols(ProtocolDao protocolDao, GetDatabase getDatabase) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    public Observable<List<Protocol>> execute(ISQLiteDatabase database, List<Protocol> protocols) {
        // doOnNext runs storeItems when the list is emitted, so nothing is written until
        // subscription and subscribers receive the original list, not a stored copy.
        return Observable.just(protocols)
                .doOnNext(protocols1 -> protocolDao.storeItems(database, protocols1.toArray(new Protocol[protocols1.size()])));
    }

    public Observable<List<Protocol>> store(List<Protocol> protocols) {
        return getDatabase.execute().flatMap(database -> execute(database, protocols));
    }
}
