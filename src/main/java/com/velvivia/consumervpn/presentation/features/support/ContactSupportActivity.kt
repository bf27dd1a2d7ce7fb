/*
 * Shows the support form. The presenter fills in the logs that will be sent, and the send button
 * hands it the comment text. The presenter answers with an error on the comment field for a blank
 * comment, a toast for a failure, or showSent, which closes the screen.
 */
package com.velvivia.consumervpn.presentation.features.support

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity
import com.velvivia.consumervpn.presentation.util.bindView

class ContactSupportActivity : PresenterOwnerActivity<ContactSupportContract.Presenter>(), ContactSupportContract.View {

    /**
     * bindView looks the view up on first read, which only happens after setContentView in
     * onCreate.
     */
    private val etSupportComment: EditText by bindView(R.id.etSupportComment)
    private val tvSupportLogs: TextView by bindView(R.id.tvSupportLogs)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_support)
        Injector.initViewComponent(this).inject(this)
        // The raw text is passed; the presenter does the blank check and the trimming.
        findViewById<View>(R.id.btnSupportSend).setOnClickListener { presenter.onSendClick(etSupportComment.text.toString()) }
    }

    override fun bindPresenter() {
        presenter.bind(this)
    }

    override fun showLogs(logs: String) {
        tvSupportLogs.text = logs
    }

    override fun showEmptyCommentError() {
        etSupportComment.error = getString(R.string.support_error_empty_comment)
    }

    override fun showSent() = finish()

    override fun showError(message: String?) =
        Toast.makeText(this, getString(R.string.connection_error, message ?: ""), Toast.LENGTH_LONG).show()
}
