// Stand-in for the Chartboost SDK (an ad service that is not rebuilt here): it fills the
// "interstitial" of an app started with non-empty ids and fails the load otherwise. Callbacks come
// later on the main looper, as the real SDK's do.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> cached = new HashSet<String>();
    private static String appId;
    private static String appSignature;
    private static ChartboostDelegate delegate = new ChartboostDelegate();

    private Chartboost() {
    }

    public static void setShouldPrefetchVideoContent(final boolean prefetch) {
    }

    /** Starting for an app drops what was cached before. */
    public static void startWithAppId(final Activity activity, final String id, final String signature) {
        appId = id;
        appSignature = signature;
        cached.clear();
    }

    public static void setDelegate(final ChartboostDelegate newDelegate) {
        delegate = newDelegate;
    }

    public static void onCreate(final Activity activity) {
    }

    public static void onStart(final Activity activity) {
    }

    public static void cacheInterstitial(final String location) {
        final boolean known = appId != null && !appId.isEmpty()
                && appSignature != null && !appSignature.isEmpty();
        MAIN.post(new Runnable() {
            @Override public void run() {
                if (known) {
                    // No success callback here, unlike Chartboost, which tells its delegate when
                    // an interstitial is cached.
                    cached.add(location);
                } else {
                    delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                }
            }
        });
    }

    public static boolean hasInterstitial(final String location) {
        return cached.contains(location);
    }

    /** Shows a cached interstitial once; nothing happens for a location with none. */
    public static void showInterstitial(final String location) {
        if (cached.remove(location)) {
            MAIN.post(new Runnable() {
                @Override public void run() {
                    delegate.didDisplayInterstitial(location);
                }
            });
        }
    }
}
