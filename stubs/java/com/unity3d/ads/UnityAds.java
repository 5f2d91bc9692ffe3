// Stand-in for the Unity Ads SDK (an ad service that is not rebuilt here): initializing with a
// non-empty game id makes an ad ready, an empty one reports an error. Callbacks come later on the
// main looper, as the real SDK's do.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String PLACEMENT = "video";
    private static IUnityAdsListener listener;
    private static boolean ready;

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INVALID_ARGUMENT, SHOW_ERROR
    }

    private UnityAds() {
    }

    public static void initialize(final Activity activity, final String gameId,
                                  final IUnityAdsListener newListener) {
        listener = newListener;
        ready = false;
        MAIN.post(new Runnable() {
            @Override public void run() {
                if (gameId != null && !gameId.isEmpty()) {
                    ready = true;
                    newListener.onUnityAdsReady(PLACEMENT);
                } else {
                    newListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "unknown game id");
                }
            }
        });
    }

    public static boolean isReady() {
        return ready;
    }

    /** Shows the ready ad once; with none ready it reports an error. */
    public static void show(final Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        MAIN.post(new Runnable() {
            @Override public void run() {
                if (wasReady) {
                    listener.onUnityAdsStart(PLACEMENT);
                    // Finish follows start at once here; Unity Ads reports it only when the viewer
                    // closes the ad.
                    listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
                } else {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "no ad ready");
                }
            }
        });
    }
}
