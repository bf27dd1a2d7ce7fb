/*
 * Supplies a LogsGateway through UDIGatewayModule.provideLogbackGateway, handing it the
 * Application taken from the provider on each get() call. create() and the constructor only store
 * the module and the provider. The work happens in get(), through the static proxy, which refuses
 * a null result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.gateway.LogsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UDIGatewayModule_ProvideLogbackGatewayFactory implements Factory<LogsGateway> {
  private final UDIGatewayModule module;

  private final Provider<Application> applicationProvider;

  public UDIGatewayModule_ProvideLogbackGatewayFactory(UDIGatewayModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static UDIGatewayModule_ProvideLogbackGatewayFactory create(UDIGatewayModule module,
      Provider<Application> applicationProvider) {
    return new UDIGatewayModule_ProvideLogbackGatewayFactory(module, applicationProvider);
  }

  public static LogsGateway proxyProvideLogbackGateway(UDIGatewayModule instance,
      Application application) {
    // Preconditions.checkNotNull throws with this message if provideLogbackGateway returns null.
    return Preconditions.checkNotNull(instance.provideLogbackGateway(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogsGateway get() {
    // No instance is kept here, so every call builds through the module again unless an outer
    // scope caches the result.
    return proxyProvideLogbackGateway(module, applicationProvider.get());
  }
}
