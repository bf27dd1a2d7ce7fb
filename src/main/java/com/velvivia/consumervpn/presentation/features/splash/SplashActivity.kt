/*
 * Carries out the splash presenter's routing. Dependencies are injected in onCreate, the base
 * class binds and starts the presenter in onStart, and each navigate method opens its screen and
 * then finishes this activity, which removes it from the back stack.
 */
package com.velvivia.consumervpn.presentation.features.splash

import android.os.Bundle

import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity

import javax.inject.Inject

/**
 * The launcher: opens Privacy, Login or Home as the presenter decides.
 */
class SplashActivity : PresenterOwnerActivity<SplashContract.Presenter>(), SplashContract.View {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate and come before onStart, where the injected presenter is
        // first read.
        Injector.initViewComponent(this).inject(this)
    }

    override fun bindPresenter() {
        presenter.bind(this)
    }

    override fun navigateToHome() {
        featureNavigator.navigateToHome()
        finish()
    }

    override fun navigateToLogin() {
        featureNavigator.navigateToLogin()
        finish()
    }

    override fun navigateToPrivacy() {
        featureNavigator.navigateToPrivacy()
        finish()
    }
}
