/*
 * Supplies an ExternalAuthenticationGateway built by
 * UDIGatewayModule.providesExternalAuthenticationGateway from the IVpnSdk instance. get() resolves
 * the SDK from its provider at call time and routes it through the static proxy, which throws
 * rather than return null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UDIGatewayModule_ProvidesExternalAuthenticationGatewayFactory implements Factory<ExternalAuthenticationGateway> {
  private final UDIGatewayModule module;

  /**
   * Source of the SDK object, read once per get() call; whether callers share one SDK depends on
   * how this provider is bound.
   */
  private final Provider<IVpnSdk> vpnSdkProvider;

  public UDIGatewayModule_ProvidesExternalAuthenticationGatewayFactory(UDIGatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
  }

  public static UDIGatewayModule_ProvidesExternalAuthenticationGatewayFactory create(
      UDIGatewayModule module, Provider<IVpnSdk> vpnSdkProvider) {
    return new UDIGatewayModule_ProvidesExternalAuthenticationGatewayFactory(module, vpnSdkProvider);
  }

  public static ExternalAuthenticationGateway proxyProvidesExternalAuthenticationGateway(
      UDIGatewayModule instance, IVpnSdk vpnSdk) {
    // Fails with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesExternalAuthenticationGateway(vpnSdk), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExternalAuthenticationGateway get() {
    return proxyProvidesExternalAuthenticationGateway(module, vpnSdkProvider.get());
  }
}
