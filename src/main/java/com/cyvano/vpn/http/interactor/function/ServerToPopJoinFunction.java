/*
 * Maps a Server to an observable of its pop, for use in flatMap. The server's pop name is the key
 * handed to GetPops.getPopByServerPop, and whatever that emits is passed through.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * The pop a server belongs to.
 */
public class ServerToPopJoinFunction implements Func1<Server, Observable<PopJoin>> {

    private final GetPops getPops;

    @Inject
    public ServerToPopJoinFunction(GetPops getPops) {
        this.getPops = getPops;
    }

    @Override
    public Observable<PopJoin> call(Server server) {
        return getPops.getPopByServerPop(server.getPop());
    }
}
