/*
 * Dagger members injector for the generic PresenterOwnerActivity, filling its presenter field from
 * a provider of the type parameter P. injectMembers fetches one presenter per call and passes it
 * to the static injectPresenter. Subclass injectors, such as the license list's, also call
 * injectPresenter directly.
 */
package com.vallazo.licenses.presentation.feature.owner.presenter;

import com.vallazo.licenses.presentation.feature.BaseContract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PresenterOwnerActivity_MembersInjector<P extends BaseContract.Presenter<?>> implements MembersInjector<PresenterOwnerActivity<P>> {
  private final Provider<P> presenterProvider;

  public PresenterOwnerActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter<?>> MembersInjector<PresenterOwnerActivity<P>> create(
      Provider<P> presenterProvider) {
    return new PresenterOwnerActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(PresenterOwnerActivity<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.vallazo.licenses.presentation.feature.owner.presenter.PresenterOwnerActivity.presenter")
  public static <P extends BaseContract.Presenter<?>> void injectPresenter(
      PresenterOwnerActivity<P> instance, P presenter) {
    // This writes the field directly, so presenter must not be private.
    instance.presenter = presenter;
  }
}
