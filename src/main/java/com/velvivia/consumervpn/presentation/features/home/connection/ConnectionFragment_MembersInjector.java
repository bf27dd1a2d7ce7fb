/*
 * Fills the presenter, navigator and analytics fields on an existing ConnectionFragment from three
 * providers stored at construction. injectMembers draws one value from each provider per call. The
 * presenter goes through the fragment variant of the presenter-owner injector, while the other two
 * are assigned here. Calling injectMembers again overwrites all three fields with whatever the
 * providers return at that time.
 */
package com.velvivia.consumervpn.presentation.features.home.connection;

import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionFragment_MembersInjector implements MembersInjector<ConnectionFragment> {
  private final Provider<ConnectionContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ConnectionFragment_MembersInjector(
      Provider<ConnectionContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ConnectionFragment> create(
      Provider<ConnectionContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Only stores the providers. No dependency is looked up until an instance is injected.
    return new ConnectionFragment_MembersInjector(presenterProvider, featureNavigatorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ConnectionFragment instance) {
    // The fragment uses PresenterOwnerFragment_MembersInjector, not the activity one, matching its
    // presenter-owning base.
    PresenterOwnerFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectFeatureNavigator(ConnectionFragment instance,
      FeatureNavigator featureNavigator) {
    // A plain field write with no checks; this requires the field to be accessible from this
    // package.
    instance.featureNavigator = featureNavigator;
  }

  public static void injectAnalyticsService(ConnectionFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
