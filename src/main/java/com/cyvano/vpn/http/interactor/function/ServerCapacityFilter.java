/*
 * A predicate for filter: it keeps a joined server when its average capacity is strictly below the
 * limit fixed at construction, so a server exactly at the limit is dropped.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import rx.functions.Func1;

/**
 * Keeps servers whose average capacity is under the maximum.
 */
public class ServerCapacityFilter implements Func1<ServerJoin, Boolean> {

    private final int maxCapacity;

    public ServerCapacityFilter(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    @Override
    public Boolean call(ServerJoin serverJoin) {
        return serverJoin.getCapacityAverage() < maxCapacity;
    }
}
