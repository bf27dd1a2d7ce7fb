/*
 * Supplies the user's current tier as a Single by asking the external gateway, so callers get a
 * tier value instead of an empty result.
 */
package com.cyvano.vpn.sdk.tier.domain.service

import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway
import com.cyvano.vpn.sdk.tier.domain.model.EmptyTier
import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Single

/**
 * Returns the tier
 */
class DefaultUserLimitsService(
    private val externalPurchaseGateway: ExternalUserLimitsGateway
) : UserLimitsService {
    override fun getCurrentTier(): Single<Tier> {
        // When the gateway completes without a tier, a new EmptyTier is emitted instead. Errors
        // from the gateway still pass through.
        return externalPurchaseGateway.getCurrentTier().toSingle(EmptyTier())
    }
}
