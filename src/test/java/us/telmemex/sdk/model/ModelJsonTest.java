/*
 * Checks two JSON mappings of the model: AdNetworkList.fromJson keeps known network names in their
 * order and drops unknown ones, and an AdEvent survives toJson(true) followed by fromJson.
 */
package us.telmemex.sdk.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    @Test
    public void networkListSkipsUnknownNamesAndKeepsOrder() throws Exception {
        final AdNetworkList list = AdNetworkList.fromJson(
                new JSONObject("{\"networks\":[\"VUNGLE\",\"MOPUB\",\"CHARTBOOST\"]}"));
        // MOPUB is dropped, so [VUNGLE, MOPUB, CHARTBOOST] becomes [VUNGLE, CHARTBOOST].
        assertEquals(Arrays.asList(AdNetwork.VUNGLE, AdNetwork.CHARTBOOST), list.getNetworks());
    }

    @Test
    public void adEventRoundTripsThroughJsonWithId() throws Exception {
        final AdEvent event = new AdEvent(EventType.SHOW_AD, AdNetwork.APPLOVIN);
        final JSONObject json = event.toJson(true);
        final AdEvent parsed = AdEvent.fromJson(json);

        assertEquals(event, parsed);
        // Both writes pass true, so comparing the two strings checks that parsing loses nothing
        // toJson(true) writes.
        assertEquals(json.toString(), parsed.toJson(true).toString());
    }
}
