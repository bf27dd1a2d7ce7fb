/*
 * Wires up the account creation gateway: get() fetches an AccountCreationDataSource and a Gson
 * instance from their providers and hands both to
 * VpnSdkAccountModule.providesExternalAccountCreationGateway. Both dependencies are resolved again
 * on every call, so the scoping of those providers decides whether a new data source or Gson
 * object is built.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory implements Factory<ExternalAccountCreationGateway> {
    private final VpnSdkAccountModule module;
    private final Provider<AccountCreationDataSource> accountCreationDataSourceProvider;
    /**
     * Supplies the Gson instance passed to the module along with the data source; this factory
     * does no JSON work itself.
     */
    private final Provider<Gson> gsonProvider;

    public VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory(VpnSdkAccountModule module, Provider<AccountCreationDataSource> accountCreationDataSourceProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.accountCreationDataSourceProvider = accountCreationDataSourceProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ExternalAccountCreationGateway get() {
        // The data source is requested before Gson because arguments are evaluated left to right;
        // an exception from either provider propagates out of get() and no gateway is built.
        return providesExternalAccountCreationGateway(module, accountCreationDataSourceProvider.get(), gsonProvider.get());
    }

    public static VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory create(VpnSdkAccountModule module, Provider<AccountCreationDataSource> accountCreationDataSourceProvider, Provider<Gson> gsonProvider) {
        return new VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory(module, accountCreationDataSourceProvider, gsonProvider);
    }

    public static ExternalAccountCreationGateway providesExternalAccountCreationGateway(VpnSdkAccountModule instance, AccountCreationDataSource accountCreationDataSource, Gson gson) {
        // A null from the module becomes a NullPointerException here, so the gateway handed out is
        // never null.
        return Preconditions.checkNotNull(instance.providesExternalAccountCreationGateway(accountCreationDataSource, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
