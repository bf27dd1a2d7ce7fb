/*
 * Immutable value holding a name, a favorite name and an int protocol. The constructor rejects
 * null strings, so equals and hashCode can use both strings without null checks. equals and
 * hashCode cover the same three fields, which keeps the two consistent. The nested Builder
 * collects the fields one by one, and build() reports every missing one in a single exception.
 */
package com.cyvano.vpn.models;

@SuppressWarnings("ConstantConditions")
abstract class $AutoValue_Favorite extends Favorite {

    private final String name;
    private final String favoriteName;
    private final int protocol;

    public $AutoValue_Favorite(
            String name,
            String favoriteName,
            int protocol) {
        // The strings are checked one by one, so a null name fails before favoriteName is
        // examined.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (favoriteName == null) {
            throw new NullPointerException("Null favoriteName");
        }
        this.favoriteName = favoriteName;
        this.protocol = protocol;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFavoriteName() {
        return favoriteName;
    }

    @Override
    public int getProtocol() {
        return protocol;
    }

    @Override
    public String toString() {
        return "Favorite{"
                + "name=" + name + ", "
                + "favoriteName=" + favoriteName + ", "
                + "protocol=" + protocol
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Favorite, not only this class, and reads the other side through its getters.
        if (o instanceof Favorite) {
            Favorite that = (Favorite) o;
            return (this.name.equals(that.getName()))
                    && (this.favoriteName.equals(that.getFavoriteName()))
                    && (this.protocol == that.getProtocol());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so the order
        // of the fields affects the result.
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= favoriteName.hashCode();
        h *= 1000003;
        h ^= protocol;
        return h;
    }

    public static final class Builder extends Favorite.Builder {
        private String name;
        private String favoriteName;
        /**
         * Boxed so that an unset protocol (null) can be told apart from an explicit 0.
         */
        private Integer protocol;

        @Override
        public Favorite.Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Favorite.Builder favoriteName(String favoriteName) {
            if (favoriteName == null) {
                throw new NullPointerException("Null favoriteName");
            }
            this.favoriteName = favoriteName;
            return this;
        }

        @Override
        public Favorite.Builder protocol(int protocol) {
            this.protocol = protocol;
            return this;
        }

        @Override
        public Favorite build() {
            // Collects every missing name before throwing: a builder with only name set fails with
            // "Missing required properties: favoriteName protocol".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.favoriteName == null) {
                missing += " favoriteName";
            }
            if (this.protocol == null) {
                missing += " protocol";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Favorite(
                    this.name,
                    this.favoriteName,
                    this.protocol);
        }

    }

}
