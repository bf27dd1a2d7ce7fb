/*
 * Provides an ExternalAuthenticationGateway built by
 * GatewayModule.providesExternalAuthenticationGateway from the IVpnSdk instance. get() resolves
 * the SDK from its provider and delegates to the static proxy. The proxy turns a null module
 * result into a NullPointerException carrying the fixed message.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayModule_ProvidesExternalAuthenticationGatewayFactory implements Factory<ExternalAuthenticationGateway> {
  private final GatewayModule module;

  /**
   * Queried on every get(). Whether that yields one shared SDK or a new one is decided by the
   * provider itself, not by this class.
   */
  private final Provider<IVpnSdk> vpnSdkProvider;

  public GatewayModule_ProvidesExternalAuthenticationGatewayFactory(GatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
  }

  @Override
  public ExternalAuthenticationGateway get() {
    return proxyProvidesExternalAuthenticationGateway(module, vpnSdkProvider.get());
  }

  public static GatewayModule_ProvidesExternalAuthenticationGatewayFactory create(
      GatewayModule module, Provider<IVpnSdk> vpnSdkProvider) {
    return new GatewayModule_ProvidesExternalAuthenticationGatewayFactory(module, vpnSdkProvider);
  }

  public static ExternalAuthenticationGateway proxyProvidesExternalAuthenticationGateway(
      GatewayModule instance, IVpnSdk vpnSdk) {
    return Preconditions.checkNotNull(instance.providesExternalAuthenticationGateway(vpnSdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
