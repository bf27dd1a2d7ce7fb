/*
 * Turns a login error body into a LoginErrorThrowable that keeps the API's message and numeric
 * code. A body that does not parse gives code 0.
 */
package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

public class LoginErrorFunction extends ResponseErrorFunction {

    @Inject
    public LoginErrorFunction() {
    }

    @Override
    Throwable create(ResponseError error) {
        return new LoginErrorThrowable(error.message, error.code);
    }
}
