/*
 * Declares the sign-in screen: the view shows progress and two kinds of error and opens Home,
 * sign-up or password recovery; the presenter receives the typed credentials and the three taps.
 */
package com.velvivia.consumervpn.presentation.features.login

import com.velvivia.consumervpn.presentation.features.BaseContract

interface LoginContract {

    interface View : BaseContract.View {
        fun showProgress(isVisible: Boolean)
        fun showEmptyCredentialsError()
        fun showSignInError(message: String?)
        fun navigateToHome()
        fun navigateToSignUp()
        fun navigateToForgotPassword()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onSignInClick(username: String, password: String)
        fun onSignUpClick()
        fun onForgotPasswordClick()
    }
}
