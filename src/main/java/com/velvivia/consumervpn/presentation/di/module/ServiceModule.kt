/*
 * Binds the domain service interfaces to their implementations, built over gateways and
 * repositories. Only the analytics service is scoped. Every other binding here builds a new
 * service at each injection, so no two consumers hold the same service object.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.app.Application

import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway
import com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway
import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository
import com.velvivia.consumervpn.domain.service.authentication.UDIUserAuthenticationService
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.domain.service.authorization.UDIUserAuthorizationService
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService
import com.velvivia.consumervpn.domain.service.servers.DefaultServersService
import com.velvivia.consumervpn.domain.service.servers.ServersService
import com.velvivia.consumervpn.domain.service.settings.DefaultSettingsService
import com.velvivia.consumervpn.domain.service.settings.SettingsService
import com.velvivia.consumervpn.domain.service.vpn.UDIExternalVpnService
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.analytics.AnalyticsManager
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.di.scope.PerApplication
import com.velvivia.consumervpn.presentation.util.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ServiceModule {

    /**
     * One analytics manager for the app, given the credentials repository and the schedulers.
     */
    @Provides
    @PerApplication
    fun providesAnalyticsService(
        app: Application,
        schedulerProvider: SchedulerProvider,
        credentialsRepository: CredentialsRepository
    ): AnalyticsService = AnalyticsManager(app, schedulerProvider, credentialsRepository)

    /**
     * A new servers service over the servers gateway at each injection.
     */
    @Provides
    fun providesDefaultServersService(externalServersGateway: ExternalServersGateway): ServersService =
        DefaultServersService(externalServersGateway)

    /** The sign-in works on the caller's schedulers, so it takes none. */
    @Provides
    fun providesExternalUserAuthenticationService(
        credentialsRepository: CredentialsRepository,
        connectionRequestSettingsRepository: ConnectionRequestSettingsRepository,
        generalConnectionSettingsRepository: GeneralConnectionSettingsRepository,
        externalAuthenticationGateway: ExternalAuthenticationGateway,
        externalAuthorizationGateway: ExternalAuthorizationGateway,
        serversGateway: ExternalServersGateway,
        analyticsService: AnalyticsService,
        schedulerProvider: SchedulerProvider
    ): UserAuthenticationService = UDIUserAuthenticationService(credentialsRepository, connectionRequestSettingsRepository,
        generalConnectionSettingsRepository, externalAuthenticationGateway, externalAuthorizationGateway, serversGateway,
        analyticsService)

    /**
     * A new authorization service at each injection, over the credentials repository and the
     * authorization gateway.
     */
    @Provides
    fun providesExternalUserAuthorizationService(
        credentialsRepository: CredentialsRepository,
        externalAuthorizationGateway: ExternalAuthorizationGateway
    ): UserAuthorizationService = UDIUserAuthorizationService(credentialsRepository, externalAuthorizationGateway)

    /**
     * The arguments reach UDIExternalVpnService in a different order from the parameters: gateway,
     * authentication, authorization, settings. The service is unscoped, so every consumer gets its
     * own.
     */
    @Provides
    fun providesSdkExternalConnectionService(
        externalVpnConnectionGateway: ExternalVpnConnectionGateway,
        userAuthorizationService: UserAuthorizationService,
        userAuthenticationService: UserAuthenticationService,
        settingsService: SettingsService
    ): VpnService = UDIExternalVpnService(externalVpnConnectionGateway, userAuthenticationService,
        userAuthorizationService, settingsService)

    /**
     * A new settings service at each injection, over the two connection settings repositories and
     * the settings gateway.
     */
    @Provides
    fun providesSettingsService(
        connectionSettingsRepository: ConnectionRequestSettingsRepository,
        generalConnectionSettingsRepository: GeneralConnectionSettingsRepository,
        externalSettingsGateway: ExternalSettingsGateway
    ): SettingsService = DefaultSettingsService(connectionSettingsRepository, generalConnectionSettingsRepository,
        externalSettingsGateway)
}
