/*
 * Maps a Server to the cached joined server rows that GetServers finds for its name. Only the name
 * is used as the key, so the other fields of the given Server do not affect the result.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * A server with its capacity and ping, as cached under its name.
 */
public class ServerToServerJoinFunction implements Func1<Server, Observable<ServerJoin>> {

    private final GetServers getServers;

    @Inject
    public ServerToServerJoinFunction(GetServers getServers) {
        this.getServers = getServers;
    }

    @Override
    public Observable<ServerJoin> call(Server server) {
        return getServers.getServersWithName(server.getName());
    }
}
