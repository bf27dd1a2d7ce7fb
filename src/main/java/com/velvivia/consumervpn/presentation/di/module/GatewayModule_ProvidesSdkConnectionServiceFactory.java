/*
 * Provides the ExternalVpnConnectionGateway binding through
 * GatewayModule.providesSdkConnectionService, combining the IVpnSdk with a VpnNotificationFactory.
 * The factory holds the module plus one provider per argument. get() resolves both, the SDK and
 * then the notification factory, and passes them to the static proxy. The proxy is the single call
 * site of the module method and throws a NullPointerException if that method returns null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayModule_ProvidesSdkConnectionServiceFactory implements Factory<ExternalVpnConnectionGateway> {
  private final GatewayModule module;

  private final Provider<IVpnSdk> vpnSdkProvider;

  private final Provider<VpnNotificationFactory> vpnNotificationFactoryProvider;

  public GatewayModule_ProvidesSdkConnectionServiceFactory(GatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider,
      Provider<VpnNotificationFactory> vpnNotificationFactoryProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
    this.vpnNotificationFactoryProvider = vpnNotificationFactoryProvider;
  }

  @Override
  public ExternalVpnConnectionGateway get() {
    return proxyProvidesSdkConnectionService(module, vpnSdkProvider.get(), vpnNotificationFactoryProvider.get());
  }

  public static GatewayModule_ProvidesSdkConnectionServiceFactory create(GatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider,
      Provider<VpnNotificationFactory> vpnNotificationFactoryProvider) {
    return new GatewayModule_ProvidesSdkConnectionServiceFactory(module, vpnSdkProvider, vpnNotificationFactoryProvider);
  }

  /**
   * Argument order must match the module method: the SDK first, the notification factory second.
   * Since the two types differ, swapping them would not compile.
   */
  public static ExternalVpnConnectionGateway proxyProvidesSdkConnectionService(GatewayModule instance,
      IVpnSdk vpnSdk, VpnNotificationFactory vpnNotificationFactory) {
    return Preconditions.checkNotNull(instance.providesSdkConnectionService(vpnSdk, vpnNotificationFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
