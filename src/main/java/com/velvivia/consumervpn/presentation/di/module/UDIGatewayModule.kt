/*
 * Binds each domain gateway interface to a data-layer implementation for Dagger. Most providers
 * wrap the shared IVpnSdk, and the authorization and servers gateways also receive WorkManager.
 * The support and logs gateways are built only from the Application's resources and storage. The
 * class is open, so a subclass can override individual providers. Nothing is scoped, so each
 * injection builds a new gateway.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.app.Application
import androidx.work.WorkManager
import com.cyvano.vpn.sdk.IVpnSdk
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.data.gateway.authorization.UDIAuthorizationGateway
import com.velvivia.consumervpn.data.gateway.logs.ConsumerContactSupportGateway
import com.velvivia.consumervpn.data.gateway.logs.RavLogbackLogsGateway
import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway
import com.velvivia.consumervpn.domain.gateway.ExternalAuthenticationGateway
import com.velvivia.consumervpn.domain.gateway.ExternalAuthorizationGateway
import com.velvivia.consumervpn.domain.gateway.ExternalServersGateway
import com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway
import com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway
import com.velvivia.consumervpn.domain.gateway.LogsGateway
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory
import dagger.Module
import dagger.Provides

/**
 * Dagger [Module] providing the gateway implementations.
 */
@Module
open class UDIGatewayModule {

    @Provides
    fun providesSdkConnectionService(
        vpnSdk: IVpnSdk,
        vpnNotificationFactory: VpnNotificationFactory
    ): ExternalVpnConnectionGateway {
        // This is written fully qualified because the implementation has the same simple name as
        // the imported domain interface. The same applies to the authentication, settings and
        // servers gateways below.
        return com.velvivia.consumervpn.data.gateway.connection.ExternalVpnConnectionGateway(
            vpnSdk = vpnSdk,
            vpnNotificationFactory = vpnNotificationFactory
        )
    }

    @Provides
    fun providesExternalAuthenticationGateway(vpnSdk: IVpnSdk): ExternalAuthenticationGateway {
        return com.velvivia.consumervpn.data.gateway.authentication.ExternalAuthenticationGateway(vpnSdk)
    }

    @Provides
    fun providesExternalAuthorizationGateway(
        vpnSdk: IVpnSdk,
        workManager: WorkManager
    ): ExternalAuthorizationGateway {
        return UDIAuthorizationGateway(vpnSdk, workManager)
    }

    @Provides
    fun providesExternalSettingsGateway(vpnSdk: IVpnSdk): ExternalSettingsGateway {
        return com.velvivia.consumervpn.data.gateway.settings.ExternalSettingsGateway(vpnSdk)
    }

    @Provides
    fun providesSdkExternalServersGateway(
        vpnSdk: IVpnSdk,
        workManager: WorkManager
    ): ExternalServersGateway {
        return com.velvivia.consumervpn.data.gateway.servers.ExternalServersGateway(vpnSdk, workManager)
    }

    @Provides
    fun provideContactSupportGateway(application: Application): ContactSupportGateway {
        // Both strings are resolved once, when the gateway is provided, from the Application's
        // resources for the current configuration.
        val supportSubject = application.getString(R.string.support_email_subject)
        val supportEmailAddress = application.getString(R.string.support_email_address)

        return ConsumerContactSupportGateway(application, supportEmailAddress, supportSubject)
    }

    @Provides
    fun provideLogbackGateway(application: Application): LogsGateway {
        // Only the path of the app's private files directory is passed, not the Application
        // itself.
        return RavLogbackLogsGateway(application.filesDir.path)
    }
}
