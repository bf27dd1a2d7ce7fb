/*
 * Binds the app-wide pieces: Android services, preferences, the VPN SDK, the connection event bus,
 * the schedulers and the notification objects. Bindings marked @PerApplication are made once per
 * app component. The rest are made anew at each injection, though some wrap objects that the
 * system itself keeps once.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build

import androidx.work.WorkManager

import com.cyvano.http.connectivity.INetworkStateProvider
import com.cyvano.http.connectivity.NetworkStateProvider
import com.cyvano.vpn.sdk.IVpnSdk
import com.cyvano.vpn.sdk.VpnSdk
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.util.DeviceInfoUtil
import com.velvivia.consumervpn.BuildConfig
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.domain.model.SystemInformation
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.VpnNotificationStatusController
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.bus.Event
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus
import com.velvivia.consumervpn.presentation.di.scope.PerApplication
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory
import com.velvivia.consumervpn.presentation.util.AppLifecycleObserver
import com.velvivia.consumervpn.presentation.util.DefaultSchedulerProvider
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.SharedPrefsStartupStatus
import com.velvivia.consumervpn.presentation.util.StartupStatus

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * The app's own bindings. The VPN API's address is the string resource vpn_api_host (with
 * ip_geo_url) unless an apiHost format string is given.
 */
@Module
class AppModule(private val application: Application, private val apiHost: String? = null) {

    @Provides
    @PerApplication
    fun providesApplication(): Application = application

    @Provides
    fun provideResources(): Resources = application.resources

    /**
     * The named qualifier must appear at each injection point, or Dagger finds no binding. The
     * system returns the same preferences object for the same name.
     */
    @Provides
    @Named("COMMON_SHARED_PREFERENCES")
    fun providesCommonSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("COMMON_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    /**
     * One observer for the process; App adds it to the process lifecycle.
     */
    @Provides
    @PerApplication
    fun providesAppLifecycleObserver(service: AnalyticsService) = AppLifecycleObserver(service)

    /**
     * Scoped so that every presenter posting or observing connection requests shares one subject.
     * Without the scope each would get its own bus and posted events would never reach the others.
     */
    @Provides
    @PerApplication
    fun providesConnectEvenBus() = SinglePipelineBus<Event.ConnectionRequestEvent>()

    /**
     * Bound to plain Boolean with no qualifier, so any Boolean injected in this graph gets this
     * value.
     */
    @Provides
    fun providesIsDeviceTv(): Boolean = DeviceInfoUtil.isTV(application)

    @Provides
    fun providesNotificationManager() =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * A new provider at each injection.
     */
    @Provides
    fun providesSchedulerProvider(): SchedulerProvider = DefaultSchedulerProvider()

    /**
     * The startup status is kept in the common preferences above.
     */
    @Provides
    fun providesStartupStatus(
        application: Application,
        @Named("COMMON_SHARED_PREFERENCES") preferences: SharedPreferences
    ): StartupStatus = SharedPrefsStartupStatus(preferences)

    /**
     * Version name, Android release, and maker and model joined by a space.
     */
    @Provides
    fun providesSystemInformation() =
        SystemInformation(BuildConfig.VERSION_NAME, Build.VERSION.RELEASE, "${Build.MANUFACTURER} ${Build.MODEL}")

    @Provides
    @PerApplication
    fun providesVPNSdk(): IVpnSdk {
        val host = apiHost ?: application.getString(R.string.vpn_api_host)
        // Without apiHost, both the host and the geo address come from resources. With apiHost,
        // the host is apiHost unchanged, and the geo address fills it in as a format string; for
        // example, "api/%s" gives "api/v1/ipgeo".
        val ipGeoUrl = if (apiHost == null) application.getString(R.string.ip_geo_url) else String.format(host, "v1/ipgeo")
        // Made once, since the SDK binding is @PerApplication.
        return VpnSdk(application, SdkConfig(host, "consumer", BuildConfig.CLIENT, ipGeoUrl = ipGeoUrl))
    }

    /**
     * The channel and the factory below are built anew at each injection.
     */
    @Provides
    fun providesVpnNotificationChannel(manager: NotificationManager) = VpnNotificationChannel(application, manager)

    @Provides
    fun providesVpnNotificationFactory(channel: VpnNotificationChannel) = VpnNotificationFactory(application, channel)

    /**
     * Scoped, so the controller App gets is the only one following the state.
     */
    @Provides
    @PerApplication
    fun providesVpnNotificationStatusController(
        vpnService: VpnService,
        schedulerProvider: SchedulerProvider,
        notificationManager: NotificationManager,
        channel: VpnNotificationChannel,
        factory: VpnNotificationFactory
    ) = VpnNotificationStatusController(vpnService, schedulerProvider, notificationManager, channel, factory)

    /**
     * One WorkManager instance for the app; it takes its configuration from App.
     */
    @Provides
    @PerApplication
    fun providesWorkManager(application: Application): WorkManager = WorkManager.getInstance(application)

    /**
     * A new provider at each injection.
     */
    @Provides
    internal fun provideNetworkStateProvider(application: Application): INetworkStateProvider =
        NetworkStateProvider(application)
}
