/*
 * Keeps queued reports in one SQLite table, events, where each row holds an auto-increment id, its
 * stream name and its data text. A single process-wide instance synchronizes every method on
 * itself. Batches are read oldest first by id, a batch's lastId is its newest row's id, and
 * deleteEvents removes everything up to and including that id.
 */
package com.pelredex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored reports, in SQLite, one row per report with its stream.
 */
public class DbAdapter extends SQLiteOpenHelper implements StorageApi {

    /**
     * The single instance is built from the application context, so one helper serves the whole
     * process.
     */
    private static DbAdapter sInstance;

    private DbAdapter(Context context) {
        // Schema version 1; raising it runs onUpgrade on existing databases.
        super(context, "pelredex_reports.db", null, 1);
    }

    public static synchronized DbAdapter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DbAdapter(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, stream TEXT NOT NULL, data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored report rather than migrating them.
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }

    @Override
    public synchronized List<Stream> getTables() {
        List<Stream> streams = new ArrayList<>();
        // Streams are derived from the rows, so a stream whose rows are all deleted no longer
        // appears.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT stream FROM events", null)) {
            while (cursor.moveToNext()) {
                streams.add(new Stream(cursor.getString(0)));
            }
        }
        return streams;
    }

    @Override
    public synchronized int addEvent(Stream stream, String eventData) {
        ContentValues values = new ContentValues();
        values.put("stream", stream.name);
        values.put("data", eventData);
        getWritableDatabase().insert("events", null, values);
        // The count is taken after the insert, so it includes the new row.
        return countEvents(stream.name);
    }

    @Override
    public synchronized int countEvents(String streamName) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM events WHERE stream = ?", new String[]{streamName})) {
            // COUNT(*) always yields one row; the 0 branch only covers a cursor that cannot move.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public synchronized void deleteStream(Stream stream) {
        getWritableDatabase().delete("events", "stream = ?", new String[]{stream.name});
    }

    @Override
    public synchronized Batch getEvents(Stream stream, int limit) {
        List<EventRecord> events = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, data FROM events WHERE stream = ? ORDER BY id LIMIT ?",
                new String[]{stream.name, String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                events.add(new EventRecord(cursor.getInt(0), cursor.getString(1)));
            }
        }
        // lastId is the id of the batch's last row, for example "9" for ids 4, 7 and 9, and null
        // for an empty batch.
        return new Batch(events.isEmpty() ? null : String.valueOf(events.get(events.size() - 1).id), events);
    }

    @Override
    public synchronized int deleteEvents(Stream stream, String lastId) {
        // Rows added to the stream after the batch was read have larger ids, so they survive this
        // delete.
        return getWritableDatabase().delete("events", "stream = ? AND id <= ?", new String[]{stream.name, lastId});
    }

    @Override
    public synchronized int updateEvents(List<EventRecord> events) {
        int updated = 0;
        for (EventRecord event : events) {
            ContentValues values = new ContentValues();
            values.put("data", event.data);
            // Only the data column changes, matched by id alone whatever the stream. An id with no
            // row adds 0 to the answer.
            updated += getWritableDatabase().update("events", values, "id = ?", new String[]{String.valueOf(event.id)});
        }
        return updated;
    }
}
