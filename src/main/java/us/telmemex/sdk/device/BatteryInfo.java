/*
 * Holds a battery snapshot that is filled through setters and turned into a JSON object by toJson,
 * which passes each field to CryptoHelper.putValue under a fixed key.
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class BatteryInfo implements JsonConvertible {

    /**
     * Boxed types let each reading stay null when it was never set; what toJson then writes for a
     * null is left to CryptoHelper.putValue.
     */
    private Integer status;

    private Integer plugged;

    private Integer level;

    private Integer scale;

    private Boolean powerSaveMode;

    public final void setStatus(final Integer status) {
        this.status = status;
    }

    public final void setPlugged(final Integer plugged) {
        this.plugged = plugged;
    }

    public final void setLevel(final Integer level) {
        this.level = level;
    }

    public final void setScale(final Integer scale) {
        this.scale = scale;
    }

    public final void setPowerSaveMode(final Boolean powerSaveMode) {
        this.powerSaveMode = powerSaveMode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "status", status);
        CryptoHelper.putValue(json, "plugged", plugged);
        CryptoHelper.putValue(json, "level", level);
        CryptoHelper.putValue(json, "scale", scale);
        // The key gains an "is" prefix that the field name lacks, so renaming the field does not
        // change the JSON key.
        CryptoHelper.putValue(json, "isPowerSaveMode", powerSaveMode);
        return json;
    }

}
