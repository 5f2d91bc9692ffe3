/*
 * Base for per-radio cell records. It owns the registration flag and the timestamp fields, and its
 * final toJson writes them and then asks the subclass for its identity and signal-strength objects
 * through the two abstract getters.
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public abstract class CellInfo implements JsonConvertible {

    private Boolean registered;

    private Long timestamp;

    private Integer timestampType;

    /**
     * Returned as Object so each subclass can hand back its own identity type; CellInfo.toJson
     * passes it on to putValue as is.
     */
    public abstract Object getCellIdentity();

    public abstract Object getCellSignalStrength();

    public final void setRegistered(final Boolean registered) {
        this.registered = registered;
    }

    public final void setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTimestampType(final Integer timestampType) {
        this.timestampType = timestampType;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        CryptoHelper.putValue(json, "isRegistered", registered);
        CryptoHelper.putValue(json, "timestamp", timestamp);
        CryptoHelper.putValue(json, "timestampType", timestampType);
        CryptoHelper.putValue(json, "cellIdentity", getCellIdentity());
        CryptoHelper.putValue(json, "cellSignalStrength", getCellSignalStrength());
        return json;
    }

}
