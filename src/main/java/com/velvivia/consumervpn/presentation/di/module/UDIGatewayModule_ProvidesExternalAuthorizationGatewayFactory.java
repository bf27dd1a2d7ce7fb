/*
 * Supplies an ExternalAuthorizationGateway from
 * UDIGatewayModule.providesExternalAuthorizationGateway, which takes both the IVpnSdk and a
 * WorkManager. get() pulls the SDK first and then the WorkManager from their providers. It passes
 * both, with the held module, into the static proxy, which rejects a null result. No instance is
 * kept between calls.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.work.WorkManager;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UDIGatewayModule_ProvidesExternalAuthorizationGatewayFactory implements Factory<ExternalAuthorizationGateway> {
  private final UDIGatewayModule module;

  private final Provider<IVpnSdk> vpnSdkProvider;

  /**
   * Source of the WorkManager handed to the module alongside the SDK; like the SDK provider, it is
   * read only when get() runs.
   */
  private final Provider<WorkManager> workManagerProvider;

  public UDIGatewayModule_ProvidesExternalAuthorizationGatewayFactory(UDIGatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider, Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * The parameter order here mirrors the constructor and the module method: module, SDK provider,
   * WorkManager provider.
   */
  public static UDIGatewayModule_ProvidesExternalAuthorizationGatewayFactory create(
      UDIGatewayModule module, Provider<IVpnSdk> vpnSdkProvider,
      Provider<WorkManager> workManagerProvider) {
    return new UDIGatewayModule_ProvidesExternalAuthorizationGatewayFactory(module, vpnSdkProvider, workManagerProvider);
  }

  public static ExternalAuthorizationGateway proxyProvidesExternalAuthorizationGateway(
      UDIGatewayModule instance, IVpnSdk vpnSdk, WorkManager workManager) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesExternalAuthorizationGateway(vpnSdk, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExternalAuthorizationGateway get() {
    return proxyProvidesExternalAuthorizationGateway(module, vpnSdkProvider.get(), workManagerProvider.get());
  }
}
