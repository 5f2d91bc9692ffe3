/*
 * Stores one CDMA base station's id, position, network id and system id as nullable Integers, and
 * writes them to a JSON object whose keys match the field names. It holds the same five values as
 * CdmaCellIdentity but uses its own key names, such as "baseStationLatitude" where
 * CdmaCellIdentity writes "latitude".
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class CdmaBaseStation implements JsonConvertible {

    private Integer baseStationId;

    /**
     * Latitude and longitude are Integers with no scaling or range check here; the raw number is
     * stored and emitted as given.
     */
    private Integer baseStationLatitude;

    private Integer baseStationLongitude;

    private Integer networkId;

    private Integer systemId;

    public final void setBaseStationId(final Integer baseStationId) {
        this.baseStationId = baseStationId;
    }

    public final void setBaseStationLatitude(final Integer baseStationLatitude) {
        this.baseStationLatitude = baseStationLatitude;
    }

    public final void setBaseStationLongitude(final Integer baseStationLongitude) {
        this.baseStationLongitude = baseStationLongitude;
    }

    public final void setNetworkId(final Integer networkId) {
        this.networkId = networkId;
    }

    public final void setSystemId(final Integer systemId) {
        this.systemId = systemId;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "baseStationId", baseStationId);
        CryptoHelper.putValue(json, "baseStationLatitude", baseStationLatitude);
        CryptoHelper.putValue(json, "baseStationLongitude", baseStationLongitude);
        CryptoHelper.putValue(json, "networkId", networkId);
        CryptoHelper.putValue(json, "systemId", systemId);
        return json;
    }

}
