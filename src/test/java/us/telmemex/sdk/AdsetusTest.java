package us.telmemex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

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

    @Before
    public void setUp() throws Exception {
        // Adsetus keeps its core in a static field, which outlives a test.
        final Field core = Adsetus.class.getDeclaredField("adsetus");
        core.setAccessible(true);
        core.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initLoadsSavedConfigurationAndShowAdRecordsShowAd() throws Exception {
        new ConfigStore(activity, "adsetus").saveConfiguration(new AdResponse(
                new Credentials(null, null, null, null, null, null, null, "game"),
                new AdNetworkList(Arrays.asList(AdNetwork.UNITY_ADS)), new Date()));

        Adsetus.init(activity, KEY);
        for (int i = 0; i < 10 && !Adsetus.isAdLoaded(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue(Adsetus.isAdLoaded());

        Adsetus.showAd(activity);
        ShadowLooper.idleMainLooper();
        final File events = new File(activity.getFilesDir(), "adsetus_events");
        final String text = new String(Files.readAllBytes(events.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("\"eventType\":\"SHOW_AD\""));
        assertTrue(text, text.contains("\"adType\":\"UNITY_ADS\""));
        assertFalse(Adsetus.isAdLoaded());
    }

    @Test
    public void showAdAndIsAdLoadedThrowBeforeInit() {
        try {
            Adsetus.showAd(activity);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("call Adsetus.init before showAd", expected.getMessage());
        }
        try {
            Adsetus.isAdLoaded();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("call Adsetus.init before isAdLoaded", expected.getMessage());
        }
    }
}
