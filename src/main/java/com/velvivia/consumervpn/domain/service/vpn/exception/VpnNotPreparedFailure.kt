/*
 * A VpnConnectionFailure with a fixed message asking for local VPN management to be started first.
 */
package com.velvivia.consumervpn.domain.service.vpn.exception

class VpnNotPreparedFailure : VpnConnectionFailure("VPN not prepared, please start local VPN management")
