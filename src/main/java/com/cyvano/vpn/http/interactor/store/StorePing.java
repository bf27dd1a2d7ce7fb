package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

/**
 * Stores a list of Pings: stores measured pings, replacing those of the same name.
 */
public class StorePing extends StoreItems<Ping> {

    @Inject
    public StorePing(GetDatabase getDatabase, PingDao dao) {
        super(getDatabase, dao, Ping[]::new);
    }
}
