package us.telmemex.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value that writes itself as a JSON object; CryptoHelper.putValue nests it.
 */
public interface JsonConvertible {
    /**
     * May throw JSONException; the implementations shown build a new object on each call.
     */
    JSONObject toJson() throws JSONException;
}
