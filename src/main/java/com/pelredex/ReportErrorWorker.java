/*
 * WorkManager worker that sends one error message to the sdk_error stream's endpoint. sendError
 * queues a one-time request carrying the message in its input data, and doWork wraps that message
 * with the error code and Consts.VER into a Report and posts it.
 */
package com.pelredex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the reporter's own errors to the endpoint of its error stream.
 */
public class ReportErrorWorker extends Worker {

    static final String ERROR_STREAM = "sdk_error";
    private static final String EXTRA_ERROR = "EXTRA_ERROR";

    public ReportErrorWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * The request is enqueued as a one-time job with no constraints set, so each call queues a
     * separate job.
     */
    public static void sendError(Context context, String error) {
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ReportErrorWorker.class)
                .setInputData(new Data.Builder().putString(EXTRA_ERROR, error).build())
                .build());
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            JSONObject data = new JSONObject().put("code", SdkEvent.REPORT_ERROR)
                    .put("error", getInputData().getString(EXTRA_ERROR)).put("version", Consts.VER);
            String body = new Report().setTable(ERROR_STREAM).setData(data.toString()).asJsonString();
            // The status code is ignored, so any answer the server gives, 4xx and 5xx included,
            // ends the work as success.
            new DefaultHttpClient().post(body, ReporterConfig.getInstance(getApplicationContext()).getEndPoint(ERROR_STREAM));
            return Result.success();
        } catch (JSONException e) {
            // A body that cannot be built will not succeed on a rerun either, so the work is ended
            // for good.
            return Result.failure();
        } catch (java.io.IOException e) {
            // Only a transport failure asks WorkManager to run the job again later.
            return Result.retry();
        }
    }
}
