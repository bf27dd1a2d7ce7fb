package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The body of an error answer.
 */
@JsonObject
public class ResponseError {

    @JsonField
    public int code;

    @JsonField
    public String message;
}
