/*
 * Bridges the VPN SDK's connection calls to RxJava. toVpnConfiguration turns a protocol setting
 * into the SDK's VpnConfiguration. connect builds the full ConnectionConfiguration from it, the
 * two notifications and the credentials, then asks the SDK to connect to a city, a country or no
 * location. Connect errors pass through NetworkThrowableMapper, while disconnect and the state
 * stream pass SDK errors unmapped.
 */
package com.velvivia.consumervpn.data.gateway.connection

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.core.VpnState
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.VpnConfiguration
import com.cyvano.vpn.sdk.IVpnSdk
import com.velvivia.consumervpn.data.failure.map.NetworkThrowableMapper
import com.velvivia.consumervpn.data.model.CityAndCountryServerLocation
import com.velvivia.consumervpn.data.model.CountryServerLocation
import com.velvivia.consumervpn.data.util.onErrorMapThrowable
import com.velvivia.consumervpn.data.util.toObservable
import com.velvivia.consumervpn.data.util.toSingle
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.ServerLocation
import com.velvivia.consumervpn.domain.service.vpn.exception.VpnNotPreparedFailure
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The SDK's configuration of a protocol setting: "openvpn_udp" and "openvpn_tcp" name OpenVPN and
 * its transport; scramble is OpenVPN's alone.
 */
internal fun toVpnConfiguration(protocol: String, port: Int, scramble: Boolean): VpnConfiguration {
    // Text before the first underscore names the protocol, so "openvpn_tcp" gives "openvpn"; with
    // no underscore the whole string is the protocol.
    val vpnProtocol = protocol.substringBefore('_')
    // The transport is the text after the first underscore, or "udp" when there is none, so
    // "openvpn" alone gives transport "udp"; scramble stays on only for openvpn.
    return VpnConfiguration(vpnProtocol, protocol.substringAfter('_', "udp"), port, scramble && vpnProtocol == "openvpn")
}

/**
 * Connects the SDK to a location, Fastest when it names no country.
 */
class ExternalVpnConnectionGateway(
    private val vpnSdk: IVpnSdk,
    private val vpnNotificationFactory: VpnNotificationFactory
) : com.velvivia.consumervpn.domain.gateway.ExternalVpnConnectionGateway {

    private val throwableMapper = NetworkThrowableMapper()

    override fun connect(
        credentials: Credentials,
        location: ServerLocation,
        protocol: String,
        port: Int,
        scramble: Boolean,
        autoReconnect: Boolean
    ): Completable = Completable.defer {
        // Deferred so the preparation check runs at each subscription rather than when connect is
        // called; an unprepared VPN fails with VpnNotPreparedFailure, which skips the mapper and
        // never reaches the SDK's connect.
        if (!vpnSdk.isVpnPrepared()) {
            return@defer Completable.error(VpnNotPreparedFailure())
        }
        // autoReconnect is applied to a copy of the protocol configuration before it is wrapped.
        val configuration = ConnectionConfiguration(
            toVpnConfiguration(protocol, port, scramble).copy(autoReconnect = autoReconnect),
            vpnNotificationFactory.createConnectionNotification(),
            LoginCredentials(credentials.username, credentials.password),
            vpnNotificationFactory.createRevokedNotification()
        )
        // CityAndCountryServerLocation is checked first; any location that is neither type sends
        // null country and city.
        when (location) {
            is CityAndCountryServerLocation -> vpnSdk.connect(configuration, location.countryCode, location.city)
            is CountryServerLocation -> vpnSdk.connect(configuration, location.countryCode, null)
            else -> vpnSdk.connect(configuration, null, null)
        }.toSingle().ignoreElement().onErrorMapThrowable(throwableMapper::mapThrowable)
    }

    /**
     * Unlike connect, errors here are not mapped.
     */
    override fun disconnect(): Completable = vpnSdk.disconnect().toSingle().ignoreElement()

    override fun connectionState(): Observable<VpnState> = vpnSdk.connectionState().toObservable()
}
