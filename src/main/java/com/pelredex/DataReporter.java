/*
 * Sends analytics reports for one default stream. Each reportData or reportStreamData call wraps
 * the payload in a Report, serializes it to JSON and hands it to startReportSaveWorker. There the
 * isImmediatelySave flag chooses between saving through ReportSaveHelper at once and enqueuing a
 * one-time ReportSaveWorker that carries the JSON and action in its input data. Endpoints,
 * anti-flood thresholds and send listeners live in the shared ReporterConfig obtained from the
 * context. reportError skips storage and posts straight to the stream's endpoint on a new thread.
 */
package com.pelredex;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class DataReporter implements Reporter{
    private static final String TAG = "DataReporter";
    private final Context context;

    /**
     * Starts from the build's super-dev flag; when true, reports skip WorkManager and go through
     * ReportSaveHelper.
     */
    private boolean isImmediatelySave = BuildConfig.IS_SUPER_DEV_MODE;
    private final String streamName;
    private final ReporterConfig config;
    private final ReportSaveHelper reportSaveHelper;


    @Override
    public void isImmediatelySave(boolean isImmediatelySave) {
        this.isImmediatelySave = isImmediatelySave;
    }

    public DataReporter(Context context, String streamName) {
        this.context = context;
        this.streamName = streamName;
        this.config = ReporterConfig.getInstance(context);
        this.reportSaveHelper = new ReportSaveHelper(context);
    }

    /**
     * syncSend only chooses the Report action, POST_SYNC when true and ENQUEUE otherwise; both
     * branches carry the same JSON and action.
     */
    private void startReportSaveWorker(String json, boolean syncSend) {
        Report.Action action = syncSend ? Report.Action.POST_SYNC : Report.Action.ENQUEUE;
        if(isImmediatelySave && reportSaveHelper != null){
            reportSaveHelper.saveEventAsync(context, json, action);
        } else {

            // The action travels as its enum ordinal, so reordering the Report.Action constants
            // would change what already enqueued work means.
            Data reportData = new Data.Builder()
                    .putString("EXTRA_REPORT_JSON", json)
                    .putInt("EXTRA_REPORT_ACTION_ENUM_ORDINAL", action.ordinal())
                    .build();

            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(ReportSaveWorker.class)
                    .setInputData(reportData)
                    .build();

            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);
        }
    }

    @Override
    public void reportData(String table, JSONObject data, boolean syncSend) {
        // Every reportData overload ends here, with streamName as the table unless the caller
        // passes one.
        Report report = new Report().setTable(table).setData(data);
        String json = report.asJsonString();

        startReportSaveWorker(json, syncSend);
    }

    @Override
    public void reportData(Map<String, ?> data) {
        // Overloads without syncSend default to false, so the report is enqueued.
        reportData(new JSONObject(data), false);
    }

    @Override
    public void reportData(Map<String, ?> data, boolean syncSend) {
        reportData(new JSONObject(data), syncSend);
    }

    @Override
    public void reportData(JSONObject data) {
        reportData(data, false);
    }

    @Override
    public void reportData(JSONObject data, boolean syncSend) {
        reportData(streamName, data, syncSend);
    }

    @Override
    public void reportError(JSONObject data) {
        try {
            String dataStr = data.toString();
            // The error payload is nested under data as a string, not as a JSON object.
            JSONObject obj = new JSONObject();
            obj.put("table", streamName);
            obj.put("data", dataStr);

            final String url = config.getEndPoint(streamName);
            final String postObj = obj.toString();
            // The post runs on its own thread, bypassing the database and WorkManager; an
            // IOException is only logged, so a failed error report is lost.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        new DefaultHttpClient().post(postObj, url);
                    } catch (IOException e) {
                        Logger.log(TAG, e.toString(), 4);
                    }
                }
            }).start();

        } catch (Exception e) {
            Logger.log(TAG, "Failed to create message" + e, 4);
        }
    }

    @Override
    public void reportStreamData(String streamName, String data, boolean syncSend) {
        Report report = new Report();
        report.setTable(streamName);
        report.setData(data);

        // The auth field is added only when a stream auth key is set, and it is computed over the
        // same raw data string.
        if (!TextUtils.isEmpty(config.getStreamAuthKey())) {
            report.buildAuth(config.getStreamAuthKey(), data);
        }

        startReportSaveWorker(report.asJsonString(), syncSend);
    }

    @Override
    public void setISAEndPoint(String endPoint) {
        // Strings that URLUtil does not accept as URLs are dropped without notice, and the config
        // keeps its previous endpoint.
        if (URLUtil.isValidUrl(endPoint)) {
            config.setEndPoint(streamName, endPoint);
        }
    }

    @Override
    public void setISAEndPoint(String endPointStream, String endPointUrl) {
        if (URLUtil.isValidUrl(endPointUrl)) {
            config.setEndPoint(endPointStream, endPointUrl);
        }
    }

    @Override
    public void setISABulkEndPoint(String endPointUrl) {
        // The URL is bound to the default stream.
        if (URLUtil.isValidUrl(endPointUrl)) {
            config.setBulkEndPoint(streamName, endPointUrl);
        }
    }

    @Override
    public void setISABulkEndPoint(String endPointStream, String endPointUrl) {
        if (URLUtil.isValidUrl(endPointUrl)) {
            config.setBulkEndPoint(endPointStream, endPointUrl);
        }
    }

    @Override
    public void flush() {
        ReportsSendWorker.scheduleFlushDatabase(context, config, 0);
    }

    @Override
    public void saveDataSync(JSONObject data) {
        // Unlike reportData, this ignores isImmediatelySave and the worker, and writes through
        // ReportSaveHelper.saveReport on the calling thread.
        final JSONObject dbObj = new Report().setTable(streamName).setData(data).asJsonObject();
        ReportSaveHelper.saveReport(DbAdapter.getInstance(context), dbObj);
    }

    @Override
    public void addSendEventsListener(String tag, SendEventListener listener) {
        config.addSendEventsListener(tag, listener);
    }

    @Override
    public String getDefaultStreamName() {
        return streamName;
    }

    @Override
    public void setThresholdHourAntiFlood(int threshold) {
        // Zero or negative thresholds are ignored, so the stored config value stays as it was.
        if (threshold > 0) {
            config.setHourAntiFlood(threshold);
        }
    }

    @Override
    public void setThresholdMinuteAntiFlood(int threshold) {
        if (threshold > 0) {
            config.setMinutesAntiFlood(threshold);
        }
    }

}
