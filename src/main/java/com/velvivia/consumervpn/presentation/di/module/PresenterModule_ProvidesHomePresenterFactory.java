/*
 * Produces the HomeContract.Presenter from eight dependencies: a scheduler, the authentication and
 * authorization services, the servers and settings services, the connection-request event bus,
 * startup status and analytics. Each comes from a stored provider and is passed, with the
 * PresenterModule, to providesHomePresenter. get() delegates to the static proxy, which can also
 * be called directly with ready-made instances, and the proxy turns a null from the module into a
 * NullPointerException. The only state is the final references set in the constructor, so each
 * get() repeats the whole resolution and module call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService;
import com.velvivia.consumervpn.domain.service.servers.ServersService;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.bus.Event;
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus;
import com.velvivia.consumervpn.presentation.features.home.HomeContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.StartupStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesHomePresenterFactory implements Factory<HomeContract.Presenter> {
  /**
   * Target of every proxy call from get(); the module, not this class, decides how the presenter
   * is built.
   */
  private final PresenterModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserAuthenticationService> userAuthenticationServiceProvider;

  private final Provider<UserAuthorizationService> userAuthorizationServiceProvider;

  private final Provider<ServersService> serversServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * This is the same bus type the servers presenter factory in this package requests. Whether the
   * two presenters share one bus is decided by the provider passed in, not here.
   */
  private final Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider;

  /**
   * The splash presenter factory also requests StartupStatus; this class forwards whatever
   * instance the provider yields.
   */
  private final Provider<StartupStatus> startupStatusProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only assigns the nine references; there is no validation, so a null provider shows up as a
   * NullPointerException on the first get().
   */
  public PresenterModule_ProvidesHomePresenterFactory(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<ServersService> serversServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider,
      Provider<StartupStatus> startupStatusProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
    this.userAuthorizationServiceProvider = userAuthorizationServiceProvider;
    this.serversServiceProvider = serversServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.connectionBusProvider = connectionBusProvider;
    this.startupStatusProvider = startupStatusProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public HomeContract.Presenter get() {
    // The eight providers are called left to right in parameter order before the module runs, so
    // if any provider throws, providesHomePresenter is never reached. With no caching, two get()
    // calls make two module invocations; whether they yield distinct presenters depends on the
    // module and the providers.
    return proxyProvidesHomePresenter(module, schedulerProvider.get(), userAuthenticationServiceProvider.get(), userAuthorizationServiceProvider.get(), serversServiceProvider.get(), settingsServiceProvider.get(), connectionBusProvider.get(), startupStatusProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Takes exactly the constructor's arguments and forwards them unchanged, giving callers a static
   * entry point.
   */
  public static PresenterModule_ProvidesHomePresenterFactory create(PresenterModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserAuthenticationService> userAuthenticationServiceProvider,
      Provider<UserAuthorizationService> userAuthorizationServiceProvider,
      Provider<ServersService> serversServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider,
      Provider<StartupStatus> startupStatusProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PresenterModule_ProvidesHomePresenterFactory(module, schedulerProvider, userAuthenticationServiceProvider, userAuthorizationServiceProvider, serversServiceProvider, settingsServiceProvider, connectionBusProvider, startupStatusProvider, analyticsServiceProvider);
  }

  /**
   * Static so a caller that already holds all eight instances can build the presenter without
   * wrapping them in providers.
   */
  public static HomeContract.Presenter proxyProvidesHomePresenter(PresenterModule instance,
      SchedulerProvider schedulerProvider,
      UserAuthenticationService userAuthenticationService,
      UserAuthorizationService userAuthorizationService, ServersService serversService,
      SettingsService settingsService,
      SinglePipelineBus<Event.ConnectionRequestEvent> connectionBus,
      StartupStatus startupStatus, AnalyticsService analyticsService) {
    // A null result from the module is turned into a NullPointerException carrying this message,
    // so get() either returns a presenter or throws.
    return Preconditions.checkNotNull(instance.providesHomePresenter(schedulerProvider, userAuthenticationService, userAuthorizationService, serversService, settingsService, connectionBus, startupStatus, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
