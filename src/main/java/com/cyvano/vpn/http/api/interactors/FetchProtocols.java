/*
 * Fetches the protocol list from the VPN API. The configuration supplies the URL, and
 * ApiAuthRequest sends the request with ProtocolErrorFunction for refused answers.
 * LoganSquareParseFunction then parses the body into a JsonProtocolList, and the list inside it is
 * emitted.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.http.api.LoganSquareParseFunction;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Request;
import rx.Observable;

/**
 * Fetches the protocols from the VPN API, as the signed-in account.
 */
public class FetchProtocols {

    private final GetConfiguration<VpnApiConfiguration> getConfiguration;
    private final ApiAuthRequest<ResponseError> authRequest;
    private final ProtocolErrorFunction errorFunction;

    @Inject
    public FetchProtocols(GetConfiguration<VpnApiConfiguration> getConfiguration, ApiAuthRequest<ResponseError> authRequest,
                    ProtocolErrorFunction errorFunction) {
        this.getConfiguration = getConfiguration;
        this.authRequest = authRequest;
        this.errorFunction = errorFunction;
    }

    public Observable<List<JsonProtocol>> execute() {
        // String.format fills the %s in apiHost with the protocols endpoint, which defaults to
        // v1/protocols. An apiHost without %s drops the endpoint, because format ignores extra
        // arguments.
        Observable<Request> request = getConfiguration.execute().map(configuration -> new Request.Builder()
                .url(String.format(configuration.getApiHost(), configuration.getApiProtocolsEndpoint()))
                .build());
        // errorFunction is handed over to build the error from a refused answer's body. A body
        // that comes through is parsed, and map then unwraps the list from its wrapper.
        return authRequest.performRequest(request, errorFunction)
                .flatMap(new LoganSquareParseFunction<>(JsonProtocolList.class))
                .map(JsonProtocolList::getProtocols);
    }
}
