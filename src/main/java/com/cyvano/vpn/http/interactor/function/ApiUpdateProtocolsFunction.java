/*
 * Fetches the protocol list from the API and passes it to UpdateDatabase.updateProtocols, emitting
 * that update's results. A failed fetch stores nothing.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

/**
 * Fetches the API's protocol list and stores it.
 */
public class ApiUpdateProtocolsFunction implements Func0<Observable<Integer>> {

    private final FetchProtocols fetchProtocols;
    private final UpdateDatabase updateDatabase;

    @Inject
    public ApiUpdateProtocolsFunction(FetchProtocols fetchProtocols, UpdateDatabase updateDatabase) {
        this.fetchProtocols = fetchProtocols;
        this.updateDatabase = updateDatabase;
    }

    @Override
    public Observable<Integer> call() {
        // flatMap starts the update only once the fetch has emitted a list.
        return fetchProtocols.execute().flatMap(updateDatabase::updateProtocols);
    }
}
