/*
 * Fills the presenter, navigator and analytics fields of an existing ServersFragment from three
 * providers kept since construction. injectMembers asks each provider for one value per call. It
 * sends the presenter to the fragment presenter-owner injector first, then assigns the navigator
 * and analytics fields itself. The public static setters can also be called alone to set one field
 * directly.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServersFragment_MembersInjector implements MembersInjector<ServersFragment> {
  private final Provider<ServersContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ServersFragment_MembersInjector(Provider<ServersContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ServersFragment> create(
      Provider<ServersContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Gives the same result as calling the constructor. The providers are held, not called, until
    // injectMembers.
    return new ServersFragment_MembersInjector(presenterProvider, featureNavigatorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ServersFragment instance) {
    // Presenter first, then navigator, then analytics. A throwing provider stops the sequence and
    // leaves later fields unchanged.
    PresenterOwnerFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectFeatureNavigator(ServersFragment instance,
      FeatureNavigator featureNavigator) {
    // Stores the argument unchanged, null included; the field cannot be private or this assignment
    // would not compile.
    instance.featureNavigator = featureNavigator;
  }

  public static void injectAnalyticsService(ServersFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
