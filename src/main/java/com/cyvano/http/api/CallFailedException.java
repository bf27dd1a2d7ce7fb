package com.cyvano.http.api;

/**
 * A request could not be completed, or its answer was an error.
 */
public class CallFailedException extends RuntimeException {

    public CallFailedException(String message) {
        super(message);
    }

    public CallFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
