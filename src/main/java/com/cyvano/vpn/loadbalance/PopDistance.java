package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.PopJoin;

/**
 * A pop and its distance from the device, in kilometres.
 */
public class PopDistance {

    private final PopJoin popJoin;
    private final double distance;

    PopDistance(PopJoin popJoin, double distance) {
        this.popJoin = popJoin;
        this.distance = distance;
    }

    public PopJoin getPopJoin() {
        return popJoin;
    }

    public double getDistance() {
        return distance;
    }
}
