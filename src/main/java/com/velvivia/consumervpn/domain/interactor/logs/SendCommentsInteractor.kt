/*
 * Sends support one text: the user's comments first, then the diagnosis message, then the logs,
 * with a blank line between each part. The diagnosis message comes from the shared
 * diagnosisMessage function.
 */
package com.velvivia.consumervpn.domain.interactor.logs

import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway
import com.velvivia.consumervpn.domain.gateway.LogsGateway
import com.velvivia.consumervpn.domain.model.SystemInformation
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository

import io.reactivex.Completable

class SendCommentsInteractor(
    private val systemInformation: SystemInformation,
    private val diagnosisMessageFormat: String,
    private val logsGateway: LogsGateway,
    private val supportGateway: ContactSupportGateway,
    private val settingsRepository: GeneralConnectionSettingsRepository,
    private val credentialsRepository: CredentialsRepository
) : SendCommentsContract.Interactor {

    /**
     * The support gateway is called only once the message and the logs are both ready. A failure
     * before that means no mail app is opened.
     */
    override fun sendComments(comments: String): Completable =
        diagnosisMessage(systemInformation, diagnosisMessageFormat, settingsRepository, credentialsRepository)
            .zipWith(logsGateway.getApplicationLogs(), { message, logs -> "$comments\n\n$message\n\n$logs" })
            .flatMapCompletable { supportGateway.sendCommentsToSupport(it) }
}
