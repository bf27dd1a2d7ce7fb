/*
 * Starts and stops the background workers that refresh tokens and subscriptions through
 * WorkManager. Neither Completable does anything until it is subscribed. Each one completes right
 * after it asks to enqueue or cancel, not when the work finishes.
 */
package com.velvivia.consumervpn.data.gateway.authorization

import androidx.work.WorkManager

import com.cyvano.vpn.sdk.IVpnSdk
import com.velvivia.consumervpn.data.worker.SubscriptionRefreshWorker
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker

import io.reactivex.Completable

class UDIAuthorizationGateway(
    vpnSdk: IVpnSdk,
    private val workManager: WorkManager
) : ExternalAuthorizationGateway(vpnSdk, workManager) {

    /**
     * Cancels by the workers' unique names, so work queued by an earlier schedule call is found
     * and stopped.
     */
    override fun cancelScheduledRefreshToken(): Completable = Completable.create {
        workManager.cancelUniqueWork(TokenRefreshWorker.WORKER_ID)
        workManager.cancelUniqueWork(SubscriptionRefreshWorker.WORKER_ID)
        it.onComplete()
    }

    override fun scheduleRefreshToken(): Completable = Completable.create {
        TokenRefreshWorker.schedule(workManager)
        SubscriptionRefreshWorker.schedule(workManager)
        it.onComplete()
    }
}
