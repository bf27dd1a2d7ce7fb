/*
 * Stores one report from its WorkManager input by calling ReportSaveHelper.saveEvent on the
 * worker's own thread.
 */
package com.pelredex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Stores one report given in its input, as ReportSaveHelper does.
 */
public class ReportSaveWorker extends Worker {

    public ReportSaveWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String json = getInputData().getString("EXTRA_REPORT_JSON");
        // A missing ordinal means 0, the first Action; an out-of-range ordinal throws.
        Report.Action action = Report.Action.values()[getInputData().getInt("EXTRA_REPORT_ACTION_ENUM_ORDINAL", 0)];
        new ReportSaveHelper(getApplicationContext()).saveEvent(getApplicationContext(), json, action);
        // Succeeds even when saveEvent only logged bad JSON.
        return Result.success();
    }
}
