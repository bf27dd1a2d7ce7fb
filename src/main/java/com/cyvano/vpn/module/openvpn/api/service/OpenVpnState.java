/*
 * Pairs an engine state number with a string resource that describes it. VPNModuleOpenVPNService
 * fills vpnState with a VpnState ordinal and detailedState with the matching connected or
 * disconnected text.
 */
package com.cyvano.vpn.module.openvpn.api.service;

import androidx.annotation.StringRes;

/**
 * The OpenVPN engine's state, and the text that describes it.
 */
public abstract class OpenVpnState {

    public static Builder builder() {
        return new AutoValue_OpenVpnState.Builder();
    }

    public abstract int getVpnState();

    @StringRes
    public abstract int getDetailedState();

    public abstract static class Builder {

        public abstract Builder vpnState(int vpnState);

        public abstract Builder detailedState(@StringRes int detailedState);

        public abstract OpenVpnState build();
    }
}
