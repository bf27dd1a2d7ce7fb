/*
 * Fetches the protocol and server lists together and gives both to UpdateAllFunction. It then
 * emits what the Observable returned by UpdateAllFunction emits.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

/**
 * Fetches both lists from the API and replaces the cache with them.
 */
public class ApiUpdateFunction implements Func0<Observable<Integer>> {

    private final FetchProtocols fetchProtocols;
    private final FetchServers fetchServers;
    private final UpdateAllFunction updateAllFunction;

    @Inject
    public ApiUpdateFunction(FetchProtocols fetchProtocols, FetchServers fetchServers, UpdateAllFunction updateAllFunction) {
        this.fetchProtocols = fetchProtocols;
        this.fetchServers = fetchServers;
        this.updateAllFunction = updateAllFunction;
    }

    @Override
    public Observable<Integer> call() {
        // zip calls UpdateAllFunction only after each fetch has emitted its list, so an error in
        // either fetch ends the result before anything is stored. flatMap then subscribes to the
        // returned storing Observable.
        return Observable.zip(fetchProtocols.execute(), fetchServers.execute(), updateAllFunction).flatMap(stored -> stored);
    }
}
