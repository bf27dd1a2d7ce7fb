package com.velvivia.consumervpn.domain.interactor.logs

import io.reactivex.Completable

interface SendCommentsContract {

    interface Interactor {

        /** Sends the comments to support with the diagnosis message and the logs. */
        fun sendComments(comments: String): Completable
    }
}
