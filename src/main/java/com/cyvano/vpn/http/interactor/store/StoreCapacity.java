package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import javax.inject.Inject;

/**
 * Stores a list of Capacitys: replaces the capacity of every server and protocol.
 */
public class StoreCapacity extends StoreItems<Capacity> {

    @Inject
    public StoreCapacity(GetDatabase getDatabase, CapacityDao dao) {
        super(getDatabase, dao, Capacity[]::new);
    }
}
