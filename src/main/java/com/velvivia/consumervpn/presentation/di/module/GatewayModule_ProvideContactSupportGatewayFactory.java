/*
 * Supplies a ContactSupportGateway to the dependency graph. get() asks the Application provider
 * for the current Application and passes it to GatewayModule.provideContactSupportGateway. The
 * module's result is returned unchanged unless it is null, in which case Dagger's
 * Preconditions.checkNotNull throws a NullPointerException.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayModule_ProvideContactSupportGatewayFactory implements Factory<ContactSupportGateway> {
  private final GatewayModule module;

  private final Provider<Application> applicationProvider;

  public GatewayModule_ProvideContactSupportGatewayFactory(GatewayModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactSupportGateway get() {
    // Each call resolves the Application again and invokes the module again. Nothing is cached
    // here, so whether instances are reused depends on the module method and on how the provider
    // is scoped.
    return proxyProvideContactSupportGateway(module, applicationProvider.get());
  }

  public static GatewayModule_ProvideContactSupportGatewayFactory create(GatewayModule module,
      Provider<Application> applicationProvider) {
    return new GatewayModule_ProvideContactSupportGatewayFactory(module, applicationProvider);
  }

  public static ContactSupportGateway proxyProvideContactSupportGateway(GatewayModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideContactSupportGateway(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
