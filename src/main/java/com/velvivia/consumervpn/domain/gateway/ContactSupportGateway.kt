package com.velvivia.consumervpn.domain.gateway

import io.reactivex.Completable

/**
 * Contact support gateway.
 */
interface ContactSupportGateway {

    /**
     * Sending [comments] to support.
     *
     * @param comments to support.
     * @return [Completable] with result.
     */
    fun sendCommentsToSupport(comments: String): Completable
}
