/*
 * Creates the PrivacyContract.Presenter from the account repository, analytics and a scheduler.
 * get() resolves the three providers and passes them to the static proxy, which calls the
 * PresenterModule's providesPrivacyContractPresenter and rejects a null return. Nothing is cached
 * between calls.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.RavAccountRepository;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesPrivacyContractPresenterFactory implements Factory<PrivacyContract.Presenter> {
  private final PresenterModule module;

  /**
   * Supplies RavAccountRepository, the same type the splash presenter factory requests; sharing
   * depends on how the provider is bound.
   */
  private final Provider<RavAccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Keeps the arguments as given, without null checks.
   */
  public PresenterModule_ProvidesPrivacyContractPresenterFactory(PresenterModule module,
      Provider<RavAccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PrivacyContract.Presenter get() {
    // Unlike the login and home factories, the scheduler comes last here; the order matches the
    // proxy's parameters, so the providers are called repository, analytics, then scheduler.
    return proxyProvidesPrivacyContractPresenter(module, accountRepositoryProvider.get(), analyticsServiceProvider.get(), schedulerProvider.get());
  }

  public static PresenterModule_ProvidesPrivacyContractPresenterFactory create(
      PresenterModule module, Provider<RavAccountRepository> accountRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PresenterModule_ProvidesPrivacyContractPresenterFactory(module, accountRepositoryProvider, analyticsServiceProvider, schedulerProvider);
  }

  public static PrivacyContract.Presenter proxyProvidesPrivacyContractPresenter(
      PresenterModule instance, RavAccountRepository accountRepository,
      AnalyticsService analyticsService, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with this message if the module returns null, so the result of
    // get() is never null.
    return Preconditions.checkNotNull(instance.providesPrivacyContractPresenter(accountRepository, analyticsService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
