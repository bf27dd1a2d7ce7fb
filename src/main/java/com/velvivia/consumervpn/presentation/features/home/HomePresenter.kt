/*
 * On start, checks sign-in, then runs three chained service calls in a fixed order and branches on
 * the expiry result: a modal, an automatic connect request on the shared bus, or nothing. A
 * missing sign-in is turned into an error, so one error handler sends the user to Login. After the
 * disabled-account modal, the view calls back; that path logs out and also goes to Login. All
 * subscriptions sit in one composite that cleanUp clears, so start can run again.
 */
package com.velvivia.consumervpn.presentation.features.home

import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.domain.service.authentication.failure.NotAuthenticatedFailure
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService
import com.velvivia.consumervpn.domain.service.servers.ServersService
import com.velvivia.consumervpn.domain.service.settings.SettingsService
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.analytics.EventKey
import com.velvivia.consumervpn.presentation.bus.Event
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.StartupStatus
import com.velvivia.consumervpn.presentation.util.defaultSchedulers

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * Home for a signed-in user: schedules the session's and the locations' renewal, shows an expired or disabled
 * account, and at a fresh start connects when "connect at start-up" is set.
 */
class HomePresenter(
    private val schedulerProvider: SchedulerProvider,
    private val userAuthenticationService: UserAuthenticationService,
    private val userAuthorizationService: UserAuthorizationService,
    private val serversService: ServersService,
    private val settingsService: SettingsService,
    private val connectionBus: SinglePipelineBus<Event.ConnectionRequestEvent>,
    private val startupStatus: StartupStatus,
    private val analyticsService: AnalyticsService
) : HomeContract.Presenter {

    override var view: HomeContract.View? = null
    private val disposables = CompositeDisposable()

    override fun start() {
        // A signed-out user throws NotAuthenticatedFailure inside flatMap, which RxJava turns into
        // an error, so the refresh scheduling is skipped and the error handler below runs.
        disposables.add(userAuthenticationService.isAuthenticated()
            .flatMap { signedIn ->
                if (!signedIn) throw NotAuthenticatedFailure()
                // Steps run strictly in sequence: token refresh, then location refresh, then the
                // expiry check, whose Boolean becomes the result; a failure in any step ends the
                // chain.
                userAuthorizationService.scheduleRefreshToken()
                    .andThen(serversService.scheduleRefresh())
                    .andThen(userAuthorizationService.isAccountExpired())
            }
            .defaultSchedulers(schedulerProvider)
            .subscribe({ expired ->
                if (expired) {
                    // An expired account only gets the modal and its impression event; the
                    // fresh-start flag is left untouched on this path.
                    analyticsService.reportUI(EventData.Builder().eventName(EventKey.Name.UI_ACTION)
                        .action(EventKey.Action.MODAL_IMPRESSION).screenId(EventKey.ScreenId.VPN_EXPIRED).build())
                    view?.showAccountDisabled()
                } else if (startupStatus.isFreshStart) {
                    // Resetting first means only the first successful start after launch can
                    // trigger an automatic connect; later starts skip it.
                    startupStatus.reset()
                    // A null location with connect set makes ConnectionPresenter keep its current
                    // location and go straight to connecting.
                    if (settingsService.connectAtStartup) connectionBus.post(Event.ConnectionRequestEvent(null, true))
                }
            }, {
                Timber.e(it, "Error checking the account")
                // Every error is logged, but only NotAuthenticatedFailure leads to Login; other
                // failures leave the screen as it is.
                if (it is NotAuthenticatedFailure) view?.navigateToLogin()
            }))
    }

    override fun onAccountDisabledConfirmed() {
        // onErrorComplete turns a failed logout into completion, so Login opens whether or not
        // logout succeeded.
        disposables.add(userAuthenticationService.logout().onErrorComplete()
            .defaultSchedulers(schedulerProvider)
            .subscribe { view?.navigateToLogin() })
    }

    override fun cleanUp() {
        super.cleanUp()
        // clear, unlike dispose, leaves the composite usable, so a later start can add new
        // subscriptions.
        disposables.clear()
    }
}
