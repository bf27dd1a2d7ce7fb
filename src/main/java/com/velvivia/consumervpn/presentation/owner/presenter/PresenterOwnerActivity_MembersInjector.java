/*
 * Sets the presenter field of any PresenterOwnerActivity from a dagger Provider of the matching
 * presenter type P, with one get() per injectMembers call. The static injectPresenter is also
 * called by the splash and contact-support activity injectors to fill this same field on their
 * activities, before any fields of their own.
 */
package com.velvivia.consumervpn.presentation.owner.presenter;

import com.velvivia.consumervpn.presentation.features.BaseContract;

import dagger.MembersInjector;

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

  public static <P extends BaseContract.Presenter<?>> void injectPresenter(PresenterOwnerActivity<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
