/*
 * Pairs the support screen with its presenter: the view shows logs, a blank-comment error, success
 * or a failure, and the presenter takes the send click.
 */
package com.velvivia.consumervpn.presentation.features.support

import com.velvivia.consumervpn.presentation.features.BaseContract

interface ContactSupportContract {

    interface View : BaseContract.View {
        fun showLogs(logs: String)
        fun showEmptyCommentError()
        fun showSent()
        fun showError(message: String?)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onSendClick(comment: String)
    }
}
