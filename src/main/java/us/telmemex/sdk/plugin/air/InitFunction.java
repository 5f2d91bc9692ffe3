/*
 * AIR-callable function that passes the host activity and its first argument, as a string, to
 * Adsetus.init; any failure is swallowed and null returned.
 */
package us.telmemex.sdk.plugin.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import us.telmemex.sdk.Adsetus;

public class InitFunction implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Adsetus.init(context.getActivity(), args[0].getAsString());
        } catch (Exception e) {
            // ignore
        }
        return null;
    }
}
