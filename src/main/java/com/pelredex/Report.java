package com.pelredex;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One report: its stream ("table"), its data and, for a stream with an auth key, the auth.
 */
public class Report {

    /** In SdkEvent's order: the ordinal travels in worker input. */
    public enum Action {
        ENQUEUE,
        FLUSH_QUEUE,
        POST_SYNC
    }

    private final JSONObject json = new JSONObject();

    private Report put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Report setTable(String table) {
        return put("table", table);
    }

    public Report setData(JSONObject data) {
        return put("data", data);
    }

    public Report setData(String data) {
        return put("data", data);
    }

    /** The auth is the HMAC-SHA256 of the data under the stream's key, in Base64. */
    public void buildAuth(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            put("auth", Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String asJsonString() {
        return json.toString();
    }

    public JSONObject asJsonObject() {
        return json;
    }
}
