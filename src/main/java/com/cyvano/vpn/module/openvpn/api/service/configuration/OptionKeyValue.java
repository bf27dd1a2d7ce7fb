/*
 * Renders a single directive as its key followed by each value, separated by single spaces. getKey
 * supplies the key the builder's map is indexed by, and getValue supplies the config line.
 */
package com.cyvano.vpn.module.openvpn.api.service.configuration;

import androidx.annotation.NonNull;

/**
 * This class is a helper for structuring OpenVPN config options into a standard "Key Value" format.
 */
final class OptionKeyValue implements IConfigOption {

    private final String key;
    private final String[] values;

    public OptionKeyValue(@NonNull String key, @NonNull String... values) {
        this.key = key;
        this.values = values;
    }

    @Override
    @NonNull
    public String getKey() {
        return key;
    }

    @Override
    @NonNull
    public String getValue() {
        // With no values the directive is just its key, e.g. "client".
        if (values.length == 0) {
            return this.key;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(this.key);
        // A null element would be appended as the text "null", since StringBuilder.append writes
        // that for a null string.
        for (String value : this.values) {
            builder.append(' ');
            builder.append(value);
        }
        return builder.toString();
    }

}
