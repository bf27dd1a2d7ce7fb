/*
 * Reads the server and protocol lists bundled as raw resources and parses each with LoganSquare
 * into the same Json types the API fetchers return. Each getter maps its wrapper object to the
 * list inside it.
 */
package com.cyvano.vpn.http.api.interactors;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.R;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonProtocolList;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reads the server and protocol lists bundled as raw resources, in the API's format.
 */
public class FetchDiskResources {

    @Inject
    public FetchDiskResources() {
    }

    public Observable<List<JsonServer>> getServers(Context context) {
        return read(context, R.raw.servers, JsonServerList.class).map(JsonServerList::getServers);
    }

    public Observable<List<JsonProtocol>> getProtocols(Context context) {
        return read(context, R.raw.protocols, JsonProtocolList.class).map(JsonProtocolList::getProtocols);
    }

    /**
     * fromCallable defers the work, so the resource is opened only on subscription, and again for
     * each subscriber. A missing resource or bad JSON reaches onError, and try-with-resources
     * closes the stream either way.
     */
    private static <T> Observable<T> read(Context context, int resource, Class<T> type) {
        return Observable.fromCallable(() -> {
            try (InputStream input = context.getResources().openRawResource(resource)) {
                return LoganSquare.parse(input, type);
            }
        });
    }
}
