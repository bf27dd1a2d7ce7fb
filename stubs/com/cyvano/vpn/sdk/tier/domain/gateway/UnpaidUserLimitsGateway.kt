/*
 * Stand-in for the purchase service behind the user's tier, which can't be had here: it always
 * answers that nothing was bought.
 */
package com.cyvano.vpn.sdk.tier.domain.gateway

import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Maybe

class UnpaidUserLimitsGateway : ExternalUserLimitsGateway {
    override fun getCurrentTier(): Maybe<Tier> = Maybe.empty()
}
