/*
 * Runs the server refresh in the background. WorkManager creates the worker, the worker injects
 * its dependencies from the application component, then it blocks on
 * ServersService.refreshServers. A failure is logged and asks WorkManager to retry; success ends
 * the run until the next period.
 */
package com.velvivia.consumervpn.data.worker

import android.content.Context

import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.velvivia.consumervpn.domain.service.servers.ServersService
import com.velvivia.consumervpn.presentation.di.Injector

import javax.inject.Inject

import timber.log.Timber

/**
 * 15 * 60 * 1000 = 900,000 ms.
 */
private const val FIFTEEN_MINUTES_IN_MILLISECONDS = 15 * 60 * 1000L

/**
 * 2 * 60 * 60 * 1000 = 7,200,000 ms.
 */
private const val TWO_HOURS_IN_MILLISECONDS = 2 * 60 * 60 * 1000L

/**
 * WorkManager worker that replaces the server locations with the API's.
 */
class ServersRefreshWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Field injection is used because WorkManager constructs the worker itself. The field is set
     * only by the inject call in doWork.
     */
    @Inject
    lateinit var serversService: ServersService

    override fun doWork(): Result {
        Injector.applicationComponent?.inject(this)

        // Completable.blockingGet returns the error or null, so null means the refresh succeeded.
        return serversService.refreshServers().blockingGet()?.let {
            Timber.e(it, "Error refreshing the servers")
            // Retry lets WorkManager run the work again with backoff, instead of waiting for the
            // next two-hour period.
            Result.retry()
        } ?: Result.success()
    }

    companion object {
        /**
         * The unique work name and tag used by schedule. Renaming it creates a separate schedule
         * next to any one under the old name.
         */
        const val WORKER_ID = "consumer:ServersRefreshWorker"

        /**
         * Schedules the refresh every two hours, in the last fifteen minutes of each period, online.
         */
        fun schedule(workManager: WorkManager) =
            workManager.schedulePeriodic(
                ServersRefreshWorker::class.java, WORKER_ID, TWO_HOURS_IN_MILLISECONDS, FIFTEEN_MINUTES_IN_MILLISECONDS)
    }
}
