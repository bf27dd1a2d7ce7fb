/*
 * Declares the splash presenter and its view, which has one navigation method per presenter
 * ActionState.
 */
package com.velvivia.consumervpn.presentation.features.splash

import com.velvivia.consumervpn.presentation.features.BaseContract

interface SplashContract {
    interface Presenter : BaseContract.Presenter<View>
    interface View : BaseContract.View {
        fun navigateToHome()
        fun navigateToLogin()
        fun navigateToPrivacy()
    }
}
