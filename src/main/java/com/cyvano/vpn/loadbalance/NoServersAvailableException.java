package com.cyvano.vpn.loadbalance;

/**
 * No server of the chosen country, city or protocol is available.
 */
public class NoServersAvailableException extends RuntimeException {

    public NoServersAvailableException() {
        super("No servers available");
    }
}
