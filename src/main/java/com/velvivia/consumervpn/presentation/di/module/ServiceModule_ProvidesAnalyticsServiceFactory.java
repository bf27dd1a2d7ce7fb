/*
 * Produces an AnalyticsService by resolving an Application, a SchedulerProvider and a
 * CredentialsRepository and passing them to ServiceModule's providesAnalyticsService. Each get()
 * resolves the three providers and calls the module again, and a null result raises an exception.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.repository.CredentialsRepository;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final ServiceModule module;

  /**
   * Provider of the Application passed as the module's first argument.
   */
  private final Provider<Application> appProvider;

  /**
   * A Provider whose get() yields a SchedulerProvider object; that object, not this provider, is
   * what the module receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CredentialsRepository that the module receives as its third argument.
   */
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public ServiceModule_ProvidesAnalyticsServiceFactory(ServiceModule module,
      Provider<Application> appProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.schedulerProvider = schedulerProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  public static ServiceModule_ProvidesAnalyticsServiceFactory create(ServiceModule module,
      Provider<Application> appProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new ServiceModule_ProvidesAnalyticsServiceFactory(module, appProvider, schedulerProvider, credentialsRepositoryProvider);
  }

  public static AnalyticsService proxyProvidesAnalyticsService(ServiceModule instance,
      Application app, SchedulerProvider schedulerProvider,
      CredentialsRepository credentialsRepository) {
    // If providesAnalyticsService returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providesAnalyticsService(app, schedulerProvider, credentialsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsService get() {
    // The providers are resolved left to right (app, scheduler, credentials) on every call, with
    // no caching here.
    return proxyProvidesAnalyticsService(module, appProvider.get(), schedulerProvider.get(), credentialsRepositoryProvider.get());
  }
}
