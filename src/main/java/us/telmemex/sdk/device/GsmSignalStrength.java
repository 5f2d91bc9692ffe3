/*
 * Holds a single GSM signal-strength Integer and writes it under "signalStrength"; GsmCellInfo
 * exposes it so CellInfo.toJson nests it under "cellSignalStrength".
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class GsmSignalStrength implements JsonConvertible {

    private Integer signalStrength;

    public final void setSignalStrength(final Integer signalStrength) {
        this.signalStrength = signalStrength;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "signalStrength", signalStrength);
        return json;
    }

}
