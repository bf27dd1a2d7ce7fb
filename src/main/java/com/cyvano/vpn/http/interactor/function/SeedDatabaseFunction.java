/*
 * Seeds an empty server cache from resources read off disk. A count above zero is re-emitted
 * unchanged. Otherwise the protocol and server lists from FetchDiskResources are zipped into
 * UpdateAllFunction, and the observable it returns is flattened so that the stored server count is
 * emitted.
 */
package com.cyvano.vpn.http.interactor.function;

import android.content.Context;

import com.cyvano.vpn.http.api.interactors.FetchDiskResources;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Given the number of cached servers: fills an empty cache from the bundled lists, else passes the
 * number on.
 */
public class SeedDatabaseFunction implements Func1<Integer, Observable<Integer>> {

    private final Context context;
    private final UpdateAllFunction updateAllFunction;
    private final FetchDiskResources fetchDiskResources;

    @Inject
    public SeedDatabaseFunction(Context context, UpdateAllFunction updateAllFunction, FetchDiskResources fetchDiskResources) {
        this.context = context;
        this.updateAllFunction = updateAllFunction;
        this.fetchDiskResources = fetchDiskResources;
    }

    @Override
    public Observable<Integer> call(Integer serverCount) {
        if (serverCount > 0) {
            return Observable.just(serverCount);
        }
        // zip pairs the first protocol list with the first server list; if either source completes
        // without emitting, nothing is stored and no count is emitted.
        return Observable.zip(fetchDiskResources.getProtocols(context), fetchDiskResources.getServers(context), updateAllFunction)
                .flatMap(stored -> stored);
    }
}
