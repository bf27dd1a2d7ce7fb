package com.cyvano.vpn.module.openvpn.api.service.configuration;

import androidx.annotation.NonNull;

/**
 * An option whose value is quoted the way OpenVPN reads it, e.g. ca "/data/my \"ca\".crt".
 */
final class OptionEscaped implements IConfigOption {

    private final String key;
    private final String value;

    OptionEscaped(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    @NonNull
    public String getKey() {
        return key;
    }

    @Override
    @NonNull
    public String getValue() {
        return key + " \"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
