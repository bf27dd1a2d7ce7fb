package com.cyvano.http.api;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Reads a response: a 2xx body is handed on, any other body becomes the error function's
 * Throwable.
 */
public class ResponseFunction {

    @Inject
    public ResponseFunction() {
    }

    public Observable<String> call(Response response, Func1<String, ? extends Throwable> errorFunction) {
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            return response.isSuccessful() ? Observable.just(text) : Observable.error(errorFunction.call(text));
        } catch (IOException e) {
            return Observable.error(new CallFailedException("Could not read the response of " + response.request().url(), e));
        }
    }
}
