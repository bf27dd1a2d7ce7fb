/*
 * Filled by LoganSquare from the JSON keys username and password. The getters return the public
 * fields, so either can be read.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The VPN credentials of a login answer.
 */
@JsonObject
public class LoginRequestAuth {

    @JsonField
    public String username;

    @JsonField
    public String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
