/*
 * Supplies an AccountCreationDataSource by reading the current SdkConfig from its provider and
 * passing it to VpnSdkAccountModule.providesAccountCreationApiDataSource, failing fast if that
 * method yields null.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory implements Factory<AccountCreationDataSource> {
    private final VpnSdkAccountModule module;
    private final Provider<SdkConfig> configProvider;

    public VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory(VpnSdkAccountModule module, Provider<SdkConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public AccountCreationDataSource get() {
        // The config is fetched on each call and nothing is stored here, so every get() runs the
        // module method again.
        return providesAccountCreationApiDataSource(module, configProvider.get());
    }

    public static VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory create(VpnSdkAccountModule module, Provider<SdkConfig> configProvider) {
        return new VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory(module, configProvider);
    }

    public static AccountCreationDataSource providesAccountCreationApiDataSource(VpnSdkAccountModule instance, SdkConfig config) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, so callers never receive a null data source.
        return Preconditions.checkNotNull(instance.providesAccountCreationApiDataSource(config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
