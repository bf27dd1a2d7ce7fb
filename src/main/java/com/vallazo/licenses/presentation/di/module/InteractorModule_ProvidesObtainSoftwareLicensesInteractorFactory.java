/*
 * Builds the license interactor from an InteractorModule and a SoftwareLicenseeRepository. A
 * factory instance pulls the repository from its Provider at each get().
 * DaggerApplicationComponent skips the instance and passes a repository straight to the static
 * method.
 */
package com.vallazo.licenses.presentation.di.module;

import com.vallazo.licenses.application.interactor.ObtainSoftwareLicensesContract;
import com.vallazo.licenses.application.repository.SoftwareLicenseeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for the {@link ObtainSoftwareLicensesContract.Interactor} provided by {@link InteractorModule}.
 */
public final class InteractorModule_ProvidesObtainSoftwareLicensesInteractorFactory implements Factory<ObtainSoftwareLicensesContract.Interactor> {
  private final InteractorModule module;

  /**
   * Read at every get() rather than once in the constructor, so the repository used is whatever
   * this provider returns at that moment.
   */
  private final Provider<SoftwareLicenseeRepository> softwareLicenseeRepositoryProvider;

  public InteractorModule_ProvidesObtainSoftwareLicensesInteractorFactory(InteractorModule module,
      Provider<SoftwareLicenseeRepository> softwareLicenseeRepositoryProvider) {
    this.module = module;
    this.softwareLicenseeRepositoryProvider = softwareLicenseeRepositoryProvider;
  }

  @Override
  public ObtainSoftwareLicensesContract.Interactor get() {
    // The repository is fetched before the module is called; if the provider throws, the module is
    // never reached.
    return providesObtainSoftwareLicensesInteractor(module, softwareLicenseeRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesObtainSoftwareLicensesInteractorFactory create(InteractorModule module,
      Provider<SoftwareLicenseeRepository> softwareLicenseeRepositoryProvider) {
    return new InteractorModule_ProvidesObtainSoftwareLicensesInteractorFactory(module, softwareLicenseeRepositoryProvider);
  }

  /**
   * Proxies {@link InteractorModule#providesObtainSoftwareLicensesInteractor}.
   */
  public static ObtainSoftwareLicensesContract.Interactor providesObtainSoftwareLicensesInteractor(InteractorModule instance,
      SoftwareLicenseeRepository softwareLicenseeRepository) {
    // A null interactor from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesObtainSoftwareLicensesInteractor(softwareLicenseeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
