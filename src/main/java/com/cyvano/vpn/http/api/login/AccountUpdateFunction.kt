/*
 * Copies the fields of a login or token-refresh response into the shared AuthInfo and AccountInfo
 * holders, then records when that update happened. Authenticator runs it as a doOnNext side
 * effect, so these writes finish before the response reaches its subscriber.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import rx.functions.Action1
import java.util.Calendar
import javax.inject.Inject

open class AccountUpdateFunction @Inject constructor(
    private val authInfo: AuthInfo,
    private val accountInfo: AccountInfo
) : Action1<LoginResponse> {

    override fun call(loginResponse: LoginResponse) {
        authInfo.accessToken = loginResponse.accessToken
        authInfo.refreshToken = loginResponse.refreshToken
        authInfo.accessExpireEpoch = loginResponse.accessExpireEpoch
        authInfo.subEndEpoch = loginResponse.subEndEpoch
        // Both VPN credentials are assigned null when the response has no loginRequestAuth, so
        // values from an earlier login are overwritten rather than kept.
        authInfo.vpnAuthUsername = loginResponse.loginRequestAuth?.username
        authInfo.vpnAuthPassword = loginResponse.loginRequestAuth?.password

        accountInfo.storeAccountEmail(loginResponse.email)
        accountInfo.storeAccountStatus(loginResponse.accountStatus)
        accountInfo.storeAccountType(loginResponse.accountType)
        accountInfo.storeSubscriptionEnd(loginResponse.subEndEpoch)

        authInfo.accountUpdatedAt = Calendar.getInstance().timeInMillis

        TimberBreeze.d("Account Info Updated: %s", loginResponse.toString())
    }
}
