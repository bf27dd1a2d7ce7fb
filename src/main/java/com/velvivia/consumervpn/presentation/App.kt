/*
 * Starts what lives as long as the process, in a set order. File logging comes first, then the API
 * base address and the image pipeline, then the dependency graph. The graph's injected fields feed
 * the licenses library, the process lifecycle observer and the VPN status notification.
 * WorkManager asks this class for its configuration when it needs it.
 */
package com.velvivia.consumervpn.presentation

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.core.FileAppender

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.vallazo.licenses.presentation.di.LicensesInjector
import com.vallazo.licenses.implementation.input.LicensesInputLocator
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.domain.gateway.UDIApi
import com.velvivia.consumervpn.presentation.di.Injector
import com.velvivia.consumervpn.presentation.util.AppLifecycleObserver

import java.io.File

import javax.inject.Inject

import org.slf4j.LoggerFactory

import timber.log.Timber

/**
 * The application: builds the app's component and starts what lives as long as the process.
 */
class App : Application(), Configuration.Provider {

    /**
     * These three fields are set by the inject call in onCreate. Reading any of them before that
     * call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var licensesInputLocator: LicensesInputLocator

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var vpnNotificationStatusController: VpnNotificationStatusController

    override fun onCreate() {
        super.onCreate()
        // Runs first so that Timber calls made by anything below already reach the log file.
        plantLogTree()
        // Set before Injector.install builds the component.
        UDIApi.baseUrl = getString(R.string.udi_api_url)
        // The image pipeline keeps its memory in buffer chunks and runs with its native code
        // turned off.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .experiment().setNativeCodeDisabled(true).build(), null, false)
        // Builds the app component, stores it in Injector for the activities and fills the three
        // fields above. Every line after this one relies on those fields.
        Injector.install(this).inject(this)
        // The licenses library gets the injected locator, so it has to come after the inject call.
        LicensesInjector.INSTANCE.install(this, licensesInputLocator)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        // Follows the VPN state for the whole process; nothing here ever stops it.
        vpnNotificationStatusController.start()
    }

    /** WorkManager starts from here, as no library manifest is merged into this app's. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Hands the app's log to logback, which writes it to app.log in the files folder. */
    private fun plantLogTree() {
        val context = LoggerFactory.getILoggerFactory() as LoggerContext
        // reset drops any appenders and settings logback set up by itself, so the file appender
        // below is the only output.
        context.reset()
        val encoder = PatternLayoutEncoder().apply {
            this.context = context
            // Gives lines such as "09:15:02.031 WARN  HomeActivity: text", with the level padded
            // to five characters.
            pattern = "%d{HH:mm:ss.SSS} %-5level %logger: %msg%n"
            // A logback encoder or appender does nothing until it is started, and the encoder must
            // be started before the appender that uses it.
            start()
        }
        val appender = FileAppender<ch.qos.logback.classic.spi.ILoggingEvent>().apply {
            this.context = context
            file = File(filesDir, "app.log").path
            this.encoder = encoder
            start()
        }
        // Attached to the root logger, so events from every named logger created in the tree below
        // reach the file.
        context.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME).addAppender(appender)
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Timber's tag becomes the logger name; an untagged call logs under "App".
                val logger = LoggerFactory.getLogger(tag ?: "App")
                when {
                    // ERROR and ASSERT both map to error and WARN maps to warn. VERBOSE, DEBUG and
                    // INFO all become info, so those three look the same in the file.
                    priority >= android.util.Log.ERROR -> logger.error(message, t)
                    priority >= android.util.Log.WARN -> logger.warn(message, t)
                    else -> logger.info(message, t)
                }
            }
        })
    }
}
