/*
 * Checks that EventStore reads a file of one JSON event per line and keeps only the lines that
 * parse into complete events.
 */
package us.telmemex.sdk.storage;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.telmemex.sdk.model.AdEvent;
import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.EventType;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    @Test
    public void unparsableLineIsSkipped() throws Exception {
        final File file = File.createTempFile("events", ".txt");
        final AdEvent kept = new AdEvent(EventType.SHOW_AD, AdNetwork.VUNGLE);
        // There are three lines: text that is not JSON, a full event, and an object holding only
        // eventType. Only the middle line should survive.
        Files.write(file.toPath(), ("not json\n" + kept.toJson(true) + "\n{\"eventType\":\"SHOW_AD\"}\n")
                .getBytes(StandardCharsets.UTF_8));

        assertEquals(Arrays.asList(kept), new EventStore(file).getEvents());
    }
}
