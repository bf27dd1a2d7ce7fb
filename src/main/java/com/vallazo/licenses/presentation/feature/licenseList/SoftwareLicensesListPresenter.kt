/*
 * Subscribes to the licence interactor on start and routes the outcome to whatever view is bound.
 */
package com.vallazo.licenses.presentation.feature.licenseList

import com.vallazo.licenses.application.interactor.ObtainSoftwareLicensesContract
import io.reactivex.disposables.Disposable

/**
 * Loads the licences into the view; no licence, or a failed load, shows its message.
 */
class SoftwareLicensesListPresenter(private val interactor: ObtainSoftwareLicensesContract.Interactor) :
    SoftwareLicensesListContract.Presenter {

    override var view: SoftwareLicensesListContract.View? = null
    private var loading: Disposable? = null

    override fun start() {
        // Results arriving after unbind are dropped by the null-safe calls; any error other than
        // NoSoftwareLicenseStoredFailure is shown as a load error.
        loading = interactor.execute().subscribe({ view?.showSoftwareLicenses(it) }, { error ->
            if (error is ObtainSoftwareLicensesContract.NoSoftwareLicenseStoredFailure) view?.showNoSoftwareLicenses() else view?.showLoadError()
        })
    }

    override fun cleanUp() {
        // Disposes the load first, so its result is not delivered once the screen is cleaned up.
        loading?.dispose()
        super.cleanUp()
    }
}
