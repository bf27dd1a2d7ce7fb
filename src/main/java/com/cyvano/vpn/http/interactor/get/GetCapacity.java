/*
 * Reads one capacity row. getCapacity obtains the database from GetDatabase and flatMaps it into
 * CapacityDao, keyed by protocol id and server name, so each database emitted leads to one lookup.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import javax.inject.Inject;

import rx.Observable;

public class GetCapacity {

    private final GetDatabase getDatabase;
    private final CapacityDao capacityDao;

    @Inject
    public GetCapacity(GetDatabase getDatabase, CapacityDao capacityDao) {
        this.getDatabase = getDatabase;
        this.capacityDao = capacityDao;
    }

    /**
     * The capacity of one server for one protocol id; empty when none is stored.
     */
    public Observable<Capacity> getCapacity(int protocolId, String serverName) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> capacityDao.getCapacityByProtocolAndServer(sqLiteDatabase, protocolId, serverName));
    }
}
