/*
 * Fetches the server list from the API and hands it to UpdateDatabase.updateServers, emitting its
 * results. An error from FetchServers ends the stream before any update.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

/**
 * Fetches the API's server list and stores the servers, their pops and capacities.
 */
public class ApiUpdateServersFunction implements Func0<Observable<Integer>> {

    private final FetchServers fetchServers;
    private final UpdateDatabase updateDatabase;

    @Inject
    public ApiUpdateServersFunction(FetchServers fetchServers, UpdateDatabase updateDatabase) {
        this.fetchServers = fetchServers;
        this.updateDatabase = updateDatabase;
    }

    @Override
    public Observable<Integer> call() {
        // flatMap subscribes to the update only after the list arrives, and the update's errors
        // pass through unchanged.
        return fetchServers.execute().flatMap(updateDatabase::updateServers);
    }
}
