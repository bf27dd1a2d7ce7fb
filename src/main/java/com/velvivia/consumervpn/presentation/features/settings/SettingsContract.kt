/*
 * Splits the settings screen into a view and a presenter. The view displays the stored values, the
 * port choices with the current port, the log-out question, navigation and errors. The presenter
 * takes each setting change, the log-out tap and its confirmation.
 */
package com.velvivia.consumervpn.presentation.features.settings

import com.velvivia.consumervpn.presentation.features.BaseContract

interface SettingsContract {

    interface View : BaseContract.View {
        fun showSettings(protocol: String, scramble: Boolean, autoReconnect: Boolean, connectAtStartup: Boolean)
        fun showPorts(ports: List<Int>, port: Int)
        fun askLogout()
        fun navigateToLogin()
        fun showError(message: String?)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onProtocolChanged(protocol: String)
        fun onPortChanged(port: Int)
        fun onScrambleChanged(isOn: Boolean)
        fun onAutoReconnectChanged(isOn: Boolean)
        fun onConnectAtStartupChanged(isOn: Boolean)
        fun onLogoutClick()
        fun onLogoutConfirmed()
    }
}
