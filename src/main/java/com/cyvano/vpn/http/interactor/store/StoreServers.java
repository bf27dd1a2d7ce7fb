package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

/**
 * Stores a list of Servers: replaces the servers and their status.
 */
public class StoreServers extends StoreItems<Server> {

    @Inject
    public StoreServers(ServerDao dao, GetDatabase getDatabase) {
        super(getDatabase, dao, Server[]::new);
    }
}
