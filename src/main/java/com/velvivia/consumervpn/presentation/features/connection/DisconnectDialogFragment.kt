/*
 * Builds a confirm or cancel alert about a connection to a place, with subclasses supplying the
 * title, message and tag. newInstance stores the city and country in the fragment arguments
 * through withPlace, so they survive recreation. onCreateDialog reads them back to fill the
 * message. Each button click goes, with its which value and the subclass tag, to the host activity
 * if it implements OnConnectionDialogResult.
 */
package com.velvivia.consumervpn.presentation.features.connection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.velvivia.consumervpn.R

/**
 * Bundle keys that withPlace writes and onCreateDialog reads.
 */
private const val CONNECTION_CITY = "CONNECTION_CITY"
private const val CONNECTION_COUNTRY = "CONNECTION_COUNTRY"

/**
 * Asks to confirm something about a connection to a city and country; answers the host activity's
 * OnConnectionDialogResult with the button and its tag.
 */
abstract class ConnectionQuestionDialogFragment(
    @StringRes private val title: Int,
    @StringRes private val message: Int,
    private val tag: String
) : DialogFragment(), DialogInterface.OnClickListener {

    /**
     * Replaces any earlier arguments and returns the same fragment, so it chains straight off a
     * constructor.
     */
    fun withPlace(city: String?, country: String?) = apply {
        arguments = Bundle().apply {
            putString(CONNECTION_CITY, city)
            putString(CONNECTION_COUNTRY, country)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For example, "Paris" and "France" give "Paris, France", and "Paris" with null gives
        // "Paris". Two nulls give an empty string, which falls back to the fastest-server label.
        val place = listOfNotNull(arguments?.getString(CONNECTION_CITY), arguments?.getString(CONNECTION_COUNTRY))
            .joinToString(", ").ifEmpty { getString(R.string.row_server_fastest) }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(getString(message, place))
            .setPositiveButton(R.string.generic_button_confirm, this)
            .setNegativeButton(R.string.generic_button_cancel, this)
            .create()
    }

    /**
     * which is BUTTON_POSITIVE or BUTTON_NEGATIVE, and an activity without the interface gets
     * nothing.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (activity as? OnConnectionDialogResult)?.onConnectionDialogResponse(which, tag)
    }
}

/**
 * Asks before the VPN is ended.
 */
class DisconnectDialogFragment :
    ConnectionQuestionDialogFragment(R.string.disconnect_dialog_title, R.string.disconnect_dialog_message, TAG) {

    companion object {
        /**
         * Passed to the base constructor so the host can tell which dialog answered.
         */
        const val TAG = "consumer:DisconnectDialogFragment"

        fun newInstance(city: String?, country: String?) = DisconnectDialogFragment().withPlace(city, country)
    }
}
