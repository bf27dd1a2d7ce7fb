/*
 * Provides the SendCommentsContract.Interactor via
 * InteractorModule.providesSendCommentsInteractor, which needs six inputs: the Application, system
 * information, the LogsGateway, the ContactSupportGateway, the general connection settings
 * repository and the credentials repository. The constructor and create() only keep references to
 * the module and the six providers. get() resolves each provider once, left to right in the order
 * listed. The static proxy then calls the module method and turns a null result into a
 * NullPointerException. Because nothing is cached, every get() repeats all six lookups and makes a
 * fresh module call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway;
import com.velvivia.consumervpn.domain.gateway.LogsGateway;
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsContract;
import com.velvivia.consumervpn.domain.model.SystemInformation;
import com.velvivia.consumervpn.domain.repository.CredentialsRepository;
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidesSendCommentsInteractorFactory implements Factory<SendCommentsContract.Interactor> {
  private final InteractorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SystemInformation> systemInfoProvider;

  private final Provider<LogsGateway> logsGatewayProvider;

  /**
   * Supplies the ContactSupportGateway, the one dependency this factory has beyond those of the
   * logs interactor factory.
   */
  private final Provider<ContactSupportGateway> supportGatewayProvider;

  private final Provider<GeneralConnectionSettingsRepository> settingsRepositoryProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public InteractorModule_ProvidesSendCommentsInteractorFactory(InteractorModule module,
      Provider<Application> applicationProvider, Provider<SystemInformation> systemInfoProvider,
      Provider<LogsGateway> logsGatewayProvider,
      Provider<ContactSupportGateway> supportGatewayProvider,
      Provider<GeneralConnectionSettingsRepository> settingsRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.logsGatewayProvider = logsGatewayProvider;
    this.supportGatewayProvider = supportGatewayProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public SendCommentsContract.Interactor get() {
    // Here the Application comes before SystemInformation, the opposite of the logs interactor
    // factory. A provider that throws stops the later ones from being queried and the module from
    // being called.
    return proxyProvidesSendCommentsInteractor(module, applicationProvider.get(), systemInfoProvider.get(), logsGatewayProvider.get(), supportGatewayProvider.get(), settingsRepositoryProvider.get(), credentialsRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesSendCommentsInteractorFactory create(
      InteractorModule module, Provider<Application> applicationProvider,
      Provider<SystemInformation> systemInfoProvider, Provider<LogsGateway> logsGatewayProvider,
      Provider<ContactSupportGateway> supportGatewayProvider,
      Provider<GeneralConnectionSettingsRepository> settingsRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new InteractorModule_ProvidesSendCommentsInteractorFactory(module, applicationProvider, systemInfoProvider, logsGatewayProvider, supportGatewayProvider, settingsRepositoryProvider, credentialsRepositoryProvider);
  }

  /**
   * Exposed so callers can pass resolved instances without providers. The argument list mirrors
   * the module method one to one, in the same order.
   */
  public static SendCommentsContract.Interactor proxyProvidesSendCommentsInteractor(
      InteractorModule instance, Application application, SystemInformation systemInformation,
      LogsGateway logsGateway, ContactSupportGateway contactSupportGateway,
      GeneralConnectionSettingsRepository generalConnectionSettingsRepository,
      CredentialsRepository credentialsRepository) {
    return Preconditions.checkNotNull(instance.providesSendCommentsInteractor(application, systemInformation, logsGateway, contactSupportGateway, generalConnectionSettingsRepository, credentialsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
