/*
 * A VpnConnectionFailure with a fixed message about connecting without an authenticated user.
 */
package com.velvivia.consumervpn.domain.service.vpn.exception

class AuthRequiredToConnectFailure : VpnConnectionFailure("Trying to connect without an authenticated user")
