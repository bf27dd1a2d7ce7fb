/*
 * Declares what the Home screen shows and navigates to, and the presenter's callback for the
 * disabled-account prompt.
 */
package com.velvivia.consumervpn.presentation.features.home

import com.velvivia.consumervpn.presentation.features.BaseContract

interface HomeContract {

    interface View : BaseContract.View {
        fun showAccountDisabled()
        fun navigateToLogin()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onAccountDisabledConfirmed()
    }
}
