package com.cyvano.vpn.sdk.tier.domain.model

/**
 * A paid tier of the service.
 */
open class Tier
