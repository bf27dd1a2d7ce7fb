/*
 * Produces the WireGuardEndpoint by passing a VpnApiConfiguration and an SdkConfig, both taken
 * from providers, to VpnSdkWireGuardModule.providesWireGuardApi. get() resolves the two providers
 * on each call, and the static method can be used with values already in hand. A null endpoint
 * from the module is turned into a NullPointerException.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.sdk.config.SdkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkWireGuardModule_ProvidesWireGuardApiFactory implements Factory<WireGuardEndpoint> {
    private final VpnSdkWireGuardModule module;
    private final Provider<VpnApiConfiguration> configurationProvider;
    /**
     * Kept separate from configurationProvider because the module receives the API configuration
     * and the SDK configuration as distinct arguments.
     */
    private final Provider<SdkConfig> sdkConfigProvider;

    public VpnSdkWireGuardModule_ProvidesWireGuardApiFactory(VpnSdkWireGuardModule module, Provider<VpnApiConfiguration> configurationProvider, Provider<SdkConfig> sdkConfigProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
        this.sdkConfigProvider = sdkConfigProvider;
    }

    @Override
    public WireGuardEndpoint get() {
        return providesWireGuardApi(module, configurationProvider.get(), sdkConfigProvider.get());
    }

    public static VpnSdkWireGuardModule_ProvidesWireGuardApiFactory create(VpnSdkWireGuardModule module, Provider<VpnApiConfiguration> configurationProvider, Provider<SdkConfig> sdkConfigProvider) {
        return new VpnSdkWireGuardModule_ProvidesWireGuardApiFactory(module, configurationProvider, sdkConfigProvider);
    }

    public static WireGuardEndpoint providesWireGuardApi(VpnSdkWireGuardModule instance, VpnApiConfiguration configuration, SdkConfig sdkConfig) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providesWireGuardApi(configuration, sdkConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
