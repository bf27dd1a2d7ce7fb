/*
 * Builds the event tracker the app uses to send analytics. A Reporter is obtained from
 * ReporterFactory and configured with batching, network, logging, auth and anti-flood settings,
 * plus a single-event URL and a bulk URL for each of three streams. It is then wrapped in
 * EventSenderAdapter and handed to EncryptEventTracker. Only createAnalyticsTracker is public, and
 * each call runs the whole configuration again.
 */
package com.velvivia.consumervpn.presentation.analytics

import android.app.Application
import android.util.Base64
import com.taldedex.reasonevents.EncryptEventTracker
import com.taldedex.reasonevents.EventTracker
import com.pelredex.Reporter
import com.pelredex.ReporterConfig
import com.pelredex.ReporterFactory
import com.velvivia.consumervpn.R

/**
 * Wrapper around Reporter that contains all required code to build object.
 * All proprietary parameters are defined here.
 */
class AnalyticsFactory {
    companion object {
        /**
         * Create analytics implementation
         */
        private fun buildReporter(application: Application): Reporter {
            // Batching, network, logging and auth settings are set on the factory before the
            // factory's getInstance is asked for the reporter below, so they are in place when it
            // is obtained.
            val reporterFactory = ReporterFactory.getInstance(application)
            reporterFactory.bulkSize = 8
            reporterFactory.flushInterval = 8000
            reporterFactory.setAllowedNetworkTypes(3)
            reporterFactory.setAllowedOverRoaming(true)
            reporterFactory.logType = ReporterConfig.LOG_TYPE.PRODUCTION
            reporterFactory.setLogPrintStackTrace(false)
            reporterFactory.streamNameKey = "stream"
            // The stream auth key is stored as Base64 text and decoded at run time. String(bytes)
            // turns the decoded bytes into text using the platform default charset.
            reporterFactory.setStreamAuthKey(
                String(
                    Base64.decode(
                        "TGEmND95J1pufGR5UC08IVg9fSt3eyMoZDpOQSJx",
                        Base64.DEFAULT
                    )
                )
            )
            // The reporter is looked up by the install stream name. The UI and apps streams are
            // registered on this same reporter below.
            val reporter = reporterFactory.getInstance(
                application.getString(R.string.stream_name_install)
            )
            // All three streams (install, UI, apps) share the same single-event URL and the same
            // bulk URL; only the stream name differs. A stream added here needs both a
            // setISAEndPoint call and a setISABulkEndPoint call.
            reporter.setISAEndPoint(
                application.getString(R.string.stream_name_install),
                application.getString(R.string.url_stream)
            )
            reporter.setISABulkEndPoint(
                application.getString(R.string.stream_name_install),
                application.getString(R.string.url_stream_bulk)
            )
            reporter.setISAEndPoint(
                application.getString(R.string.stream_name_ui),
                application.getString(R.string.url_stream)
            )
            reporter.setISABulkEndPoint(
                application.getString(R.string.stream_name_ui),
                application.getString(R.string.url_stream_bulk)
            )
            reporter.setISAEndPoint(
                application.getString(R.string.stream_name_apps),
                application.getString(R.string.url_stream)
            )
            reporter.setISABulkEndPoint(
                application.getString(R.string.stream_name_apps),
                application.getString(R.string.url_stream_bulk)
            )
            // The two anti-flood thresholds are 50 per minute and 300 per hour.
            reporter.setThresholdMinuteAntiFlood(50)
            reporter.setThresholdHourAntiFlood(300)
            reporter.isImmediatelySave(true)
            return reporter
        }

        /**
         * Create analytics tracker
         */
        fun createAnalyticsTracker(application: Application): EventTracker {
            // Create Reporter instance which is used for pushing data to the streams
            val reporter = buildReporter(application)

            // Create event tracker which works as facade to the Reporter.
            return EncryptEventTracker(application, EventSenderAdapter(reporter))
        }
    }
}
