/*
 * Holds the identity of a CDMA cell and is what CdmaCellInfo returns from getCellIdentity, so its
 * JSON lands under "cellIdentity" in the cell's object. toJson writes each of its five Integer
 * fields under a key equal to the field's name.
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class CdmaCellIdentity implements JsonConvertible {

    private Integer networkId;

    private Integer systemId;

    private Integer baseStationId;

    /**
     * Position values are stored as given, with no conversion, and stay null until set.
     */
    private Integer longitude;

    private Integer latitude;

    public final void setNetworkId(final Integer networkId) {
        this.networkId = networkId;
    }

    public final void setSystemId(final Integer systemId) {
        this.systemId = systemId;
    }

    public final void setBaseStationId(final Integer baseStationId) {
        this.baseStationId = baseStationId;
    }

    public final void setLongitude(final Integer longitude) {
        this.longitude = longitude;
    }

    public final void setLatitude(final Integer latitude) {
        this.latitude = latitude;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "networkId", networkId);
        CryptoHelper.putValue(json, "systemId", systemId);
        CryptoHelper.putValue(json, "baseStationId", baseStationId);
        CryptoHelper.putValue(json, "longitude", longitude);
        CryptoHelper.putValue(json, "latitude", latitude);
        return json;
    }

}
