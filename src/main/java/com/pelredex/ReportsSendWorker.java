/*
 * Background WorkManager job that sends queued events from each stored table to the server, plus
 * the static scheduler that enqueues it as unique work. doWork skips sending while either the
 * minute or hour anti-flood counter reports a flood. Otherwise flushDatabase checks connectivity
 * and passes each table from storage to FlushDBHelper.flushTable. When at least one table is
 * flushed, both counters are increased and any reached limit is reported as an error. Failures are
 * logged and forwarded to ReportErrorWorker instead of failing the work, so doWork returns success
 * on every path.
 */
package com.pelredex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class ReportsSendWorker extends Worker {
    public static final String UNIQUE_WORK_NAME = "send_report";
    public static final String TAG = "ReportsSendWorker";

    /**
     * Taken from process-wide singletons in the constructor; WorkManager builds a new worker for
     * each run.
     */
    private StorageApi storage;
    private ReporterConfig config;
    private NetworkManager networkManager;

    public ReportsSendWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);

        config = ReporterConfig.getInstance(context);
        storage = DbAdapter.getInstance(context);
        networkManager = NetworkManager.getInstance(context);
    }

    /**
     * Treats the allowed types as a bitmask, e.g. allowed 1 and current 2 give 1 & 2 = 0, so the
     * network is rejected.
     */
    private boolean canUseNetwork() {

        // current network type must be one of the allowed types
        if ((config.getAllowedNetworkTypes() & networkManager.getNetworkType()) == 0) {
            return false;
        }
        // roaming is only acceptable when allowed by config
        return config.isAllowedOverRoaming() || !networkManager.isDataRoamingEnabled();
    }

    /**
     * Returns how many tables flushTable reported as sent; an exception stops the loop and returns
     * the count reached so far.
     */
    private int flushDatabase() {
        int flushedTables = 0;
        try {
            // Only attempt to send events to the server if we are online.
            boolean canFlush = networkManager.isOnline() && canUseNetwork();
            if (canFlush) {

                // Tables are flushed one after another in the order storage returns them.
                List<StorageApi.Stream> tables = storage.getTables();
                for (StorageApi.Stream table : tables) {
                    // Flush this table
                    if (FlushDBHelper.flushTable(table, config, storage)) {
                        flushedTables++;
                        // The count after flushing shows how many events the table still holds.
                        Logger.log(TAG, "Success flush Table " + table.name + " size after flush: " + storage.countEvents(table.name), 4);
                    } else {
                        Logger.log(TAG, "Error flush Table " + table.name + " size after flush: " + storage.countEvents(table.name), 4);
                    }
                }

            } else {
                Logger.log(TAG, "Device is offline or cannot use network", 4);
            }
        } catch (JSONException json) {
            // JSON failures get their own message; both handlers report through ReportErrorWorker
            // and fall through to return the partial count.
            Logger.log(TAG, "Error create event to server some json problem" + json, 2);
            ReportErrorWorker.sendError(getApplicationContext(), Logger.buildErrorString(json, "Error create event to server some json problem"));
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage(), 2);
            ReportErrorWorker.sendError(getApplicationContext(), Logger.buildErrorString(e, "Error create event to server"));
        }

        return flushedTables;
    }

    /**
     * Runs only after the counters were increased, so it sees this run's flush; the minute and
     * hour checks are independent and can both report in one run.
     */
    private void performAntiFloodReport() {
        // report an IllegalStateException when an anti flood limit is reached
        // When minute interval Anti Flood is triggered
        if (config.getMinuteAntiFlood().isFlood()) {
            String message = "EventsFloodError report count:" + config.getMinuteAntiFlood().getFloodCount() +
                    " per minute limit:" + config.getMinuteAntiFlood().getThreshold();
            Logger.log(TAG, message, 2);
            ReportErrorWorker.sendError(getApplicationContext(), Logger.buildErrorString(new IllegalStateException("EventsFloodError with minute interval"), message));
        }

        // When hour interval Anti Flood is triggered
        if (config.getHourAntiFlood().isFlood()) {
            String message = "EventsFloodError report count:" + config.getHourAntiFlood().getFloodCount() + " per hour limit:" + config.getHourAntiFlood().getThreshold();
            Logger.log(TAG, message, 2);
            ReportErrorWorker.sendError(getApplicationContext(), Logger.buildErrorString(new IllegalStateException("EventsFloodError with hour interval"), message));
        }
    }

    /**
     * Maps the config to a WorkManager network constraint. With the 1 bit set, the job needs
     * NOT_ROAMING. With only roaming allowed, it needs CONNECTED. With neither, it needs
     * UNMETERED. E.g. allowedOverRoaming true with mask 2 gives CONNECTED.
     */
    public static void scheduleFlushDatabase(Context context, ReporterConfig config, int timeDelayInMilliSeconds) {
        boolean isRoamingTypeAllowed = config.isAllowedOverRoaming();
        boolean isNotRoamingTypeAllowed = (config.getAllowedNetworkTypes() & 1) != 0;

        // In this case nothing is enqueued, so no flush is scheduled until a later call takes the
        // other branch.
        if (NetworkManager.getInstance(context).isDataRoamingEnabled() && isNotRoamingTypeAllowed) {
            Logger.log(TAG, "Can't reschedule with JobScheduler - type 'not roaming' cannot be enforced on Android Marshmallow JobScheduler", 4);
        } else {
            // Using a builder to assemble the requirements for this job
            Constraints.Builder builder = new Constraints.Builder();

            // decide what type of network will be used
            NetworkType type;
            if (isRoamingTypeAllowed || isNotRoamingTypeAllowed) {
                type = isNotRoamingTypeAllowed ? NetworkType.NOT_ROAMING : NetworkType.CONNECTED;
            } else {
                type = NetworkType.UNMETERED;
            }
            // Set basic network connection
            builder.setRequiredNetworkType(type);
            Constraints constraints = builder.build();


            WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> workRequestBuilder = new OneTimeWorkRequest.Builder(ReportsSendWorker.class);
            workRequestBuilder.setConstraints(constraints);

            // With no delay, REPLACE swaps any pending request so sending starts once the
            // constraints hold. With a positive delay, KEEP leaves a queued request in place, so
            // repeated delayed calls don't postpone it; e.g. 5000 ms while one is pending drops
            // the new request.
            ExistingWorkPolicy existingPolicy = ExistingWorkPolicy.REPLACE;
            if (timeDelayInMilliSeconds > 0) {
                workRequestBuilder.setInitialDelay(timeDelayInMilliSeconds, TimeUnit.MILLISECONDS);
                existingPolicy = ExistingWorkPolicy.KEEP;
            }

            // The unique name keeps at most one flush request queued at a time.
            WorkManager.getInstance(context).
                    enqueueUniqueWork(
                            UNIQUE_WORK_NAME,
                            existingPolicy,
                            workRequestBuilder.build()
                    );

            Logger.log(TAG, "Successfully scheduled work operation...", 4);
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        // During a flood nothing is sent, and the counters are not changed here.
        if (config.getMinuteAntiFlood().isFlood() || config.getHourAntiFlood().isFlood()) {
            // Nothing to do
        } else {
            Logger.log(TAG, "Requesting work to flushTable...", 4);
            final int flushedTables = flushDatabase();
            // Both counters rise once per run, regardless of how many tables or events were
            // flushed.
            if (flushedTables > 0) {
                // Increase current cycle flushed info
                config.getMinuteAntiFlood().increase();
                config.getHourAntiFlood().increase();
                Logger.log(TAG, "Success flushed " + flushedTables + " tables", 4);
                performAntiFloodReport();
            }
        }

        // Return success (Result) to the caller of this job.
        return Result.success();
    }
}
