package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

/**
 * A pop with its ping and the number of its servers that are available.
 */
public abstract class PopJoin implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_PopJoin.Builder();
    }

    public abstract Pop getPop();

    public abstract Ping getPing();

    public abstract int getServerCount();

    public abstract static class Builder {
        public abstract Builder pop(Pop pop);

        public abstract Builder ping(Ping ping);

        public abstract Builder serverCount(int serverCount);

        public abstract PopJoin build();
    }
}
