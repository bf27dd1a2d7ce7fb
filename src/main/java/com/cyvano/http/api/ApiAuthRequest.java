package com.cyvano.http.api;

import javax.inject.Inject;

/**
 * An ApiRequest whose requests carry the authentication of its executor.
 */
public class ApiAuthRequest<T> extends ApiRequest<T> {

    @Inject
    public ApiAuthRequest(AuthRequestExecutorFunction authRequestExecutorFunction, ResponseFunction responseFunction) {
        super(authRequestExecutorFunction, responseFunction);
    }
}
