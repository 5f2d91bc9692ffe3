/*
 * Keeps a set of ad events in a file, one JSON object per line. Every public operation is
 * synchronized and first loads the file into memory, which happens only once. Adding or removing
 * events then rewrites the whole file from the in-memory set. Because the set is a HashSet, equal
 * events are stored once and file order is not kept. Lines that fail to parse on read, and events
 * that fail to serialize on write, are silently dropped.
 */
package us.telmemex.sdk.storage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import us.telmemex.sdk.device2.SdkComponents;
import us.telmemex.sdk.model.AdEvent;

public final class EventStore {
    private final File file;
    private final Set<AdEvent> events;
    private boolean loaded;

    public EventStore(final File f) {
        this.events = new HashSet<AdEvent>();
        this.file = f;
    }

    public final synchronized void addEvents(final List<AdEvent> ev) throws IOException {
        this.load();
        this.events.addAll(ev);
        this.save();
    }

    public final synchronized List<AdEvent> getEvents() throws IOException {
        this.load();
        // Returns a copy, so callers can iterate it while other threads change the store.
        return new ArrayList<AdEvent>(this.events);
    }

    public final synchronized void removeEvents(final List<AdEvent> ev) throws IOException {
        this.load();
        this.events.removeAll(ev);
        this.save();
    }

    private void save() throws IOException {
        writeEvents(new ArrayList<AdEvent>(this.events), this.file);
    }

    private void load() throws IOException {
        // The loaded flag makes the file read happen once; after that the in-memory set is the
        // only source.
        if (!this.loaded) {
            this.events.addAll(readEvents(this.file));
            this.loaded = true;
        }
    }

    private static void writeEvents(final List<AdEvent> ev, final File f) throws IOException {
        // FileWriter truncates the file, so each save replaces the previous contents rather than
        // appending.
        FileWriter writer = new FileWriter(f);
        try {
            for (AdEvent e : ev) {
                try {
                    writer.write(e.toJson(true).toString());
                    writer.write("\n");
                } catch (Exception e2) {
                    // ignore
                }
            }
        } finally {
            SdkComponents.closeQuietly(writer);
        }
    }

    private static List<AdEvent> readEvents(final File f) throws IOException {
        if (!f.exists()) {
            // A missing file means an empty store, not an error.
            return Collections.emptyList();
        }
        BufferedReader reader = new BufferedReader(new FileReader(f));
        List<AdEvent> res = new ArrayList<AdEvent>();
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) break;
                try {
                    res.add(AdEvent.fromJson(new JSONObject(line)));
                } catch (Exception e) {
                    // ignore
                }
            }
        } finally {
            SdkComponents.closeQuietly(reader);
        }
        return res;
    }
}
