/*
 * Checks that ConfigStore round-trips a saved AdResponse field for field, and that saving null
 * waterfall options after real ones leaves none to load.
 */
package us.telmemex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.AdNetworkList;
import us.telmemex.sdk.model.AdResponse;
import us.telmemex.sdk.model.Credentials;
import us.telmemex.sdk.model.WaterfallOptions;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    @Test
    public void roundTripKeepsEmptyNetworkListAndNullOptions() {
        final ConfigStore store = new ConfigStore(RuntimeEnvironment.getApplication(), "test");
        // The test expects a store with nothing saved under this name to load null.
        assertNull(store.loadConfiguration());

        // The empty network list and the fixed date of 1234 ms check that an empty list and an
        // exact millisecond time survive saving.
        store.saveConfiguration(new AdResponse(
                new Credentials("cb", "sig", "ac", "zone", "al", "vg", "place", "game"),
                new AdNetworkList(Collections.<AdNetwork>emptyList()), new Date(1234L)));
        store.saveWaterfallOptions(new WaterfallOptions(true));
        // Saving null after true must clear the options, as the last assertion checks. Saving
        // options must also leave the saved configuration intact.
        store.saveWaterfallOptions(null);

        final AdResponse loaded = store.loadConfiguration();
        assertTrue(loaded.getNetworkList().getNetworks().isEmpty());
        assertEquals(1234L, loaded.getDate().getTime());
        final Credentials credentials = loaded.getCredentials();
        // Each credential gets its own value, so two fields swapped in saving or loading fail
        // their own assertion.
        assertEquals("cb", credentials.getChartboostAppId());
        assertEquals("sig", credentials.getChartboostAppSignature());
        assertEquals("ac", credentials.getAdColonyAppId());
        assertEquals("zone", credentials.getAdColonyZoneId());
        assertEquals("al", credentials.getAppLovinSdkKey());
        assertEquals("vg", credentials.getVungleAppId());
        assertEquals("place", credentials.getVunglePlacementId());
        assertEquals("game", credentials.getUnityGameId());
        assertNull(store.loadWaterfallOptions());
    }
}
