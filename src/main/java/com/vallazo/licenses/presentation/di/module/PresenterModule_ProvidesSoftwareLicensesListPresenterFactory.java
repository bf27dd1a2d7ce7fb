/*
 * Builds the license-list presenter from a PresenterModule and the license interactor, the last
 * link after input, repository and interactor. The factory form takes the interactor from a
 * Provider on each get(). DaggerApplicationComponent instead calls the static method with an
 * interactor it builds itself.
 */
package com.vallazo.licenses.presentation.di.module;

import com.vallazo.licenses.application.interactor.ObtainSoftwareLicensesContract;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for the {@link SoftwareLicensesListContract.Presenter} provided by {@link PresenterModule}.
 */
public final class PresenterModule_ProvidesSoftwareLicensesListPresenterFactory implements Factory<SoftwareLicensesListContract.Presenter> {
  private final PresenterModule module;

  /**
   * Queried on every get() rather than held as a single interactor, so each presenter receives
   * whatever the provider yields at that call.
   */
  private final Provider<ObtainSoftwareLicensesContract.Interactor> obtainSoftwareLicensesInteractorProvider;

  public PresenterModule_ProvidesSoftwareLicensesListPresenterFactory(PresenterModule module,
      Provider<ObtainSoftwareLicensesContract.Interactor> obtainSoftwareLicensesInteractorProvider) {
    this.module = module;
    this.obtainSoftwareLicensesInteractorProvider = obtainSoftwareLicensesInteractorProvider;
  }

  @Override
  public SoftwareLicensesListContract.Presenter get() {
    // The interactor is obtained first; the module receives it only after the provider returns.
    return providesSoftwareLicensesListPresenter(module, obtainSoftwareLicensesInteractorProvider.get());
  }

  public static PresenterModule_ProvidesSoftwareLicensesListPresenterFactory create(
      PresenterModule module,
      Provider<ObtainSoftwareLicensesContract.Interactor> obtainSoftwareLicensesInteractorProvider) {
    return new PresenterModule_ProvidesSoftwareLicensesListPresenterFactory(module, obtainSoftwareLicensesInteractorProvider);
  }

  /**
   * Proxies {@link PresenterModule#providesSoftwareLicensesListPresenter}.
   */
  public static SoftwareLicensesListContract.Presenter providesSoftwareLicensesListPresenter(PresenterModule instance,
      ObtainSoftwareLicensesContract.Interactor obtainSoftwareLicensesInteractor) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // reaching the activity.
    return Preconditions.checkNotNull(instance.providesSoftwareLicensesListPresenter(obtainSoftwareLicensesInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
