/*
 * Fills four fields of an existing HomeActivity from providers captured at construction:
 * presenter, navigator, analytics and the VPN service. injectMembers resolves each provider once
 * per call and writes in a set order, with the presenter first through the presenter-owner
 * injector and the rest assigned directly here. Among the injectors shown, only this one also
 * supplies a VpnService. The static setters let one field be set without going through any
 * provider.
 */
package com.velvivia.consumervpn.presentation.features.home;

import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<VpnService> vpnServiceProvider;

  public HomeActivity_MembersInjector(Provider<HomeContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VpnService> vpnServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VpnService> vpnServiceProvider) {
    // Each provider has a distinct generic type, so passing them in the wrong order fails to
    // compile rather than cross-wiring fields.
    return new HomeActivity_MembersInjector(presenterProvider, featureNavigatorProvider, analyticsServiceProvider, vpnServiceProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // If any get() throws partway through, the fields already written stay set and the remaining
    // ones keep their previous values.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    // vpnService is resolved last, so a failure in any earlier provider leaves it unset.
    injectVpnService(instance, vpnServiceProvider.get());
  }

  public static void injectFeatureNavigator(HomeActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  public static void injectAnalyticsService(HomeActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectVpnService(HomeActivity instance, VpnService vpnService) {
    // Assigns the value as given, including null. The field must remain non-private for this
    // same-package assignment to compile.
    instance.vpnService = vpnService;
  }
}
