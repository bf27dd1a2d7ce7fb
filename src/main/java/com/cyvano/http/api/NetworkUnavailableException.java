package com.cyvano.http.api;

/**
 * A request was not sent because the device has no network.
 */
public class NetworkUnavailableException extends RuntimeException {

    public NetworkUnavailableException() {
        super("No network available");
    }
}
