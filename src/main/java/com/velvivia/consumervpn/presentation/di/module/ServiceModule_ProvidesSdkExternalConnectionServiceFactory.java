/*
 * Creates the VpnService through ServiceModule's providesSdkExternalConnectionService from four
 * inputs: a VPN connection gateway, the authorization and authentication services, and a
 * SettingsService. get() resolves the four providers in that order and passes the results straight
 * to the module. A null result raises an exception. Nothing is cached, so each call repeats every
 * lookup and any work those providers do.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesSdkExternalConnectionServiceFactory implements Factory<VpnService> {
  private final ServiceModule module;

  /**
   * Despite its name, this field holds a Provider of ExternalVpnConnectionGateway, and its value
   * becomes the module's first argument.
   */
  private final Provider<ExternalVpnConnectionGateway> externalAuthenticationGatewayProvider;

  /**
   * If this provider is the authorization factory in this package, each get() here also resolves a
   * CredentialsRepository and an authorization gateway.
   */
  private final Provider<UserAuthorizationService> userAuthorizationServiceProvider;

  /**
   * If this is the authentication factory in this package, resolving it repeats that factory's
   * eight lookups, including its own credentials and gateways.
   */
  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  /**
   * Supplies the SettingsService, which is passed as the module's last argument.
   */
  private final Provider<SettingsService> settingsServiceProvider;

  public ServiceModule_ProvidesSdkExternalConnectionServiceFactory(ServiceModule module,
      Provider<ExternalVpnConnectionGateway> externalAuthenticationGatewayProvider,
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.module = module;
    this.externalAuthenticationGatewayProvider = externalAuthenticationGatewayProvider;
    this.userAuthorizationServiceProvider = userAuthorizationServiceProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  /**
   * Static constructor wrapper that forwards the same five arguments.
   */
  public static ServiceModule_ProvidesSdkExternalConnectionServiceFactory create(
      ServiceModule module,
      Provider<ExternalVpnConnectionGateway> externalAuthenticationGatewayProvider,
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new ServiceModule_ProvidesSdkExternalConnectionServiceFactory(module, externalAuthenticationGatewayProvider, userAuthorizationServiceProvider, userAuthenticationServiceProvider, settingsServiceProvider);
  }

  public static VpnService proxyProvidesSdkExternalConnectionService(ServiceModule instance,
      ExternalVpnConnectionGateway externalVpnConnectionGateway,
      UserAuthorizationService userAuthorizationService,
      UserAuthenticationService userAuthenticationService, SettingsService settingsService) {
    // checkNotNull makes a null VpnService from the module throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesSdkExternalConnectionService(externalVpnConnectionGateway, userAuthorizationService, userAuthenticationService, settingsService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VpnService get() {
    // Providers are resolved left to right (gateway, authorization, authentication, settings). A
    // failure in an earlier provider means later ones and the module are never reached.
    return proxyProvidesSdkExternalConnectionService(module, externalAuthenticationGatewayProvider.get(), userAuthorizationServiceProvider.get(), userAuthenticationServiceProvider.get(), settingsServiceProvider.get());
  }
}
