package com.cyvano.vpn.http.api.error;

/**
 * The API refused a login or a token refresh.
 */
public class LoginErrorThrowable extends Throwable {

    private final int code;

    public LoginErrorThrowable(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
