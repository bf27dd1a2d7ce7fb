/*
 * Shows a non-cancelable alert saying the account is disabled, with one OK button. Pressing OK
 * reports OK_RESPONSE_CODE to onResultCallback, and the dialog dismisses itself after any click.
 * The callback is a plain field, so it must be assigned before the click and is null on an
 * instance the system recreates.
 */
package com.velvivia.consumervpn.presentation.features.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.velvivia.consumervpn.R

class AccountDisabledDialogFragment : DialogFragment(), DialogInterface.OnClickListener {
    interface OnAccountDisabledDialogResult {
        fun onDialogResponse(resultCode: Int)
    }

    companion object {
        /**
         * The string resource id of the OK label doubles as the result code, so receivers compare
         * against this constant.
         */
        const val OK_RESPONSE_CODE = android.R.string.ok
        const val TAG = "consumer:AccountDisabledDialogFragment"
    }

    var onResultCallback: OnAccountDisabledDialogResult? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the base DialogFragment dialog is returned, which has no title,
        // message or button.
        return context?.let {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.account_disabled_title)
                .setMessage(R.string.account_disabled_message)
                .setPositiveButton(android.R.string.ok, this)
                .setCancelable(false)
                .create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onResultCallback?.onDialogResponse(OK_RESPONSE_CODE)
        }

        dismiss()
    }
}
