/*
 * Supplies a SubscriptionRefreshWorker that already exists with its authorization, authentication
 * and VPN services. injectMembers takes one value from each of the three providers and passes it
 * to the matching static setter, which assigns the worker's field directly. The worker is in this
 * package, so those fields need only package visibility. The setters can also be called one at a
 * time with values already in hand.
 */
package com.velvivia.consumervpn.data.worker;

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionRefreshWorker_MembersInjector
        implements MembersInjector<SubscriptionRefreshWorker> {
  private final Provider<UserAuthorizationService> userAuthorizationServiceProvider;

  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  private final Provider<VpnService> vpnServiceProvider;

  public SubscriptionRefreshWorker_MembersInjector(
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<VpnService> vpnServiceProvider) {
    // The providers are stored as they are, not resolved, so every injectMembers call asks them
    // afresh.
    this.userAuthorizationServiceProvider = userAuthorizationServiceProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
  }

  public static MembersInjector<SubscriptionRefreshWorker> create(
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<VpnService> vpnServiceProvider) {
    return new SubscriptionRefreshWorker_MembersInjector(userAuthorizationServiceProvider, userAuthenticationServiceProvider, vpnServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionRefreshWorker instance) {
    // Fields are filled in the order authorization, authentication, VPN. If a provider throws, the
    // fields before it stay set and the later ones keep their old values.
    injectUserAuthorizationService(instance, userAuthorizationServiceProvider.get());
    injectUserAuthenticationService(instance, userAuthenticationServiceProvider.get());
    injectVpnService(instance, vpnServiceProvider.get());
  }

  public static void injectUserAuthorizationService(SubscriptionRefreshWorker instance,
      UserAuthorizationService userAuthorizationService) {
    instance.userAuthorizationService = userAuthorizationService;
  }

  public static void injectUserAuthenticationService(SubscriptionRefreshWorker instance,
      UserAuthenticationService userAuthenticationService) {
    instance.userAuthenticationService = userAuthenticationService;
  }

  public static void injectVpnService(SubscriptionRefreshWorker instance, VpnService vpnService) {
    // Overwrites any earlier value, with no null check.
    instance.vpnService = vpnService;
  }
}
