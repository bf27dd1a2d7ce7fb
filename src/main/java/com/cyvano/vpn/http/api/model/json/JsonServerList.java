package com.cyvano.vpn.http.api.model.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The API's server list; its mapper is committed beside it.
 */
public class JsonServerList {

    public List<JsonServer> servers = new ArrayList<>();

    public List<JsonServer> getServers() {
        return servers;
    }
}
