/*
 * Open base for VPN connection failures; subclasses pass their message to DomainFailure.
 */
package com.velvivia.consumervpn.domain.service.vpn.exception

import com.velvivia.consumervpn.domain.failure.DomainFailure

open class VpnConnectionFailure(message: String) : DomainFailure(message)
