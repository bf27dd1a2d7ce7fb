/*
 * Immutable pairing of a non-null name with an int ping value. The constructor rejects a null
 * name, and equals and hashCode compare the same two fields. The nested Builder checks that both
 * fields were set before building.
 */
package com.cyvano.vpn.models;

@SuppressWarnings("ConstantConditions")
abstract class $AutoValue_Ping extends Ping {

    private final String name;
    private final int ping;

    public $AutoValue_Ping(
            String name,
            int ping) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.ping = ping;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPing() {
        return ping;
    }

    @Override
    public String toString() {
        return "Ping{"
                + "name=" + name + ", "
                + "ping=" + ping
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Ping implementation matches if its getters return an equal name and the same ping.
        if (o instanceof Ping) {
            Ping that = (Ping) o;
            return (this.name.equals(that.getName()))
                    && (this.ping == that.getPing());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= ping;
        return h;
    }

    public static final class Builder extends Ping.Builder {
        private String name;
        /**
         * Boxed so that a ping of 0 still counts as set, while null means it was never given.
         */
        private Integer ping;

        @Override
        public Ping.Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Ping.Builder ping(int ping) {
            this.ping = ping;
            return this;
        }

        @Override
        public Ping build() {
            // Both gaps are reported together: an empty builder throws "Missing required
            // properties: name ping".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.ping == null) {
                missing += " ping";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Ping(
                    this.name,
                    this.ping);
        }

    }

}
