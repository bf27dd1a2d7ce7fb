/*
 * Assembles a UserAuthenticationService from eight dependencies: three repositories, three
 * external gateways, an AnalyticsService and a SchedulerProvider. Each one comes from its own
 * Provider. get() resolves all eight in field order and passes them positionally to
 * ServiceModule's providesExternalUserAuthenticationService. The static proxy applies the same
 * null check for callers that already hold the values. Nothing is cached, so each get() triggers
 * eight lookups and one module call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway;
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository;
import com.velvivia.consumervpn.domain.repository.CredentialsRepository;
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesExternalUserAuthenticationServiceFactory implements Factory<UserAuthenticationService> {
  /**
   * Module that builds the authentication service from the eight resolved values.
   */
  private final ServiceModule module;

  /**
   * Supplies the CredentialsRepository passed as the first module argument.
   */
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  /**
   * Supplies the ConnectionRequestSettingsRepository used as the second argument.
   */
  private final Provider<ConnectionRequestSettingsRepository> connectionRequestSettingsRepositoryProvider;

  /**
   * Supplies the GeneralConnectionSettingsRepository used as the third argument.
   */
  private final Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider;

  /**
   * Supplies the authentication gateway passed as the fourth argument.
   */
  private final Provider<ExternalAuthenticationGateway> externalAuthenticationGatewayProvider;

  /**
   * Supplies the authorization gateway passed as the fifth argument.
   */
  private final Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider;

  /**
   * Provider of ExternalServersGateway under the name serversGatewayProvider; it supplies the
   * sixth argument.
   */
  private final Provider<ExternalServersGateway> serversGatewayProvider;

  /**
   * If this is the AnalyticsService factory from this package, each get() here also triggers that
   * factory's own application, scheduler and credentials lookups.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Provider whose get() returns the SchedulerProvider object given to the module as its last
   * argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceModule_ProvidesExternalUserAuthenticationServiceFactory(ServiceModule module,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<ConnectionRequestSettingsRepository> connectionRequestSettingsRepositoryProvider,
      Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider,
      Provider<ExternalAuthenticationGateway> externalAuthenticationGatewayProvider,
      Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider,
      Provider<ExternalServersGateway> serversGatewayProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.connectionRequestSettingsRepositoryProvider = connectionRequestSettingsRepositoryProvider;
    this.generalConnectionSettingsRepositoryProvider = generalConnectionSettingsRepositoryProvider;
    this.externalAuthenticationGatewayProvider = externalAuthenticationGatewayProvider;
    this.externalAuthorizationGatewayProvider = externalAuthorizationGatewayProvider;
    this.serversGatewayProvider = serversGatewayProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static wrapper around the constructor, with parameters in the same order.
   */
  public static ServiceModule_ProvidesExternalUserAuthenticationServiceFactory create(
      ServiceModule module, Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<ConnectionRequestSettingsRepository> connectionRequestSettingsRepositoryProvider,
      Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider,
      Provider<ExternalAuthenticationGateway> externalAuthenticationGatewayProvider,
      Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider,
      Provider<ExternalServersGateway> serversGatewayProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceModule_ProvidesExternalUserAuthenticationServiceFactory(module, credentialsRepositoryProvider, connectionRequestSettingsRepositoryProvider, generalConnectionSettingsRepositoryProvider, externalAuthenticationGatewayProvider, externalAuthorizationGatewayProvider, serversGatewayProvider, analyticsServiceProvider, schedulerProvider);
  }

  public static UserAuthenticationService proxyProvidesExternalUserAuthenticationService(
      ServiceModule instance, CredentialsRepository credentialsRepository,
      ConnectionRequestSettingsRepository connectionRequestSettingsRepository,
      GeneralConnectionSettingsRepository generalConnectionSettingsRepository,
      ExternalAuthenticationGateway externalAuthenticationGateway,
      ExternalAuthorizationGateway externalAuthorizationGateway,
      ExternalServersGateway serversGateway, AnalyticsService analyticsService,
      SchedulerProvider schedulerProvider) {
    // The eight parameter types are all distinct, so passing arguments in the wrong order fails to
    // compile rather than silently misrouting a dependency. A null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesExternalUserAuthenticationService(credentialsRepository, connectionRequestSettingsRepository, generalConnectionSettingsRepository, externalAuthenticationGateway, externalAuthorizationGateway, serversGateway, analyticsService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserAuthenticationService get() {
    // Resolves all eight providers left to right in parameter order before the module is called.
    // An exception in any provider stops the call before the module runs.
    return proxyProvidesExternalUserAuthenticationService(module, credentialsRepositoryProvider.get(), connectionRequestSettingsRepositoryProvider.get(), generalConnectionSettingsRepositoryProvider.get(), externalAuthenticationGatewayProvider.get(), externalAuthorizationGatewayProvider.get(), serversGatewayProvider.get(), analyticsServiceProvider.get(), schedulerProvider.get());
  }
}
