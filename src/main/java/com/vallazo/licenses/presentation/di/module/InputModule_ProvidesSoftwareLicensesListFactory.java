/*
 * Supplies the Maybe of the software license list from an InputModule; it is the first link of the
 * chain that DaggerApplicationComponent feeds into the repository.
 */
package com.vallazo.licenses.presentation.di.module;

import com.vallazo.licenses.application.value.SoftwareLicense;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Maybe;

import java.util.List;

/**
 * A {@link dagger.internal.Factory} for the {@link Maybe} license list provided by {@link InputModule}.
 */
public final class InputModule_ProvidesSoftwareLicensesListFactory implements Factory<Maybe<List<SoftwareLicense>>> {
  private final InputModule module;

  public InputModule_ProvidesSoftwareLicensesListFactory(InputModule module) {
    this.module = module;
  }

  @Override
  public Maybe<List<SoftwareLicense>> get() {
    // Delegates to the static method, so get() and a direct static call apply the same null check.
    return providesSoftwareLicensesList(module);
  }

  public static InputModule_ProvidesSoftwareLicensesListFactory create(InputModule module) {
    return new InputModule_ProvidesSoftwareLicensesListFactory(module);
  }

  /**
   * Proxies {@link InputModule#providesSoftwareLicensesList}.
   */
  public static Maybe<List<SoftwareLicense>> providesSoftwareLicensesList(InputModule instance) {
    // A null Maybe throws NullPointerException here; an empty Maybe is still a non-null value and
    // passes.
    return Preconditions.checkNotNull(instance.providesSoftwareLicensesList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
