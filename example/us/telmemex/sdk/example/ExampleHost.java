package us.telmemex.sdk.example;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.telmemex.sdk.Adsetus;

/**
 * The example host app, run under Robolectric (see README): an activity inits the SDK with the
 * example app's key, waits for an ad, shows it and gives the SHOW_AD report time to go out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    /**
     * Read from the adsetus.key system property, with a built-in default when that property is
     * unset.
     */
    static final String KEY = System.getProperty("adsetus.key", "MDEyMzQ1Njc4OWFiY2RlZg==");

    /** Runs the main looper, with the time that passes, while the SDK works in the background. */
    static void idle(final int steps) throws InterruptedException {
        // Each step moves the main looper's clock on by 500 ms and sleeps 50 ms of real time so
        // the background thread can progress; 120 steps give up to 60 s of looper time.
        for (int i = 0; i < steps && !Adsetus.isAdLoaded(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void run() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Null when adsetus.backend is unset; every back end call then throws.
        System.out.println("back end: " + System.getProperty("adsetus.backend"));
        Adsetus.init(activity, KEY);
        System.out.println("Adsetus.init done");
        idle(120);
        System.out.println("Adsetus.isAdLoaded: " + Adsetus.isAdLoaded());
        Adsetus.showAd(activity);
        System.out.println("Adsetus.showAd done");
        // Twenty 100 ms steps, 2 s of looper time, let the SHOW_AD report go out before the test
        // ends.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        System.out.println("done: the SHOW_AD report goes to the back end's events.log");
    }
}
