package com.velvivia.consumervpn.domain.service.settings

import com.velvivia.consumervpn.domain.model.ServerLocation

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The VPN settings and the chosen location, which the next connection uses.
 */
interface SettingsService {
    var protocol: String
    var port: Int
    var scramble: Boolean
    var autoReconnect: Boolean
    var connectAtStartup: Boolean

    /** The ports the chosen protocol and scramble offer. */
    fun getAvailablePorts(): Single<List<Int>>

    /** Empty until a location is chosen. */
    fun getServerLocation(): Maybe<ServerLocation>

    fun saveServerLocation(location: ServerLocation): Completable
}
