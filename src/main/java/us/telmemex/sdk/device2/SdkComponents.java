/*
 * Builds one instance of each SDK part from an Android context and API key, then wires them into a
 * single AdController that AdsetusCore drives. The config store and the event file use the fixed
 * names "adsetus" and "adsetus_events", so other code can reopen the same saved configuration and
 * events by those names. The back end's address is read once, at construction, so setting the
 * property afterwards does not reach an instance already built. Event sends and configuration
 * fetches both run on the one executor built here.
 */
package us.telmemex.sdk.device2;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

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
import us.telmemex.sdk.net.BackendClient;
import us.telmemex.sdk.net.NetworkMonitor;
import us.telmemex.sdk.storage.EventStore;
import us.telmemex.sdk.storage.EventTracker;
import us.telmemex.sdk.utils.CryptoHelper;

/**
 * Builds the SDK's parts for one app and key, and joins them. The back end's address is the
 * "adsetus.backend" system property.
 */
public final class SdkComponents {

    private final ConfigStore configStore;
    private final NetworkMonitor networkMonitor;
    private final EventTracker eventTracker;
    private final BackendClient backend;
    private final Executor executor;
    private final ActivityProvider activityProvider;
    private final AdController adController;

    public SdkComponents(final Context context, final String key) {
        configStore = new ConfigStore(context, "adsetus");
        networkMonitor = new NetworkMonitor(context);
        // The events file lives in the app's files directory; the tests read this same path to
        // check what is stored.
        final EventStore eventStore = new EventStore(new File(context.getFilesDir(), "adsetus_events"));
        final CryptoHelper cryptoHelper = new CryptoHelper(key);
        // A missing property is passed on as null, and BackendClient then throws IOException on
        // every call, so only a saved configuration can take effect.
        backend = new BackendClient(System.getProperty("adsetus.backend"), context.getPackageName());
        // One background thread for the back end's calls, so sends never overlap.
        executor = Executors.newSingleThreadExecutor();
        // The tracker shares the executor with AdsetusCore's configuration fetch, so an event send
        // and a fetch run one after the other, never side by side.
        eventTracker = new EventTracker(eventStore, cryptoHelper, backend, executor);
        final LoadManager loadManager = new LoadManager(30000, 500);
        final ShowManager showManager = new ShowManager(10000);
        final AdPreloader preloader = new AdPreloader(configStore);
        activityProvider = new ActivityProvider();
        // Every adapter is built here exactly once; a new network needs its adapter added to this
        // list.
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

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public BackendClient getBackend() {
        return backend;
    }

    public Executor getExecutor() {
        return executor;
    }

    public ActivityProvider getActivityProvider() {
        return activityProvider;
    }

    public AdController getAdController() {
        return adController;
    }

    /**
     * Any exception from close is swallowed, including the NullPointerException raised when
     * closeable is null.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            // ignore
        }
    }
}
