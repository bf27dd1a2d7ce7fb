/*
 * Fills the presenter, navigator and analytics fields of an existing LoginActivity from providers
 * captured when the injector is built. On each injectMembers call every provider is asked once,
 * and the results are written in order: presenter first through the shared presenter-owner
 * injector, then navigator and analytics here. The static setters let a single field be written
 * without a provider.
 */
package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Factory form of the constructor; it resolves nothing and only keeps the three providers.
    return new LoginActivity_MembersInjector(presenterProvider, featureNavigatorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A second injectMembers call resolves the providers again and overwrites each field.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectFeatureNavigator(LoginActivity instance,
      FeatureNavigator featureNavigator) {
    // Assigns the field directly with no null check, so the field needs package-level or wider
    // visibility.
    instance.featureNavigator = featureNavigator;
  }

  public static void injectAnalyticsService(LoginActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
