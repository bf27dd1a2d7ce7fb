/*
 * Fetches the server list from the VPN API with the account's authorization. The URL comes from
 * the configuration, ServerErrorFunction builds the errors, and the answer is parsed into a
 * JsonServerList whose list is emitted.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.http.api.LoganSquareParseFunction;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Request;
import rx.Observable;

/**
 * Fetches the servers from the VPN API, as the signed-in account.
 */
public class FetchServers {

    private final GetConfiguration<VpnApiConfiguration> getConfiguration;
    private final ApiAuthRequest<ResponseError> authRequest;
    private final ServerErrorFunction errorFunction;

    @Inject
    public FetchServers(GetConfiguration<VpnApiConfiguration> getConfiguration, ApiAuthRequest<ResponseError> authRequest,
                    ServerErrorFunction errorFunction) {
        this.getConfiguration = getConfiguration;
        this.authRequest = authRequest;
        this.errorFunction = errorFunction;
    }

    public Observable<List<JsonServer>> execute() {
        // The servers endpoint, v1/servers unless configured otherwise, is formatted into the %s
        // of apiHost.
        Observable<Request> request = getConfiguration.execute().map(configuration -> new Request.Builder()
                .url(String.format(configuration.getApiHost(), configuration.getApiServersEndpoint()))
                .build());
        // An error from the configuration, the request or the parse ends the stream, and
        // ApiUpdateServersFunction and ApiUpdateFunction then store nothing.
        return authRequest.performRequest(request, errorFunction)
                .flatMap(new LoganSquareParseFunction<>(JsonServerList.class))
                .map(JsonServerList::getServers);
    }
}
