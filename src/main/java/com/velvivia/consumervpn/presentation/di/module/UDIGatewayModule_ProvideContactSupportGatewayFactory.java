/*
 * Supplies a ContactSupportGateway by passing the Application from its provider to
 * UDIGatewayModule.provideContactSupportGateway on every get() call, with no caching here. The
 * static proxy method makes the module call and throws if the module returns null.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UDIGatewayModule_ProvideContactSupportGatewayFactory implements Factory<ContactSupportGateway> {
  private final UDIGatewayModule module;

  private final Provider<Application> applicationProvider;

  public UDIGatewayModule_ProvideContactSupportGatewayFactory(UDIGatewayModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static UDIGatewayModule_ProvideContactSupportGatewayFactory create(UDIGatewayModule module,
      Provider<Application> applicationProvider) {
    return new UDIGatewayModule_ProvideContactSupportGatewayFactory(module, applicationProvider);
  }

  public static ContactSupportGateway proxyProvideContactSupportGateway(UDIGatewayModule instance,
      Application application) {
    // A null return from the module method becomes a NullPointerException with this message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideContactSupportGateway(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContactSupportGateway get() {
    // The Application is fetched from its provider only when get() runs, not at construction.
    return proxyProvideContactSupportGateway(module, applicationProvider.get());
  }
}
