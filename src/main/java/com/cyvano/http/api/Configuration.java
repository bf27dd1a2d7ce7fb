package com.cyvano.http.api;

/**
 * The settings of one remote API, handed out by GetConfiguration.
 */
public interface Configuration {
}
