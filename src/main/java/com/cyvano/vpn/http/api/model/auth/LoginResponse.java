/*
 * Holds the body of a login response as LoganSquare parses it: access and refresh tokens, numeric
 * account type and status, two epoch values, the email, and an optional nested auth object. The
 * mapper fills fields by their JSON keys through the no-argument constructor. The other
 * constructors let code build a response directly. Nothing is validated, so a key absent from the
 * JSON leaves null for strings and objects and zero for the numbers.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LoginResponse {

    @JsonField(name = "access_token")
    private String accessToken;

    @JsonField(name = "refresh_token")
    private String refreshToken;

    @JsonField(name = "account_type")
    private int accountType;

    @JsonField(name = "account_status")
    private int accountStatus;

    /**
     * Kept as the raw long from access_expire_epoch with no unit or clock conversion, so callers
     * must know what scale the server sends.
     */
    @JsonField(name = "access_expire_epoch")
    private long accessExpireEpoch;

    @JsonField(name = "sub_end_epoch")
    private long subEndEpoch;

    @JsonField(name = "email")
    private String email;

    /**
     * Nested object under the JSON key auth. It stays null when that key is absent or when the
     * seven-argument constructor is used.
     */
    @JsonField(name = "auth")
    private LoginRequestAuth loginRequestAuth;

    public LoginResponse() {
        // Used by json mapper
    }

    public LoginResponse(String accessToken, String refreshToken, int accountType, int accountStatus, long accessExpireEpoch, long subEndEpoch, String email) {
        // Passes null for the auth object so that both constructors share one assignment path.
        this(accessToken, refreshToken, accountType, accountStatus, accessExpireEpoch, subEndEpoch, email, null);
    }

    public LoginResponse(String accessToken, String refreshToken, int accountType, int accountStatus, long accessExpireEpoch, long subEndEpoch, String email, LoginRequestAuth loginRequestAuth) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.email = email;
        this.loginRequestAuth = loginRequestAuth;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getAccountType() {
        return accountType;
    }

    public long getAccessExpireEpoch() {
        return accessExpireEpoch;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public long getSubEndEpoch() {
        return subEndEpoch;
    }

    public String getEmail() {
        return email;
    }

    public LoginRequestAuth getLoginRequestAuth() {
        return loginRequestAuth;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAccessExpireEpoch(long accessExpireEpoch) {
        this.accessExpireEpoch = accessExpireEpoch;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setSubEndEpoch(long subEndEpoch) {
        this.subEndEpoch = subEndEpoch;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginRequestAuth(LoginRequestAuth loginRequestAuth) {
        this.loginRequestAuth = loginRequestAuth;
    }
}
