/*
 * Wires the application's object graph from a set of modules. A builder collects the module
 * instances, the constructor stores them, and initialize() links one Provider per binding,
 * wrapping seven of them in DoubleCheck so that each yields a single shared instance for the
 * component's lifetime. App, the VPN receiver and three refresh workers are filled through inject
 * calls that mix those shared providers with private getX() helpers, and each helper builds a
 * fresh object tree on every call. getPresenterComponent() returns an inner component whose
 * presenters are cached per instance, and its plus() opens a per-activity view component that puts
 * presenters and navigators into screens.
 */
package com.velvivia.consumervpn.presentation.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.vallazo.licenses.implementation.input.LicensesInputLocator;
import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.receivers.VpnReceiver_MembersInjector;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.data.worker.SubscriptionRefreshWorker;
import com.velvivia.consumervpn.data.worker.SubscriptionRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway;
import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway;
import com.velvivia.consumervpn.domain.gateway.LogsGateway;
import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsContract;
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsContract;
import com.velvivia.consumervpn.domain.model.SystemInformation;
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository;
import com.velvivia.consumervpn.domain.repository.CredentialsRepository;
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository;
import com.velvivia.consumervpn.domain.repository.RavAccountRepository;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService;
import com.velvivia.consumervpn.domain.service.servers.ServersService;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.App;
import com.velvivia.consumervpn.presentation.App_MembersInjector;
import com.velvivia.consumervpn.presentation.VpnNotificationStatusController;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.bus.Event;
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule_ProvidesActivityFactory;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule_ProvidesFeatureNavigatorFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvideResourcesFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesAppLifecycleObserverFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesApplicationFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesCommonSharedPreferencesFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesConnectEvenBusFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesNotificationManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesSchedulerProviderFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesStartupStatusFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesSystemInformationFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesVPNSdkFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesVpnNotificationChannelFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesVpnNotificationFactoryFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesVpnNotificationStatusControllerFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule_ProvidesWorkManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.InteractorModule;
import com.velvivia.consumervpn.presentation.di.module.InteractorModule_ProvidesLogsInteractorFactory;
import com.velvivia.consumervpn.presentation.di.module.InteractorModule_ProvidesSendCommentsInteractorFactory;
import com.velvivia.consumervpn.presentation.di.module.LicensesConfigurationModule;
import com.velvivia.consumervpn.presentation.di.module.LicensesConfigurationModule_ProvidesLicensesInputLocatorFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesAboutPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesConnectionPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesContactSupportPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesHomePresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesLoginPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesPrivacyContractPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesServersPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesSettingsPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidesSplashContractPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.RavRepositoryModule;
import com.velvivia.consumervpn.presentation.di.module.RavRepositoryModule_ProvidesRavAccountRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesConnectionRequestGsonFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesCredentialsRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesCredentialsSharedPreferencesFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesDefaultGsonFactory;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesAnalyticsServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesDefaultServersServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesExternalUserAuthenticationServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesExternalUserAuthorizationServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesSdkExternalConnectionServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvidesSettingsServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule;
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule_ProvideContactSupportGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule_ProvideLogbackGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule_ProvidesExternalAuthenticationGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule_ProvidesExternalAuthorizationGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule_ProvidesExternalSettingsGatewayFactory;
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule_ProvidesSdkConnectionServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.UDIGatewayModule_ProvidesSdkExternalServersGatewayFactory;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.about.AboutContract;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.HomeContract;
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionContract;
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionFragment;
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersContract;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersFragment;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.login.LoginContract;
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyActivity;
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyContract;
import com.velvivia.consumervpn.presentation.features.settings.SettingsContract;
import com.velvivia.consumervpn.presentation.features.settings.SettingsPreferenceFragment;
import com.velvivia.consumervpn.presentation.features.settings.SettingsPreferenceFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.splash.SplashContract;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportContract;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerPreferenceFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.util.AppLifecycleObserver;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.StartupStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class, including both nested components,
 * since all of them pass generic Provider references between factories.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Scoped through DoubleCheck, so every get() returns the same Application; it is the first
  // provider assigned in initialize() because many other factories take it as an input.
  private Provider<Application> providesApplicationProvider;

  // Scoped: one AnalyticsService per component, shared by the lifecycle observer, the presenters,
  // the screens and every UserAuthenticationService built by getUserAuthenticationService().
  private Provider<AnalyticsService> providesAnalyticsServiceProvider;

  // Unscoped, so each get() runs the AppModule method again; this one provider feeds startup
  // status, the RAV account repository and both connection settings repositories.
  private Provider<SharedPreferences> providesCommonSharedPreferencesProvider;

  // Scoped, so the observer handed to App is created once, together with the AnalyticsService it
  // wraps.
  private Provider<AppLifecycleObserver> providesAppLifecycleObserverProvider;

  // Unscoped; read by the notification channel provider and by the status controller factory.
  private Provider<NotificationManager> providesNotificationManagerProvider;

  private Provider<VpnNotificationChannel> providesVpnNotificationChannelProvider;

  private Provider<VpnNotificationFactory> providesVpnNotificationFactoryProvider;

  // Unscoped gateway built over the scoped SDK and a notification factory; it is an input only to
  // the VpnService provider.
  private Provider<ExternalVpnConnectionGateway> providesSdkConnectionServiceProvider;

  // Scoped, so the authorization gateway and the servers gateway, whether built through providers
  // or through the getX() helpers, share one WorkManager.
  private Provider<WorkManager> providesWorkManagerProvider;

  private Provider<ExternalAuthorizationGateway> providesExternalAuthorizationGatewayProvider;

  private Provider<UserAuthorizationService> providesExternalUserAuthorizationServiceProvider;

  private Provider<ExternalAuthenticationGateway> providesExternalAuthenticationGatewayProvider;

  private Provider<ExternalServersGateway> providesSdkExternalServersGatewayProvider;

  private Provider<UserAuthenticationService> providesExternalUserAuthenticationServiceProvider;

  private Provider<ExternalSettingsGateway> providesExternalSettingsGatewayProvider;

  private Provider<SettingsService> providesSettingsServiceProvider;

  // Unscoped, so the module method runs again on each get(); the status controller and each
  // presenter that takes this provider receives its own result.
  private Provider<VpnService> providesSdkExternalConnectionServiceProvider;

  // Scoped, so the home, connection and servers presenters all hold the same bus instance.
  private Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> providesConnectEvenBusProvider;

  // Scoped: the controller and the providers it is given are fixed when the component is built.
  private Provider<VpnNotificationStatusController> providesVpnNotificationStatusControllerProvider;

  // Unscoped; each get() calls the AppModule scheduler method again.
  private Provider<SchedulerProvider> providesSchedulerProvider;

  private Provider<CredentialsRepository> providesCredentialsRepositoryProvider;

  // Credentials-specific preferences, kept separate from the common preferences that the settings
  // repositories use.
  private Provider<SharedPreferences> providesCredentialsSharedPreferencesProvider;

  // Default Gson shared by the credentials repository, the general settings repository and the RAV
  // account repository.
  private Provider<Gson> providesDefaultGsonProvider;

  // Separate Gson used only by the connection request settings repository, which reads the same
  // common preferences as the general settings repository.
  private Provider<Gson> providesConnectionRequestGsonProvider;

  private Provider<ConnectionRequestSettingsRepository> providesConnectionRequestSettingsRepositoryProvider;

  private Provider<GeneralConnectionSettingsRepository> providesGeneralConnectionSettingsRepositoryProvider;

  private Provider<StartupStatus> providesStartupStatusProvider;

  // Scoped: every gateway, built either by a provider or by a getX() helper, reads this one
  // provider, so they all wrap the same SDK object.
  private Provider<IVpnSdk> providesVPNSdkProvider;

  private Provider<RavAccountRepository> providesRavAccountRepositoryProvider;

  private Provider<ServersService> providesDefaultServersServiceProvider;

  private Provider<SystemInformation> providesSystemInformationProvider;

  private Provider<GetApplicationLogsContract.Interactor> providesLogsInteractorProvider;

  private Provider<LogsGateway> provideLogbackGatewayProvider;

  private Provider<ContactSupportGateway> provideContactSupportGatewayProvider;

  private Provider<SendCommentsContract.Interactor> providesSendCommentsInteractorProvider;

  // The five stored modules are kept only for the getX() helpers, which call module methods
  // directly; RavRepositoryModule and InteractorModule are not stored because only initialize()
  // uses them.
  private final AppModule appModule;

  private final LicensesConfigurationModule licensesConfigurationModule;

  private final UDIGatewayModule uDIGatewayModule;

  private final RepositoryModule repositoryModule;

  private final ServiceModule serviceModule;

  // Private, so a component can only be created through Builder.build(), which guarantees that
  // none of the arguments is null.
  private DaggerApplicationComponent(LicensesConfigurationModule licensesConfigurationModuleParam,
      AppModule appModuleParam, ServiceModule serviceModuleParam,
      RepositoryModule repositoryModuleParam, UDIGatewayModule uDIGatewayModuleParam,
      RavRepositoryModule ravRepositoryModuleParam,
      InteractorModule interactorModuleParam) {
    this.appModule = appModuleParam;
    this.licensesConfigurationModule = licensesConfigurationModuleParam;
    this.uDIGatewayModule = uDIGatewayModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.serviceModule = serviceModuleParam;
    // Runs after the fields are set, so by the time the constructor returns every Provider exists
    // and any inject call is valid.
    initialize(licensesConfigurationModuleParam, appModuleParam, serviceModuleParam, repositoryModuleParam, uDIGatewayModuleParam, ravRepositoryModuleParam, interactorModuleParam);
  }

  // Builds a new repository on each call over the common preferences; it differs from
  // getGeneralConnectionSettingsRepository() only in using the connection-request Gson instead of
  // the default one.
  private ConnectionRequestSettingsRepository getConnectionRequestSettingsRepository() {
    return RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory.proxyProvidesConnectionRequestSettingsRepository(repositoryModule, providesApplicationProvider.get(), getNamedSharedPreferences2(), RepositoryModule_ProvidesConnectionRequestGsonFactory.proxyProvidesConnectionRequestGson(repositoryModule));
  }

  // New credentials repository per call, backed by the credentials-specific preferences from
  // getNamedSharedPreferences() and the default Gson.
  private CredentialsRepository getCredentialsRepository() {
    return RepositoryModule_ProvidesCredentialsRepositoryFactory.proxyProvidesCredentialsRepository(repositoryModule, providesApplicationProvider.get(), getNamedSharedPreferences(), RepositoryModule_ProvidesDefaultGsonFactory.proxyProvidesDefaultGson(repositoryModule));
  }

  // New gateway per call, but always over the scoped SDK instance.
  private ExternalAuthenticationGateway getExternalAuthenticationGateway() {
    return UDIGatewayModule_ProvidesExternalAuthenticationGatewayFactory.proxyProvidesExternalAuthenticationGateway(uDIGatewayModule, providesVPNSdkProvider.get());
  }

  // New gateway per call over the scoped SDK and the scoped WorkManager.
  private ExternalAuthorizationGateway getExternalAuthorizationGateway() {
    return UDIGatewayModule_ProvidesExternalAuthorizationGatewayFactory.proxyProvidesExternalAuthorizationGateway(uDIGatewayModule, providesVPNSdkProvider.get(), providesWorkManagerProvider.get());
  }

  // Same inputs as the authorization gateway; getUserAuthenticationService() and
  // getServersService() each build their own copy.
  private ExternalServersGateway getExternalServersGateway() {
    return UDIGatewayModule_ProvidesSdkExternalServersGatewayFactory.proxyProvidesSdkExternalServersGateway(uDIGatewayModule, providesVPNSdkProvider.get(), providesWorkManagerProvider.get());
  }

  // New settings gateway per call over the scoped SDK.
  private ExternalSettingsGateway getExternalSettingsGateway() {
    return UDIGatewayModule_ProvidesExternalSettingsGatewayFactory.proxyProvidesExternalSettingsGateway(uDIGatewayModule, providesVPNSdkProvider.get());
  }

  // Builds its notification factory through getVpnNotificationFactory(), which calls the module
  // directly, so this path does not go through providesNotificationManagerProvider.
  private ExternalVpnConnectionGateway getExternalVpnConnectionGateway() {
    return UDIGatewayModule_ProvidesSdkConnectionServiceFactory.proxyProvidesSdkConnectionService(uDIGatewayModule, providesVPNSdkProvider.get(), getVpnNotificationFactory());
  }

  // Reads the common preferences with the default Gson; it shares its preferences source with the
  // connection request repository.
  private GeneralConnectionSettingsRepository getGeneralConnectionSettingsRepository() {
    return RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory.proxyProvidesGeneralConnectionSettingsRepository(repositoryModule, providesApplicationProvider.get(), getNamedSharedPreferences2(), RepositoryModule_ProvidesDefaultGsonFactory.proxyProvidesDefaultGson(repositoryModule));
  }

  // The licenses locator is built from resources obtained straight from AppModule, so App receives
  // a new locator on each injection.
  private LicensesInputLocator getLicensesInputLocator() {
    return LicensesConfigurationModule_ProvidesLicensesInputLocatorFactory.proxyProvidesLicensesInputLocator(licensesConfigurationModule, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
  }

  // Returns the credentials-specific preferences; only getCredentialsRepository() uses it.
  private SharedPreferences getNamedSharedPreferences() {
    return RepositoryModule_ProvidesCredentialsSharedPreferencesFactory.proxyProvidesCredentialsSharedPreferences(repositoryModule, providesApplicationProvider.get());
  }

  // Returns the common preferences from AppModule; both connection settings repositories use it.
  private SharedPreferences getNamedSharedPreferences2() {
    return AppModule_ProvidesCommonSharedPreferencesFactory.proxyProvidesCommonSharedPreferences(appModule, providesApplicationProvider.get());
  }

  // Each call builds a new servers gateway and wraps it in a new ServersService.
  private ServersService getServersService() {
    return ServiceModule_ProvidesDefaultServersServiceFactory.proxyProvidesDefaultServersService(serviceModule, getExternalServersGateway());
  }

  // Composes two settings repositories and a settings gateway, each created anew, so one call
  // reads the common preferences twice.
  private SettingsService getSettingsService() {
    return ServiceModule_ProvidesSettingsServiceFactory.proxyProvidesSettingsService(serviceModule, getConnectionRequestSettingsRepository(), getGeneralConnectionSettingsRepository(), getExternalSettingsGateway());
  }

  private UserAuthenticationService getUserAuthenticationService() {
    // The widest helper: one call creates a credentials repository, two settings repositories and
    // three gateways, and takes only the AnalyticsService from a scoped provider; the scheduler
    // comes straight from AppModule.
    return ServiceModule_ProvidesExternalUserAuthenticationServiceFactory.proxyProvidesExternalUserAuthenticationService(serviceModule, getCredentialsRepository(), getConnectionRequestSettingsRepository(), getGeneralConnectionSettingsRepository(), getExternalAuthenticationGateway(), getExternalAuthorizationGateway(), getExternalServersGateway(), providesAnalyticsServiceProvider.get(), AppModule_ProvidesSchedulerProviderFactory.proxyProvidesSchedulerProvider(appModule));
  }

  // New authorization service over a new credentials repository and a new authorization gateway.
  private UserAuthorizationService getUserAuthorizationService() {
    return ServiceModule_ProvidesExternalUserAuthorizationServiceFactory.proxyProvidesExternalUserAuthorizationService(serviceModule, getCredentialsRepository(), getExternalAuthorizationGateway());
  }

  // Asks AppModule for a NotificationManager directly, so each call produces a fresh chain from
  // manager to channel.
  private VpnNotificationChannel getVpnNotificationChannel() {
    return AppModule_ProvidesVpnNotificationChannelFactory.proxyProvidesVpnNotificationChannel(appModule, AppModule_ProvidesNotificationManagerFactory.proxyProvidesNotificationManager(appModule));
  }

  // Wraps a fresh channel, so each caller of getExternalVpnConnectionGateway() gets its own
  // factory and channel.
  private VpnNotificationFactory getVpnNotificationFactory() {
    return AppModule_ProvidesVpnNotificationFactoryFactory.proxyProvidesVpnNotificationFactory(appModule, getVpnNotificationChannel());
  }

  // Builds the full VPN service tree; because it calls getUserAuthorizationService() and
  // getUserAuthenticationService() itself, a caller that also asks for those services separately
  // gets different instances from the ones inside this VpnService.
  private VpnService getVpnService() {
    return ServiceModule_ProvidesSdkExternalConnectionServiceFactory.proxyProvidesSdkExternalConnectionService(serviceModule, getExternalVpnConnectionGateway(), getUserAuthorizationService(), getUserAuthenticationService(), getSettingsService());
  }

  // Order matters here: each create() captures the Provider references it is given at that moment,
  // so any provider passed as an argument must already be assigned above, or the factory would
  // hold null and fail on its first get().
  private void initialize(final LicensesConfigurationModule licensesConfigurationModuleParam,
      final AppModule appModuleParam, final ServiceModule serviceModuleParam,
      final RepositoryModule repositoryModuleParam, final UDIGatewayModule uDIGatewayModuleParam,
      final RavRepositoryModule ravRepositoryModuleParam,
      final InteractorModule interactorModuleParam) {
    // Must come first because most of the following factories capture it.
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    // Assigned before the analytics provider, which captures it.
    this.providesSchedulerProvider = AppModule_ProvidesSchedulerProviderFactory.create(appModuleParam);
    this.providesCredentialsSharedPreferencesProvider = RepositoryModule_ProvidesCredentialsSharedPreferencesFactory.create(repositoryModuleParam, providesApplicationProvider);
    this.providesDefaultGsonProvider = RepositoryModule_ProvidesDefaultGsonFactory.create(repositoryModuleParam);
    // The credentials repository provider must exist before the analytics provider below captures
    // it.
    this.providesCredentialsRepositoryProvider = RepositoryModule_ProvidesCredentialsRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider, providesCredentialsSharedPreferencesProvider, providesDefaultGsonProvider);
    // Memoized, so the first get() builds the service from the three providers and later calls
    // return that same object.
    this.providesAnalyticsServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesAnalyticsServiceFactory.create(serviceModuleParam, providesApplicationProvider, providesSchedulerProvider, providesCredentialsRepositoryProvider));
    this.providesAppLifecycleObserverProvider = DoubleCheck.provider(AppModule_ProvidesAppLifecycleObserverFactory.create(appModuleParam, providesAnalyticsServiceProvider));
    // Scoped before any gateway is created, so every gateway provider below captures the same SDK
    // provider.
    this.providesVPNSdkProvider = DoubleCheck.provider(AppModule_ProvidesVPNSdkFactory.create(appModuleParam));
    this.providesNotificationManagerProvider = AppModule_ProvidesNotificationManagerFactory.create(appModuleParam);
    this.providesVpnNotificationChannelProvider = AppModule_ProvidesVpnNotificationChannelFactory.create(appModuleParam, providesNotificationManagerProvider);
    this.providesVpnNotificationFactoryProvider = AppModule_ProvidesVpnNotificationFactoryFactory.create(appModuleParam, providesVpnNotificationChannelProvider);
    // Combines the scoped SDK with the unscoped notification chain assigned just above.
    this.providesSdkConnectionServiceProvider = UDIGatewayModule_ProvidesSdkConnectionServiceFactory.create(uDIGatewayModuleParam, providesVPNSdkProvider, providesVpnNotificationFactoryProvider);
    // Scoped WorkManager, assigned before the authorization and servers gateway providers that
    // capture it.
    this.providesWorkManagerProvider = DoubleCheck.provider(AppModule_ProvidesWorkManagerFactory.create(appModuleParam, providesApplicationProvider));
    this.providesExternalAuthorizationGatewayProvider = UDIGatewayModule_ProvidesExternalAuthorizationGatewayFactory.create(uDIGatewayModuleParam, providesVPNSdkProvider, providesWorkManagerProvider);
    this.providesExternalUserAuthorizationServiceProvider = ServiceModule_ProvidesExternalUserAuthorizationServiceFactory.create(serviceModuleParam, providesCredentialsRepositoryProvider, providesExternalAuthorizationGatewayProvider);
    this.providesCommonSharedPreferencesProvider = AppModule_ProvidesCommonSharedPreferencesFactory.create(appModuleParam, providesApplicationProvider);
    this.providesConnectionRequestGsonProvider = RepositoryModule_ProvidesConnectionRequestGsonFactory.create(repositoryModuleParam);
    // Wires the connection request repository to the common preferences provider assigned just
    // above it.
    this.providesConnectionRequestSettingsRepositoryProvider = RepositoryModule_ProvidesConnectionRequestSettingsRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider, providesCommonSharedPreferencesProvider, providesConnectionRequestGsonProvider);
    this.providesGeneralConnectionSettingsRepositoryProvider = RepositoryModule_ProvidesGeneralConnectionSettingsRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider, providesCommonSharedPreferencesProvider, providesDefaultGsonProvider);
    this.providesExternalAuthenticationGatewayProvider = UDIGatewayModule_ProvidesExternalAuthenticationGatewayFactory.create(uDIGatewayModuleParam, providesVPNSdkProvider);
    this.providesSdkExternalServersGatewayProvider = UDIGatewayModule_ProvidesSdkExternalServersGatewayFactory.create(uDIGatewayModuleParam, providesVPNSdkProvider, providesWorkManagerProvider);
    // Captures nine providers, so every one of them, from the credentials repository down to the
    // servers gateway, has to be assigned before this line.
    this.providesExternalUserAuthenticationServiceProvider = ServiceModule_ProvidesExternalUserAuthenticationServiceFactory.create(serviceModuleParam, providesCredentialsRepositoryProvider, providesConnectionRequestSettingsRepositoryProvider, providesGeneralConnectionSettingsRepositoryProvider, providesExternalAuthenticationGatewayProvider, providesExternalAuthorizationGatewayProvider, providesSdkExternalServersGatewayProvider, providesAnalyticsServiceProvider, providesSchedulerProvider);
    this.providesExternalSettingsGatewayProvider = UDIGatewayModule_ProvidesExternalSettingsGatewayFactory.create(uDIGatewayModuleParam, providesVPNSdkProvider);
    this.providesSettingsServiceProvider = ServiceModule_ProvidesSettingsServiceFactory.create(serviceModuleParam, providesConnectionRequestSettingsRepositoryProvider, providesGeneralConnectionSettingsRepositoryProvider, providesExternalSettingsGatewayProvider);
    // Assigned after the authentication and settings service providers it captures; the status
    // controller and several presenters depend on it later.
    this.providesSdkExternalConnectionServiceProvider = ServiceModule_ProvidesSdkExternalConnectionServiceFactory.create(serviceModuleParam, providesSdkConnectionServiceProvider, providesExternalUserAuthorizationServiceProvider, providesExternalUserAuthenticationServiceProvider, providesSettingsServiceProvider);
    // Scoped, so one bus instance is shared by all presenters that take it.
    this.providesConnectEvenBusProvider = DoubleCheck.provider(AppModule_ProvidesConnectEvenBusFactory.create(appModuleParam));
    // Captures the VpnService provider and the notification chain, so it can only follow them;
    // being scoped, it is created on the first App injection and reused afterwards.
    this.providesVpnNotificationStatusControllerProvider = DoubleCheck.provider(AppModule_ProvidesVpnNotificationStatusControllerFactory.create(appModuleParam, providesSdkExternalConnectionServiceProvider, providesSchedulerProvider, providesNotificationManagerProvider, providesVpnNotificationChannelProvider, providesVpnNotificationFactoryProvider));
    this.providesStartupStatusProvider = AppModule_ProvidesStartupStatusFactory.create(appModuleParam, providesApplicationProvider, providesCommonSharedPreferencesProvider);
    // RAV account repository over the common preferences and default Gson; its module is used only
    // here and is not kept as a field.
    this.providesRavAccountRepositoryProvider = RavRepositoryModule_ProvidesRavAccountRepositoryFactory.create(ravRepositoryModuleParam, providesApplicationProvider, providesCommonSharedPreferencesProvider, providesDefaultGsonProvider);
    this.providesDefaultServersServiceProvider = ServiceModule_ProvidesDefaultServersServiceFactory.create(serviceModuleParam, providesSdkExternalServersGatewayProvider);
    this.providesSystemInformationProvider = AppModule_ProvidesSystemInformationFactory.create(appModuleParam);
    // One unscoped logback gateway provider is captured by both interactors below, and each get()
    // calls the module again.
    this.provideLogbackGatewayProvider = UDIGatewayModule_ProvideLogbackGatewayFactory.create(uDIGatewayModuleParam, providesApplicationProvider);
    // The logs interactor combines system information, the logs gateway, general settings and
    // credentials.
    this.providesLogsInteractorProvider = InteractorModule_ProvidesLogsInteractorFactory.create(interactorModuleParam, providesSystemInformationProvider, providesApplicationProvider, provideLogbackGatewayProvider, providesGeneralConnectionSettingsRepositoryProvider, providesCredentialsRepositoryProvider);
    this.provideContactSupportGatewayProvider = UDIGatewayModule_ProvideContactSupportGatewayFactory.create(uDIGatewayModuleParam, providesApplicationProvider);
    // Same inputs as the logs interactor plus the contact support gateway, in a different order
    // that must match the factory's parameters.
    this.providesSendCommentsInteractorProvider = InteractorModule_ProvidesSendCommentsInteractorFactory.create(interactorModuleParam, providesApplicationProvider, providesSystemInformationProvider, provideLogbackGatewayProvider, provideContactSupportGatewayProvider, providesGeneralConnectionSettingsRepositoryProvider, providesCredentialsRepositoryProvider);
  }

  // The locator is built anew, while the observer and the controller come from scoped providers,
  // so injecting a second App would share those two objects.
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    App_MembersInjector.injectLicensesInputLocator(instance, getLicensesInputLocator());
    App_MembersInjector.injectAppLifecycleObserver(instance, providesAppLifecycleObserverProvider.get());
    App_MembersInjector.injectVpnNotificationStatusController(instance, providesVpnNotificationStatusControllerProvider.get());
    return instance;
  }

  // Each injection gets its own ServersService and servers gateway.
  @CanIgnoreReturnValue
  private ServersRefreshWorker injectServersRefreshWorker(ServersRefreshWorker instance) {
    ServersRefreshWorker_MembersInjector.injectServersService(instance, getServersService());
    return instance;
  }

  // Three fresh services per injection; the VpnService set last contains its own authorization and
  // authentication services, distinct from the two set before it.
  @CanIgnoreReturnValue
  private SubscriptionRefreshWorker injectSubscriptionRefreshWorker(SubscriptionRefreshWorker instance) {
    SubscriptionRefreshWorker_MembersInjector.injectUserAuthorizationService(instance, getUserAuthorizationService());
    SubscriptionRefreshWorker_MembersInjector.injectUserAuthenticationService(instance, getUserAuthenticationService());
    SubscriptionRefreshWorker_MembersInjector.injectVpnService(instance, getVpnService());
    return instance;
  }

  // Same three services as the subscription worker, set in a different order; each call is
  // independent, so the order changes no results.
  @CanIgnoreReturnValue
  private TokenRefreshWorker injectTokenRefreshWorker(TokenRefreshWorker instance) {
    TokenRefreshWorker_MembersInjector.injectUserAuthenticationService(instance, getUserAuthenticationService());
    TokenRefreshWorker_MembersInjector.injectUserAuthorizationService(instance, getUserAuthorizationService());
    TokenRefreshWorker_MembersInjector.injectVpnService(instance, getVpnService());
    return instance;
  }

  // The receiver gets a new VpnService tree on each injection, not one shared with the rest of the
  // app.
  @CanIgnoreReturnValue
  private VpnReceiver injectVpnReceiver(VpnReceiver instance) {
    VpnReceiver_MembersInjector.injectService(instance, getVpnService());
    return instance;
  }

  @Override
  public void setPresenterComponent(PresentationComponent presentationComponent) {
  }

  // Returns a new inner component on every call, each with its own DoubleCheck presenter caches; a
  // caller that wants presenters to survive across screens has to keep one reference.
  @Override
  public PresentationComponent getPresenterComponent() {
    return new PresentationComponentImpl();
  }

  // Delegates to the private injector; the returned instance is dropped, as @CanIgnoreReturnValue
  // allows.
  @Override
  public void inject(VpnReceiver vpnReceiver) {
    injectVpnReceiver(vpnReceiver);
  }

  @Override
  public void inject(ServersRefreshWorker serversRefreshWorker) {
    injectServersRefreshWorker(serversRefreshWorker);
  }

  @Override
  public void inject(SubscriptionRefreshWorker subscriptionRefreshWorker) {
    injectSubscriptionRefreshWorker(subscriptionRefreshWorker);
  }

  @Override
  public void inject(TokenRefreshWorker tokenRefreshWorker) {
    injectTokenRefreshWorker(tokenRefreshWorker);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Entry point for creating the component; only AppModule has to be supplied.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances; any module left unset except AppModule is replaced with a default
  // one in build().
  public static final class Builder {
    private LicensesConfigurationModule licensesConfigurationModule;

    private AppModule appModule;

    private ServiceModule serviceModule;

    private RepositoryModule repositoryModule;

    private UDIGatewayModule uDIGatewayModule;

    private RavRepositoryModule ravRepositoryModule;

    private InteractorModule interactorModule;

    private Builder() {
    }

    /**
     * Each setter rejects null with a NullPointerException, so leaving a module at its default
     * means not calling its setter at all.
     */
    public Builder licensesConfigurationModule(
        LicensesConfigurationModule licensesConfigurationModule) {
      this.licensesConfigurationModule = Preconditions.checkNotNull(licensesConfigurationModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder uDIGatewayModule(UDIGatewayModule uDIGatewayModule) {
      this.uDIGatewayModule = Preconditions.checkNotNull(uDIGatewayModule);
      return this;
    }

    public Builder ravRepositoryModule(RavRepositoryModule ravRepositoryModule) {
      this.ravRepositoryModule = Preconditions.checkNotNull(ravRepositoryModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    /**
     * Can be called more than once: two calls yield two components that share the same module
     * objects but have separate scoped instances, for example two AnalyticsService objects.
     */
    public ApplicationComponent build() {
      if (licensesConfigurationModule == null) {
        this.licensesConfigurationModule = new LicensesConfigurationModule();
      }
      // Throws IllegalStateException when appModule was never set, because AppModule is the only
      // module with no default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (uDIGatewayModule == null) {
        this.uDIGatewayModule = new UDIGatewayModule();
      }
      if (ravRepositoryModule == null) {
        this.ravRepositoryModule = new RavRepositoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      // Passes the modules in the constructor's parameter order, which differs from the order of
      // the setters.
      return new DaggerApplicationComponent(licensesConfigurationModule, appModule, serviceModule, repositoryModule, uDIGatewayModule, ravRepositoryModule, interactorModule);
    }
  }

  // Non-static inner class, so its factories capture the enclosing component's providers directly
  // instead of receiving them.
  public final class PresentationComponentImpl implements PresentationComponent {
    private final PresenterModule presenterModule;

    private Provider<SplashContract.Presenter> providesSplashContractPresenterProvider;

    private Provider<LoginContract.Presenter> providesLoginPresenterProvider;

    private Provider<HomeContract.Presenter> providesHomePresenterProvider;

    private Provider<ConnectionContract.Presenter> providesConnectionPresenterProvider;

    private Provider<ServersContract.Presenter> providesServersPresenterProvider;

    private Provider<SettingsContract.Presenter> providesSettingsPresenterProvider;

    private Provider<AboutContract.Presenter> providesAboutPresenterProvider;

    private Provider<ContactSupportContract.Presenter> providesContactSupportPresenterProvider;

    private Provider<PrivacyContract.Presenter> providesPrivacyContractPresenterProvider;

    private PresentationComponentImpl() {
      // PresenterModule is always created here with its no-argument constructor; callers cannot
      // supply their own.
      this.presenterModule = new PresenterModule();

      // Builds all nine presenter providers at once; each presenter is created only on its first
      // get().
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Each presenter provider is memoized, so within one PresentationComponentImpl a given
      // presenter type is shared by every screen injected from it.
      this.providesSplashContractPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesSplashContractPresenterFactory.create(presenterModule, providesSchedulerProvider, providesExternalUserAuthenticationServiceProvider, providesStartupStatusProvider, providesRavAccountRepositoryProvider));
      this.providesLoginPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesLoginPresenterFactory.create(presenterModule, providesSchedulerProvider, providesExternalUserAuthenticationServiceProvider, providesAnalyticsServiceProvider));
      this.providesHomePresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesHomePresenterFactory.create(presenterModule, providesSchedulerProvider, providesExternalUserAuthenticationServiceProvider, providesExternalUserAuthorizationServiceProvider, providesDefaultServersServiceProvider, providesSettingsServiceProvider, providesConnectEvenBusProvider, providesStartupStatusProvider, providesAnalyticsServiceProvider));
      this.providesConnectionPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesConnectionPresenterFactory.create(presenterModule, providesSdkExternalConnectionServiceProvider, providesSchedulerProvider, providesSettingsServiceProvider, providesConnectEvenBusProvider, providesAnalyticsServiceProvider));
      this.providesServersPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesServersPresenterFactory.create(presenterModule, providesDefaultServersServiceProvider, providesSettingsServiceProvider, providesSdkExternalConnectionServiceProvider, providesConnectEvenBusProvider, providesSchedulerProvider));
      this.providesSettingsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesSettingsPresenterFactory.create(presenterModule, providesSettingsServiceProvider, providesSdkExternalConnectionServiceProvider, providesExternalUserAuthenticationServiceProvider, providesSchedulerProvider));
      // The only presenter built from the module alone, with no providers from the enclosing
      // component.
      this.providesAboutPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesAboutPresenterFactory.create(presenterModule));
      // The contact support presenter is the only one that receives the logs and send-comments
      // interactors.
      this.providesContactSupportPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesContactSupportPresenterFactory.create(presenterModule, providesApplicationProvider, providesSchedulerProvider, providesLogsInteractorProvider, providesSendCommentsInteractorProvider));
      this.providesPrivacyContractPresenterProvider = DoubleCheck.provider(PresenterModule_ProvidesPrivacyContractPresenterFactory.create(presenterModule, providesRavAccountRepositoryProvider, providesAnalyticsServiceProvider, providesSchedulerProvider));
    }

    /**
     * Null-checks the activity module and creates a new view component on every call; nothing is
     * cached between calls.
     */
    @Override
    public ViewComponent plus(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return new ViewComponentImpl(activityModule);
    }

    /**
     * Holds no providers of its own; presenters and shared services come from the enclosing
     * components, and only the navigator depends on the activity module.
     */
    public final class ViewComponentImpl implements ViewComponent {
      private final ActivityModule activityModule;

      private ViewComponentImpl(ActivityModule activityModuleParam) {
        this.activityModule = activityModuleParam;

      }

      /**
       * Creates a new FeatureNavigator on each call from the activity that the module supplies, so
       * each screen gets its own navigator.
       */
      private FeatureNavigator getFeatureNavigator() {
        return ActivityModule_ProvidesFeatureNavigatorFactory.proxyProvidesFeatureNavigator(activityModule, ActivityModule_ProvidesActivityFactory.proxyProvidesActivity(activityModule));
      }

      /**
       * Sets the presenter through the PresenterOwnerActivity injector first, then the navigator
       * through the SplashActivity injector.
       */
      @CanIgnoreReturnValue
      private SplashActivity injectSplashActivity(SplashActivity instance) {
        PresenterOwnerActivity_MembersInjector.injectPresenter(instance, providesSplashContractPresenterProvider.get());
        SplashActivity_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
        return instance;
      }

      @CanIgnoreReturnValue
      private LoginActivity injectLoginActivity(LoginActivity instance) {
        // The Login presenter is taken from this presentation component's cache, so two logins
        // injected from it share the same presenter.
        PresenterOwnerActivity_MembersInjector.injectPresenter(instance, providesLoginPresenterProvider.get());
        LoginActivity_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
        LoginActivity_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private HomeActivity injectHomeActivity(HomeActivity instance) {
        PresenterOwnerActivity_MembersInjector.injectPresenter(instance, providesHomePresenterProvider.get());
        HomeActivity_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
        HomeActivity_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
        // The activity's VpnService comes from getVpnService(), so it is a separate tree from the
        // VpnService held by the connection presenter.
        HomeActivity_MembersInjector.injectVpnService(instance, getVpnService());
        return instance;
      }

      @CanIgnoreReturnValue
      private ConnectionFragment injectConnectionFragment(ConnectionFragment instance) {
        // Fragments receive their presenter through the PresenterOwnerFragment injector instead of
        // the activity one.
        PresenterOwnerFragment_MembersInjector.injectPresenter(instance, providesConnectionPresenterProvider.get());
        ConnectionFragment_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
        ConnectionFragment_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private ServersFragment injectServersFragment(ServersFragment instance) {
        // Same three members as the connection fragment, with the servers presenter from the
        // shared cache.
        PresenterOwnerFragment_MembersInjector.injectPresenter(instance, providesServersPresenterProvider.get());
        ServersFragment_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
        ServersFragment_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private SettingsPreferenceFragment injectSettingsPreferenceFragment(
          SettingsPreferenceFragment instance) {
        // The preference fragment uses a third presenter injector,
        // PresenterOwnerPreferenceFragment.
        PresenterOwnerPreferenceFragment_MembersInjector.injectPresenter(instance, providesSettingsPresenterProvider.get());
        SettingsPreferenceFragment_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
        SettingsPreferenceFragment_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
        // Like HomeActivity, it gets its own VpnService built by getVpnService().
        SettingsPreferenceFragment_MembersInjector.injectVpnService(instance, getVpnService());
        return instance;
      }

      @CanIgnoreReturnValue
      private AboutActivity injectAboutActivity(AboutActivity instance) {
        PresenterOwnerActivity_MembersInjector.injectPresenter(instance, providesAboutPresenterProvider.get());
        AboutActivity_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
        AboutActivity_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private ContactSupportActivity injectContactSupportActivity(
          ContactSupportActivity instance) {
        // Only the presenter is injected; this screen receives no navigator and no analytics
        // service.
        PresenterOwnerActivity_MembersInjector.injectPresenter(instance, providesContactSupportPresenterProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private PrivacyActivity injectPrivacyActivity(PrivacyActivity instance) {
        // The privacy presenter shares the RAV account repository provider with the splash
        // presenter.
        PresenterOwnerActivity_MembersInjector.injectPresenter(instance, providesPrivacyContractPresenterProvider.get());
        PrivacyActivity_MembersInjector.injectFeatureNavigator(instance, getFeatureNavigator());
        PrivacyActivity_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
        return instance;
      }

      /**
       * Each inject overload forwards to its private injector and drops the returned instance.
       */
      @Override
      public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
      }

      @Override
      public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
      }

      @Override
      public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
      }

      @Override
      public void inject(ConnectionFragment connectionFragment) {
        injectConnectionFragment(connectionFragment);
      }

      @Override
      public void inject(ServersFragment serversFragment) {
        injectServersFragment(serversFragment);
      }

      @Override
      public void inject(SettingsPreferenceFragment settingsFragment) {
        injectSettingsPreferenceFragment(settingsFragment);
      }

      @Override
      public void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
      }

      @Override
      public void inject(ContactSupportActivity contactSupportActivity) {
        injectContactSupportActivity(contactSupportActivity);
      }

      @Override
      public void inject(PrivacyActivity privacyActivity) {
        injectPrivacyActivity(privacyActivity);
      }
    }
  }
}
