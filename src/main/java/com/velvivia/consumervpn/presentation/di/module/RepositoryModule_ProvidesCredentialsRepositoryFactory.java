/*
 * Builds a CredentialsRepository by resolving an Application, a SharedPreferences and a Gson and
 * handing them to RepositoryModule's providesCredentialsRepository. No instance is cached here.
 * Every get() asks each provider again and calls the module method again.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.repository.CredentialsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCredentialsRepositoryFactory implements Factory<CredentialsRepository> {
  /**
   * Module that performs the construction; get() and the static proxy both route through its
   * providesCredentialsRepository.
   */
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvidesCredentialsRepositoryFactory(RepositoryModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory method that only forwards its arguments to the constructor.
   */
  public static RepositoryModule_ProvidesCredentialsRepositoryFactory create(
      RepositoryModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvidesCredentialsRepositoryFactory(module, applicationProvider, preferencesProvider, gsonProvider);
  }

  public static CredentialsRepository proxyProvidesCredentialsRepository(RepositoryModule instance,
      Application application, SharedPreferences preferences, Gson gson) {
    // Turns a null result from the module into a NullPointerException carrying this message,
    // rather than passing null on to dependants.
    return Preconditions.checkNotNull(instance.providesCredentialsRepository(application, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CredentialsRepository get() {
    // Resolves the providers in order (application, preferences, gson) and then delegates to the
    // static proxy.
    return proxyProvidesCredentialsRepository(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }
}
