/*
 * Wraps the Vungle publisher SDK for a single placement. load gets the shared VunglePub instance
 * and initializes it with the app id and the one configured placement. It then replaces the SDK's
 * event listeners with this adapter's own. Readiness and playback are keyed by that same placement
 * id. An init failure is reported as a load failure and the start of an ad as a show; the other
 * events are left empty, because readiness is polled through isAdPlayable.
 */
package us.telmemex.sdk.adapter;

import android.app.Activity;

import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.Credentials;

/**
 * Ad adapter for Vungle SDK.
 */
public final class VungleAdapter extends BaseAdapter {

    /**
     * Only onFailure acts; success isn't signalled, since LoadManager learns of readiness by
     * polling isReady.
     */
    private final VungleInitListener initListener;
    private final VungleAdEventListener eventListener;
    /**
     * Set only in load; show and isLoaded use it, and isReady keeps isLoaded from running before
     * start.
     */
    private VunglePub vungle;

    public VungleAdapter() {
        initListener = new VungleInitListener() {
            @Override public void onSuccess() {
            }

            @Override public void onFailure(final Throwable throwable) {
                notifyLoadFailed();
            }
        };
        eventListener = new VungleAdEventListener() {
            @Override public void onAdEnd(final String placementId,
                                          final boolean wasSuccessfulView,
                                          final boolean wasCallToActionClicked) {
            }

            @Override public void onAdStart(final String placementId) {
                notifyShown();
            }

            @Override public void onUnableToPlayAd(final String placementId, final String reason) {
            }

            @Override public void onAdAvailabilityUpdate(final String placementId,
                                                         final boolean isAdAvailable) {
            }
        };
    }

    @Override public void load(final Activity activity) {
        vungle = VunglePub.getInstance();
        vungle.init(activity,
                config.getVungleAppId(),
                new String[]{config.getVunglePlacementId()},
                initListener);
        // Replaces any listeners set earlier, so repeated loads leave just this one registered.
        vungle.clearAndSetEventListeners(eventListener);
    }

    @Override public void show(final Activity activity) {
        // Plays the same placement that init registered, using the SDK's global ad config.
        vungle.playAd(config.getVunglePlacementId(), vungle.getGlobalAdConfig());
    }

    @Override public boolean isLoaded() {
        return vungle.isAdPlayable(config.getVunglePlacementId());
    }

    @Override public boolean isConfigured(final Credentials config) {
        return config.getVungleAppId() != null && config.getVunglePlacementId() != null;
    }

    @Override public AdNetwork getNetwork() {
        return AdNetwork.VUNGLE;
    }
}
