/*
 * Combines the two settings repositories and the settings gateway behind SettingsService. The
 * other settings are delegated unchanged to the general repository. Only the protocol and scramble
 * setters are overridden, and available ports are queried with the current protocol and scramble.
 */
package com.velvivia.consumervpn.domain.service.settings

import com.velvivia.consumervpn.domain.gateway.ExternalSettingsGateway
import com.velvivia.consumervpn.domain.model.ServerLocation
import com.velvivia.consumervpn.domain.repository.ConnectionRequestSettingsRepository
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository

/**
 * Keeps the settings in the repositories. A new protocol or scramble setting sets the port back to
 * any, as the ports differ between them.
 */
class DefaultSettingsService(
    private val connectionRequestSettingsRepository: ConnectionRequestSettingsRepository,
    private val generalConnectionSettingsRepository: GeneralConnectionSettingsRepository,
    private val settingsGateway: ExternalSettingsGateway
) : SettingsService, GeneralConnectionSettingsRepository by generalConnectionSettingsRepository {

    override var protocol: String
        get() = generalConnectionSettingsRepository.protocol
        set(value) {
            // The port is reset before the protocol is written, and setting the same protocol
            // again keeps the chosen port. For example, port 1194 with openvpn_udp, then
            // wireguard, leaves port 0.
            if (value != generalConnectionSettingsRepository.protocol) port = 0
            generalConnectionSettingsRepository.protocol = value
        }

    override var scramble: Boolean
        get() = generalConnectionSettingsRepository.scramble
        set(value) {
            // Same rule as for protocol: only a real change of scramble sets the port back to 0.
            if (value != generalConnectionSettingsRepository.scramble) port = 0
            generalConnectionSettingsRepository.scramble = value
        }

    /**
     * Reads both values from the repository at call time, so the result follows the latest
     * setters.
     */
    override fun getAvailablePorts() = settingsGateway.getAvailablePorts(protocol, scramble)

    /**
     * Location calls pass straight to the connection request repository.
     */
    override fun getServerLocation() = connectionRequestSettingsRepository.getServerLocation()

    override fun saveServerLocation(location: ServerLocation) =
        connectionRequestSettingsRepository.saveServerLocation(location)
}
