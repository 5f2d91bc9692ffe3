// Stand-in for the Vungle SDK's play settings; none are read here.
package com.vungle.publisher;

public final class AdConfig {
}
