/*
 * A server's identity and reported status, created through builder() and copied with changes
 * through toBuilder(). The name keys capacity rows and joined lookups, and pop names its Pop.
 * ServerMaintenanceFilter keeps a server only when exists is true and maintenance is false.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

/**
 * A VPN server of a pop, with the status the API reports for it.
 */
public abstract class Server implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Server.Builder();
    }

    public abstract String getName();

    public abstract String getPop();

    public abstract String getIpAddress();

    public abstract boolean isMaintenance();

    public abstract long getScheduledMaintenance();

    public abstract boolean isExists();

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder pop(String pop);

        public abstract Builder ipAddress(String ipAddress);

        public abstract Builder maintenance(boolean maintenance);

        public abstract Builder scheduledMaintenance(long scheduledMaintenance);

        public abstract Builder exists(boolean exists);

        public abstract Server build();
    }
}
