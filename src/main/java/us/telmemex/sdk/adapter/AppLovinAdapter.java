/*
 * Wraps the AppLovin SDK as an interstitial source. load gets the SDK instance for the configured
 * key and asks its ad service to preload an interstitial. Readiness is read back from the
 * service's preloaded-ad state, because the load callback only reports failures. show hands the
 * SDK and activity to AppLovin's interstitial view and reports the show at once.
 */
package us.telmemex.sdk.adapter;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.Credentials;

/**
 * Ad adapter for AppLovin SDK.
 */
public final class AppLovinAdapter extends BaseAdapter {

    private final AppLovinAdLoadListener loadListener;
    private AppLovinSdk sdk;

    public AppLovinAdapter() {
        loadListener = new AppLovinAdLoadListener() {
            // Success needs no action: isLoaded asks the ad service whether an interstitial is
            // preloaded.
            @Override public void adReceived(final AppLovinAd appLovinAd) {
            }

            @Override public void failedToReceiveAd(final int errorCode) {
                notifyLoadFailed();
            }
        };
    }

    @Override public void load(final Activity activity) {
        sdk = AppLovinSdk.getInstance(config.getAppLovinSdkKey(), new AppLovinSdkSettings(),
                activity);
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL,
                loadListener);
    }

    @Override public void show(final Activity activity) {
        AppLovinInterstitialAd.show(sdk, activity, null);
        // The show is reported directly after the call to show, without waiting for a display
        // callback from AppLovin.
        notifyShown();
    }

    @Override public boolean isLoaded() {
        // Reached through isReady only after start has run load, so sdk is set by then.
        return sdk.getAdService().hasPreloadedAd(AppLovinAdSize.INTERSTITIAL);
    }

    @Override public boolean isConfigured(final Credentials config) {
        return config.getAppLovinSdkKey() != null;
    }

    @Override public AdNetwork getNetwork() {
        return AdNetwork.APPLOVIN;
    }
}
