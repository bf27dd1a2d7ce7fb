package com.velvivia.consumervpn.domain.delegate.log

import io.reactivex.Single

/**
 * Get application logs.
 */
interface LogDelegate {

    /**
     * Get application logs.
     * @return [Single] with logs, otherwise error
     */
    fun getApplicationLogs(): Single<String>
}
