/*
 * Wraps the Unity Ads SDK. load only initializes Unity Ads with the game id and the listener, and
 * makes no separate ad request. isLoaded asks Unity Ads whether it is ready, and show uses the
 * form that takes no placement id. The listener treats the start of an ad as a show and any error
 * as a load failure.
 */
package us.telmemex.sdk.adapter;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.Credentials;

public final class UnityAdsAdapter extends BaseAdapter {

    private final IUnityAdsListener listener;

    public UnityAdsAdapter() {
        listener = new IUnityAdsListener() {
            // Ready and finish need no action, because readiness is polled through isLoaded.
            @Override public void onUnityAdsReady(final String placementId) {
            }

            @Override public void onUnityAdsStart(final String placementId) {
                notifyShown();
            }

            @Override public void onUnityAdsFinish(final String placementId,
                                                   final UnityAds.FinishState finishState) {
            }

            @Override public void onUnityAdsError(final UnityAds.UnityAdsError unityAdsError,
                                                  final String message) {
                // Any Unity Ads error goes to notifyLoadFailed; LoadManager ignores it unless this
                // adapter is the one currently loading.
                notifyLoadFailed();
            }
        };
    }


    @Override public void load(final Activity activity) {
        UnityAds.initialize(activity, config.getUnityGameId(), listener);
    }

    @Override public void show(final Activity activity) {
        UnityAds.show(activity);
    }

    @Override public boolean isLoaded() {
        return UnityAds.isReady();
    }

    @Override public boolean isConfigured(final Credentials config) {
        return config.getUnityGameId() != null;
    }

    @Override public AdNetwork getNetwork() {
        return AdNetwork.UNITY_ADS;
    }
}
