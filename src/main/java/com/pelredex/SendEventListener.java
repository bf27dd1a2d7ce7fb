/*
 * Callbacks that receive a batch's event records after sending succeeds or fails.
 */
package com.pelredex;

import java.util.List;

/** send events callbacks */
public interface SendEventListener {
    void onSuccessSent(List<StorageApi.EventRecord> events);

    boolean onFailedSent(List<StorageApi.EventRecord> events);
}
