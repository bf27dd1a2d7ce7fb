/*
 * Supplies the connection question shown before switching location, with its own title, message
 * and TAG. newInstance records the city and country that the message names.
 */
package com.velvivia.consumervpn.presentation.features.connection

import com.velvivia.consumervpn.R

private const val CONNECTION_CITY = "CONNECTION_CITY"
private const val CONNECTION_COUNTRY = "CONNECTION_COUNTRY"

/**
 * Asks before the VPN switches to another location.
 */
class NewConnectionDialogFragment :
    ConnectionQuestionDialogFragment(R.string.new_connection_dialog_title, R.string.new_connection_dialog_message, TAG) {

    companion object {
        const val TAG = "consumer:NewConnectionDialogFragment"

        fun newInstance(city: String?, country: String?) = NewConnectionDialogFragment().withPlace(city, country)
    }
}
