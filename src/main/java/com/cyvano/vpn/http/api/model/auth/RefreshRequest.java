/*
 * Holds a token refresh body. LoganSquare writes refreshToken, apiKey and accessToken under
 * snake_case keys, and client and os as named.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RefreshRequest {

    @JsonField
    public String client;

    @JsonField
    public String os;

    @JsonField(name = "refresh_token")
    public String refreshToken;

    @JsonField(name = "api_key")
    public String apiKey;

    @JsonField(name = "access_token")
    public String accessToken;

    /**
     * LoganSquare uses the empty constructor.
     */
    public RefreshRequest() {
    }

    /**
     * The arguments run client, os, refresh token, API key, access token. All are strings, so a
     * swap still compiles.
     */
    public RefreshRequest(String client, String os, String refreshToken, String apiKey, String accessToken) {
        this.client = client;
        this.os = os;
        this.refreshToken = refreshToken;
        this.apiKey = apiKey;
        this.accessToken = accessToken;
    }
}
