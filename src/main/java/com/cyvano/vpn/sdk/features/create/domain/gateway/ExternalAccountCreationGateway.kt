package com.cyvano.vpn.sdk.features.create.domain.gateway

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource
import com.google.gson.Gson

/**
 * Sends account creations to the data source, as JSON.
 */
class ExternalAccountCreationGateway(val dataSource: AccountCreationDataSource, val gson: Gson)
