package com.velvivia.consumervpn.data.gateway.logs

import com.velvivia.consumervpn.domain.gateway.LogsGateway

import io.reactivex.Single

import java.io.File

/**
 * Reads the log files (".log") that the app's logback appender writes under [logsDirPath], oldest
 * first.
 */
class RavLogbackLogsGateway(private val logsDirPath: String) : LogsGateway {

    override fun getApplicationLogs(): Single<String> = Single.fromCallable {
        (File(logsDirPath).listFiles { file -> file.isFile && file.name.endsWith(".log") } ?: emptyArray())
            .sortedBy { it.lastModified() }
            .joinToString("") { it.readText() }
    }
}
