package com.pelredex;

import android.util.Log;

/**
 * The reporter's log. Level 2 marks errors, higher levels details, which production leaves out.
 */
class Logger {

    static volatile ReporterConfig.LOG_TYPE logType = ReporterConfig.LOG_TYPE.PRODUCTION;
    static volatile boolean printStackTrace;

    static void log(String tag, String msg, int level) {
        if (level <= 2) {
            Log.e(tag, msg);
        } else if (logType == ReporterConfig.LOG_TYPE.DEBUG) {
            Log.i(tag, msg);
        }
    }

    static String buildErrorString(Throwable throwable, String msg) {
        return msg + ": " + (printStackTrace ? Log.getStackTraceString(throwable) : String.valueOf(throwable));
    }
}
