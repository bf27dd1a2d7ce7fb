/*
 * Fills a SplashActivity's injectable fields from two dagger Providers. The presenter is set
 * through the PresenterOwnerActivity injector's static helper, then the feature navigator is
 * assigned directly. The providers are only stored at construction, and each one is asked for a
 * value once per injectMembers call.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  public SplashActivity_MembersInjector(Provider<SplashContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, featureNavigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The presenter is injected before the navigator, and each comes from a new get() call on
    // every injection.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
  }

  /**
   * Plain field assignment with no null check; the field must be visible from this package.
   */
  public static void injectFeatureNavigator(SplashActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }
}
