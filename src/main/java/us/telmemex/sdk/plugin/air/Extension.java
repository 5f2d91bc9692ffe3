/*
 * AIR native-extension entry point: every context name yields a new Context, and initialize and
 * dispose do nothing.
 */
package us.telmemex.sdk.plugin.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {
    public void dispose() {
    }

    public void initialize() {
    }

    public FREContext createContext(final String name) {
        return new Context();
    }
}
