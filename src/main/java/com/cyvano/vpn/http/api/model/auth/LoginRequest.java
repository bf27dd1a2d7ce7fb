/*
 * Holds the login body that LoganSquare serializes. userName is sent as username and apiKey as
 * api_key, and the other fields go under their own names.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LoginRequest {

    @JsonField(name = "username")
    public String userName;

    @JsonField
    public String password;

    @JsonField
    public String uuid;

    @JsonField(name = "api_key")
    public String apiKey;

    @JsonField
    public String client;

    @JsonField
    public String os;
}
