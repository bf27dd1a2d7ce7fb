/*
 * Supplies the LogsGateway binding from GatewayModule.provideLogbackGateway. At each get() call it
 * feeds the module the Application taken from the injected provider, and it refuses a null result
 * with a NullPointerException.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.gateway.LogsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayModule_ProvideLogbackGatewayFactory implements Factory<LogsGateway> {
  private final GatewayModule module;

  private final Provider<Application> applicationProvider;

  public GatewayModule_ProvideLogbackGatewayFactory(GatewayModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogsGateway get() {
    return proxyProvideLogbackGateway(module, applicationProvider.get());
  }

  public static GatewayModule_ProvideLogbackGatewayFactory create(GatewayModule module,
      Provider<Application> applicationProvider) {
    return new GatewayModule_ProvideLogbackGatewayFactory(module, applicationProvider);
  }

  /**
   * Static entry that takes an already-resolved Application, so a caller holding the instance can
   * skip the provider. get() routes through here, so both paths share the same null check.
   */
  public static LogsGateway proxyProvideLogbackGateway(GatewayModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideLogbackGateway(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
