/*
 * Runs as a WorkManager job that refreshes the session token and, when the refresh reports an
 * error, logs the user out through logoutAfterDisconnect. Dependencies are injected at the start
 * of each run, and schedule registers the periodic job under WORKER_ID.
 */
package com.velvivia.consumervpn.data.worker

import android.content.Context

import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.di.Injector

import javax.inject.Inject

import timber.log.Timber

private const val FIFTEEN_MINUTES_IN_MILLISECONDS = 900000L

private const val TWENTY_FOUR_HOURS_IN_MILLISECONDS = 86400000L

/**
 * WorkManager worker that renews the VPN session, and logs the user out when it can't be renewed.
 */
class TokenRefreshWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * These fields are set only by the inject call in doWork. If Injector.applicationComponent is
     * null at that point, reading these lateinit fields throws.
     */
    @Inject
    lateinit var userAuthenticationService: UserAuthenticationService

    @Inject
    lateinit var userAuthorizationService: UserAuthorizationService

    @Inject
    lateinit var vpnService: VpnService

    override fun doWork(): Result {
        Injector.applicationComponent?.inject(this)

        // blockingGet holds the worker thread until the refresh ends, then yields the error as a
        // Throwable, or null on success.
        userAuthorizationService.refreshToken().blockingGet()?.let { refreshError ->
            Timber.e(refreshError, "Token refresh failed")
            logoutAfterDisconnect(vpnService, userAuthenticationService)?.let { Timber.e(it, "Error while login out user on token refresh fail") }
        }
        // Success is returned even after a failed refresh or logout, so WorkManager does not retry
        // this run.
        return Result.success()
    }

    companion object {
        const val WORKER_ID = "consumer:TokenRefreshWorker"

        /**
         * Schedules the daily session renewal, in the last fifteen minutes of each day, online.
         */
        fun schedule(workManager: WorkManager) =
            workManager.schedulePeriodic(
                TokenRefreshWorker::class.java, WORKER_ID, TWENTY_FOUR_HOURS_IN_MILLISECONDS, FIFTEEN_MINUTES_IN_MILLISECONDS)
    }
}
