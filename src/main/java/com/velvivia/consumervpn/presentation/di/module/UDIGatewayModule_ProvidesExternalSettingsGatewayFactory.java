/*
 * Supplies an ExternalSettingsGateway by calling UDIGatewayModule.providesExternalSettingsGateway
 * with the IVpnSdk obtained from its provider on each get() call. This is the gateway type that
 * ServiceModule_ProvidesSettingsServiceFactory asks for as its third dependency. The static proxy
 * throws instead of returning null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UDIGatewayModule_ProvidesExternalSettingsGatewayFactory implements Factory<ExternalSettingsGateway> {
  private final UDIGatewayModule module;

  private final Provider<IVpnSdk> vpnSdkProvider;

  public UDIGatewayModule_ProvidesExternalSettingsGatewayFactory(UDIGatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
  }

  public static UDIGatewayModule_ProvidesExternalSettingsGatewayFactory create(
      UDIGatewayModule module, Provider<IVpnSdk> vpnSdkProvider) {
    return new UDIGatewayModule_ProvidesExternalSettingsGatewayFactory(module, vpnSdkProvider);
  }

  public static ExternalSettingsGateway proxyProvidesExternalSettingsGateway(UDIGatewayModule instance,
      IVpnSdk vpnSdk) {
    // A null return from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesExternalSettingsGateway(vpnSdk), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExternalSettingsGateway get() {
    // The SDK is resolved only at the moment a gateway is requested.
    return proxyProvidesExternalSettingsGateway(module, vpnSdkProvider.get());
  }
}
