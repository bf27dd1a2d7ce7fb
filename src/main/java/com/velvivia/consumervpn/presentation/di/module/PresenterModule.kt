/*
 * Builds each screen's presenter from the services and app bindings. Every presenter is
 * @PerPresentation, so the PresentationComponent that Injector keeps per activity across rotations
 * returns the same presenter each time. The home, connection and servers presenters take the one
 * app-wide connection bus, so a request posted by one of them reaches the others.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.app.Application

import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsContract
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsContract
import com.velvivia.consumervpn.domain.repository.RavAccountRepository
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService
import com.velvivia.consumervpn.domain.service.servers.ServersService
import com.velvivia.consumervpn.domain.service.settings.SettingsService
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.bus.Event
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus
import com.velvivia.consumervpn.presentation.di.scope.PerPresentation
import com.velvivia.consumervpn.presentation.features.about.AboutContract
import com.velvivia.consumervpn.presentation.features.about.AboutPresenter
import com.velvivia.consumervpn.presentation.features.home.HomeContract
import com.velvivia.consumervpn.presentation.features.home.HomePresenter
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionContract
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionPresenter
import com.velvivia.consumervpn.presentation.features.home.servers.ServersContract
import com.velvivia.consumervpn.presentation.features.home.servers.ServersPresenter
import com.velvivia.consumervpn.presentation.features.login.LoginContract
import com.velvivia.consumervpn.presentation.features.login.LoginPresenter
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyContract
import com.velvivia.consumervpn.presentation.features.privacy.PrivacyPresenter
import com.velvivia.consumervpn.presentation.features.settings.SettingsContract
import com.velvivia.consumervpn.presentation.features.settings.SettingsPresenter
import com.velvivia.consumervpn.presentation.features.splash.RavSplashPresenter
import com.velvivia.consumervpn.presentation.features.splash.SplashContract
import com.velvivia.consumervpn.presentation.features.support.ContactSupportContract
import com.velvivia.consumervpn.presentation.features.support.ContactSupportPresenter
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.StartupStatus

import dagger.Module
import dagger.Provides

/**
 * Bindings here may use any app binding but not the Activity, which only the ViewComponent below
 * provides.
 */
@Module
class PresenterModule {

    /**
     * The splash contract is served by the Rav presenter, which also gets the account repository
     * and the startup status.
     */
    @Provides
    @PerPresentation
    fun providesSplashContractPresenter(
        schedulerProvider: SchedulerProvider,
        userAuthenticationService: UserAuthenticationService,
        startupStatus: StartupStatus,
        accountRepository: RavAccountRepository
    ): SplashContract.Presenter = RavSplashPresenter(schedulerProvider, userAuthenticationService, startupStatus, accountRepository)

    /**
     * The login presenter gets the authentication and analytics services, with no bus or settings.
     */
    @Provides
    @PerPresentation
    fun providesLoginPresenter(
        schedulerProvider: SchedulerProvider,
        userAuthenticationService: UserAuthenticationService,
        analyticsService: AnalyticsService
    ): LoginContract.Presenter = LoginPresenter(schedulerProvider, userAuthenticationService, analyticsService)

    /**
     * The home presenter gets both the authentication and the authorization services, the servers
     * and settings services, the startup status and the shared bus.
     */
    @Provides
    @PerPresentation
    fun providesHomePresenter(
        schedulerProvider: SchedulerProvider,
        userAuthenticationService: UserAuthenticationService,
        userAuthorizationService: UserAuthorizationService,
        serversService: ServersService,
        settingsService: SettingsService,
        connectionBus: SinglePipelineBus<Event.ConnectionRequestEvent>,
        startupStatus: StartupStatus,
        analyticsService: AnalyticsService
    ): HomeContract.Presenter = HomePresenter(schedulerProvider, userAuthenticationService, userAuthorizationService,
        serversService, settingsService, connectionBus, startupStatus, analyticsService)

    /**
     * VpnService is unscoped in ServiceModule, so this presenter gets its own service instance,
     * separate from those given to the servers and settings presenters.
     */
    @Provides
    @PerPresentation
    fun providesConnectionPresenter(
        vpnService: VpnService,
        schedulerProvider: SchedulerProvider,
        settingsService: SettingsService,
        connectionBus: SinglePipelineBus<Event.ConnectionRequestEvent>,
        analyticsService: AnalyticsService
    ): ConnectionContract.Presenter = ConnectionPresenter(vpnService, schedulerProvider, settingsService, connectionBus, analyticsService)

    /**
     * Also gets the shared bus, under another parameter name, and its own VpnService instance.
     */
    @Provides
    @PerPresentation
    fun providesServersPresenter(
        serversService: ServersService,
        settingsService: SettingsService,
        vpnService: VpnService,
        connectionEventBus: SinglePipelineBus<Event.ConnectionRequestEvent>,
        schedulerProvider: SchedulerProvider
    ): ServersContract.Presenter = ServersPresenter(serversService, settingsService, vpnService, connectionEventBus, schedulerProvider)

    /**
     * Gets no bus, so the settings screen does not take part in connection requests through it.
     */
    @Provides
    @PerPresentation
    fun providesSettingsPresenter(
        settingsService: SettingsService,
        vpnService: VpnService,
        authenticationService: UserAuthenticationService,
        schedulerProvider: SchedulerProvider
    ): SettingsContract.Presenter = SettingsPresenter(settingsService, vpnService, authenticationService, schedulerProvider)

    /**
     * Has no dependencies, yet it is still made once per component.
     */
    @Provides
    @PerPresentation
    fun providesAboutPresenter(): AboutContract.Presenter = AboutPresenter()

    /**
     * Gets the Application, because no Activity binding exists at this level. The Application
     * outlives the rotations this presenter survives.
     */
    @Provides
    @PerPresentation
    fun providesContactSupportPresenter(
        application: Application,
        schedulerProvider: SchedulerProvider,
        getApplicationLogsInteractor: GetApplicationLogsContract.Interactor,
        sendCommentsInteractor: SendCommentsContract.Interactor
    ): ContactSupportContract.Presenter =
        ContactSupportPresenter(application, schedulerProvider, getApplicationLogsInteractor, sendCommentsInteractor)

    /**
     * The privacy presenter works on the account repository and reports to analytics.
     */
    @Provides
    @PerPresentation
    fun providesPrivacyContractPresenter(
        accountRepository: RavAccountRepository,
        analyticsService: AnalyticsService,
        schedulerProvider: SchedulerProvider
    ): PrivacyContract.Presenter = PrivacyPresenter(accountRepository, analyticsService, schedulerProvider)
}
