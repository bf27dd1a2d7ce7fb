/*
 * Pairs a Server with its average capacity and its Ping, as ServerJoinCursorDelegate builds it
 * from one joined row.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

/**
 * A server with its average capacity over its protocols and its ping.
 */
public abstract class ServerJoin implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_ServerJoin.Builder();
    }

    public abstract Server getServer();

    /**
     * Rounded from the serverCapacity column with Math.round, so 42.5 becomes 43. A server without
     * capacity rows reads 0.
     */
    public abstract int getCapacityAverage();

    public abstract Ping getPing();

    public abstract static class Builder {
        public abstract Builder server(Server server);

        public abstract Builder capacityAverage(int capacityAverage);

        public abstract Builder ping(Ping ping);

        public abstract ServerJoin build();
    }
}
