/*
 * Hands the App object its licenses input locator, lifecycle observer and VPN notification status
 * controller once it exists. create bundles three providers. injectMembers asks each in turn for a
 * value and passes it to the matching static setter, which writes the App field directly. App is
 * in this package, so those fields need only package visibility. The setters also work alone for a
 * caller that already holds the values.
 */
package com.velvivia.consumervpn.presentation;

import com.vallazo.licenses.implementation.input.LicensesInputLocator;
import com.velvivia.consumervpn.presentation.util.AppLifecycleObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<LicensesInputLocator> licensesInputLocatorProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<VpnNotificationStatusController> vpnNotificationStatusControllerProvider;

  /**
   * The providers are kept unresolved, and nothing is fetched until injectMembers runs.
   */
  public App_MembersInjector(Provider<LicensesInputLocator> licensesInputLocatorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<VpnNotificationStatusController> vpnNotificationStatusControllerProvider) {
    this.licensesInputLocatorProvider = licensesInputLocatorProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.vpnNotificationStatusControllerProvider = vpnNotificationStatusControllerProvider;
  }

  public static MembersInjector<App> create(
      Provider<LicensesInputLocator> licensesInputLocatorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<VpnNotificationStatusController> vpnNotificationStatusControllerProvider) {
    return new App_MembersInjector(licensesInputLocatorProvider, appLifecycleObserverProvider, vpnNotificationStatusControllerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Values are assigned in the order locator, observer, controller. If a provider throws, the
    // fields before it stay set and the later ones keep their previous values.
    injectLicensesInputLocator(instance, licensesInputLocatorProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectVpnNotificationStatusController(instance, vpnNotificationStatusControllerProvider.get());
  }

  public static void injectLicensesInputLocator(App instance,
      LicensesInputLocator licensesInputLocator) {
    instance.licensesInputLocator = licensesInputLocator;
  }

  public static void injectAppLifecycleObserver(App instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectVpnNotificationStatusController(App instance,
      VpnNotificationStatusController vpnNotificationStatusController) {
    // Replaces any existing controller reference, and a null value passes through unchecked.
    instance.vpnNotificationStatusController = vpnNotificationStatusController;
  }
}
