/*
 * Dagger bindings for the two support interactors, one that gathers application logs and one that
 * sends user comments, built from gateways, settings and credentials repositories and system
 * information already in the graph. Both providers read the same diagnosis-message format string
 * from Application resources and pass it as the second constructor argument. Neither provider is
 * scoped, so Dagger builds a new interactor for each injection.
 */
package com.velvivia.consumervpn.presentation.di.module

import android.app.Application

import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.domain.gateway.ContactSupportGateway
import com.velvivia.consumervpn.domain.gateway.LogsGateway
import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsContract
import com.velvivia.consumervpn.domain.interactor.logs.GetApplicationLogsInteractor
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsContract
import com.velvivia.consumervpn.domain.interactor.logs.SendCommentsInteractor
import com.velvivia.consumervpn.domain.model.SystemInformation
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.domain.repository.GeneralConnectionSettingsRepository

import dagger.Module
import dagger.Provides

@Module
class InteractorModule {

    @Provides
    fun providesLogsInteractor(
        systemInfo: SystemInformation,
        application: Application,
        logsGateway: LogsGateway,
        settingsRepository: GeneralConnectionSettingsRepository,
        credentialsRepository: CredentialsRepository
    ): GetApplicationLogsContract.Interactor {

        // The string is resolved here, once per provided interactor, so the interactor keeps the
        // text for the resource configuration current at that moment.
        val diagnosisMessageFormat =
            application.getString(R.string.support_label_diagnosis_message_format)

        return GetApplicationLogsInteractor(
            systemInfo,
            diagnosisMessageFormat,
            logsGateway,
            settingsRepository,
            credentialsRepository
        )
    }

    @Provides
    fun providesSendCommentsInteractor(
        application: Application,
        systemInfo: SystemInformation,
        logsGateway: LogsGateway,
        supportGateway: ContactSupportGateway,
        settingsRepository: GeneralConnectionSettingsRepository,
        credentialsRepository: CredentialsRepository
    ): SendCommentsContract.Interactor {

        val diagnosisMessageFormat =
            application.getString(R.string.support_label_diagnosis_message_format)

        // Takes the same arguments as the logs interactor, plus the ContactSupportGateway placed
        // after the logs gateway; the arguments are positional, so the order must match the
        // constructor.
        return SendCommentsInteractor(
            systemInfo,
            diagnosisMessageFormat,
            logsGateway,
            supportGateway,
            settingsRepository,
            credentialsRepository
        )
    }
}
