package us.telmemex.sdk;

import android.app.Activity;

import org.json.JSONObject;

import us.telmemex.sdk.device2.SdkComponents;
import us.telmemex.sdk.e.controller.AdController;
import us.telmemex.sdk.model.AdResponse;
import us.telmemex.sdk.model.WaterfallOptions;
import us.telmemex.sdk.net.NetworkMonitor;
import us.telmemex.sdk.utils.CryptoHelper;
import us.telmemex.sdk.utils.SafeTask;
import us.telmemex.sdk.utils.ThreadUtils;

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
     * The first call applies the saved configuration, starts preloading, sends the stored events
     * and fetches a fresh configuration; coming back online preloads and sends again. Later calls
     * only hand in the new activity.
     */
    void init(final Activity activity) {
        // Set before the early return, so every init call replaces the activity.
        components.getActivityProvider().setCurrentActivity(activity);
        if (initialized) {
            return;
        }
        // Set before the work below, so if that work throws, the SDK stays marked initialized.
        initialized = true;
        // Applied before the first preload so that it can use the saved configuration; null when
        // none is saved.
        final AdResponse saved = components.getConfigStore().loadConfiguration();
        if (saved != null) {
            controller.updateConfig(saved);
        }
        controller.preload();
        // Added once only, since later init calls return above.
        components.getNetworkMonitor().addListener(new NetworkMonitor.ConnectivityListener() {
            @Override public void onConnectivityChanged() {
                controller.preload();
                components.getEventTracker().send();
            }
        });
        components.getEventTracker().send();
        fetchConfiguration();
    }

    /**
     * In the background: the back end's configuration is saved, then applied on the main thread.
     * Without the back end, the saved one still serves.
     */
    private void fetchConfiguration() {
        components.getExecutor().execute(new SafeTask() {
            @Override
            public void run() throws Exception {
                // Any failure here (no back end, bad JSON, a missing object) ends the task before
                // anything is saved, so the earlier saved configuration stays.
                final JSONObject json = new JSONObject(components.getBackend().fetchConfiguration());
                final AdResponse response = AdResponse.fromJson(json);
                // With no waterfallOptions key, null is saved, and AdPreloader then hands null to
                // its listener.
                final WaterfallOptions options = json.has("waterfallOptions")
                        ? new WaterfallOptions(CryptoHelper.getJsonObject(json, "waterfallOptions")
                                .getBoolean("enabled"))
                        : null;
                // Saved on the background thread first, then applied on the main thread, so the
                // saved and applied configuration match.
                components.getConfigStore().saveConfiguration(response);
                components.getConfigStore().saveWaterfallOptions(options);
                // The controller is only touched from the main thread.
                ThreadUtils.runOnMainThread(new SafeTask() {
                    @Override
                    public void run() throws Exception {
                        controller.updateConfig(response);
                        controller.preload();
                    }
                });
            }
        }.asRunnable());
    }

    void showAd(final Activity activity) {
        components.getActivityProvider().setCurrentActivity(activity);
        controller.showAd();
    }

    boolean isAdLoaded() {
        return controller.hasAd();
    }
}
