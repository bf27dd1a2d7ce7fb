package com.cyvano.vpn.sdk.tier.domain.service

import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Single

/**
 * The limits of the user's tier.
 */
interface UserLimitsService {
    fun getCurrentTier(): Single<Tier>
}
