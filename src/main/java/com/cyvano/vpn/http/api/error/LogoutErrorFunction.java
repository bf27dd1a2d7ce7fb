/*
 * Turns a logout error body into a CallFailedException. For example, code 403 with message
 * "denied" becomes "The logout was refused (403): denied".
 */
package com.cyvano.vpn.http.api.error;

import com.cyvano.http.api.CallFailedException;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

public class LogoutErrorFunction extends ResponseErrorFunction {

    @Inject
    public LogoutErrorFunction() {
    }

    @Override
    Throwable create(ResponseError error) {
        return new CallFailedException("The logout was refused (" + error.code + "): " + error.message);
    }
}
