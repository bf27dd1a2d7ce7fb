/*
 * Shows the sign-in form and passes the raw input and taps to its presenter, which calls back to
 * show progress or errors or to move on. Navigation goes through the injected navigator. Sign-up
 * and password recovery hand the navigator a callback that shows a toast about unsupported links.
 */
package com.velvivia.consumervpn.presentation.features.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity
import com.velvivia.consumervpn.presentation.util.bindView

import javax.inject.Inject

class LoginActivity : PresenterOwnerActivity<LoginContract.Presenter>(), LoginContract.View {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val etLoginUsername: EditText by bindView(R.id.etLoginUsername)
    private val etLoginPassword: EditText by bindView(R.id.etLoginPassword)
    private val tvLoginError: TextView by bindView(R.id.tvLoginError)
    private val pbLogin: View by bindView(R.id.pbLogin)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before injection and before the click setup below, so the lookups find
        // their views.
        setContentView(R.layout.activity_login)
        Injector.initViewComponent(this).inject(this)
        findViewById<View>(R.id.btnLoginSignIn).setOnClickListener {
            // The field text is passed untrimmed; the presenter checks and trims it.
            presenter.onSignInClick(etLoginUsername.text.toString(), etLoginPassword.text.toString())
        }
        findViewById<View>(R.id.btnLoginSignUp).setOnClickListener { presenter.onSignUpClick() }
        findViewById<View>(R.id.tvLoginForgotPassword).setOnClickListener { presenter.onForgotPasswordClick() }
    }

    override fun bindPresenter() {
        presenter.bind(this)
    }

    override fun showProgress(isVisible: Boolean) {
        pbLogin.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showEmptyCredentialsError() {
        tvLoginError.setText(R.string.login_error_empty)
    }

    override fun showSignInError(message: String?) {
        // A null message is formatted as an empty string.
        tvLoginError.text = getString(R.string.login_error_failed, message ?: "")
    }

    override fun navigateToHome() {
        featureNavigator.navigateToHome()
        // Finishing removes Login from the back stack, so Back from Home does not return here.
        finish()
    }

    private fun linkNotSupported() =
        Toast.makeText(this, R.string.error_links_not_supported, Toast.LENGTH_SHORT).show()

    /**
     * Both links pass linkNotSupported as a callback for the navigator to run.
     */
    override fun navigateToSignUp() = featureNavigator.navigateToSignUp { linkNotSupported() }

    override fun navigateToForgotPassword() = featureNavigator.navigateToForgotPassword { linkNotSupported() }
}
