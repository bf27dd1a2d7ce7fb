/*
 * Holds the success flag that LoganSquare reads from a logout answer.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LogoutResponse {

    @JsonField
    public boolean success;
}
