/*
 * Provides the GetApplicationLogsContract.Interactor by calling
 * InteractorModule.providesLogsInteractor with five resolved dependencies: system information, the
 * Application, the LogsGateway, the general connection settings repository and the credentials
 * repository. The constructor only stores the module and the five providers, so no dependency is
 * resolved until get(). Each get() resolves all five in that order. The static proxy then invokes
 * the module method and throws a NullPointerException if it returns null. Nothing is cached, so
 * repeated get() calls repeat every lookup.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.gateway.LogsGateway;
import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsContract;
import com.velvivia.consumervpn.domain.model.SystemInformation;
import com.velvivia.consumervpn.domain.repository.CredentialsRepository;
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidesLogsInteractorFactory implements Factory<GetApplicationLogsContract.Interactor> {
  private final InteractorModule module;

  private final Provider<SystemInformation> systemInfoProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LogsGateway> logsGatewayProvider;

  private final Provider<GeneralConnectionSettingsRepository> settingsRepositoryProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public InteractorModule_ProvidesLogsInteractorFactory(InteractorModule module,
      Provider<SystemInformation> systemInfoProvider, Provider<Application> applicationProvider,
      Provider<LogsGateway> logsGatewayProvider,
      Provider<GeneralConnectionSettingsRepository> settingsRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.module = module;
    this.systemInfoProvider = systemInfoProvider;
    this.applicationProvider = applicationProvider;
    this.logsGatewayProvider = logsGatewayProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public GetApplicationLogsContract.Interactor get() {
    // SystemInformation is requested before the Application, the reverse of the send-comments
    // factory. The proxy below passes them in the order the module method declares, so the two
    // must be kept in step if that signature changes.
    return proxyProvidesLogsInteractor(module, systemInfoProvider.get(), applicationProvider.get(), logsGatewayProvider.get(), settingsRepositoryProvider.get(), credentialsRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesLogsInteractorFactory create(InteractorModule module,
      Provider<SystemInformation> systemInfoProvider, Provider<Application> applicationProvider,
      Provider<LogsGateway> logsGatewayProvider,
      Provider<GeneralConnectionSettingsRepository> settingsRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new InteractorModule_ProvidesLogsInteractorFactory(module, systemInfoProvider, applicationProvider, logsGatewayProvider, settingsRepositoryProvider, credentialsRepositoryProvider);
  }

  /**
   * Lets a caller supply already-built dependencies directly. Every argument goes straight to the
   * module with no checks of its own, so only the return value is null-checked.
   */
  public static GetApplicationLogsContract.Interactor proxyProvidesLogsInteractor(
      InteractorModule instance, SystemInformation systemInformation, Application application,
      LogsGateway logsGateway, GeneralConnectionSettingsRepository generalConnectionSettingsRepository,
      CredentialsRepository credentialsRepository) {
    return Preconditions.checkNotNull(instance.providesLogsInteractor(systemInformation, application, logsGateway, generalConnectionSettingsRepository, credentialsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
