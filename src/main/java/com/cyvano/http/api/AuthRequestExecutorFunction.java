package com.cyvano.http.api;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * An authenticated request function, that will execute an authorized request
 */
public abstract class AuthRequestExecutorFunction implements Func1<Request, Observable<Response>> {

    /**
     * Every request is sent through this executor. Subclasses only decide how the auth header is
     * added.
     */
    private final RequestExecutorFunction requestExecutorFunction;

    public AuthRequestExecutorFunction(RequestExecutorFunction requestExecutorFunction) {
        this.requestExecutorFunction = requestExecutorFunction;
    }

    /**
     * Add authentication to this request
     *
     * @param request the request to be authenticated
     * @return the request with authentication added to it
     */
    public abstract Request addAuthHeader(Request request);

    /**
     * The header is added on every call before delegating, so the executor only ever sees the
     * authenticated request.
     */
    @Override
    public Observable<Response> call(Request request) {
        // Add the authorization header to the request
        Request authHeaders = addAuthHeader(request);

        // Make the request via the request executor
        return requestExecutorFunction.call(authHeaders);
    }
}
