package com.velvivia.consumervpn.presentation.features.connection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.velvivia.consumervpn.R

/**
 * These keys are private to this file and match DisconnectDialogFragment's strings.
 */
private const val CONNECTION_CITY = "CONNECTION_CITY"
private const val CONNECTION_COUNTRY = "CONNECTION_COUNTRY"

/**
 * Asks to confirm; answers the host activity's OnConnectionDialogResult with the button.
 */
class NewConnectionDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    companion object {
        const val TAG = "consumer:NewConnectionDialogFragment"

        fun newInstance(city: String?, country: String?) = NewConnectionDialogFragment().apply {
            arguments = Bundle().apply {
                putString(CONNECTION_CITY, city)
                putString(CONNECTION_COUNTRY, country)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val place = listOfNotNull(arguments?.getString(CONNECTION_CITY), arguments?.getString(CONNECTION_COUNTRY))
            .joinToString(", ").ifEmpty { getString(R.string.row_server_fastest) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.new_connection_dialog_title)
            .setMessage(getString(R.string.new_connection_dialog_message, place))
            .setPositiveButton(R.string.generic_button_confirm, this)
            .setNegativeButton(R.string.generic_button_cancel, this)
            .create()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        (activity as? OnConnectionDialogResult)?.onConnectionDialogResponse(which, TAG)
    }
}
