// Stand-in for the AppLovin SDK's interstitial view: showing uses up the preloaded interstitial.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {

    private AppLovinInterstitialAd() {
    }

    public static void show(final AppLovinSdk sdk, final Context context, final String placement) {
        // Displays nothing, unlike AppLovin.
        sdk.getAdService().takePreloadedAd(AppLovinAdSize.INTERSTITIAL);
    }
}
