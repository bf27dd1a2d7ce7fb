package com.cyvano.vpn.http.api.model.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The API's protocol list; its mapper is committed beside it.
 */
public class JsonProtocolList {

    public List<JsonProtocol> protocols = new ArrayList<>();

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }
}
