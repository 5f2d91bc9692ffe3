// Stand-in for an ad the AppLovin SDK received.
package com.applovin.sdk;

public final class AppLovinAd {
}
