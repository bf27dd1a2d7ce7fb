/*
 * Fills the injectable fields of a SettingsPreferenceFragment from four dagger Providers. The
 * constructor and the static create method only store the providers, and nothing is fetched until
 * injectMembers runs. On each injectMembers call, get() is called once on each provider, in this
 * order: presenter, feature navigator, analytics service, VPN service. The presenter goes through
 * the PresenterOwnerPreferenceFragment injector, and the other three are assigned directly.
 */
package com.velvivia.consumervpn.presentation.features.settings;

import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerPreferenceFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPreferenceFragment_MembersInjector implements MembersInjector<SettingsPreferenceFragment> {
  private final Provider<SettingsContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<VpnService> vpnServiceProvider;

  public SettingsPreferenceFragment_MembersInjector(
      Provider<SettingsContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VpnService> vpnServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
  }

  public static MembersInjector<SettingsPreferenceFragment> create(
      Provider<SettingsContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VpnService> vpnServiceProvider) {
    return new SettingsPreferenceFragment_MembersInjector(presenterProvider, featureNavigatorProvider, analyticsServiceProvider, vpnServiceProvider
    );
  }

  @Override
  public void injectMembers(SettingsPreferenceFragment instance) {
    // The presenter field belongs to the PresenterOwnerPreferenceFragment type that this fragment
    // is passed as, so it is set through that injector's static helper rather than by a method of
    // this class.
    PresenterOwnerPreferenceFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectVpnService(instance, vpnServiceProvider.get());
  }

  /**
   * These static setters write straight into the fragment's fields with no null check and
   * overwrite any earlier value, so the fields must be visible from this package for the
   * assignments to compile.
   */
  public static void injectFeatureNavigator(SettingsPreferenceFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  public static void injectAnalyticsService(SettingsPreferenceFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectVpnService(SettingsPreferenceFragment instance,
      VpnService vpnService) {
    instance.vpnService = vpnService;
  }
}
