/*
 * Provides an ExternalServersGateway from GatewayModule.providesSdkExternalServersGateway, which
 * takes the IVpnSdk and the WorkManager. get() pulls one instance from each provider, in that
 * order, and forwards them through the static proxy. The proxy returns the module's result, or
 * throws a NullPointerException when that result is null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.work.WorkManager;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayModule_ProvidesSdkExternalServersGatewayFactory implements Factory<ExternalServersGateway> {
  private final GatewayModule module;

  private final Provider<IVpnSdk> vpnSdkProvider;

  /**
   * Read only inside get(), so the WorkManager is not touched until a gateway is actually
   * requested.
   */
  private final Provider<WorkManager> workManagerProvider;

  public GatewayModule_ProvidesSdkExternalServersGatewayFactory(GatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider, Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ExternalServersGateway get() {
    return proxyProvidesSdkExternalServersGateway(module, vpnSdkProvider.get(), workManagerProvider.get());
  }

  /**
   * Builds the factory without resolving either provider. Null arguments are stored as they are
   * and only fail later, when get() dereferences them.
   */
  public static GatewayModule_ProvidesSdkExternalServersGatewayFactory create(GatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider, Provider<WorkManager> workManagerProvider) {
    return new GatewayModule_ProvidesSdkExternalServersGatewayFactory(module, vpnSdkProvider, workManagerProvider);
  }

  public static ExternalServersGateway proxyProvidesSdkExternalServersGateway(GatewayModule instance,
      IVpnSdk vpnSdk, WorkManager workManager) {
    return Preconditions.checkNotNull(instance.providesSdkExternalServersGateway(vpnSdk, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
