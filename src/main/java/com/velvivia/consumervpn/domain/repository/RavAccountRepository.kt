package com.velvivia.consumervpn.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Whether the user accepted the privacy terms.
 */
interface RavAccountRepository {

    fun hasPrivacyAccepted(): Single<Boolean>

    fun setPrivacyAccepted(privacyState: Boolean): Completable
}
