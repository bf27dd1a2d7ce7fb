package com.pelredex;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Storage of queued events, grouped by stream.
 */
public interface StorageApi {

    /**
     * Return streams (tables).
     */
    List<Stream> getTables();

    /**
     * Save event data to the given stream
     */
    int addEvent(Stream stream, String eventData);

    /**
     * Counting size of the named table
     */
    int countEvents(String streamName);

    /**
     * Delete the whole stream
     */
    void deleteStream(Stream stream);

    /**
     * Getting events from current table
     * with limit attribute
     *
     * @return Batch with list of events and last event id
     */
    Batch getEvents(Stream stream, int limit);

    /**
     * Delete events of the stream up to the given id
     */
    int deleteEvents(Stream stream, String lastId);

    /**
     * Update the given events
     */
    int updateEvents(List<EventRecord> events);

    class Batch {
        /**
         * The id of the last event in the batch, passed to deleteEvents to remove events up to it.
         */
        public String lastId;
        public List<EventRecord> events;

        public Batch(String lastId, List<EventRecord> events) {
            this.lastId = lastId;
            this.events = events;
        }

        /**
         * UTF-8 is a charset every Java platform must support, so the checked exception is not
         * expected at runtime.
         */
        public byte[] getEventRecordsAsBytes() throws UnsupportedEncodingException {
            return getEventRecordsAsString().getBytes("UTF-8");
        }

        /**
         * Joins the raw data strings the way List.toString does. For example, {"a":1} and {"b":2}
         * become [{"a":1}, {"b":2}]. A null list yields "", an empty list yields "[]", and a null
         * data entry becomes null.
         */
        public String getEventRecordsAsString() {
            String data = "";
            if (this.events != null) {
                List<String> jsonObjectsList = new ArrayList<>(events.size());

                for (EventRecord event : events) {
                    jsonObjectsList.add(event.data);
                }

                data = jsonObjectsList.toString();
            }

            return data;
        }
    }

    class EventRecord {
        public int id;
        public String data;

        public EventRecord(int id, String data) {
            this.id = id;
            this.data = data;
        }
    }

    class Stream {
        public String name;

        public Stream(String name) {
            this.name = name;
        }
    }
}
