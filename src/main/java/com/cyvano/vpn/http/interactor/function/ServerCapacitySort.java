package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import rx.functions.Func2;

/**
 * Orders servers from the least to the most loaded.
 */
public class ServerCapacitySort implements Func2<ServerJoin, ServerJoin, Integer> {

    @Override
    public Integer call(ServerJoin first, ServerJoin second) {
        return Integer.compare(first.getCapacityAverage(), second.getCapacityAverage());
    }
}
