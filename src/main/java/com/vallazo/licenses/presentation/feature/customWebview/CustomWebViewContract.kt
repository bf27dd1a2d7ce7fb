/*
 * Pairs the web screen with its presenter, which decides whether a given URL is shown.
 */
package com.vallazo.licenses.presentation.feature.customWebview

import com.vallazo.licenses.presentation.feature.BaseContract

interface CustomWebViewContract {

    interface View : BaseContract.View {
        fun showPage(url: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun load(url: String?)
    }
}
