/*
 * Fills the presenter, navigator and analytics fields on an existing PrivacyActivity from three
 * providers held since construction. injectMembers resolves one value per provider on each call
 * and writes them in a fixed order. The presenter goes through the activity presenter-owner
 * injector, and the navigator and analytics fields are set here. The static setters write one
 * field each for callers that already hold the dependency.
 */
package com.velvivia.consumervpn.presentation.features.privacy;

import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<PrivacyContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PrivacyActivity_MembersInjector(Provider<PrivacyContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<PrivacyActivity> create(
      Provider<PrivacyContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Stores the providers only. Each is called later, once per injectMembers invocation.
    return new PrivacyActivity_MembersInjector(presenterProvider, featureNavigatorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    // If a provider throws, fields set before it stay assigned and those after it keep their old
    // values.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectFeatureNavigator(PrivacyActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  public static void injectAnalyticsService(PrivacyActivity instance,
      AnalyticsService analyticsService) {
    // A direct field write that accepts null; it depends on the field not being private.
    instance.analyticsService = analyticsService;
  }
}
