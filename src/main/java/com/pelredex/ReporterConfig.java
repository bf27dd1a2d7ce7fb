/*
 * Process-wide store of the reporter's settings. Each getter reads ReporterPrefLoader under a
 * fixed key, with the shown value as default, and each setter writes back under that key, so every
 * holder of the singleton sees a change on its next read. Endpoints are kept per stream by
 * appending the stream name to the key. The two AntiFlood limiters are built from stored
 * thresholds when the instance is created and replaced when a threshold is set. Listeners live
 * only in memory, keyed by tag.
 */
package com.pelredex;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reporter's settings, kept through ReporterPrefLoader; endpoints default to BuildConfig's.
 * The anti-flood counters and the listeners live as long as the process.
 */
public class ReporterConfig {

    public enum LOG_TYPE {
        PRODUCTION,
        DEBUG
    }

    /**
     * Milliseconds in a minute; the anti-flood windows are one and 60 of these, and the flush
     * interval defaults to one.
     */
    private static final long MINUTE = 60 * 1000L;
    private static ReporterConfig sInstance;

    private final ReporterPrefLoader prefs;
    private final Map<String, SendEventListener> listeners = new ConcurrentHashMap<>();
    private AntiFlood minuteAntiFlood;
    private AntiFlood hourAntiFlood;

    private ReporterConfig(Context context) {
        prefs = ReporterPrefLoader.getInstance(context);
        minuteAntiFlood = new AntiFlood(prefs.load("minute_anti_flood", 50), MINUTE);
        hourAntiFlood = new AntiFlood(prefs.load("hour_anti_flood", 300), 60 * MINUTE);
    }

    /**
     * Synchronized so two threads never build two instances; only the first caller's application
     * context is kept.
     */
    public static synchronized ReporterConfig getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ReporterConfig(context.getApplicationContext());
        }
        return sInstance;
    }

    public String getEndPoint(String stream) {
        // The key is "endpoint_" plus the stream, so stream "main" reads "endpoint_main".
        return prefs.load("endpoint_" + stream, BuildConfig.DEFAULT_URL);
    }

    public void setEndPoint(String stream, String url) {
        prefs.save("endpoint_" + stream, url);
    }

    public String getBulkEndPoint(String stream) {
        return prefs.load("bulk_endpoint_" + stream, BuildConfig.DEFAULT_BULK_URL);
    }

    public void setBulkEndPoint(String stream, String url) {
        prefs.save("bulk_endpoint_" + stream, url);
    }

    public String getStreamAuthKey() {
        return prefs.load("stream_auth_key");
    }

    public void setStreamAuthKey(String key) {
        prefs.save("stream_auth_key", key);
    }

    public String getStreamNameKey() {
        return prefs.load("stream_name_key", "stream");
    }

    public void setStreamNameKey(String key) {
        prefs.save("stream_name_key", key);
    }

    public int getBulkSize() {
        return prefs.load("bulk_size", 10);
    }

    public void setBulkSize(int bulkSize) {
        prefs.save("bulk_size", bulkSize);
    }

    /**
     * In milliseconds; ReportSaveHelper casts it to int for scheduling.
     */
    public long getFlushInterval() {
        return prefs.load("flush_interval", MINUTE);
    }

    public void setFlushInterval(long flushInterval) {
        prefs.save("flush_interval", flushInterval);
    }

    /** A mask of NetworkManager's types. */
    public int getAllowedNetworkTypes() {
        // The default allows both mobile and Wi-Fi, as a bitwise OR of the two types.
        return prefs.load("allowed_network_types", NetworkManager.TYPE_MOBILE | NetworkManager.TYPE_WIFI);
    }

    public void setAllowedNetworkTypes(int types) {
        prefs.save("allowed_network_types", types);
    }

    public boolean isAllowedOverRoaming() {
        return prefs.load("allowed_over_roaming", false);
    }

    public void setAllowedOverRoaming(boolean allowed) {
        prefs.save("allowed_over_roaming", allowed);
    }

    public LOG_TYPE getLogType() {
        // valueOf throws IllegalArgumentException when the stored name matches no constant.
        return LOG_TYPE.valueOf(prefs.load("log_type", LOG_TYPE.PRODUCTION.name()));
    }

    public void setLogType(LOG_TYPE logType) {
        prefs.save("log_type", logType);
        // Logger is updated at once, so the new level applies without rebuilding anything.
        Logger.logType = logType;
    }

    public void setLogPrintStackTrace(boolean print) {
        prefs.save("log_print_stack_trace", print);
        Logger.printStackTrace = print;
    }

    public AntiFlood getMinuteAntiFlood() {
        return minuteAntiFlood;
    }

    public AntiFlood getHourAntiFlood() {
        return hourAntiFlood;
    }

    public void setMinutesAntiFlood(int threshold) {
        prefs.save("minute_anti_flood", threshold);
        // Code holding the previous AntiFlood keeps using it; only later getMinuteAntiFlood calls
        // see the new one.
        minuteAntiFlood = new AntiFlood(threshold, MINUTE);
    }

    public void setHourAntiFlood(int threshold) {
        prefs.save("hour_anti_flood", threshold);
        hourAntiFlood = new AntiFlood(threshold, 60 * MINUTE);
    }

    public void addSendEventsListener(String tag, SendEventListener listener) {
        // A second listener under the same tag replaces the first.
        listeners.put(tag, listener);
    }

    public List<SendEventListener> getSendEventsListeners() {
        // A snapshot copy, so callers can iterate while others add listeners.
        return new ArrayList<>(listeners.values());
    }
}
