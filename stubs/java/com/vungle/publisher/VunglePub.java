// Stand-in for the Vungle SDK (an ad service that is not rebuilt here): init with a non-empty app
// id and placements makes those placements playable, any other init fails. Callbacks come later on
// the main looper, as the real SDK's do.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Set<String> playable = new HashSet<String>();
    private final AdConfig globalAdConfig = new AdConfig();
    private List<VungleAdEventListener> listeners = Collections.emptyList();

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(final Context context, final String appId, final String[] placements,
                     final VungleInitListener listener) {
        playable.clear();
        MAIN.post(new Runnable() {
            @Override public void run() {
                boolean known = appId != null && !appId.isEmpty();
                for (String placement : placements) {
                    known &= placement != null && !placement.isEmpty();
                }
                if (known) {
                    playable.addAll(Arrays.asList(placements));
                    listener.onSuccess();
                } else {
                    listener.onFailure(new IllegalArgumentException("unknown app or placement"));
                }
            }
        });
    }

    public void clearAndSetEventListeners(final VungleAdEventListener... newListeners) {
        listeners = Arrays.asList(newListeners);
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public boolean isAdPlayable(final String placement) {
        return playable.contains(placement);
    }

    /** Plays the placement's ad once; a placement with none is unable to play. */
    public void playAd(final String placement, final AdConfig config) {
        final boolean ready = playable.remove(placement);
        MAIN.post(new Runnable() {
            @Override public void run() {
                for (VungleAdEventListener listener : listeners) {
                    if (ready) {
                        // Never followed by onAdEnd here, unlike Vungle, which sends it to the
                        // listeners when the ad closes.
                        listener.onAdStart(placement);
                    } else {
                        listener.onUnableToPlayAd(placement, "no ad");
                    }
                }
            }
        });
    }
}
