/*
 * Supplies an IVpnSdk by calling AppModule.providesVPNSdk on every get() and rejecting a null
 * result with a NullPointerException carrying the message shown. This class keeps no reference to
 * the returned SDK.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.cyvano.vpn.sdk.IVpnSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesVPNSdkFactory implements Factory<IVpnSdk> {
    private final AppModule module;

    public AppModule_ProvidesVPNSdkFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public IVpnSdk get() {
        return proxyProvidesVPNSdk(module);
    }

    public static AppModule_ProvidesVPNSdkFactory create(AppModule module) {
        return new AppModule_ProvidesVPNSdkFactory(module);
    }

    public static IVpnSdk proxyProvidesVPNSdk(AppModule module) {
        return Preconditions.checkNotNull(
                module.providesVPNSdk(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
