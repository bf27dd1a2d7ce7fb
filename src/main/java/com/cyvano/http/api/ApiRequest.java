/*
 * Sends HTTP requests and turns their responses into body strings. performRequest runs each
 * emitted Request through the executor function, which yields an okhttp Response, then passes that
 * response and the caller's error function to ResponseFunction, which emits the body or an error.
 */
package com.cyvano.http.api;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.functions.Func1;

/**
 * Runs requests and hands on their bodies. T is the error body type the error function reads.
 */
public class ApiRequest<T> {

    private final Func1<Request, Observable<Response>> executor;
    private final ResponseFunction responseFunction;

    @Inject
    public ApiRequest(RequestExecutorFunction requestExecutorFunction, ResponseFunction responseFunction) {
        // The cast needs the injected executor to be a Func1 of Request to Observable<Response>.
        this((Func1<Request, Observable<Response>>) requestExecutorFunction, responseFunction);
    }

    protected ApiRequest(Func1<Request, Observable<Response>> executor, ResponseFunction responseFunction) {
        this.executor = executor;
        this.responseFunction = responseFunction;
    }

    public Observable<String> performRequest(Observable<Request> request, Func1<String, ? extends Throwable> errorFunction) {
        return request.flatMap(executor).flatMap(response -> responseFunction.call(response, errorFunction));
    }
}
