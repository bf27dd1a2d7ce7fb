/*
 * Shows a logout confirmation whose confirm and cancel buttons both go to onClick, which passes
 * the pressed button code to onResultCallback and then dismisses the fragment. The callback is a
 * plain property that a holder sets after creating the fragment. If it is null, the dialog just
 * closes.
 */
package com.velvivia.consumervpn.presentation.features.logout

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.velvivia.consumervpn.R

class LogoutDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    var onResultCallback: OnLogoutDialogResult? = null

    /**
     * resultCode is the DialogInterface button constant, so a receiver tells confirm
     * (BUTTON_POSITIVE) from cancel (BUTTON_NEGATIVE) by comparing against it.
     */
    override fun onClick(dialogInterface: DialogInterface?, resultCode: Int) {
        onResultCallback?.onLogoutDialogResponse(resultCode)

        dismiss()
        dialogInterface?.run { onDismiss(this) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val logoutConfirmationDialog = activity?.let {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.logout_dialog_label_title)
                .setMessage(R.string.logout_dialog_label_message)
                .setPositiveButton(R.string.generic_button_confirm, this)
                .setNegativeButton(R.string.generic_button_cancel, this)
                .setCancelable(false)
                .create()
        }

        // When the fragment has no activity, the builder is skipped and the base class dialog is
        // returned instead.
        return logoutConfirmationDialog ?: super.onCreateDialog(savedInstanceState)
    }

    companion object {
        // Uses the companion's own class name
        val TAG = "com.taldedex.vpn:" + javaClass.name

        fun newInstance() = LogoutDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
