package com.pelredex;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Sends a stream's stored reports in batches to its bulk endpoint.
 */
class FlushDBHelper {

    private static final String TAG = "FlushDBHelper";

    /**
     * Sends batch after batch until the stream is empty or a batch is not taken. A 2xx answer is
     * SUCCESS, a 4xx DELETE (the batch is refused for good), anything else RETRY; sent and refused
     * batches are deleted, a retried one is kept. Answers whether every batch went.
     */
    static boolean flushTable(StorageApi.Stream stream, ReporterConfig config, StorageApi storage) throws JSONException {
        String url = Uri.parse(config.getBulkEndPoint(stream.name)).buildUpon()
                .appendQueryParameter(config.getStreamNameKey(), stream.name).build().toString();
        while (true) {
            StorageApi.Batch batch = storage.getEvents(stream, config.getBulkSize());
            if (batch.events.isEmpty()) {
                return true;
            }
            JSONArray body = new JSONArray();
            for (StorageApi.EventRecord event : batch.events) {
                body.put(new JSONObject(event.data));
            }
            SendStatus status;
            try {
                int code = new DefaultHttpClient().post(body.toString(), url);
                status = code / 100 == 2 ? SendStatus.SUCCESS : code / 100 == 4 ? SendStatus.DELETE : SendStatus.RETRY;
            } catch (IOException e) {
                Logger.log(TAG, e.toString(), 4);
                status = SendStatus.RETRY;
            }
            if (status != SendStatus.RETRY) {
                storage.deleteEvents(stream, batch.lastId);
            }
            for (SendEventListener listener : config.getSendEventsListeners()) {
                if (status == SendStatus.SUCCESS) {
                    listener.onSuccessSent(batch.events);
                } else {
                    listener.onFailedSent(batch.events);
                }
            }
            if (status != SendStatus.SUCCESS) {
                return false;
            }
        }
    }
}
