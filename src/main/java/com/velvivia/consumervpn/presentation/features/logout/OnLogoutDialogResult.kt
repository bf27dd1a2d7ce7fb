/*
 * Receives the button code chosen in the logout confirmation dialog.
 */
package com.velvivia.consumervpn.presentation.features.logout

interface OnLogoutDialogResult {
    fun onLogoutDialogResponse(resultCode: Int)
}
