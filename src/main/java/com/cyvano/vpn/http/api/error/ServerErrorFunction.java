/*
 * Makes a CallFailedException from the server list's error body, putting the parsed code in
 * parentheses before the message, for FetchServers to hand to its request.
 */
package com.cyvano.vpn.http.api.error;

import com.cyvano.http.api.CallFailedException;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

public class ServerErrorFunction extends ResponseErrorFunction {

    @Inject
    public ServerErrorFunction() {
    }

    @Override
    Throwable create(ResponseError error) {
        return new CallFailedException("The server list was refused (" + error.code + "): " + error.message);
    }
}
