/*
 * Wraps ServiceModule's providesDefaultServersService, which turns an ExternalServersGateway from
 * a provider into a ServersService. Each get() fetches the gateway and calls the module once, and
 * a null result is rejected.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway;
import com.velvivia.consumervpn.domain.service.servers.ServersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesDefaultServersServiceFactory implements Factory<ServersService> {
  private final ServiceModule module;

  /**
   * Its single input; it is resolved on each get() rather than once at construction time.
   */
  private final Provider<ExternalServersGateway> externalServersGatewayProvider;

  public ServiceModule_ProvidesDefaultServersServiceFactory(ServiceModule module,
      Provider<ExternalServersGateway> externalServersGatewayProvider) {
    this.module = module;
    this.externalServersGatewayProvider = externalServersGatewayProvider;
  }

  public static ServiceModule_ProvidesDefaultServersServiceFactory create(ServiceModule module,
      Provider<ExternalServersGateway> externalServersGatewayProvider) {
    return new ServiceModule_ProvidesDefaultServersServiceFactory(module, externalServersGatewayProvider);
  }

  public static ServersService proxyProvidesDefaultServersService(ServiceModule instance,
      ExternalServersGateway externalServersGateway) {
    // A null ServersService from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDefaultServersService(externalServersGateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServersService get() {
    // Looks up the gateway and passes it to the static proxy, which performs the null check.
    return proxyProvidesDefaultServersService(module, externalServersGatewayProvider.get());
  }
}
