/*
 * Obtains a SharedPreferences from RepositoryModule's providesCredentialsSharedPreferences, using
 * only an Application from a provider. Each get() resolves the Application and calls the module
 * again, and a null result is rejected.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCredentialsSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Module that turns the Application into a SharedPreferences instance.
   */
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  public RepositoryModule_ProvidesCredentialsSharedPreferencesFactory(RepositoryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static RepositoryModule_ProvidesCredentialsSharedPreferencesFactory create(
      RepositoryModule module, Provider<Application> applicationProvider) {
    return new RepositoryModule_ProvidesCredentialsSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidesCredentialsSharedPreferences(
      RepositoryModule instance, Application application) {
    // A null SharedPreferences from the module is rejected with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.providesCredentialsSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    // The Application is looked up afresh on every call before the module is invoked.
    return proxyProvidesCredentialsSharedPreferences(module, applicationProvider.get());
  }
}
