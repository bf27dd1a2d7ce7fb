/*
 * Supplies a ConnectionRequestSettingsRepository by passing an Application, a SharedPreferences
 * and a Gson to RepositoryModule's providesConnectionRequestSettingsRepository. The factory only
 * stores the module and three providers. Each get() resolves all three providers and calls the
 * module method again, so whether callers share one repository depends on the module and the
 * providers, not on this class.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory implements Factory<ConnectionRequestSettingsRepository> {
  /**
   * Module whose providesConnectionRequestSettingsRepository builds the result; the reference is
   * fixed for the factory's lifetime.
   */
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory(RepositoryModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static equivalent of the constructor that takes the same four arguments and adds no behaviour.
   */
  public static RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory create(RepositoryModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory(module, applicationProvider, preferencesProvider, gsonProvider);
  }

  public static ConnectionRequestSettingsRepository proxyProvidesConnectionRequestSettingsRepository(
      RepositoryModule instance, Application application, SharedPreferences preferences,
      Gson gson) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get() never hands back null.
    return Preconditions.checkNotNull(instance.providesConnectionRequestSettingsRepository(application, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConnectionRequestSettingsRepository get() {
    // Java evaluates arguments left to right, so the application provider is asked first, then
    // preferences, then gson, before the module runs.
    return proxyProvidesConnectionRequestSettingsRepository(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }
}
