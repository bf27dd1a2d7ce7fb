/*
 * Process-wide entry point: it creates and caches one DataReporter per stream name and forwards
 * every setting to the shared ReporterConfig, so a setting changed here reaches all reporters.
 */
package com.pelredex;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the reporter up and hands out one reporter per default stream.
 */
public class ReporterFactory {

    private static ReporterFactory sInstance;

    private final Context context;
    private final ReporterConfig config;
    private final Map<String, Reporter> reporters = new HashMap<>();

    private ReporterFactory(Context context) {
        this.context = context;
        this.config = ReporterConfig.getInstance(context);
    }

    /**
     * Keeps only the application context, so no activity stays referenced for the life of the
     * process.
     */
    public static synchronized ReporterFactory getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ReporterFactory(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Synchronized because the HashMap is not thread-safe, and two racing first calls could
     * otherwise build two reporters for one stream; a repeated name returns the cached reporter.
     */
    public synchronized Reporter getInstance(String streamName) {
        Reporter reporter = reporters.get(streamName);
        if (reporter == null) {
            reporter = new DataReporter(context, streamName);
            reporters.put(streamName, reporter);
        }
        return reporter;
    }

    /**
     * These accessors hold no state of their own; each reads or writes ReporterConfig directly.
     */
    public int getBulkSize() {
        return config.getBulkSize();
    }

    public void setBulkSize(int bulkSize) {
        config.setBulkSize(bulkSize);
    }

    public long getFlushInterval() {
        return config.getFlushInterval();
    }

    public void setFlushInterval(long flushInterval) {
        config.setFlushInterval(flushInterval);
    }

    public ReporterConfig.LOG_TYPE getLogType() {
        return config.getLogType();
    }

    public void setLogType(ReporterConfig.LOG_TYPE logType) {
        config.setLogType(logType);
    }

    public String getStreamNameKey() {
        return config.getStreamNameKey();
    }

    public void setStreamNameKey(String streamNameKey) {
        config.setStreamNameKey(streamNameKey);
    }

    /**
     * A mask of NetworkManager types, as ReporterConfig stores it.
     */
    public void setAllowedNetworkTypes(int types) {
        config.setAllowedNetworkTypes(types);
    }

    public void setAllowedOverRoaming(boolean allowed) {
        config.setAllowedOverRoaming(allowed);
    }

    public void setLogPrintStackTrace(boolean print) {
        config.setLogPrintStackTrace(print);
    }

    public void setStreamAuthKey(String key) {
        config.setStreamAuthKey(key);
    }
}
