/*
 * Builds the VpnConnection for a server from the chosen protocol name. OpenVPN and IKEv2 look up
 * the server's protocol row in the cache and turn it into a profile or a settings bundle with the
 * account's VPN username and password. WireGuard makes a new key pair, registers its public key
 * with the API for this server and device, and parses the answer into a config. An unknown name,
 * or a server without the protocol, ends as an error instead of an empty stream.
 */
package com.cyvano.vpn.core.connection

import android.os.Bundle
import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint
import com.cyvano.vpn.core.wireguard.api.WireGuardKeyRequest
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.interactor.get.GetProtocols
import com.cyvano.vpn.models.Protocol
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.module.openvpn.api.profile.LegacyOpenVpnProfile
import com.cyvano.vpn.module.openvpn.api.service.configuration.AttachmentClientConfig
import com.wireguard.config.Config
import com.wireguard.crypto.KeyPair
import javax.inject.Inject
import rx.Observable

/**
 * Builds what an engine needs to connect to a server: the server's protocol settings from the
 * cache and the account's VPN credentials.
 */
class VpnConnectionFactory @Inject constructor(
    private val getProtocols: GetProtocols,
    private val deviceInfo: DeviceInfo,
    private val wireGuardEndpoint: WireGuardEndpoint,
    private val authInfo: AuthInfo,
    private val apiConfiguration: VpnApiConfiguration
) {

    /**
     * The name is matched without regard to case, so "OpenVPN" and "openvpn" both take the OpenVPN
     * branch.
     */
    fun create(server: Server, configuration: VpnConfiguration): Observable<VpnConnection> =
        when (configuration.vpnProtocol.lowercase()) {
            OPENVPN -> openVpnProtocol(server, configuration).map { openVpn(server, it, configuration) }
            IKEV2 -> getProtocols.getSpecifiedProtocol(server, IKEV2).map { ikev2(server, it) }
            // fromCallable runs the key registration at subscription, so its blocking call holds
            // the subscribing thread.
            WIREGUARD -> Observable.fromCallable { wireGuard(server) }
            else -> Observable.error(IllegalArgumentException("Unknown VPN protocol ${configuration.vpnProtocol}"))
        }.switchIfEmpty(Observable.error(IllegalStateException("${server.name} offers no ${configuration.vpnProtocol}")))

    /**
     * A port of 0 or less means any port, so only scramble and transport narrow the lookup; for
     * example port 443 with "tcp" asks for an OpenVPN row on TCP 443.
     */
    private fun openVpnProtocol(server: Server, configuration: VpnConfiguration): Observable<Protocol> =
        if (configuration.port > 0) {
            getProtocols.getSpecifiedProtocol(server, configuration.scramble, configuration.port, configuration.transport, OPENVPN)
        } else {
            getProtocols.getSpecifiedProtocol(server, configuration.scramble, configuration.transport, OPENVPN)
        }

    private fun openVpn(server: Server, protocol: Protocol, configuration: VpnConfiguration): VpnConnection {
        // The remote directive takes the server's address with the protocol row's port and
        // transport.
        val config = AttachmentClientConfig.builder()
            .client()
            .dev("tun")
            .remote(server.ipAddress, protocol.port, protocol.protocol)
            .resolvRetry(60)
            .pull()
            .tlsClient()
            .verb(3)
            .build()
        // An empty cipher adds no line and leaves OpenVPN's default; otherwise a cipher directive
        // goes on its own line.
        val cipher = if (protocol.cipher.isEmpty()) "" else "\ncipher ${protocol.cipher}"
        val scramble = if (protocol.isScrambleEnabled) "\nscramble obfuscate ${protocol.scrambleWord}" else ""
        // The attachment is trimmed so the appended lines follow its last directive directly; the
        // CA comes from the API configuration.
        val profile = LegacyOpenVpnProfile.Builder(server.name, config.attachment.trim() + cipher + scramble,
            apiConfiguration.openVpnCa, authInfo.vpnAuthUsername, authInfo.vpnAuthPassword)
            .setIsLocalLanAllowed(configuration.localLanAllowed)
            .setSplitTunnelApps(configuration.splitTunnelApps.toMutableList())
            .setShouldOverrideMobileMtu(configuration.overrideMobileMtu)
            .build()
        return VpnConnection.OpenVpn(server, profile)
    }

    private fun ikev2(server: Server, protocol: Protocol): VpnConnection {
        val gateway = protocol.hostname?.takeIf { it.isNotEmpty() } ?: server.ipAddress
        val profile = Bundle().apply {
            putString("name", server.name)
            putString("gateway", gateway)
            putInt("port", protocol.port)
            putString("remote_id", protocol.remoteId?.takeIf { it.isNotEmpty() } ?: gateway)
            putString("username", authInfo.vpnAuthUsername)
            putString("password", authInfo.vpnAuthPassword)
        }
        return VpnConnection.Ikev2(server, profile)
    }

    private fun wireGuard(server: Server): VpnConnection {
        // A fresh key pair on each call, so every WireGuard connect registers a new public key.
        val keys = KeyPair()
        val peer = wireGuardEndpoint.registerKey("Bearer ${authInfo.accessToken}",
            WireGuardKeyRequest(keys.publicKey, server.name, deviceInfo.uuid)).blockingGet()
        // The DNS line is left out when the API sends no dns.
        val dns = peer.dns?.let { "DNS = $it\n" } ?: ""
        // A malformed answer makes parse throw, and fromCallable emits that as the stream's error.
        val config = Config.parse("[Interface]\nPrivateKey = ${keys.privateKey}\nAddress = ${peer.address}\n$dns" +
            "[Peer]\nPublicKey = ${peer.publicKey}\nEndpoint = ${peer.endpoint}\nAllowedIPs = ${peer.allowedIps}\n")
        return VpnConnection.WireGuard(server, config)
    }

    companion object {
        const val OPENVPN = "openvpn"
        const val IKEV2 = "ikev2"
        const val WIREGUARD = "wireguard"
    }
}
