/*
 * getValue returns the whole block with its tags, while getKey returns only the tag name. The
 * value goes in unescaped, with one newline after the opening tag and one before the closing tag.
 */
package com.cyvano.vpn.module.openvpn.api.service.configuration;

import androidx.annotation.NonNull;

/**
 * An option given inline, e.g. a certificate between <ca> and </ca>.
 */
final class OptionXml implements IConfigOption {

    private final String key;
    private final String value;

    OptionXml(@NonNull String key, @NonNull String value) {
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
        return "<" + key + ">\n" + value + "\n</" + key + ">";
    }
}
