package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import java.util.List;
import java.util.Random;

import rx.functions.Func1;

/**
 * Picks one server at random among the least loaded share of a list sorted by capacity; that share
 * holds at least one server.
 */
class LoadBalanceFunction implements Func1<List<ServerJoin>, ServerJoin> {

    private static final Random RANDOM = new Random();

    private final float percent;

    LoadBalanceFunction(float percent) {
        this.percent = percent;
    }

    @Override
    public ServerJoin call(List<ServerJoin> servers) {
        int candidates = Math.max(1, (int) Math.ceil(servers.size() * percent));
        return servers.get(RANDOM.nextInt(candidates));
    }
}
