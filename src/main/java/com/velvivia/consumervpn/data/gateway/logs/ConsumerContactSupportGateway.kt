/*
 * Turns support comments into a Completable that opens an e-mail composer through an ACTION_SEND
 * intent. The intent carries the configured address, the subject and the comments as the body.
 */
package com.velvivia.consumervpn.data.gateway.logs

import android.app.Application
import android.content.Intent

import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway

import io.reactivex.Completable

/**
 * Hands the comments to an e-mail app, addressed to support with the support subject.
 */
class ConsumerContactSupportGateway(
    private val application: Application,
    private val email: String,
    private val subject: String
) : ContactSupportGateway {

    /**
     * Nothing happens until subscription. The Completable completes once the intent is handed to
     * the system, not when a mail is sent.
     */
    override fun sendCommentsToSupport(comments: String): Completable = Completable.fromAction {
        // NEW_TASK is needed because the activity is started from an Application context rather
        // than an Activity.
        application.startActivity(
            Intent(Intent.ACTION_SEND)
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, comments)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
