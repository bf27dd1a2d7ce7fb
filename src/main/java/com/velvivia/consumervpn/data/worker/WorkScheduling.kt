package com.velvivia.consumervpn.data.worker

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

/**
 * Keeps one periodic run of a worker under its unique name, online only, in the last flex part of
 * each period; an existing schedule stays as it is.
 */
internal fun WorkManager.schedulePeriodic(
    worker: Class<out ListenableWorker>,
    id: String,
    periodMillis: Long,
    flexMillis: Long
) {
    val request = PeriodicWorkRequest.Builder(worker, periodMillis, TimeUnit.MILLISECONDS, flexMillis, TimeUnit.MILLISECONDS)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .addTag(id)
        .build()
    enqueueUniquePeriodicWork(id, ExistingPeriodicWorkPolicy.KEEP, request)
}
