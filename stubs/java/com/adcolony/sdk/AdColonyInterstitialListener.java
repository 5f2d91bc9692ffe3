// Stand-in for the AdColony SDK's interstitial callbacks.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(final AdColonyZone zone) {
    }

    public void onOpened(final AdColonyInterstitial ad) {
    }
}
