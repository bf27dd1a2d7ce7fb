/*
 * Keeps the VPN state and the chosen location in two fields, fed by three subscriptions made in
 * start: the VPN state stream, the stored location, and the shared connection-request bus. The
 * click handlers and dialog confirmations read those fields to choose between connecting, asking
 * to disconnect and asking to switch. Every connect attempt goes through one helper that reports
 * start, success or failure. All subscriptions share a composite that cleanUp clears.
 */
package com.velvivia.consumervpn.presentation.features.home.connection

import com.cyvano.vpn.core.VpnState
import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.domain.model.ServerLocation
import com.velvivia.consumervpn.domain.service.settings.SettingsService
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.domain.service.vpn.exception.VpnNotPreparedFailure
import com.velvivia.consumervpn.presentation.analytics.AnalyticsService
import com.velvivia.consumervpn.presentation.analytics.EventKey
import com.velvivia.consumervpn.presentation.bus.Event
import com.velvivia.consumervpn.presentation.bus.SinglePipelineBus
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.defaultSchedulers

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

/**
 * The connection panel: the state, the chosen location, Connect and Disconnect. Disconnect asks
 * first; a location chosen while connected asks whether to switch to it.
 */
class ConnectionPresenter(
    private val vpnService: VpnService,
    private val schedulerProvider: SchedulerProvider,
    private val settingsService: SettingsService,
    private val connectionBus: SinglePipelineBus<Event.ConnectionRequestEvent>,
    private val analyticsService: AnalyticsService
) : ConnectionContract.Presenter {

    override var view: ConnectionContract.View? = null
    private val disposables = CompositeDisposable()
    /**
     * Mirrors the last emitted VPN state; the bus handler uses it to decide between connecting and
     * asking to switch.
     */
    private var state = VpnState.DISCONNECTED
    /**
     * Last location shown, from storage or a bus event; it names the location in the disconnect
     * dialog and fills in for events without one.
     */
    private var location: ServerLocation? = null

    private fun report(action: String, screen: String? = null, component: String? = null) {
        val event = EventData.Builder().eventName(EventKey.Name.UI_ACTION).action(action)
        // Screen and component are added only when given, so a click event can carry just a
        // component.
        screen?.let { event.screenId(it) }
        component?.let { event.screenComponentName(it) }
        analyticsService.reportUI(event.build())
    }

    override fun start() {
        // Subscribes on the io scheduler and delivers on the ui one, so the field, the view and
        // the report are updated on the ui scheduler.
        disposables.add(vpnService.connectionState()
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                state = it
                view?.showState(it)
                // Each emitted state, repeats included, sends one impression whose screen id
                // follows the state.
                report(EventKey.Action.IMPRESSION, when (it) {
                    VpnState.CONNECTED -> EventKey.ScreenId.VPN_CONNECTION_CONNECTED
                    VpnState.CONNECTING -> EventKey.ScreenId.VPN_CONNECTION_CONNECTING
                    VpnState.DISCONNECTED -> EventKey.ScreenId.VPN_CONNECTION_NOT_CONNECTED
                })
            }, { view?.showError(it.message) }))
        disposables.add(settingsService.getServerLocation().defaultSchedulers(schedulerProvider)
            .subscribe({ showLocation(it) }, { view?.showError(it.message) }))
        disposables.add(connectionBus.observe().observeOn(schedulerProvider.ui()).subscribe { event ->
            val chosen = event.location ?: location
            showLocation(chosen)
            when {
                // While connected or connecting, a new location only opens the switch prompt, even
                // when connect is set; otherwise a connect request connects at once, e.g. a list
                // pick while disconnected.
                state != VpnState.DISCONNECTED && event.location != null -> view?.askNewConnection(event.location)
                event.connect -> onConnectClick()
            }
        })
    }

    private fun showLocation(chosen: ServerLocation?) {
        location = chosen
        view?.showLocation(chosen)
    }

    private fun reportConnection(operation: String, error: Throwable? = null) {
        val event = EventData.Builder().eventName(EventKey.Name.VPN_CONNECTION).operation(operation)
        // The error text falls back to the exception's class name when the exception has no
        // message.
        error?.let { event.errorDescription(it.message ?: it.javaClass.simpleName) }
        analyticsService.reportApp(event.build())
    }

    private fun connect(connection: Completable) {
        // START is sent before subscribing, so a failed attempt records START and then FAIL.
        reportConnection(EventKey.Operation.START)
        disposables.add(connection.defaultSchedulers(schedulerProvider).subscribe({
            reportConnection(EventKey.Operation.SUCCESS)
        }, {
            reportConnection(EventKey.Operation.FAIL, it)
            // This failure leads to the host's permission request instead of an error message;
            // nothing here retries the connection afterwards.
            if (it is VpnNotPreparedFailure) view?.requestVpnPermission() else view?.showError(it.message)
        }))
    }

    override fun onConnectClick() {
        report(EventKey.Action.CLICK, component = EventKey.ScreenComponent.CONNECT_BUTTON)
        connect(vpnService.connect())
    }

    override fun onDisconnectClick() {
        report(EventKey.Action.CLICK, component = EventKey.ScreenComponent.DISCONNECT_BUTTON)
        // Nothing is disconnected here; that waits for the dialog's confirmation to arrive through
        // onDisconnectConfirmed.
        view?.askDisconnect(location)
    }

    override fun onDisconnectConfirmed() {
        // The DISCONNECT success event is sent when the user confirms, before the disconnect call
        // runs; a later failure only reaches the view.
        analyticsService.reportApp(EventData.Builder().eventName(EventKey.Name.DISCONNECT).operation(EventKey.Operation.SUCCESS).build())
        disposables.add(vpnService.disconnect().defaultSchedulers(schedulerProvider).subscribe({}, { view?.showError(it.message) }))
    }

    /**
     * Disconnect and connect run in sequence as one Completable, so the new connection starts only
     * after the old one is down, and a failure in either step is reported as a failed connection.
     */
    override fun onNewConnectionConfirmed() = connect(vpnService.disconnect().andThen(vpnService.connect()))

    override fun onSettingsClick() {
        report(EventKey.Action.CLICK, component = EventKey.ScreenComponent.SETTINGS_BUTTON)
        view?.openSettings()
    }

    override fun cleanUp() {
        super.cleanUp()
        disposables.clear()
    }
}
