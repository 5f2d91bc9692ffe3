package us.telmemex.sdk;

import android.app.Activity;

import us.telmemex.sdk.device2.SdkComponents;
import us.telmemex.sdk.e.controller.AdController;
import us.telmemex.sdk.model.AdResponse;
import us.telmemex.sdk.net.NetworkMonitor;

/**
 * What Adsetus does once it is built; runs on the main thread.
 */
final class AdsetusCore {

    private final SdkComponents components;
    private final AdController controller;
    private boolean initialized;

    AdsetusCore(final SdkComponents components) {
        this.components = components;
        this.controller = components.getAdController();
    }

    /**
     * The first call applies the saved configuration and starts preloading, again each time the
     * device comes back online; later calls only hand in the new activity.
     */
    void init(final Activity activity) {
        components.getActivityProvider().setCurrentActivity(activity);
        if (initialized) {
            return;
        }
        initialized = true;
        final AdResponse saved = components.getConfigStore().loadConfiguration();
        if (saved != null) {
            controller.updateConfig(saved);
        }
        controller.preload();
        components.getNetworkMonitor().addListener(new NetworkMonitor.ConnectivityListener() {
            @Override public void onConnectivityChanged() {
                controller.preload();
            }
        });
    }

    void showAd(final Activity activity) {
        components.getActivityProvider().setCurrentActivity(activity);
        controller.showAd();
    }

    boolean isAdLoaded() {
        return controller.hasAd();
    }
}
