// Stand-in for the AdColony SDK's filled interstitial: it can be shown once.
package com.adcolony.sdk;

public final class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(final AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        AdColony.MAIN.post(new Runnable() {
            @Override public void run() {
                listener.onOpened(AdColonyInterstitial.this);
            }
        });
        return true;
    }
}
