/*
 * Supplies an ExternalServersGateway from UDIGatewayModule.providesSdkExternalServersGateway,
 * which takes the IVpnSdk and a WorkManager, the same pair the authorization gateway factory uses.
 * get() reads the SDK provider and then the WorkManager provider. It passes both, with the module,
 * to the static proxy, which refuses a null result. The constructor only stores the module and the
 * providers.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.work.WorkManager;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UDIGatewayModule_ProvidesSdkExternalServersGatewayFactory implements Factory<ExternalServersGateway> {
  private final UDIGatewayModule module;

  /**
   * The SDK and WorkManager providers are both read on every get() call.
   */
  private final Provider<IVpnSdk> vpnSdkProvider;

  private final Provider<WorkManager> workManagerProvider;

  public UDIGatewayModule_ProvidesSdkExternalServersGatewayFactory(UDIGatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider, Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static UDIGatewayModule_ProvidesSdkExternalServersGatewayFactory create(
      UDIGatewayModule module, Provider<IVpnSdk> vpnSdkProvider,
      Provider<WorkManager> workManagerProvider) {
    return new UDIGatewayModule_ProvidesSdkExternalServersGatewayFactory(module, vpnSdkProvider, workManagerProvider);
  }

  public static ExternalServersGateway proxyProvidesSdkExternalServersGateway(UDIGatewayModule instance,
      IVpnSdk vpnSdk, WorkManager workManager) {
    // Preconditions.checkNotNull throws with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesSdkExternalServersGateway(vpnSdk, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExternalServersGateway get() {
    // Each call reaches the module again, so reuse of one ExternalServersGateway depends on
    // scoping outside this class.
    return proxyProvidesSdkExternalServersGateway(module, vpnSdkProvider.get(), workManagerProvider.get());
  }
}
