package com.cyvano.vpn.module.strongswan.api.service

import com.cyvano.vpn.core.VpnState
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import org.strongswan.android.logic.VpnStateService

/**
 * The strongSwan engine's state service as the SDK runs it: it holds the connection's notification
 * for StrongSwanService and reports the engine's state to VpnRouter.
 */
class VPNModuleStrongSwanVpnStateService : VpnStateService() {

    var serviceNotification: INotificationConfiguration? = null

    override fun setState(state: State) {
        super.setState(state)
        when (state) {
            State.CONNECTED -> VpnState.CONNECTED
            State.CONNECTING -> VpnState.CONNECTING
            else -> VpnState.DISCONNECTED
        }.broadcast(this)
    }
}
