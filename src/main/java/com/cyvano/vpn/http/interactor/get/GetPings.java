/*
 * Reads the stored ping for a server name by opening the database through GetDatabase and passing
 * the connection to PingDao.
 */
package com.cyvano.vpn.http.interactor.get;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;

public class GetPings {

    private final PingDao pingDao;
    private final GetDatabase getDatabase;

    @Inject
    public GetPings(GetDatabase getDatabase,
                    PingDao pingDao) {
        this.getDatabase = getDatabase;
        this.pingDao = pingDao;
    }

    public Observable<Ping> getPingByName(@NonNull String name) {
        // If the DAO stream completes without emitting anything, a built Ping is emitted instead.
        // For example, name "a" with no row gives name "a" and ping 0. Errors are not replaced by
        // this default.
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> pingDao.getPingByName(sqLiteDatabase, name))
                .defaultIfEmpty(Ping.builder().name(name).ping(0).build());
    }

}
