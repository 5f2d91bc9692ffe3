// Stand-in for the AppLovin SDK's settings; none are read here.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
}
