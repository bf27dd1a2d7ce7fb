package com.velvivia.consumervpn.domain.model

/**
 * The answer of GET /employee/userinfo: whether the user is enabled, the products (features) the
 * account holds, each feature's credentials and the account's subscription.
 */
data class UserInfoResponseData(
    val isEnabled: Boolean?,
    val features: List<Feature>?,
    val credentials: List<FeatureCredentials>?,
    val accountSubscription: AccountSubscription?
) {
    data class Feature(val id: Int?, val name: String?)

    data class FeatureCredentials(val featureId: Int?, val credential: Credential?)

    data class Credential(val username: String?, val password: String?)

    /** expiresAt is in epoch seconds. */
    data class AccountSubscription(val subscriptionId: String?, val expiresAt: Long?)
}
