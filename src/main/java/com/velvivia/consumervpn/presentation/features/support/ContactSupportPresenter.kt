/*
 * Loads the application logs on start and shows them; a send click checks and trims the comment
 * before the interactor sends it. Both requests run on the io scheduler and answer on the ui one
 * through a view that may be null. Both are disposed together in cleanUp.
 */
package com.velvivia.consumervpn.presentation.features.support

import android.app.Application

import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsContract
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsContract
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.defaultSchedulers

import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the logs support will get, and sends a comment with them by e-mail; an empty comment is
 * refused.
 */
class ContactSupportPresenter(
    private val application: Application,
    private val schedulerProvider: SchedulerProvider,
    private val getApplicationLogsInteractor: GetApplicationLogsContract.Interactor,
    private val sendCommentsInteractor: SendCommentsContract.Interactor
) : ContactSupportContract.Presenter {

    override var view: ContactSupportContract.View? = null
    private val disposables = CompositeDisposable()

    override fun start() {
        disposables.add(getApplicationLogsInteractor.getApplicationLogs().defaultSchedulers(schedulerProvider)
            .subscribe({ view?.showLogs(it) }, { view?.showError(it.message) }))
    }

    override fun onSendClick(comment: String) {
        // isBlank treats whitespace-only text as empty, so "  \n" shows the field error and sends
        // nothing.
        if (comment.isBlank()) {
            view?.showEmptyCommentError()
            return
        }
        // Surrounding whitespace is dropped: " hello " is sent as "hello".
        disposables.add(sendCommentsInteractor.sendComments(comment.trim()).defaultSchedulers(schedulerProvider)
            .subscribe({ view?.showSent() }, { view?.showError(it.message) }))
    }

    override fun cleanUp() {
        super.cleanUp()
        disposables.clear()
    }
}
