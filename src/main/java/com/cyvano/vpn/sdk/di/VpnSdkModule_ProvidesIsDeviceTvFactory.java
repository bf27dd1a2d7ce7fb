/*
 * Exposes the module's TV-device check as a Boolean binding, calling
 * VpnSdkModule.providesIsDeviceTv on every get() without caching the answer.
 */
package com.cyvano.vpn.sdk.di;

import dagger.internal.Factory;

public final class VpnSdkModule_ProvidesIsDeviceTvFactory implements Factory<Boolean> {
    private final VpnSdkModule module;

    public VpnSdkModule_ProvidesIsDeviceTvFactory(VpnSdkModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        // The primitive result is autoboxed to Boolean; no null check is needed because a boolean
        // cannot be null.
        return providesIsDeviceTv(module);
    }

    public static VpnSdkModule_ProvidesIsDeviceTvFactory create(VpnSdkModule module) {
        return new VpnSdkModule_ProvidesIsDeviceTvFactory(module);
    }

    public static boolean providesIsDeviceTv(VpnSdkModule instance) {
        return instance.providesIsDeviceTv();
    }
}
