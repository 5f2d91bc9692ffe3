package us.telmemex.sdk.plugin.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The extension's context: the AIR app calls its functions by these names.
 */
public class Context extends FREContext {
    /**
     * A new map on each call; "init" is the only function offered, so any other name looks up
     * null.
     */
    @Override public Map<String, FREFunction> getFunctions() {
        final Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("init", new InitFunction());
        return functions;
    }

    @Override public void dispose() {
    }
}
