/*
 * Creates a GeneralConnectionSettingsRepository by feeding an Application, a SharedPreferences and
 * a Gson from providers into RepositoryModule's providesGeneralConnectionSettingsRepository. State
 * is limited to the module and the three providers. Each get() resolves them and invokes the
 * module once, so reuse of the result is decided outside this class.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory implements Factory<GeneralConnectionSettingsRepository> {
  /**
   * Module holding providesGeneralConnectionSettingsRepository; shared by get() and the static
   * proxy path.
   */
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory(
      RepositoryModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Convenience static constructor that performs no checks of its own.
   */
  public static RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory create(
      RepositoryModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory(module, applicationProvider, preferencesProvider, gsonProvider);
  }

  public static GeneralConnectionSettingsRepository proxyProvidesGeneralConnectionSettingsRepository(
      RepositoryModule instance, Application application, SharedPreferences preferences,
      Gson gson) {
    // The null check converts a null repository into a NullPointerException with this message, so
    // dependants never receive null.
    return Preconditions.checkNotNull(instance.providesGeneralConnectionSettingsRepository(application, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeneralConnectionSettingsRepository get() {
    // Argument order must match the module method's parameters: application, then preferences,
    // then gson, each resolved here at call time.
    return proxyProvidesGeneralConnectionSettingsRepository(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }
}
