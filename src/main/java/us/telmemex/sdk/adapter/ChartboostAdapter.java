/*
 * Wraps the Chartboost SDK as an interstitial source using the fixed location "Default". load
 * turns off video prefetching, starts Chartboost with the app id and signature, and installs the
 * delegate. It then runs the activity lifecycle calls and caches an interstitial; isLoaded and
 * show work against that same location. The delegate turns a failed load or a displayed
 * interstitial into the base notifications.
 */
package us.telmemex.sdk.adapter;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.Credentials;

/**
 * Ad adapter for Chartboost SDK.
 */
public final class ChartboostAdapter extends BaseAdapter {

    private ChartboostDelegate delegate;

    public ChartboostAdapter() {
        delegate = new ChartboostDelegate() {
            @Override public void didFailToLoadInterstitial(final String location,
                                                            final CBError.CBImpressionError error) {
                notifyLoadFailed();
            }

            @Override public void didDisplayInterstitial(String location) {
                notifyShown();
            }
        };
    }

    @Override public void load(final Activity activity) {
        Chartboost.setShouldPrefetchVideoContent(false);
        Chartboost.startWithAppId(activity, config.getChartboostAppId(),
                config.getChartboostAppSignature());
        Chartboost.setDelegate(delegate);
        // Runs Chartboost's create and start lifecycle calls for the loading activity before the
        // cache request.
        Chartboost.onCreate(activity);
        Chartboost.onStart(activity);
        // This location string must match the one used in show and isLoaded, or readiness and
        // display would look at different caches.
        Chartboost.cacheInterstitial("Default");
    }

    @Override public void show(final Activity activity) {
        Chartboost.showInterstitial("Default");
    }

    @Override public boolean isLoaded() {
        return Chartboost.hasInterstitial("Default");
    }

    @Override public boolean isConfigured(final Credentials config) {
        return config.getChartboostAppId() != null && config.getChartboostAppSignature() != null;
    }

    @Override public AdNetwork getNetwork() {
        return AdNetwork.CHARTBOOST;
    }
}
