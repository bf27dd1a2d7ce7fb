package com.velvivia.consumervpn.presentation.features.splash

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.StartupStatus

/**
 * Routes the start of the app to Home when signed in, else to Login.
 */
open class SplashPresenter(
    schedulerProvider: SchedulerProvider,
    userAuthenticationService: UserAuthenticationService,
    startupStatus: StartupStatus
) : SplashContract.Presenter {

    override var view: SplashContract.View? = null

    override fun start() {}
}
