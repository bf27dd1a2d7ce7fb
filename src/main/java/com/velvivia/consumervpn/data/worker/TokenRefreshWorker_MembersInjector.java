/*
 * Gives an existing TokenRefreshWorker its authentication, authorization and VPN services. The
 * static create wraps three providers in an injector. injectMembers then takes one value from each
 * provider and passes it to its static setter, which assigns the worker's field directly. Because
 * the worker shares this package, its fields need only package visibility for these writes.
 */
package com.velvivia.consumervpn.data.worker;

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokenRefreshWorker_MembersInjector implements MembersInjector<TokenRefreshWorker> {
  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  private final Provider<UserAuthorizationService> userAuthorizationServiceProvider;

  private final Provider<VpnService> vpnServiceProvider;

  /**
   * The argument order is authentication, authorization, VPN, which is the reverse of the first
   * two in the subscription worker's injector. Positional callers must follow this order, because
   * the first two slots take different types.
   */
  public TokenRefreshWorker_MembersInjector(
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<VpnService> vpnServiceProvider) {
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.userAuthorizationServiceProvider = userAuthorizationServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
  }

  public static MembersInjector<TokenRefreshWorker> create(
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<VpnService> vpnServiceProvider) {
    return new TokenRefreshWorker_MembersInjector(userAuthenticationServiceProvider, userAuthorizationServiceProvider, vpnServiceProvider);
  }

  @Override
  public void injectMembers(TokenRefreshWorker instance) {
    // If a provider fails partway, the fields set before it stay in place and the rest are left
    // unchanged.
    injectUserAuthenticationService(instance, userAuthenticationServiceProvider.get());
    injectUserAuthorizationService(instance, userAuthorizationServiceProvider.get());
    injectVpnService(instance, vpnServiceProvider.get());
  }

  public static void injectUserAuthenticationService(TokenRefreshWorker instance,
      UserAuthenticationService userAuthenticationService) {
    instance.userAuthenticationService = userAuthenticationService;
  }

  public static void injectUserAuthorizationService(TokenRefreshWorker instance,
      UserAuthorizationService userAuthorizationService) {
    instance.userAuthorizationService = userAuthorizationService;
  }

  public static void injectVpnService(TokenRefreshWorker instance, VpnService vpnService) {
    // Replaces any earlier reference, with no null check.
    instance.vpnService = vpnService;
  }
}
