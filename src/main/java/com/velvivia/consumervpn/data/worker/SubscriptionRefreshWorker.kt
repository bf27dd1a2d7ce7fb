package com.velvivia.consumervpn.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService
import com.velvivia.consumervpn.domain.service.authorization.UDIUserAuthorizationService
import com.velvivia.consumervpn.domain.service.authorization.UserAuthorizationService
import com.velvivia.consumervpn.domain.service.vpn.VpnService
import com.velvivia.consumervpn.presentation.di.Injector
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

private const val FIFTEEN_MINUTES_IN_MILLISECONDS = 15 * 60 * 1000L

private const val INITIAL_DELAY = 30_000L // 30 seconds in ms

private const val TWENTY_FOUR_HOURS_IN_MILLISECONDS = 24 * 60 * 60 * 1000L

/**
 * Disconnects, dropping its error, then logs out; blocks, and gives the logout error or null.
 */
internal fun logoutAfterDisconnect(vpnService: VpnService, userAuthenticationService: UserAuthenticationService): Throwable? =
    vpnService.disconnect()
        .onErrorComplete()
        .andThen(userAuthenticationService.logout()) // after disconnect we need proceed with logout
        .blockingGet()

/**
 * WorkManager worker that checks the subscription status and logs the user out when it has expired
 */
class SubscriptionRefreshWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var userAuthenticationService: UserAuthenticationService

    @Inject
    lateinit var userAuthorizationService: UserAuthorizationService

    @Inject
    lateinit var vpnService: VpnService

    /**
     * Disconnect errors are dropped so that logout still runs. blockingGet returns the logout
     * error, or null when logout succeeds; only an error is logged.
     */
    private fun disconnectAndLogout() {
        logoutAfterDisconnect(vpnService, userAuthenticationService)?.let { Timber.e(it, "Error while login out user on token refresh fail") }
    }

    /**
     * {@inheritDoc}
     */
    override fun doWork(): Result {
        // If applicationComponent is null, nothing is injected, and reading the lateinit services
        // then throws UninitializedPropertyAccessException.
        Injector.applicationComponent?.inject(this)

        val checkSubscription =
            Single.just(inputData)
                .delay(INITIAL_DELAY, TimeUnit.MILLISECONDS)
                .flatMap {
                    (userAuthorizationService as UDIUserAuthorizationService).isAccountSubscriptionExpired()
                }
                .map { isSubscriptionNotValid ->
                    if (isSubscriptionNotValid) {
                        Timber.w("Start job to check subscription and logout")
                        disconnectAndLogout()
                    }
                }

        // Blocks until the check has run, so that it ends within this run of the worker.
        checkSubscription
            .doOnSuccess { Timber.d("Check subscription job success") }
            .doOnError {
                vpnService.disconnect().onErrorComplete().blockingAwait()
                Timber.e(it, "Error check subscription job")
            }
            .onErrorReturnItem(Unit)
            .blockingGet()

        // Success is returned whatever the check outcome, so WorkManager does not retry this run.
        return Result.success()
    }

    companion object {
        const val WORKER_ID = "consumer:SubscriptionRefreshWorker"

        /**
         * Schedules the periodic subscription check
         * @param workManager
         */
        fun schedule(workManager: WorkManager) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The period is 24 * 60 * 60 * 1000 = 86,400,000 ms, which is once a day.
            val subscriptionCheckRequest = PeriodicWorkRequest.Builder(
                SubscriptionRefreshWorker::class.java, TWENTY_FOUR_HOURS_IN_MILLISECONDS, TimeUnit.MILLISECONDS)
                .setConstraints(constraints) // only occurs with an internet connection
                .addTag(WORKER_ID)
                .build()

            // KEEP leaves an existing request with this name in place, so repeated calls do not
            // restart the schedule.
            workManager.enqueueUniquePeriodicWork(
                WORKER_ID,
                ExistingPeriodicWorkPolicy.KEEP,
                subscriptionCheckRequest)
        }
    }
}
