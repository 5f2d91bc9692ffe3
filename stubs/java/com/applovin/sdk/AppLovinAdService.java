// Stand-in for the AppLovin SDK's ad service: it holds at most one preloaded ad of each size.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class AppLovinAdService {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NO_FILL = 204;
    private final boolean known;
    private final Set<AppLovinAdSize> preloaded = new HashSet<AppLovinAdSize>();

    AppLovinAdService(final boolean known) {
        this.known = known;
    }

    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        MAIN.post(new Runnable() {
            @Override public void run() {
                if (known) {
                    preloaded.add(size);
                    listener.adReceived(new AppLovinAd());
                } else {
                    listener.failedToReceiveAd(NO_FILL);
                }
            }
        });
    }

    public boolean hasPreloadedAd(final AppLovinAdSize size) {
        return preloaded.contains(size);
    }

    /** Takes the preloaded ad of that size, as showing it does. */
    public boolean takePreloadedAd(final AppLovinAdSize size) {
        return preloaded.remove(size);
    }
}
