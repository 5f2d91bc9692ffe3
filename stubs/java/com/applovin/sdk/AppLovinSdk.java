// Stand-in for the AppLovin SDK (an ad service that is not rebuilt here): an SDK made with a
// non-empty key fills the interstitials it is asked for, one with an empty key fails to. Callbacks
// come later on the main looper, as the real SDK's do.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private final AppLovinAdService adService;

    private AppLovinSdk(final String sdkKey) {
        this.adService = new AppLovinAdService(sdkKey != null && !sdkKey.isEmpty());
    }

    public static AppLovinSdk getInstance(final String sdkKey, final AppLovinSdkSettings settings,
                                          final Context context) {
        return new AppLovinSdk(sdkKey);
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
