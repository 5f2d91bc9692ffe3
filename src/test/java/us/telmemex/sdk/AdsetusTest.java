/*
 * Exercises Adsetus end to end under Robolectric, both with a saved configuration and with a
 * BackendProcess that serves configuration and takes events. Each test resets the static core and
 * the back end property, so every test starts as a new install with no back end. The background
 * executor is driven forward by advancing the main looper and sleeping in turns until a condition
 * holds. Checks read the EventStore's file and the back end's log to see where events ended up.
 */
package us.telmemex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.AdNetworkList;
import us.telmemex.sdk.model.AdResponse;
import us.telmemex.sdk.model.Credentials;

@RunWith(RobolectricTestRunner.class)
public class AdsetusTest {

    static final String KEY = "MDEyMzQ1Njc4OWFiY2RlZg==";

    private Activity activity;
    private BackendProcess backend;

    /**
     * Clearing the property makes SdkComponents pass a null address, so any test that never calls
     * useBackend runs with no reachable back end.
     */
    @Before
    public void setUp() throws Exception {
        // Adsetus keeps its core in a static field, which outlives a test.
        final Field core = Adsetus.class.getDeclaredField("adsetus");
        core.setAccessible(true);
        core.set(null, null);
        System.clearProperty("adsetus.backend");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Must run before Adsetus.init, because SdkComponents reads the property only once, when it is
     * built.
     */
    private void useBackend(final String appName) throws Exception {
        backend = new BackendProcess(appName);
        System.setProperty("adsetus.backend", backend.address);
    }

    /** Runs the main looper, with the time that passes, while the SDK works in the background. */
    private static boolean idleUntil(final Callable<Boolean> condition) throws Exception {
        // At most 100 rounds, each moving simulated time forward 500 ms and sleeping 50 ms of real
        // time for the executor: about 50 s simulated and 5 s real before giving up.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a change made in the last round
        // still counts.
        return condition.call();
    }

    private static final Callable<Boolean> AD_LOADED = new Callable<Boolean>() {
        @Override public Boolean call() {
            return Adsetus.isAdLoaded();
        }
    };

    private String storedEvents() throws Exception {
        // The same path SdkComponents hands to EventStore.
        final File events = new File(activity.getFilesDir(), "adsetus_events");
        return new String(Files.readAllBytes(events.toPath()), StandardCharsets.UTF_8);
    }

    private void saveUnityConfiguration() {
        // Saves a configuration with a Unity id only and just UNITY_ADS in the list, under the
        // same "adsetus" name SdkComponents uses, so init can load an ad without any back end.
        new ConfigStore(activity, "adsetus").saveConfiguration(new AdResponse(
                new Credentials(null, null, null, null, null, null, null, "game"),
                new AdNetworkList(Arrays.asList(AdNetwork.UNITY_ADS)), new Date()));
    }

    @Test
    public void initLoadsSavedConfigurationAndShowAdRecordsShowAd() throws Exception {
        saveUnityConfiguration();

        Adsetus.init(activity, KEY);
        assertTrue(idleUntil(AD_LOADED));

        Adsetus.showAd(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(storedEvents().contains("\"eventType\":\"SHOW_AD\""));
        assertTrue(storedEvents().contains("\"adType\":\"UNITY_ADS\""));
        // Showing the ad uses it up, so nothing is loaded until the next preload.
        assertFalse(Adsetus.isAdLoaded());
    }

    @Test
    public void showAdAndIsAdLoadedThrowBeforeInit() {
        try {
            Adsetus.showAd(activity);
            fail();
        } catch (IllegalStateException expected) {
            // The exact messages are asserted, so changing the wording in Adsetus breaks these
            // checks.
            assertEquals("call Adsetus.init before showAd", expected.getMessage());
        }
        try {
            Adsetus.isAdLoaded();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("call Adsetus.init before isAdLoaded", expected.getMessage());
        }
    }

    @Test
    public void newInstallFetchesConfigurationAndShowAdReachesTheBackEnd() throws Exception {
        useBackend(activity.getPackageName());
        backend.start();

        Adsetus.init(activity, KEY);
        assertTrue(idleUntil(AD_LOADED));
        // The example configuration gives ids to Unity Ads (listed first) and Chartboost only.
        assertEquals(Arrays.asList(AdNetwork.UNITY_ADS, AdNetwork.CHARTBOOST, AdNetwork.VUNGLE),
                new ConfigStore(activity, "adsetus").loadConfiguration().getNetworkList().getNetworks());
        // Only true if the fetched JSON had "waterfallOptions" with "enabled" true, which
        // AdsetusCore saved alongside the configuration.
        assertTrue(new ConfigStore(activity, "adsetus").loadWaterfallOptions().isPriorityOrder());

        Adsetus.showAd(activity);
        assertTrue(idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                // The back end logs an event only after decrypting it with the app's key.
                return backend.log().contains("{\"adType\":\"UNITY_ADS\",\"eventType\":\"SHOW_AD\"");
            }
        }));
        assertTrue(idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                // EventTracker removes events from the store only after the back end accepts them,
                // so an empty file proves the send succeeded.
                return storedEvents().isEmpty();
            }
        }));
    }

    @Test
    public void unknownAppConfiguresNothing() throws Exception {
        // The back end does not know this package and answers non-200, so fetchConfiguration
        // throws, SafeTask drops the failure and nothing is saved.
        useBackend("some.other.app");
        backend.start();

        Adsetus.init(activity, KEY);
        // Runs all 100 rounds, since the ad never loads.
        assertFalse(idleUntil(AD_LOADED));
        assertNull(new ConfigStore(activity, "adsetus").loadConfiguration());
    }

    @Test
    public void eventsStayWhileTheBackEndIsDownOrRefusesAndGoOutWhenBackOnline() throws Exception {
        // The address is set but the back end is not started yet, so every send fails and the
        // events stay in the store.
        useBackend(activity.getPackageName());
        saveUnityConfiguration();
        Adsetus.init(activity, KEY);
        assertTrue(idleUntil(AD_LOADED));
        Adsetus.showAd(activity);
        ShadowLooper.idleMainLooper();
        // Gives the executor real time to attempt, and fail, the send.
        Thread.sleep(1000);
        assertTrue(storedEvents().contains("SHOW_AD"));

        // Up, but holding another key for this app: the events don't decrypt and are refused.
        Files.write(backend.app.resolve("key"), "ZmVkY2JhOTg3NjU0MzIxMA==".getBytes(StandardCharsets.UTF_8));
        backend.start();
        // Stands for coming back online: AdsetusCore's connectivity listener preloads and sends
        // the stored events again.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        Thread.sleep(1000);
        assertTrue(storedEvents().contains("SHOW_AD"));
        // Refused events are neither logged by the back end nor removed from the store.
        assertEquals("", backend.log());

        // With the matching key back, the next send decrypts, gets accepted and leaves the store.
        Files.write(backend.app.resolve("key"), KEY.getBytes(StandardCharsets.UTF_8));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                return storedEvents().isEmpty() && backend.log().contains("SHOW_AD");
            }
        }));
    }
}
