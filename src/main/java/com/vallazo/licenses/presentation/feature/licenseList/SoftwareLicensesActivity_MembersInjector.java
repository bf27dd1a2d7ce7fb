/*
 * Dagger members injector for SoftwareLicensesActivity. It holds providers for the presenter and
 * the feature navigator, and on each injectMembers call it fetches one value from each and writes
 * it into the activity's fields. The presenter field belongs to the PresenterOwnerActivity base,
 * so that write is delegated to the base class's static injector.
 */
package com.vallazo.licenses.presentation.feature.licenseList;

import com.vallazo.licenses.presentation.feature.owner.presenter.PresenterOwnerActivity_MembersInjector;
import com.vallazo.licenses.presentation.navigation.FeatureNavigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SoftwareLicensesActivity_MembersInjector implements MembersInjector<SoftwareLicensesActivity> {
  private final Provider<SoftwareLicensesListContract.Presenter> presenterProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  public SoftwareLicensesActivity_MembersInjector(
      Provider<SoftwareLicensesListContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  public static MembersInjector<SoftwareLicensesActivity> create(
      Provider<SoftwareLicensesListContract.Presenter> presenterProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    return new SoftwareLicensesActivity_MembersInjector(presenterProvider, featureNavigatorProvider);
  }

  @Override
  public void injectMembers(SoftwareLicensesActivity instance) {
    // The presenter is set before the navigator; each call asks the providers anew, so whether
    // instances are shared depends on the providers' scope.
    PresenterOwnerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity.featureNavigator")
  public static void injectFeatureNavigator(SoftwareLicensesActivity instance,
      FeatureNavigator featureNavigator) {
    // This is a direct field write, so featureNavigator must stay non-private.
    instance.featureNavigator = featureNavigator;
  }
}
