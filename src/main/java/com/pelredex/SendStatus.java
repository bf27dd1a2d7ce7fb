package com.pelredex;

/**
 * Statuses of sending a batch of events.
 */
public enum SendStatus {

    SUCCESS,

    DELETE,

    RETRY
}
