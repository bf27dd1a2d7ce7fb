/*
 * Supplies the ExternalVpnConnectionGateway through UDIGatewayModule.providesSdkConnectionService,
 * combining the IVpnSdk with a VpnNotificationFactory. get() resolves the SDK first, then the
 * notification factory. It hands both, with the held module, to the static proxy, which throws if
 * the module returns null. Each get() call goes back to the module, since nothing is cached in
 * this class.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UDIGatewayModule_ProvidesSdkConnectionServiceFactory implements Factory<ExternalVpnConnectionGateway> {
  private final UDIGatewayModule module;

  private final Provider<IVpnSdk> vpnSdkProvider;

  /**
   * Provider of the notification factory that the module method receives alongside the SDK; it is
   * read on every get() call.
   */
  private final Provider<VpnNotificationFactory> vpnNotificationFactoryProvider;

  public UDIGatewayModule_ProvidesSdkConnectionServiceFactory(UDIGatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider,
      Provider<VpnNotificationFactory> vpnNotificationFactoryProvider) {
    this.module = module;
    this.vpnSdkProvider = vpnSdkProvider;
    this.vpnNotificationFactoryProvider = vpnNotificationFactoryProvider;
  }

  public static UDIGatewayModule_ProvidesSdkConnectionServiceFactory create(UDIGatewayModule module,
      Provider<IVpnSdk> vpnSdkProvider,
      Provider<VpnNotificationFactory> vpnNotificationFactoryProvider) {
    return new UDIGatewayModule_ProvidesSdkConnectionServiceFactory(module, vpnSdkProvider, vpnNotificationFactoryProvider);
  }

  /**
   * The static form lets callers that already hold both dependencies build the gateway without
   * going through providers.
   */
  public static ExternalVpnConnectionGateway proxyProvidesSdkConnectionService(UDIGatewayModule instance,
      IVpnSdk vpnSdk, VpnNotificationFactory notificationFactory) {
    // Throws a NullPointerException with this message if providesSdkConnectionService returns
    // null.
    return Preconditions.checkNotNull(instance.providesSdkConnectionService(vpnSdk, notificationFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExternalVpnConnectionGateway get() {
    return proxyProvidesSdkConnectionService(module, vpnSdkProvider.get(), vpnNotificationFactoryProvider.get());
  }
}
