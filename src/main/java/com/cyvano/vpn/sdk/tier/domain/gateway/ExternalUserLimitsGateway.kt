package com.cyvano.vpn.sdk.tier.domain.gateway

import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Maybe

/**
 * The purchase service that knows the user's paid tier; empty when nothing was bought.
 */
interface ExternalUserLimitsGateway {
    fun getCurrentTier(): Maybe<Tier>
}
