/*
 * Holds the JSON media type, with UTF-8 charset, for request bodies.
 */
package com.cyvano.http.api;

import okhttp3.MediaType;

public final class RequestMediaType {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestMediaType() {
    }
}
