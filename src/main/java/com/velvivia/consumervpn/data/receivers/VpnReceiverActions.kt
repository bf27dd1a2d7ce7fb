/*
 * Action string that VpnReceiver matches to start a VPN disconnect.
 */
package com.velvivia.consumervpn.data.receivers

const val ACTION_DISCONNECT = "com.velvivia.consumervpn.presentation.ACTION_DISCONNECT"
