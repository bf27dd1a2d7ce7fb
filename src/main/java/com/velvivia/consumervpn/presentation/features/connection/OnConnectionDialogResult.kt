/*
 * A host activity implements this to receive a connection dialog's button and tag.
 */
package com.velvivia.consumervpn.presentation.features.connection

interface OnConnectionDialogResult {
    fun onConnectionDialogResponse(resultCode: Int, dialogTag: String)
}
