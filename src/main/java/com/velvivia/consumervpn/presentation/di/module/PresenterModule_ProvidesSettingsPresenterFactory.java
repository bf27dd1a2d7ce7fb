/*
 * Builds the SettingsContract.Presenter from the settings service, the VPN service, the user
 * authentication service and a scheduler. get() resolves each provider once per call and hands the
 * results, with the PresenterModule, to the static proxy. The proxy invokes
 * providesSettingsPresenter and refuses a null result. No presenter is stored, so the module is
 * consulted on every call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.domain.service.settings.SettingsService;
import com.velvivia.consumervpn.domain.service.vpn.VpnService;
import com.velvivia.consumervpn.presentation.features.settings.SettingsContract;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesSettingsPresenterFactory implements Factory<SettingsContract.Presenter> {
  private final PresenterModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<VpnService> vpnServiceProvider;

  /**
   * Holds a provider of UserAuthenticationService, the same type the home, login and splash
   * factories request.
   */
  private final Provider<UserAuthenticationService> authenticationServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Assigns the references without validation; a null provider fails only when get() uses it.
   */
  public PresenterModule_ProvidesSettingsPresenterFactory(PresenterModule module,
      Provider<SettingsService> settingsServiceProvider, Provider<VpnService> vpnServiceProvider,
      Provider<UserAuthenticationService> authenticationServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.settingsServiceProvider = settingsServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettingsContract.Presenter get() {
    // Resolution runs in parameter order, settings service first and scheduler last; if an earlier
    // provider throws, the later ones are never asked.
    return proxyProvidesSettingsPresenter(module, settingsServiceProvider.get(), vpnServiceProvider.get(), authenticationServiceProvider.get(), schedulerProvider.get());
  }

  public static PresenterModule_ProvidesSettingsPresenterFactory create(PresenterModule module,
      Provider<SettingsService> settingsServiceProvider, Provider<VpnService> vpnServiceProvider,
      Provider<UserAuthenticationService> authenticationServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PresenterModule_ProvidesSettingsPresenterFactory(module, settingsServiceProvider, vpnServiceProvider, authenticationServiceProvider, schedulerProvider);
  }

  public static SettingsContract.Presenter proxyProvidesSettingsPresenter(PresenterModule instance,
      SettingsService settingsService, VpnService vpnService,
      UserAuthenticationService authenticationService, SchedulerProvider schedulerProvider) {
    // Turns a null from providesSettingsPresenter into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSettingsPresenter(settingsService, vpnService, authenticationService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
