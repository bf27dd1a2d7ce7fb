/*
 * Assembles the ServersContract.Presenter from the servers, settings and VPN services, the
 * connection-request event bus and a scheduler. get() pulls one value from each provider and
 * forwards them to the static proxy, which calls the PresenterModule's providesServersPresenter
 * and turns a null result into an exception. Each call repeats the whole resolution because no
 * instance is kept.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.servers.ServersService;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.bus.Event;
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesServersPresenterFactory implements Factory<ServersContract.Presenter> {
  private final PresenterModule module;

  private final Provider<ServersService> serversServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * VpnService is also requested by the settings presenter factory in this package; this class
   * only forwards what the provider returns.
   */
  private final Provider<VpnService> vpnServiceProvider;

  /**
   * The bus is typed to Event.ConnectionRequestEvent, the same type the home presenter factory
   * requests, so whether the two presenters exchange events through one bus depends on the
   * provider's binding.
   */
  private final Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionEventBusProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only assigns the six references; it checks none of them.
   */
  public PresenterModule_ProvidesServersPresenterFactory(PresenterModule module,
      Provider<ServersService> serversServiceProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<VpnService> vpnServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionEventBusProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.serversServiceProvider = serversServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.connectionEventBusProvider = connectionEventBusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ServersContract.Presenter get() {
    // Arguments are evaluated left to right, so the servers service is resolved first and the
    // scheduler last, and the module method is skipped if any provider throws.
    return proxyProvidesServersPresenter(module, serversServiceProvider.get(), settingsServiceProvider.get(), vpnServiceProvider.get(), connectionEventBusProvider.get(), schedulerProvider.get());
  }

  public static PresenterModule_ProvidesServersPresenterFactory create(PresenterModule module,
      Provider<ServersService> serversServiceProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<VpnService> vpnServiceProvider,
      Provider<SinglePipelineBus<Event.ConnectionRequestEvent>> connectionEventBusProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Static twin of the constructor, with identical arguments and no extra logic.
    return new PresenterModule_ProvidesServersPresenterFactory(module, serversServiceProvider, settingsServiceProvider, vpnServiceProvider, connectionEventBusProvider, schedulerProvider);
  }

  public static ServersContract.Presenter proxyProvidesServersPresenter(PresenterModule instance,
      ServersService serversService, SettingsService settingsService, VpnService vpnService,
      SinglePipelineBus<Event.ConnectionRequestEvent> connectionEventBus,
      SchedulerProvider schedulerProvider) {
    // checkNotNull passes a non-null presenter through unchanged and throws NullPointerException
    // with this message otherwise.
    return Preconditions.checkNotNull(instance.providesServersPresenter(serversService, settingsService, vpnService, connectionEventBus, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
