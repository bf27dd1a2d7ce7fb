package com.pelredex;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reports events to streams: each report is stored, then sent in batches to the stream's bulk
 * endpoint.
 */
public interface Reporter {

    void isImmediatelySave(boolean isImmediatelySave);

    void reportData(String table, JSONObject data, boolean syncSend);

    void reportData(Map<String, ?> data);

    void reportData(Map<String, ?> data, boolean syncSend);

    void reportData(JSONObject data);

    void reportData(JSONObject data, boolean syncSend);

    /** Posts at once to the stream's endpoint, without storing. */
    void reportError(JSONObject data);

    void reportStreamData(String streamName, String data, boolean syncSend);

    void setISAEndPoint(String endPoint);

    void setISAEndPoint(String endPointStream, String endPointUrl);

    void setISABulkEndPoint(String endPointUrl);

    void setISABulkEndPoint(String endPointStream, String endPointUrl);

    /** Sends what is stored now. */
    void flush();

    void saveDataSync(JSONObject data);

    void addSendEventsListener(String tag, SendEventListener listener);

    String getDefaultStreamName();

    void setThresholdHourAntiFlood(int threshold);

    void setThresholdMinuteAntiFlood(int threshold);
}
