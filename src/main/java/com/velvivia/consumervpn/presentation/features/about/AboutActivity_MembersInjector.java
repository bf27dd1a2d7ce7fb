/*
 * Fills the presenter, navigator and analytics fields of an AboutActivity that already exists,
 * using three providers held since construction. injectMembers pulls one value from each provider
 * per call and writes them in a fixed order: the presenter goes first, through the presenter-owner
 * injector, and the other two fields are assigned here. The static setters write a single field
 * directly, so a caller can set one dependency without a provider.
 */
package com.velvivia.consumervpn.presentation.features.about;

import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AboutActivity_MembersInjector(Provider<AboutContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // The factory and the constructor take the same arguments; either way, nothing is resolved
    // until injectMembers runs.
    return new AboutActivity_MembersInjector(presenterProvider, featureNavigatorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Each get() runs once per call. If one throws, fields written before it keep their new values
    // and later ones are left untouched.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectFeatureNavigator(AboutActivity instance,
      FeatureNavigator featureNavigator) {
    // Writes the field directly with no null check. The field must stay visible to this package,
    // because making it private would break compilation.
    instance.featureNavigator = featureNavigator;
  }

  public static void injectAnalyticsService(AboutActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
