package com.cyvano.vpn.sdk.features.create.domain.service

import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway

/**
 * Creates accounts for this device, a TV or not.
 */
class AccountCreationService(
    val gateway: ExternalAccountCreationGateway,
    val isTvDevice: Boolean,
    val deviceInfoRepository: DeviceInfoRepository
)
