/*
 * Injects only the presenter into a ContactSupportActivity by delegating to the
 * PresenterOwnerActivity injector's static helper, with the provider stored at creation and asked
 * for one presenter per injectMembers call.
 */
package com.velvivia.consumervpn.presentation.features.support;

import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportActivity_MembersInjector implements MembersInjector<ContactSupportActivity> {
  private final Provider<ContactSupportContract.Presenter> presenterProvider;

  public ContactSupportActivity_MembersInjector(
      Provider<ContactSupportContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactSupportActivity> create(
      Provider<ContactSupportContract.Presenter> presenterProvider) {
    return new ContactSupportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactSupportActivity instance) {
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
