// Stand-in for the AdColony SDK's zone, handed to a request that was not filled.
package com.adcolony.sdk;

public final class AdColonyZone {

    AdColonyZone() {
    }
}
