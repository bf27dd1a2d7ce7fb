/*
 * Immutable pop value with four non-null strings (name, city, country, country code) and
 * latitude/longitude doubles. The constructor checks each string for null in declaration order.
 * equals compares the coordinates by their bit patterns, and hashCode folds the same bits, so the
 * two stay consistent. The Builder uses boxed coordinates so it can tell unset from 0.0. build()
 * lists every missing property at once.
 */
package com.cyvano.vpn.models;

@SuppressWarnings("ConstantConditions")
abstract class $AutoValue_Pop extends Pop {

    private final String name;
    private final String city;
    private final String country;
    private final String countryCode;
    private final double latitude;
    private final double longitude;

    public $AutoValue_Pop(
            String name,
            String city,
            String country,
            String countryCode,
            double latitude,
            double longitude) {
        // The first null string found stops construction, so later strings are not checked.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (city == null) {
            throw new NullPointerException("Null city");
        }
        this.city = city;
        if (country == null) {
            throw new NullPointerException("Null country");
        }
        this.country = country;
        if (countryCode == null) {
            throw new NullPointerException("Null countryCode");
        }
        this.countryCode = countryCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "Pop{"
                + "name=" + name + ", "
                + "city=" + city + ", "
                + "country=" + country + ", "
                + "countryCode=" + countryCode + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Pop) {
            Pop that = (Pop) o;
            // The coordinates are compared through doubleToLongBits rather than ==. Two NaN values
            // therefore count as equal, while 0.0 and -0.0 count as different, which matches how
            // hashCode treats them.
            return (this.name.equals(that.getName()))
                    && (this.city.equals(that.getCity()))
                    && (this.country.equals(that.getCountry()))
                    && (this.countryCode.equals(that.getCountryCode()))
                    && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
                    && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        h ^= country.hashCode();
        h *= 1000003;
        h ^= countryCode.hashCode();
        h *= 1000003;
        // Folds the 64-bit pattern by XOR-ing its high 32 bits into its low bits. The compound ^=
        // then narrows the long result to int, keeping the low 32 bits.
        h ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
        return h;
    }

    public static final class Builder extends Pop.Builder {
        private String name;
        private String city;
        private String country;
        private String countryCode;
        /**
         * Boxed coordinates let a real 0.0 latitude or longitude be told apart from a value that
         * was never set.
         */
        private Double latitude;
        private Double longitude;

        @Override
        public Pop.Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Pop.Builder city(String city) {
            if (city == null) {
                throw new NullPointerException("Null city");
            }
            this.city = city;
            return this;
        }

        @Override
        public Pop.Builder country(String country) {
            if (country == null) {
                throw new NullPointerException("Null country");
            }
            this.country = country;
            return this;
        }

        @Override
        public Pop.Builder countryCode(String countryCode) {
            if (countryCode == null) {
                throw new NullPointerException("Null countryCode");
            }
            this.countryCode = countryCode;
            return this;
        }

        @Override
        public Pop.Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        @Override
        public Pop.Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public Pop build() {
            // A builder given only the four strings fails with "Missing required properties:
            // latitude longitude".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.city == null) {
                missing += " city";
            }
            if (this.country == null) {
                missing += " country";
            }
            if (this.countryCode == null) {
                missing += " countryCode";
            }
            if (this.latitude == null) {
                missing += " latitude";
            }
            if (this.longitude == null) {
                missing += " longitude";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Pop(
                    this.name,
                    this.city,
                    this.country,
                    this.countryCode,
                    this.latitude,
                    this.longitude);
        }

    }

}
