/*
 * Builds the LoginContract.Presenter from a scheduler, the user authentication service and
 * analytics. Each get() resolves the three providers, then calls the static proxy, which invokes
 * the PresenterModule's providesLoginPresenter and rejects a null result. The factory keeps only
 * its constructor arguments, so every call goes through the same steps.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.features.login.LoginContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private final PresenterModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Stores the references without checking them; misuse surfaces only when get() runs.
   */
  public PresenterModule_ProvidesLoginPresenterFactory(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    // Providers are read left to right, so the scheduler is fetched before the authentication and
    // analytics services, and the module is called only after all three succeed.
    return proxyProvidesLoginPresenter(module, schedulerProvider.get(), userAuthenticationServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static PresenterModule_ProvidesLoginPresenterFactory create(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Same effect as calling the constructor; exists as a static alternative.
    return new PresenterModule_ProvidesLoginPresenterFactory(module, schedulerProvider, userAuthenticationServiceProvider, analyticsServiceProvider);
  }

  public static LoginContract.Presenter proxyProvidesLoginPresenter(PresenterModule instance,
      SchedulerProvider schedulerProvider,
      UserAuthenticationService userAuthenticationService, AnalyticsService analyticsService) {
    // A null returned by providesLoginPresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLoginPresenter(schedulerProvider, userAuthenticationService, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
