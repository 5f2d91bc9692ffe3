package us.telmemex.sdk.example;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.telmemex.sdk.Adsetus;
import us.telmemex.sdk.plugin.air.Extension;

/**
 * The AIR runtime's part, run under Robolectric (see README): it makes the extension, creates a
 * context with the app's activity and calls its "init" function with the API key.
 */
@RunWith(RobolectricTestRunner.class)
public class AirExampleHost {

    /**
     * Waits for an ad with ExampleHost.idle, the same as the plain host, after handing the key in
     * through the extension instead of calling Adsetus.init directly.
     */
    @Test
    public void run() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Extension extension = new Extension();
        extension.initialize();
        final FREContext context = extension.createContext("adsetus");
        context.setActivity(activity);
        System.out.println("context functions: " + context.getFunctions().keySet());
        // Arguments go as an FREObject array; the API key is its only element.
        context.getFunctions().get("init").call(context,
                new FREObject[] {FREObject.newObject(ExampleHost.KEY)});
        System.out.println("\"init\" called with the API key");
        // Up to 120 steps of half a second of looper time, ending early once an ad is loaded.
        ExampleHost.idle(120);
        System.out.println("Adsetus.isAdLoaded: " + Adsetus.isAdLoaded());
        // The context is disposed before the extension that made it.
        context.dispose();
        extension.dispose();
    }
}
