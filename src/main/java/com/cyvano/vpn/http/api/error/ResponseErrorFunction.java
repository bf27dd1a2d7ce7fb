package com.cyvano.vpn.http.api.error;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.IOException;

import rx.functions.Func1;

/**
 * Turns the body of an error answer into a Throwable; a body that is no ResponseError is kept as
 * the message.
 */
abstract class ResponseErrorFunction implements Func1<String, Throwable> {

    @Override
    public Throwable call(String body) {
        ResponseError error;
        try {
            error = LoganSquare.parse(body, ResponseError.class);
        } catch (IOException e) {
            error = new ResponseError();
            error.message = body;
        }
        return create(error);
    }

    abstract Throwable create(ResponseError error);
}
