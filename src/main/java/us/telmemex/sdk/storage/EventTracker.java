package us.telmemex.sdk.storage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;

import us.telmemex.sdk.model.AdEvent;
import us.telmemex.sdk.net.BackendClient;
import us.telmemex.sdk.utils.CryptoHelper;
import us.telmemex.sdk.utils.SafeTask;

/**
 * The event tracker: keeps each event in the EventStore and sends the stored events to the back
 * end, encrypted under the app's key.
 */
public final class EventTracker {

    private final EventStore store;
    private final CryptoHelper crypto;
    private final BackendClient backend;
    private final Executor executor;

    public EventTracker(final EventStore store, final CryptoHelper crypto,
                        final BackendClient backend, final Executor executor) {
        this.store = store;
        this.crypto = crypto;
        this.backend = backend;
        this.executor = executor;
    }

    /**
     * If storing fails the event is dropped without notice, but a send of what is stored still
     * starts.
     */
    public void addEvent(final AdEvent event) {
        try {
            store.addEvents(Collections.singletonList(event));
        } catch (IOException e) {
            // ignore
        }
        send();
    }

    /**
     * Sends in the background; what the back end accepted leaves the store, the rest stays there
     * for the next send.
     */
    public void send() {
        executor.execute(new SafeTask() {
            @Override
            public void run() throws Exception {
                // Read on the single executor thread, so two sends never pick up the same events
                // at once.
                final List<AdEvent> events = store.getEvents();
                if (events.isEmpty()) {
                    return;
                }
                final JSONArray array = new JSONArray();
                for (AdEvent event : events) {
                    array.put(event.toJson());
                }
                // A fresh IV for each send, carried beside the ciphertext.
                final byte[] iv = crypto.generateIv();
                if (backend.sendEvents(crypto.encrypt(array.toString().getBytes("UTF-8"), iv), iv)) {
                    // Only the events read at the start are removed; any added during the send
                    // stay for the next one.
                    store.removeEvents(events);
                }
            }
        }.asRunnable());
    }
}
