/*
 * Routes the splash screen to privacy consent, login or home. start flags a fresh start and calls
 * checkState, which first asks the account repository whether privacy was accepted and only then
 * asks the authentication service. The result becomes an ActionState, and the subscriber maps it
 * to one view navigation call. All subscriptions live in a shared CompositeDisposable that cleanUp
 * clears.
 */
package com.velvivia.consumervpn.presentation.features.splash

import com.velvivia.consumervpn.domain.repository.RavAccountRepository
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.StartupStatus
import com.velvivia.consumervpn.presentation.util.defaultSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber

class RavSplashPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val userAuthenticationService: UserAuthenticationService,
    private val startupStatus: StartupStatus,
    private val accountRepository: RavAccountRepository
) : SplashPresenter(schedulerProvider, userAuthenticationService, startupStatus) {

    override var view: SplashContract.View? = null

    private val disposables = CompositeDisposable()
    /**
     * Starts out already disposed so that the first checkState call goes ahead; checkState then
     * replaces it with the live subscription.
     */
    private var checkAuthDisposable: Disposable = Disposables.disposed()

    /**
     * A true result maps to home and a false result to login.
     */
    private fun checkAuth(): Single<ActionState> =
        userAuthenticationService.isAuthenticated()
            .defaultSchedulers(schedulerProvider)
            .map { isAuthenticated ->
                if (isAuthenticated) {
                    ActionState.OpenHomeAction
                } else {
                    ActionState.OpenLoginAction
                }
            }

    private fun checkState() {
        // Skips starting another check while the previous subscription is still live, so repeated
        // start calls don't send a second navigation.
        if (checkAuthDisposable.isDisposed) {
            // Recorded before subscribing, so the time marks when the check began rather than when
            // it finished.
            startupStatus.showAnimationTime = System.currentTimeMillis()
            checkAuthDisposable = accountRepository.hasPrivacyAccepted()
                .flatMap { hasAccepted ->
                    when {
                        hasAccepted -> checkAuth()
                        else -> Single.just(ActionState.OpenPrivacyAction)
                    }
                }
                .subscribe(
                    { actionState ->
                        when (actionState) {
                            ActionState.OpenHomeAction -> view?.navigateToHome()
                            ActionState.OpenPrivacyAction -> view?.navigateToPrivacy()
                            ActionState.OpenLoginAction -> view?.navigateToLogin()
                        }
                    },
                    { e -> Timber.e(e, "Error while checking authorization.") }
                ).also { disposables.add(it) }
        }
    }

    override fun cleanUp() {
        super.cleanUp()
        // clear disposes the pending check, so no navigation reaches the view after cleanUp, and
        // the composite can still accept later subscriptions.
        disposables.clear()
    }

    override fun start() {
        startupStatus.isFreshStart = true
        checkState()
    }

    sealed class ActionState {
        object OpenHomeAction : ActionState()
        object OpenPrivacyAction : ActionState()
        object OpenLoginAction : ActionState()
    }
}
