/*
 * Builds an AccountCreationService from three values taken from providers: an
 * ExternalAccountCreationGateway, a Boolean flag for whether the device is a TV, and a
 * DeviceInfoRepository. get() resolves them in that order and passes them to the module's
 * providesAccountCreationService. The static method can also be called directly with values
 * already resolved. A null result from the module is rejected with a NullPointerException.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;
import com.cyvano.vpn.sdk.features.create.domain.service.AccountCreationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkAccountModule_ProvidesAccountCreationServiceFactory implements Factory<AccountCreationService> {
    private final VpnSdkAccountModule module;
    private final Provider<ExternalAccountCreationGateway> externalAccountCreationGatewayProvider;
    /**
     * Yields a boxed Boolean that is unboxed when passed to the static method, so a null from this
     * provider would throw a NullPointerException before the module is reached.
     */
    private final Provider<Boolean> isTvDeviceProvider;
    private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

    public VpnSdkAccountModule_ProvidesAccountCreationServiceFactory(VpnSdkAccountModule module, Provider<ExternalAccountCreationGateway> externalAccountCreationGatewayProvider, Provider<Boolean> isTvDeviceProvider, Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
        this.module = module;
        this.externalAccountCreationGatewayProvider = externalAccountCreationGatewayProvider;
        this.isTvDeviceProvider = isTvDeviceProvider;
        this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    }

    @Override
    public AccountCreationService get() {
        // Java evaluates the arguments left to right, so the gateway provider is queried before
        // the TV flag and the device-info repository.
        return providesAccountCreationService(module, externalAccountCreationGatewayProvider.get(), isTvDeviceProvider.get(), deviceInfoRepositoryProvider.get());
    }

    public static VpnSdkAccountModule_ProvidesAccountCreationServiceFactory create(VpnSdkAccountModule module, Provider<ExternalAccountCreationGateway> externalAccountCreationGatewayProvider, Provider<Boolean> isTvDeviceProvider, Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
        return new VpnSdkAccountModule_ProvidesAccountCreationServiceFactory(module, externalAccountCreationGatewayProvider, isTvDeviceProvider, deviceInfoRepositoryProvider);
    }

    public static AccountCreationService providesAccountCreationService(VpnSdkAccountModule instance, ExternalAccountCreationGateway externalAccountCreationGateway, boolean isTvDevice, DeviceInfoRepository deviceInfoRepository) {
        return Preconditions.checkNotNull(instance.providesAccountCreationService(externalAccountCreationGateway, isTvDevice, deviceInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
