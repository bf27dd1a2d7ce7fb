/*
 * Turns the protocol list's error body into a CallFailedException that names the code and the
 * message. A body that is not JSON shows code 0, with the raw body as the message.
 */
package com.cyvano.vpn.http.api.error;

import com.cyvano.http.api.CallFailedException;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

public class ProtocolErrorFunction extends ResponseErrorFunction {

    @Inject
    public ProtocolErrorFunction() {
    }

    @Override
    Throwable create(ResponseError error) {
        return new CallFailedException("The protocol list was refused (" + error.code + "): " + error.message);
    }
}
