/*
 * Requests the configured geolocation URL through the plain ApiRequest rather than the
 * authenticated one and parses the answer into IpGeoResponse. It passes the answer to
 * IpGeoUpdateFunction before emitting it, so GeoInfo already holds the new location when
 * subscribers receive it.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.http.api.ApiRequest;
import com.cyvano.http.api.CallFailedException;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.http.api.LoganSquareParseFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

import okhttp3.Request;
import rx.Observable;

/**
 * Locates the device's public address and stores where it is.
 */
public class FetchIpGeo {

    private final GetConfiguration<IpGeoConfiguration> getConfiguration;
    private final ApiRequest<ResponseError> apiRequest;
    private final IpGeoUpdateFunction ipGeoUpdateFunction;

    @Inject
    public FetchIpGeo(GetConfiguration<IpGeoConfiguration> getConfiguration, ApiRequest<ResponseError> apiRequest,
                      IpGeoUpdateFunction ipGeoUpdateFunction) {
        this.getConfiguration = getConfiguration;
        this.apiRequest = apiRequest;
        this.ipGeoUpdateFunction = ipGeoUpdateFunction;
    }

    public Observable<IpGeoResponse> execute() {
        Observable<Request> request = getConfiguration.execute()
                .map(configuration -> new Request.Builder().url(configuration.getUrl()).build());
        // An error body is not parsed as ResponseError; the lambda puts the raw body into the
        // exception message. doOnNext passes the response on unchanged, and if storing throws, the
        // stream ends in onError.
        return apiRequest.performRequest(request, body -> new CallFailedException("IP geolocation failed: " + body))
                .flatMap(new LoganSquareParseFunction<>(IpGeoResponse.class))
                .doOnNext(ipGeoUpdateFunction);
    }
}
