package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Given the number of cached servers: fetches and stores both lists when there are none, else
 * passes the number on.
 */
public class UpdateAllIfEmptyFunction implements Func1<Integer, Observable<Integer>> {

    private final ApiUpdateFunction apiUpdateFunction;

    @Inject
    public UpdateAllIfEmptyFunction(FetchProtocols fetchProtocols, FetchServers fetchServers, UpdateAllFunction updateAllFunction) {
        apiUpdateFunction = new ApiUpdateFunction(fetchProtocols, fetchServers, updateAllFunction);
    }

    @Override
    public Observable<Integer> call(Integer serverCount) {
        return serverCount > 0 ? Observable.just(serverCount) : apiUpdateFunction.call();
    }
}
