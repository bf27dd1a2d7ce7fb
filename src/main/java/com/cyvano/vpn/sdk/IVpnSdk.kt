package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.VpnState
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.api.model.auth.LogoutResponse
import com.cyvano.vpn.sdk.callback.ICallback

/**
 * The VPN SDK as the app sees it: the VPN account, the server catalogue and the connection.
 */
interface IVpnSdk {
    fun login(username: String, password: String): ICallback<LoginResponse>

    /** Disconnects, ends the session at the API and forgets the account. */
    fun logout(): ICallback<LogoutResponse>

    fun isAccessTokenValid(): ICallback<Boolean>

    fun isAccountExpired(): ICallback<Boolean>

    /** New tokens for the session; when the API refuses the refresh, a new login. */
    fun refreshToken(): ICallback<LoginResponse>

    /** Replaces the catalogue with the API's; emits the number of servers. */
    fun updateServers(): ICallback<Int>

    fun getCountries(): ICallback<List<PopJoin>>

    fun getCities(countryCode: String): ICallback<List<PopJoin>>

    /** The server that Fastest connects to, for a protocol or for any. */
    fun getFastestServer(vpnProtocol: String?): ICallback<ServerJoin>

    fun getAvailablePorts(vpnProtocol: String, transport: String, scramble: Boolean): ICallback<List<Int>>

    /** Connects to the best server of the country and city, or to Fastest when none is given. */
    fun connect(configuration: ConnectionConfiguration, countryCode: String?, city: String?): ICallback<PopJoin>

    /**
     * Asks the engine to stop and emits the state then; an engine that stops later reports
     * DISCONNECTED through connectionState.
     */
    fun disconnect(): ICallback<VpnState>

    /** The connection's state now and at each change. */
    fun connectionState(): ICallback<VpnState>

    /** Whether the system allows this app a VPN; when not, the app must ask the user first. */
    fun isVpnPrepared(): Boolean
}
