/*
 * Drives AdController, built by SdkComponents, through the waterfall of ad networks, whose stub
 * SDKs post their callbacks to the main looper. Because of that, each test idles Robolectric's
 * looper before checking results. configure saves waterfall options and hands the controller a
 * configuration with networks in priority order. events reads the file the recorded events land
 * in. The last two tests drive LoadManager and ShowManager directly with an adapter that never
 * loads, to check their timeouts.
 */
package us.telmemex.sdk.e.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.telmemex.sdk.adapter.BaseAdapter;
import us.telmemex.sdk.device2.SdkComponents;
import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.AdNetworkList;
import us.telmemex.sdk.model.AdResponse;
import us.telmemex.sdk.model.Credentials;
import us.telmemex.sdk.model.WaterfallOptions;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {

    private Activity activity;
    private SdkComponents components;
    private AdController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        components = new SdkComponents(activity, "MDEyMzQ1Njc4OWFiY2RlZg==");
        // Making the activity current gives the controller an activity to load and show ads on.
        components.getActivityProvider().setCurrentActivity(activity);
        controller = components.getAdController();
    }

    private void configure(final Credentials credentials, final AdNetwork... networks) {
        // The options go to the same config store the controller's components were built with.
        components.getConfigStore().saveWaterfallOptions(new WaterfallOptions(true));
        controller.updateConfig(new AdResponse(credentials,
                new AdNetworkList(Arrays.asList(networks)), new Date()));
    }

    private String events() throws Exception {
        // readAllBytes throws if the file does not exist yet, so events is only called once an
        // event is expected.
        final File file = new File(activity.getFilesDir(), "adsetus_events");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void priorityOrderShowsFirstListedReadyNetwork() throws Exception {
        // By the credential order checked in ConfigStoreTest, this configures the Chartboost app
        // and signature plus the Unity game id. Unity Ads is listed first.
        configure(new Credentials("app", "signature", null, null, null, null, null, "game"),
                AdNetwork.UNITY_ADS, AdNetwork.CHARTBOOST);
        controller.preload();
        // Load callbacks run only when the main looper is idled, so each preload is followed by 2
        // s of idling before hasAd is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        controller.preload();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(controller.hasAd());

        controller.showAd();
        ShadowLooper.idleMainLooper();
        // Only UNITY_ADS is recorded and Chartboost never appears, so the first listed ready
        // network is the one shown.
        assertTrue(events().contains("\"adType\":\"UNITY_ADS\""));
        assertFalse(events().contains("CHARTBOOST"));
    }

    @Test
    public void failedLoadHandsTheLoadToTheNextNetwork() {
        // AdColony doesn't know an empty zone, so its load fails.
        configure(new Credentials(null, null, "app", "", null, null, null, "game"),
                AdNetwork.ADCOLONY, AdNetwork.UNITY_ADS);
        // The AdColony stub posts "not filled" for the empty zone, and the controller then loads
        // Unity. The 3 s of idling lets both callbacks run.
        controller.preload();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(controller.hasAd());
    }

    @Test
    public void showAdWithNoAdWhileLoadingRecordsUnfilled() throws Exception {
        configure(new Credentials(null, null, null, null, null, null, null, "game"),
                AdNetwork.UNITY_ADS);
        controller.onPreloadRequested(null);
        // showAd is called with no idling after the preload request, so no ad can be ready. The
        // result must be an UNFILLED event with no adType field.
        controller.showAd();
        assertTrue(events().contains("\"eventType\":\"UNFILLED\""));
        assertFalse(events().contains("adType"));
    }

    /**
     * This adapter ignores load and show, never reports loaded, accepts any credentials and
     * reports VUNGLE, so only a timeout can end its load or show.
     */
    private final BaseAdapter silent = new BaseAdapter() {
        @Override public void load(final Activity activity) {
        }

        @Override public void show(final Activity activity) {
        }

        @Override public boolean isLoaded() {
            return false;
        }

        @Override public boolean isConfigured(final Credentials config) {
            return true;
        }

        @Override public AdNetwork getNetwork() {
            return AdNetwork.VUNGLE;
        }
    };

    @Test
    public void loadThatNeverFillsTimesOutAfterTheGivenTimeout() {
        final List<BaseAdapter> timedOut = new ArrayList<BaseAdapter>();
        // The assertions place the load timeout between 4 s and 5 s, which matches the first
        // argument, 5000 ms.
        final LoadManager manager = new LoadManager(5000, 500);
        manager.load(activity, silent, new LoadManager.LoadCallback() {
            @Override public void onLoaded() {
            }

            @Override public void onLoadTimeout(final BaseAdapter adapter) {
                timedOut.add(adapter);
            }
        });
        // At 4 s the load is still pending and no timeout has fired.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(manager.isLoading());
        assertTrue(timedOut.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(manager.isLoading());
        // At 5 s the timeout has fired exactly once, with the silent adapter, and the manager no
        // longer counts as loading.
        assertEquals(Arrays.asList(silent), timedOut);
    }

    @Test
    public void showThatNeverStartsTimesOutAfterTheGivenTimeout() {
        final List<String> timedOut = new ArrayList<String>();
        new ShowManager(2000).show(activity, silent, new ShowManager.ShowCallback() {
            @Override public void onTimeout() {
                timedOut.add("timeout");
            }

            @Override public void onShown(final BaseAdapter adapter) {
            }
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(timedOut.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The show timeout fires between 1 s and 2 s, matching the 2000 passed in, and it fires
        // exactly once.
        assertEquals(Arrays.asList("timeout"), timedOut);
    }
}
