// Stand-in for the Chartboost SDK's callback class: the callbacks the adapter overrides.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public class ChartboostDelegate {

    public void didFailToLoadInterstitial(final String location, final CBError.CBImpressionError error) {
    }

    public void didDisplayInterstitial(final String location) {
    }
}
