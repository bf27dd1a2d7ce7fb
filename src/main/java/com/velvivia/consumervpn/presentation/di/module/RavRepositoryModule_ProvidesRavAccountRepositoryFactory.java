/*
 * Creates the RavAccountRepository from an Application, SharedPreferences and a Gson instance by
 * passing them, with the RavRepositoryModule, to the module's providesRavAccountRepository through
 * a static proxy that rejects null. Each get() resolves the three providers again and calls the
 * module again.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.repository.RavAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RavRepositoryModule_ProvidesRavAccountRepositoryFactory implements Factory<RavAccountRepository> {
  private final RavRepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The Gson the provider yields is passed straight to the module; this class does not configure
   * it.
   */
  private final Provider<Gson> gsonProvider;

  public RavRepositoryModule_ProvidesRavAccountRepositoryFactory(RavRepositoryModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RavAccountRepository get() {
    // The providers are read left to right, application first, and the module runs only after all
    // three return.
    return proxyProvidesRavAccountRepository(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static RavRepositoryModule_ProvidesRavAccountRepositoryFactory create(
      RavRepositoryModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new RavRepositoryModule_ProvidesRavAccountRepositoryFactory(module, applicationProvider, preferencesProvider, gsonProvider);
  }

  public static RavAccountRepository proxyProvidesRavAccountRepository(RavRepositoryModule instance,
      Application application, SharedPreferences preferences, Gson gson) {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRavAccountRepository(application, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
