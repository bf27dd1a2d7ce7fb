/*
 * Supplies the authorization header for the AuthRequestExecutorFunction base class, which decides
 * when addAuthHeader runs.
 */
package com.cyvano.vpn.http.api;

import com.cyvano.http.api.AuthRequestExecutorFunction;
import com.cyvano.http.api.RequestExecutorFunction;

import javax.inject.Inject;

import okhttp3.Request;

/**
 * Sends requests with the account's access token.
 */
public class VpnAuthRequestExecutorFunction extends AuthRequestExecutorFunction {

    private final AuthInfo authInfo;

    @Inject
    public VpnAuthRequestExecutorFunction(RequestExecutorFunction requestExecutorFunction, AuthInfo authInfo) {
        super(requestExecutorFunction);
        this.authInfo = authInfo;
    }

    @Override
    public Request addAuthHeader(Request request) {
        // newBuilder works on a copy, so the passed request is left unchanged. The token is read
        // from AuthInfo at each call, so a refreshed token applies to later requests.
        return request.newBuilder()
                .addHeader("Authorization", "Bearer " + authInfo.getAccessToken())
                .build();
    }
}
