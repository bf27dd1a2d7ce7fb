/*
 * Maps a joined server to an observable of its pop. It unwraps the plain Server and delegates to a
 * ServerToPopJoinFunction built from the injected GetPops, which looks the pop up by the server's
 * pop name.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.get.GetPops;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * The pop a joined server belongs to.
 */
public class ServerJoinToPopJoinFunction implements Func1<ServerJoin, Observable<PopJoin>> {

    private final ServerToPopJoinFunction serverToPopJoinFunction;

    @Inject
    public ServerJoinToPopJoinFunction(GetPops getPops) {
        serverToPopJoinFunction = new ServerToPopJoinFunction(getPops);
    }

    @Override
    public Observable<PopJoin> call(ServerJoin serverJoin) {
        return serverToPopJoinFunction.call(serverJoin.getServer());
    }
}
