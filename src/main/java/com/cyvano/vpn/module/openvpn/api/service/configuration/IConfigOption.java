package com.cyvano.vpn.module.openvpn.api.service.configuration;

import androidx.annotation.NonNull;

/**
 * One OpenVPN config option: its key, and the row that writes it.
 */
public interface IConfigOption {

    @NonNull
    String getKey();

    @NonNull
    String getValue();
}
