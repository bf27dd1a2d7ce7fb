/*
 * Sets the presenter field of a PresenterOwnerPreferenceFragment from a dagger Provider of
 * presenter type P, with one get() per injectMembers call. The static injectPresenter is also
 * called by the SettingsPreferenceFragment injector, which fills this field first and then its own
 * navigator, analytics and VPN service fields.
 */
package com.velvivia.consumervpn.presentation.owner.presenter;

import com.velvivia.consumervpn.presentation.features.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterOwnerPreferenceFragment_MembersInjector<P extends BaseContract.Presenter<?>> implements MembersInjector<PresenterOwnerPreferenceFragment<P>> {
  private final Provider<P> presenterProvider;

  public PresenterOwnerPreferenceFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter<?>> MembersInjector<PresenterOwnerPreferenceFragment<P>> create(
      Provider<P> presenterProvider) {
    return new PresenterOwnerPreferenceFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(PresenterOwnerPreferenceFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BaseContract.Presenter<?>> void injectPresenter(
      PresenterOwnerPreferenceFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
