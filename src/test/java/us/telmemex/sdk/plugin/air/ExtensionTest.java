/*
 * Checks the AIR extension's "init" function: called with no arguments it returns null and leaves
 * the SDK uninitialized. Called with the key, it brings the SDK up, and with an AdColony
 * configuration already saved, an ad is loaded after the looper runs.
 */
package us.telmemex.sdk.plugin.air;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.telmemex.sdk.Adsetus;
import us.telmemex.sdk.ConfigStore;
import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.AdNetworkList;
import us.telmemex.sdk.model.AdResponse;
import us.telmemex.sdk.model.Credentials;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

    @Test
    public void initFunctionBringsTheSdkUpOnlyWithAKey() throws Exception {
        // Clearing the static "adsetus" field by reflection keeps an instance from an earlier test
        // in the same JVM from making the first check pass.
        final Field core = Adsetus.class.getDeclaredField("adsetus");
        core.setAccessible(true);
        core.set(null, null);
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This saves, under the store name "adsetus", a configuration whose only network is
        // AdColony, with a non-empty app id and zone.
        new ConfigStore(activity, "adsetus").saveConfiguration(new AdResponse(
                new Credentials(null, null, "app", "zone", null, null, null, null),
                new AdNetworkList(Arrays.asList(AdNetwork.ADCOLONY)), new Date()));
        final FREContext context = new Extension().createContext("any");
        // The AIR runtime normally supplies this activity; here the test sets it.
        context.setActivity(activity);
        final FREFunction init = context.getFunctions().get("init");

        assertNull(init.call(context, new FREObject[0]));
        try {
            // This throwing IllegalStateException shows that init without a key did not initialize
            // the SDK.
            Adsetus.isAdLoaded();
            fail("init ran without a key");
        } catch (IllegalStateException expected) {
            // not initialized
        }

        init.call(context, new FREObject[] {FREObject.newObject("MDEyMzQ1Njc4OWFiY2RlZg==")});
        // The AdColony stub posts its fill to the main looper, so 3 s of idling lets the load
        // finish before isAdLoaded is checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(Adsetus.isAdLoaded());
    }
}
