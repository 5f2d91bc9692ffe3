package us.telmemex.sdk.device2;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;

import us.telmemex.sdk.ConfigStore;
import us.telmemex.sdk.adapter.AdColonyAdapter;
import us.telmemex.sdk.adapter.AppLovinAdapter;
import us.telmemex.sdk.adapter.BaseAdapter;
import us.telmemex.sdk.adapter.ChartboostAdapter;
import us.telmemex.sdk.adapter.UnityAdsAdapter;
import us.telmemex.sdk.adapter.VungleAdapter;
import us.telmemex.sdk.core.ActivityProvider;
import us.telmemex.sdk.core.preload.AdPreloader;
import us.telmemex.sdk.e.controller.AdController;
import us.telmemex.sdk.e.controller.LoadManager;
import us.telmemex.sdk.e.controller.ShowManager;
import us.telmemex.sdk.net.NetworkMonitor;
import us.telmemex.sdk.storage.EventStore;
import us.telmemex.sdk.storage.EventStore2;
import us.telmemex.sdk.utils.CryptoHelper;

/**
 * Builds the SDK's parts for one app and key, and joins them.
 */
public final class SdkComponents {

    private final ConfigStore configStore;
    private final NetworkMonitor networkMonitor;
    private final EventStore2 eventTracker;
    private final ActivityProvider activityProvider;
    private final AdController adController;

    public SdkComponents(final Context context, final String key) {
        configStore = new ConfigStore(context, "adsetus");
        networkMonitor = new NetworkMonitor(context);
        final EventStore eventStore = new EventStore(new File(context.getFilesDir(), "adsetus_events"));
        final CryptoHelper cryptoHelper = new CryptoHelper(key);
        eventTracker = new EventStore2(eventStore);
        final LoadManager loadManager = new LoadManager(30000, 500);
        final ShowManager showManager = new ShowManager(10000);
        final AdPreloader preloader = new AdPreloader(configStore);
        activityProvider = new ActivityProvider();
        adController = new AdController(loadManager, showManager, eventTracker, preloader,
                networkMonitor, activityProvider, Arrays.<BaseAdapter>asList(
                        new ChartboostAdapter(), new AdColonyAdapter(), new AppLovinAdapter(),
                        new VungleAdapter(), new UnityAdsAdapter()));
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }

    public ActivityProvider getActivityProvider() {
        return activityProvider;
    }

    public AdController getAdController() {
        return adController;
    }

    public static void closeQuietly(final Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            // ignore
        }
    }
}
