// Stand-in for the AdColony SDK (an ad service that is not rebuilt here): a zone of an app
// configured with non-empty ids fills its interstitial request, any other request is not filled.
// Callbacks come later on the main looper, as the real SDK's do.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appId;
    private static String zoneId;

    private AdColony() {
    }

    public static void configure(final Activity activity, final String app, final String zone) {
        appId = app;
        zoneId = zone;
    }

    public static void requestInterstitial(final String zone, final AdColonyInterstitialListener listener) {
        final boolean known = appId != null && !appId.isEmpty()
                && zone != null && !zone.isEmpty() && zone.equals(zoneId);
        MAIN.post(new Runnable() {
            @Override public void run() {
                if (known) {
                    listener.onRequestFilled(new AdColonyInterstitial(listener));
                } else {
                    listener.onRequestNotFilled(new AdColonyZone());
                }
            }
        });
    }
}
