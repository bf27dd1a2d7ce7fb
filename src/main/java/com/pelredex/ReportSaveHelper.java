package com.pelredex;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores reports off the main thread and schedules their sending: at once for a synchronous
 * report or a full bulk, otherwise after the flush interval.
 */
public class ReportSaveHelper {

    private static final String TAG = "ReportSaveHelper";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final ReporterConfig config;

    public ReportSaveHelper(Context context) {
        config = ReporterConfig.getInstance(context);
    }

    public void saveEventAsync(final Context context, final String json, final Report.Action action) {
        EXECUTOR.execute(() -> saveEvent(context, json, action));
    }

    void saveEvent(Context context, String json, Report.Action action) {
        try {
            int count = saveReport(DbAdapter.getInstance(context), new JSONObject(json));
            boolean now = action == Report.Action.POST_SYNC || count >= config.getBulkSize();
            ReportsSendWorker.scheduleFlushDatabase(context, config, now ? 0 : (int) config.getFlushInterval());
        } catch (JSONException e) {
            Logger.log(TAG, Logger.buildErrorString(e, "Report not saved"), 2);
        }
    }

    /** Stores the report under its stream; answers how many the stream holds then. */
    public static int saveReport(StorageApi storage, JSONObject report) {
        return storage.addEvent(new StorageApi.Stream(report.optString("table")), report.toString());
    }
}
