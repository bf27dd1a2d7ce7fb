/*
 * Declares the connection panel: the view shows state, location, errors and confirmation dialogs
 * and hands permission and settings off to the host; the presenter gets the button clicks and the
 * confirmations of the disconnect and switch-location dialogs.
 */
package com.velvivia.consumervpn.presentation.features.home.connection

import com.cyvano.vpn.core.VpnState
import com.velvivia.consumervpn.domain.model.ServerLocation
import com.velvivia.consumervpn.presentation.features.BaseContract

interface ConnectionContract {

    interface View : BaseContract.View {
        fun showState(state: VpnState)
        fun showLocation(location: ServerLocation?)
        fun askDisconnect(location: ServerLocation?)
        fun askNewConnection(location: ServerLocation)
        fun showError(message: String?)
        fun requestVpnPermission()
        fun openSettings()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onConnectClick()
        fun onDisconnectClick()
        fun onDisconnectConfirmed()
        fun onNewConnectionConfirmed()
        fun onSettingsClick()
    }
}
