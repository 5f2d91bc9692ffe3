package us.telmemex.sdk.storage;

import java.io.IOException;
import java.util.Collections;

import us.telmemex.sdk.model.AdEvent;

/**
 * The event tracker: keeps each event in the EventStore.
 */
public final class EventStore2 {

    private final EventStore store;

    public EventStore2(final EventStore store) {
        this.store = store;
    }

    public void addEvent(final AdEvent event) {
        try {
            store.addEvents(Collections.singletonList(event));
        } catch (IOException e) {
            // ignore
        }
    }
}
