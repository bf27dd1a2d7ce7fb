/*
 * Supplies a ContactSupportContract.Presenter by holding providers for an Application, a
 * SchedulerProvider and two interactors, one for application logs and one for sending comments. On
 * each get() it resolves all four and passes them, with the held PresenterModule, to the static
 * proxy method. The proxy calls the module's providesContactSupportPresenter and rejects a null
 * result. All construction logic lives in the module; this class only gathers and forwards the
 * arguments.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsContract;
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsContract;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesContactSupportPresenterFactory implements Factory<ContactSupportContract.Presenter> {
  /**
   * Module whose provides method builds the presenter; the same reference serves every get() call.
   */
  private final PresenterModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GetApplicationLogsContract.Interactor> getApplicationLogsInteractorProvider;

  private final Provider<SendCommentsContract.Interactor> sendCommentsInteractorProvider;

  /**
   * Stores the module and providers as given, with no null checks, so a null provider only fails
   * later, when get() dereferences it.
   */
  public PresenterModule_ProvidesContactSupportPresenterFactory(PresenterModule module,
      Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<GetApplicationLogsContract.Interactor> getApplicationLogsInteractorProvider,
      Provider<SendCommentsContract.Interactor> sendCommentsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.getApplicationLogsInteractorProvider = getApplicationLogsInteractorProvider;
    this.sendCommentsInteractorProvider = sendCommentsInteractorProvider;
  }

  @Override
  public ContactSupportContract.Presenter get() {
    // Java evaluates arguments left to right, so the four providers are asked in this order and
    // the module method runs only if all of them succeed. Nothing is cached, so each call reaches
    // the module again.
    return proxyProvidesContactSupportPresenter(module, applicationProvider.get(), schedulerProvider.get(), getApplicationLogsInteractorProvider.get(), sendCommentsInteractorProvider.get());
  }

  public static PresenterModule_ProvidesContactSupportPresenterFactory create(PresenterModule module,
      Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<GetApplicationLogsContract.Interactor> getApplicationLogsInteractorProvider,
      Provider<SendCommentsContract.Interactor> sendCommentsInteractorProvider) {
    return new PresenterModule_ProvidesContactSupportPresenterFactory(module, applicationProvider, schedulerProvider, getApplicationLogsInteractorProvider, sendCommentsInteractorProvider);
  }

  public static ContactSupportContract.Presenter proxyProvidesContactSupportPresenter(
      PresenterModule instance, Application application, SchedulerProvider schedulerProvider,
      GetApplicationLogsContract.Interactor getApplicationLogsInteractor,
      SendCommentsContract.Interactor sendCommentsInteractor) {
    // checkNotNull returns a non-null value unchanged and otherwise throws NullPointerException
    // with this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesContactSupportPresenter(application, schedulerProvider, getApplicationLogsInteractor, sendCommentsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
