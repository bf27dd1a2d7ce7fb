/*
 * Provides the ConnectionContract.Presenter by passing five dependencies to
 * PresenterModule.providesConnectionPresenter: the VpnService, the SchedulerProvider, the
 * SettingsService, a SinglePipelineBus carrying ConnectionRequestEvent values, and the
 * AnalyticsService. The constructor and create() just store the module and the five providers.
 * get() resolves them left to right in that order and hands them to the static proxy. The proxy
 * calls the module and rejects a null presenter with a NullPointerException. No instance is kept,
 * so each get() repeats the lookups and the module call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService;
import com.velvivia.consumervpn.presentation.bus.Event;
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus;
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesConnectionPresenterFactory implements Factory<ConnectionContract.Presenter> {
  private final PresenterModule module;

  private final Provider<VpnService> serviceProvider;

  /**
   * Despite the name, this is a Provider of the SchedulerProvider type, so get() unwraps one level
   * to obtain the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Typed with the full generic parameter, so only a bus binding for Event.ConnectionRequestEvent
   * satisfies it. A bus for another event type is a different dependency.
   */
  private final Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider;

  private final Provider<AnalyticsService> analyticsProvider;

  public PresenterModule_ProvidesConnectionPresenterFactory(PresenterModule module,
      Provider<VpnService> serviceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider,
      Provider<AnalyticsService> analyticsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.connectionBusProvider = connectionBusProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConnectionContract.Presenter get() {
    return proxyProvidesConnectionPresenter(module, serviceProvider.get(), schedulerProvider.get(), settingsServiceProvider.get(), connectionBusProvider.get(), analyticsProvider.get());
  }

  public static PresenterModule_ProvidesConnectionPresenterFactory create(PresenterModule module,
      Provider<VpnService> serviceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionBusProvider,
      Provider<AnalyticsService> analyticsProvider) {
    return new PresenterModule_ProvidesConnectionPresenterFactory(module, serviceProvider, schedulerProvider, settingsServiceProvider, connectionBusProvider, analyticsProvider);
  }

  /**
   * Callers can supply resolved instances here directly. The parameters follow the module method's
   * order exactly.
   */
  public static ConnectionContract.Presenter proxyProvidesConnectionPresenter(
      PresenterModule instance, VpnService vpnService, SchedulerProvider schedulerProvider,
      SettingsService settingsService,
      SinglePipelineBus<Event.ConnectionRequestEvent> connectionBus,
      AnalyticsService analyticsService) {
    return Preconditions.checkNotNull(instance.providesConnectionPresenter(vpnService, schedulerProvider, settingsService, connectionBus, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
