/*
 * The home screen. It places the connection and servers fragments in their containers and opens
 * settings on top of them. It asks the system for VPN permission and connects once that is
 * granted. It passes dialog results on to the fragment or presenter that handles them. Its
 * dependencies come from a view component made for this activity instance.
 */
package com.velvivia.consumervpn.presentation.features.home

import android.content.Intent
import android.os.Bundle

import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.features.account.AccountDisabledDialogFragment
import com.velvivia.consumervpn.presentation.features.connection.OnConnectionDialogResult
import com.velvivia.consumervpn.presentation.features.home.connection.ConnectionFragment
import com.velvivia.consumervpn.presentation.features.home.servers.ServersFragment
import com.velvivia.consumervpn.presentation.features.logout.OnLogoutDialogResult
import com.velvivia.consumervpn.presentation.features.settings.SettingsPreferenceFragment
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterOwnerActivity

import javax.inject.Inject

import timber.log.Timber

/**
 * Hosts the connection panel and the locations list, and the settings over them.
 */
class HomeActivity : PresenterOwnerActivity<HomeContract.Presenter>(), HomeContract.View,
    OnConnectionDialogResult, OnLogoutDialogResult, AccountDisabledDialogFragment.OnAccountDisabledDialogResult {

    companion object {
        /**
         * Request code that onActivityResult checks to pick out the VPN permission result.
         */
        const val VPN_PERMISSION_REQUEST = 17
    }

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var vpnService: VpnService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Injection runs after setContentView, so the three fields and the presenter are not
        // usable before this line.
        Injector.initViewComponent(this).inject(this)
        // After a rotation the fragment manager restores both fragments itself, and adding them
        // again would put duplicates in the containers.
        if (savedInstanceState == null) {
            // commitNow adds both fragments at once, so they exist by the time onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(R.id.homeConnection, ConnectionFragment())
                .add(R.id.homeServers, ServersFragment())
                .commitNow()
        }
    }

    override fun bindPresenter() {
        presenter.bind(this)
    }

    /** Asks the system to allow the app its VPN; once allowed, connects. */
    fun requestVpnPermission() {
        // prepare returns null when the app already holds VPN permission. In that case nothing is
        // started and this method does not connect.
        android.net.VpnService.prepare(this)?.let { startActivityForResult(it, VPN_PERMISSION_REQUEST) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A refused request comes back with another result code, and nothing happens.
        if (requestCode == VPN_PERMISSION_REQUEST && resultCode == RESULT_OK) {
            // Connect errors are only written to the log.
            vpnService.connect().subscribe({}, { Timber.e(it, "Error connecting") })
        }
    }

    fun openSettings() {
        // Added to the back stack so Back removes it. Each call adds another settings fragment on
        // top of the last.
        supportFragmentManager.beginTransaction()
            .add(R.id.homeContent, SettingsPreferenceFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun showAccountDisabled() {
        // Setting the callback lets the dialog report its result to this activity.
        AccountDisabledDialogFragment().also { it.onResultCallback = this }
            .show(supportFragmentManager, AccountDisabledDialogFragment.TAG)
    }

    /**
     * Every result code is treated as confirmation.
     */
    override fun onDialogResponse(resultCode: Int) = presenter.onAccountDisabledConfirmed()

    override fun navigateToLogin() {
        // finish takes home off the back stack, so Back from login does not return here.
        featureNavigator.navigateToLogin()
        finish()
    }

    /**
     * If no ConnectionFragment sits in the connection container, the result is dropped.
     */
    override fun onConnectionDialogResponse(resultCode: Int, dialogTag: String) {
        (supportFragmentManager.findFragmentById(R.id.homeConnection) as? ConnectionFragment)
            ?.onConnectionDialogResponse(resultCode, dialogTag)
    }

    /**
     * findFragmentById returns the fragment most recently added to the container, so the result
     * reaches settings only while settings is the top fragment there.
     */
    override fun onLogoutDialogResponse(resultCode: Int) {
        (supportFragmentManager.findFragmentById(R.id.homeContent) as? SettingsPreferenceFragment)
            ?.onLogoutDialogResponse(resultCode)
    }
}
