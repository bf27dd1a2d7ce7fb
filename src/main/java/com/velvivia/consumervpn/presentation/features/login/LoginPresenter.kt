/*
 * Validates the typed credentials, calls the authentication service, and drives the view's
 * progress, error and navigation. Every screen impression and tap goes to analytics through one
 * helper that stamps the sign-in screen id.
 */
package com.velvivia.consumervpn.presentation.features.login

import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.analytics.EventKey
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.defaultSchedulers

import io.reactivex.disposables.CompositeDisposable

/**
 * Signs in with the account's login and password and opens Home.
 */
class LoginPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val userAuthenticationService: UserAuthenticationService,
    private val analyticsService: AnalyticsService
) : LoginContract.Presenter {

    override var view: LoginContract.View? = null
    private val disposables = CompositeDisposable()

    private fun report(action: String, component: String? = null) {
        val event = EventData.Builder().eventName(EventKey.Name.UI_ACTION).action(action)
            .screenId(EventKey.ScreenId.VPN_SIGN_IN)
        component?.let { event.screenComponentName(it) }
        analyticsService.reportUI(event.build())
    }

    /**
     * Start only reports the impression; nothing is loaded.
     */
    override fun start() = report(EventKey.Action.IMPRESSION)

    override fun onSignInClick(username: String, password: String) {
        // The click is reported before validation, so taps with empty fields are counted too.
        report(EventKey.Action.CLICK, EventKey.ScreenComponent.SIGN_IN_BUTTON)
        // A username of only spaces is rejected, but the password is only checked for being empty,
        // so a password made of spaces is sent.
        if (username.isBlank() || password.isEmpty()) {
            view?.showEmptyCredentialsError()
            return
        }
        view?.showProgress(true)
        // Only the username is trimmed, e.g. "  user1 " is sent as "user1"; the password goes as
        // typed.
        disposables.add(userAuthenticationService.authenticate(Credentials(username.trim(), password))
            .defaultSchedulers(schedulerProvider)
            .subscribe({
                // Progress is hidden on both outcomes before the next step.
                view?.showProgress(false)
                view?.navigateToHome()
            }, {
                view?.showProgress(false)
                view?.showSignInError(it.message)
            }))
    }

    override fun onSignUpClick() {
        report(EventKey.Action.CLICK, EventKey.ScreenComponent.SIGN_UP_BUTTON)
        view?.navigateToSignUp()
    }

    override fun onForgotPasswordClick() {
        report(EventKey.Action.CLICK, EventKey.ScreenComponent.FORGOT_PASSWORD_LINK)
        view?.navigateToForgotPassword()
    }

    override fun cleanUp() {
        super.cleanUp()
        disposables.clear()
    }
}
