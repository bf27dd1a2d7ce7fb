/*
 * Sends one JSON body by POST and answers only the status code; the response body is never read.
 */
package com.pelredex;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON over HttpURLConnection.
 */
class DefaultHttpClient {

    /** Answers the HTTP status. */
    int post(String body, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each give up after 15 seconds with an IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Error statuses such as 404 or 500 are returned as codes, not thrown; only transport
            // failures raise IOException.
            return connection.getResponseCode();
        } finally {
            // The connection is released in finally, even when writing the body throws.
            connection.disconnect();
        }
    }
}
