/*
 * Receives a dialog's result code together with the tag of the dialog that produced it.
 */
package com.velvivia.consumervpn.presentation.features.connection

interface OnKillSwitchDialogResult {
    fun onKillSwitchDialogResponse(resultCode: Int, dialogTag: String)
}
