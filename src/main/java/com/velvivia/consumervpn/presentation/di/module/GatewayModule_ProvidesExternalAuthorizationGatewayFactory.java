/*
 * Provides an ExternalAuthorizationGateway from
 * GatewayModule.providesExternalAuthorizationGateway, which needs both the IVpnSdk and the
 * WorkManager. get() resolves the SDK first and the WorkManager second, because Java evaluates
 * arguments left to right. It then hands both to the static proxy, which rejects a null module
 * result with a NullPointerException.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.work.WorkManager;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayModule_ProvidesExternalAuthorizationGatewayFactory implements Factory<ExternalAuthorizationGateway> {
  private final GatewayModule module;

  private final Provider<IVpnSdk> vpnSdkProvider;

  private final Provider<WorkManager> workManagerProvider;

  public GatewayModule_ProvidesExternalAuthorizationGatewayFactory(GatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider, Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ExternalAuthorizationGateway get() {
    // If either provider throws, the module method is never reached. No result is stored, so each
    // call repeats both lookups and the module call.
    return proxyProvidesExternalAuthorizationGateway(module, vpnSdkProvider.get(), workManagerProvider.get());
  }

  public static GatewayModule_ProvidesExternalAuthorizationGatewayFactory create(
      GatewayModule module, Provider<IVpnSdk> vpnSdkProvider,
      Provider<WorkManager> workManagerProvider) {
    return new GatewayModule_ProvidesExternalAuthorizationGatewayFactory(module, vpnSdkProvider, workManagerProvider);
  }

  public static ExternalAuthorizationGateway proxyProvidesExternalAuthorizationGateway(
      GatewayModule instance, IVpnSdk vpnSdk, WorkManager workManager) {
    return Preconditions.checkNotNull(instance.providesExternalAuthorizationGateway(vpnSdk, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
