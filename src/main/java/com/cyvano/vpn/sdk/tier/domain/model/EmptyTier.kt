package com.cyvano.vpn.sdk.tier.domain.model

/**
 * No paid tier.
 */
class EmptyTier : Tier()
