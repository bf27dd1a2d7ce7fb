/*
 * Follows the VPN state stream from start until stop or an error, and posts or removes one status
 * notification under a single ID. The subscription is held in one field, so starting again
 * replaces it instead of adding a second one.
 */
package com.velvivia.consumervpn.presentation

import android.app.NotificationManager

import com.cyvano.vpn.core.VpnState
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory
import com.velvivia.consumervpn.presentation.util.SchedulerProvider

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import timber.log.Timber

/**
 * Keeps the VPN's status notification in step with its state: shown while it connects or is
 * connected, gone when it is not.
 */
class VpnNotificationStatusController(
    private val vpnService: VpnService,
    private val schedulerProvider: SchedulerProvider,
    private val notificationManager: NotificationManager,
    private val channel: VpnNotificationChannel,
    private val factory: VpnNotificationFactory
) {

    /**
     * Starts out disposed, so the first start's dispose does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun start() {
        // Drops any earlier subscription, so a second start call does not post every notification
        // twice.
        disposable.dispose()
        // The state is read on the io scheduler and handled on the ui scheduler. After an error
        // the stream ends, and the notification stays as last set until start is called again.
        disposable = vpnService.connectionState()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ state ->
                if (state == VpnState.DISCONNECTED) {
                    notificationManager.cancel(VpnNotificationFactory.STATUS_NOTIFICATION_ID)
                } else {
                    // Posting under the same ID replaces the notification already shown, so each
                    // state other than DISCONNECTED takes the place of the one before it.
                    notificationManager.notify(VpnNotificationFactory.STATUS_NOTIFICATION_ID, factory.createStatusNotification(state))
                }
            }, { Timber.e(it, "Error following the VPN state") })
    }

    /**
     * After stop, a later start subscribes again.
     */
    fun stop() = disposable.dispose()
}
