/*
 * Wraps the AdColony SDK as an interstitial source. load configures AdColony with the app and zone
 * ids from the credentials, then requests an interstitial for that zone. The listener stores a
 * filled ad, which is what isLoaded tests, and reports an unfilled request or an opened ad through
 * the base notifications. show plays the stored ad and clears it, so each loaded ad is shown once.
 */
package us.telmemex.sdk.adapter;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.Credentials;

/**
 * Ad adapter for AdColony SDK.
 */
public final class AdColonyAdapter extends BaseAdapter {

    /**
     * Created once in the constructor and passed to every request, so a fill from any load lands
     * in the same field.
     */
    private final AdColonyInterstitialListener listener;

    private AdColonyInterstitial interstitial;

    public AdColonyAdapter() {
        listener = new AdColonyInterstitialListener() {
            @Override public void onRequestFilled(final AdColonyInterstitial ad) {
                interstitial = ad;
            }

            @Override public void onRequestNotFilled(final AdColonyZone zone) {
                notifyLoadFailed();
            }

            @Override public void onOpened(final AdColonyInterstitial ad) {
                notifyShown();
            }
        };
    }

    @Override public void load(final Activity activity) {
        AdColony.configure(activity, config.getAdColonyAppId(), config.getAdColonyZoneId());
        AdColony.requestInterstitial(config.getAdColonyZoneId(), listener);
    }

    @Override public void show(final Activity activity) {
        interstitial.show();
        // Clearing the ad here makes isLoaded false right away, so the controller won't pick this
        // adapter again until a new request is filled.
        interstitial = null;
    }

    @Override public boolean isLoaded() {
        return interstitial != null;
    }

    @Override public boolean isConfigured(final Credentials config) {
        return config.getAdColonyAppId() != null && config.getAdColonyZoneId() != null;
    }

    @Override public AdNetwork getNetwork() {
        return AdNetwork.ADCOLONY;
    }

    /**
     * AdController keeps only adapters that return true while the device has no connection, so
     * this network is skipped when offline.
     */
    @Override public boolean isCacheable() {
        return false;
    }
}
