/*
 * Supplies a SettingsService by delegating to ServiceModule.providesSettingsService. On each get()
 * call it pulls one value from each of its three providers, in this order: the connection-request
 * settings repository, the general connection settings repository and the external settings
 * gateway. It passes them, with the held module, to the static proxy method, which rejects a null
 * result. Nothing is cached in this class, so every get() call reaches the module method again,
 * and any reuse depends on scoping outside it.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway;
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository;
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesSettingsServiceFactory implements Factory<SettingsService> {
  /**
   * Module whose providesSettingsService method builds the service; it is kept so that get() can
   * call it on every request.
   */
  private final ServiceModule module;

  private final Provider<ConnectionRequestSettingsRepository> connectionSettingsRepositoryProvider;

  private final Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider;

  private final Provider<ExternalSettingsGateway> externalSettingsGatewayProvider;

  public ServiceModule_ProvidesSettingsServiceFactory(ServiceModule module,
      Provider<ConnectionRequestSettingsRepository> connectionSettingsRepositoryProvider,
      Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider,
      Provider<ExternalSettingsGateway> externalSettingsGatewayProvider) {
    this.module = module;
    this.connectionSettingsRepositoryProvider = connectionSettingsRepositoryProvider;
    this.generalConnectionSettingsRepositoryProvider = generalConnectionSettingsRepositoryProvider;
    this.externalSettingsGatewayProvider = externalSettingsGatewayProvider;
  }

  /**
   * Static entry point that only wraps the constructor, so its argument order must match the
   * constructor's.
   */
  public static ServiceModule_ProvidesSettingsServiceFactory create(ServiceModule module,
      Provider<ConnectionRequestSettingsRepository> connectionSettingsRepositoryProvider,
      Provider<GeneralConnectionSettingsRepository> generalConnectionSettingsRepositoryProvider,
      Provider<ExternalSettingsGateway> externalSettingsGatewayProvider) {
    return new ServiceModule_ProvidesSettingsServiceFactory(module, connectionSettingsRepositoryProvider, generalConnectionSettingsRepositoryProvider, externalSettingsGatewayProvider);
  }

  public static SettingsService proxyProvidesSettingsService(ServiceModule instance,
      ConnectionRequestSettingsRepository connectionSettingsRepository,
      GeneralConnectionSettingsRepository generalConnectionSettingsRepository,
      ExternalSettingsGateway externalSettingsGateway) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesSettingsService(connectionSettingsRepository, generalConnectionSettingsRepository, externalSettingsGateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsService get() {
    // The providers are read here, not in the constructor, so the dependencies are obtained only
    // when a SettingsService is requested.
    return proxyProvidesSettingsService(module, connectionSettingsRepositoryProvider.get(), generalConnectionSettingsRepositoryProvider.get(), externalSettingsGatewayProvider.get());
  }
}
