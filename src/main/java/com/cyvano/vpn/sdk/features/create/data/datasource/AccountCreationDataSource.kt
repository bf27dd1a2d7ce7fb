package com.cyvano.vpn.sdk.features.create.data.datasource

import com.cyvano.vpn.sdk.config.SdkConfig

/**
 * Where new accounts are created: the API that SdkConfig names.
 */
class AccountCreationDataSource(val config: SdkConfig)
