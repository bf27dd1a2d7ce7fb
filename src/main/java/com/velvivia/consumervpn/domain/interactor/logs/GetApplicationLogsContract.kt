package com.velvivia.consumervpn.domain.interactor.logs

import io.reactivex.Single

interface GetApplicationLogsContract {

    interface Interactor {

        /** The diagnosis message followed by the application's logs. */
        fun getApplicationLogs(): Single<String>
    }
}
