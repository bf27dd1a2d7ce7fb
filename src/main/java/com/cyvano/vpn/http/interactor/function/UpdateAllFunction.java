/*
 * Adapts UpdateDatabase.updateAll to the two-argument shape that Observable.zip expects, so a
 * protocol list and a server list arriving together are written in one call. It returns the write
 * as an observable, which callers such as SeedDatabaseFunction must flatten.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;

/**
 * Stores a protocol list and a server list together; emits the number of servers stored.
 */
public class UpdateAllFunction implements Func2<List<JsonProtocol>, List<JsonServer>, Observable<Integer>> {

    private final UpdateDatabase updateDatabase;

    @Inject
    public UpdateAllFunction(UpdateDatabase updateDatabase) {
        this.updateDatabase = updateDatabase;
    }

    @Override
    public Observable<Integer> call(List<JsonProtocol> protocols, List<JsonServer> servers) {
        return updateDatabase.updateAll(protocols, servers);
    }
}
