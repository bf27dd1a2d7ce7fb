/*
 * Builds the text support needs: a diagnosis message, then the application logs. The message is
 * formatted from the system information, the stored settings and the stored VPN user name. With no
 * stored credentials a blank user name is used. The format's placeholders must match the seven
 * arguments in order and type (the port is an Int, scramble a Boolean); otherwise String.format
 * throws and the Single fails. SendCommentsInteractor reuses diagnosisMessage, so both put the
 * same fields in the same order.
 */
package com.velvivia.consumervpn.domain.interactor.logs

import com.velvivia.consumervpn.domain.gateway.LogsGateway
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.SystemInformation
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository

import io.reactivex.Single

/**
 * The diagnosis message: [diagnosisMessageFormat] filled with the app version, system, device,
 * VPN account, protocol, port and scramble, in that order.
 */
internal fun diagnosisMessage(
    systemInformation: SystemInformation,
    diagnosisMessageFormat: String,
    settingsRepository: GeneralConnectionSettingsRepository,
    credentialsRepository: CredentialsRepository
): Single<String> = credentialsRepository.getCredentials()
    .switchIfEmpty(Single.just(Credentials("", "")))
    .map { credentials ->
        String.format(
            diagnosisMessageFormat, systemInformation.appVersion, systemInformation.osVersion,
            systemInformation.device, credentials.username, settingsRepository.protocol,
            settingsRepository.port, settingsRepository.scramble
        )
    }

/**
 * Joins the diagnosis message to the log text read through the logs gateway.
 */
class GetApplicationLogsInteractor(
    private val systemInformation: SystemInformation,
    private val diagnosisMessageFormat: String,
    private val logsGateway: LogsGateway,
    private val settingsRepository: GeneralConnectionSettingsRepository,
    private val credentialsRepository: CredentialsRepository
) : GetApplicationLogsContract.Interactor {

    /**
     * zipWith waits for both sources, and fails if either fails. For example, message "M" and logs
     * "L" give "M\n\nL".
     */
    override fun getApplicationLogs(): Single<String> =
        diagnosisMessage(systemInformation, diagnosisMessageFormat, settingsRepository, credentialsRepository)
            .zipWith(logsGateway.getApplicationLogs(), { message, logs -> message + "\n\n" + logs })
}
