/*
 * Writes joined servers through ServerJoinDao on the database GetDatabase emits, then re-emits the
 * same list unchanged. No transaction is opened here, so the writes follow whatever the dao itself
 * does.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Merges changed servers and their status into the cache, keeping the others.
 */
public class UpdateServers {

    private final GetDatabase getDatabase;
    private final ServerJoinDao serverJoinDao;

    @Inject
    public UpdateServers(GetDatabase getDatabase, ServerJoinDao serverJoinDao) {
        this.getDatabase = getDatabase;
        this.serverJoinDao = serverJoinDao;
    }

    public Observable<List<ServerJoin>> execute(List<ServerJoin> servers) {
        return getDatabase.execute().map(database -> {
            // toArray with a zero-length array lets the list allocate an array of exactly its own
            // size.
            serverJoinDao.storeItems(database, servers.toArray(new ServerJoin[0]));
            return servers;
        });
    }
}
