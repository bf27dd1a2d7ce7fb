package com.vallazo.licenses.presentation.feature.customWebview

/**
 * Shows the chosen page; without one there is nothing to show.
 */
class CustomWebViewPresenter : CustomWebViewContract.Presenter {

    override var view: CustomWebViewContract.View? = null

    override fun start() {}

    override fun load(url: String?) {
        if (!url.isNullOrEmpty()) {
            view?.showPage(url)
        }
    }
}
