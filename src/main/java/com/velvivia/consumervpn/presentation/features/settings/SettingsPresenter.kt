/*
 * Keeps the settings screen and SettingsService in step. start shows the stored values and loads
 * the port list, each change is written straight to the service, and a protocol or scramble change
 * reloads the ports. A confirmed log-out disconnects the VPN, then logs out, and either opens
 * Login or shows the error. All requests run on the io scheduler, answer on the ui one, and are
 * held in one CompositeDisposable.
 */
package com.velvivia.consumervpn.presentation.features.settings

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.domain.service.settings.SettingsService
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.defaultSchedulers

import io.reactivex.disposables.CompositeDisposable

/**
 * The VPN settings, stored for the next connection, with the ports the chosen protocol offers;
 * and log out, which ends the VPN and forgets the account once confirmed.
 */
class SettingsPresenter(
    private val settingsService: SettingsService,
    private val vpnService: VpnService,
    private val userAuthenticationService: UserAuthenticationService,
    private val schedulerProvider: SchedulerProvider
) : SettingsContract.Presenter {

    /**
     * Every callback reads it through ?., so a result that arrives while it is null is dropped.
     */
    override var view: SettingsContract.View? = null
    private val disposables = CompositeDisposable()

    override fun start() {
        view?.showSettings(settingsService.protocol, settingsService.scramble, settingsService.autoReconnect,
            settingsService.connectAtStartup)
        showPorts()
    }

    private fun showPorts() {
        // The selected port is read when the list arrives, not when the request starts.
        disposables.add(settingsService.getAvailablePorts().defaultSchedulers(schedulerProvider)
            .subscribe({ view?.showPorts(it, settingsService.port) }, { view?.showError(it.message) }))
    }

    override fun onProtocolChanged(protocol: String) {
        settingsService.protocol = protocol
        showPorts()
    }

    override fun onPortChanged(port: Int) {
        settingsService.port = port
    }

    override fun onScrambleChanged(isOn: Boolean) {
        settingsService.scramble = isOn
        showPorts()
    }

    override fun onAutoReconnectChanged(isOn: Boolean) {
        settingsService.autoReconnect = isOn
    }

    override fun onConnectAtStartupChanged(isOn: Boolean) {
        settingsService.connectAtStartup = isOn
    }

    override fun onLogoutClick() {
        view?.askLogout()
    }

    override fun onLogoutConfirmed() {
        // onErrorComplete turns a failed disconnect into completion, so logout runs either way;
        // only a logout error reaches showError.
        disposables.add(vpnService.disconnect().onErrorComplete()
            .andThen(userAuthenticationService.logout())
            .defaultSchedulers(schedulerProvider)
            .subscribe({ view?.navigateToLogin() }, { view?.showError(it.message) }))
    }

    override fun cleanUp() {
        super.cleanUp()
        // clear disposes every pending request but keeps the container usable for the next start.
        disposables.clear()
    }
}
