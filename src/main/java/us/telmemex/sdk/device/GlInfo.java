/*
 * Serializes to an empty JSON object: toJson returns a new {} every call, carrying no fields.
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;

public final class GlInfo implements JsonConvertible {

    @Override
    public final JSONObject toJson() throws JSONException {
        return new JSONObject();
    }

}
