/*
 * Builds a UserAuthorizationService by giving a CredentialsRepository and an
 * ExternalAuthorizationGateway, each taken from a provider, to ServiceModule's
 * providesExternalUserAuthorizationService. Each get() resolves both inputs and calls the module
 * again, and a null result is rejected.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway;
import com.velvivia.consumervpn.domain.repository.CredentialsRepository;
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesExternalUserAuthorizationServiceFactory implements Factory<UserAuthorizationService> {
  /**
   * Module that combines the two resolved inputs into the service.
   */
  private final ServiceModule module;

  /**
   * Supplies the CredentialsRepository, which is resolved before the gateway in get().
   */
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  /**
   * Supplies the ExternalAuthorizationGateway passed as the module's second argument.
   */
  private final Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider;

  public ServiceModule_ProvidesExternalUserAuthorizationServiceFactory(ServiceModule module,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider) {
    this.module = module;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.externalAuthorizationGatewayProvider = externalAuthorizationGatewayProvider;
  }

  public static ServiceModule_ProvidesExternalUserAuthorizationServiceFactory create(
      ServiceModule module,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<ExternalAuthorizationGateway> externalAuthorizationGatewayProvider) {
    return new ServiceModule_ProvidesExternalUserAuthorizationServiceFactory(module, credentialsRepositoryProvider, externalAuthorizationGatewayProvider);
  }

  public static UserAuthorizationService proxyProvidesExternalUserAuthorizationService(
      ServiceModule instance, CredentialsRepository credentialsRepository,
      ExternalAuthorizationGateway externalAuthorizationGateway) {
    // A null service from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesExternalUserAuthorizationService(credentialsRepository, externalAuthorizationGateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserAuthorizationService get() {
    // Both providers are queried on every call; nothing is stored between calls.
    return proxyProvidesExternalUserAuthorizationService(module, credentialsRepositoryProvider.get(), externalAuthorizationGatewayProvider.get());
  }
}
