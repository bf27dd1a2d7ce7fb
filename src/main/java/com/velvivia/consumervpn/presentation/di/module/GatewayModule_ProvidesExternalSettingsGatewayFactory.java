/*
 * Provides an ExternalSettingsGateway by passing the IVpnSdk from its provider to
 * GatewayModule.providesExternalSettingsGateway on every get(). The result is returned unless it
 * is null, which raises a NullPointerException.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayModule_ProvidesExternalSettingsGatewayFactory implements Factory<ExternalSettingsGateway> {
  private final GatewayModule module;

  private final Provider<IVpnSdk> vpnSdkProvider;

  public GatewayModule_ProvidesExternalSettingsGatewayFactory(GatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
  }

  @Override
  public ExternalSettingsGateway get() {
    return proxyProvidesExternalSettingsGateway(module, vpnSdkProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the module and provider references as given
   * without resolving anything, so the SDK is first requested at the first get().
   */
  public static GatewayModule_ProvidesExternalSettingsGatewayFactory create(GatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider) {
    return new GatewayModule_ProvidesExternalSettingsGatewayFactory(module, vpnSdkProvider);
  }

  public static ExternalSettingsGateway proxyProvidesExternalSettingsGateway(GatewayModule instance,
      IVpnSdk vpnSdk) {
    return Preconditions.checkNotNull(instance.providesExternalSettingsGateway(vpnSdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
