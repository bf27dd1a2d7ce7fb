/*
 * Wraps the Maybe license list from the input stage into a SoftwareLicenseeRepository via
 * RepositoryModule. A factory instance reads the list from its Provider at each get().
 * DaggerApplicationComponent calls the static method directly with the list from the input
 * factory.
 */
package com.vallazo.licenses.presentation.di.module;

import com.vallazo.licenses.application.repository.SoftwareLicenseeRepository;
import com.vallazo.licenses.application.value.SoftwareLicense;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Maybe;

import java.util.List;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for the {@link SoftwareLicenseeRepository} provided by {@link RepositoryModule}.
 */
public final class RepositoryModule_ProvidesSoftwareLicenseeRepositoryFactory implements Factory<SoftwareLicenseeRepository> {
  private final RepositoryModule module;

  /**
   * Asked for a list on every get(), so repeated get() calls may see different Maybe instances if
   * the provider returns new ones.
   */
  private final Provider<Maybe<List<SoftwareLicense>>> softwareLicensesListProvider;

  public RepositoryModule_ProvidesSoftwareLicenseeRepositoryFactory(RepositoryModule module,
      Provider<Maybe<List<SoftwareLicense>>> softwareLicensesListProvider) {
    this.module = module;
    this.softwareLicensesListProvider = softwareLicensesListProvider;
  }

  @Override
  public SoftwareLicenseeRepository get() {
    return providesSoftwareLicenseeRepository(module, softwareLicensesListProvider.get());
  }

  public static RepositoryModule_ProvidesSoftwareLicenseeRepositoryFactory create(
      RepositoryModule module,
      Provider<Maybe<List<SoftwareLicense>>> softwareLicensesListProvider) {
    return new RepositoryModule_ProvidesSoftwareLicenseeRepositoryFactory(module, softwareLicensesListProvider);
  }

  /**
   * Proxies {@link RepositoryModule#providesSoftwareLicenseeRepository}.
   */
  public static SoftwareLicenseeRepository providesSoftwareLicenseeRepository(RepositoryModule instance,
      Maybe<List<SoftwareLicense>> softwareLicensesList) {
    // A null repository from the module throws NullPointerException with this message; the list
    // argument itself is passed through unchecked here.
    return Preconditions.checkNotNull(instance.providesSoftwareLicenseeRepository(softwareLicensesList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
