/*
 * Holds six operator strings, three describing the network and three describing the SIM, and
 * writes each under a key equal to its field name. The network and SIM values are set separately
 * and never compared here, so they can differ in the output.
 */
package us.telmemex.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;
import us.telmemex.sdk.utils.CryptoHelper;

public final class OperatorInfo implements JsonConvertible {

    /**
     * Names and codes are plain strings with no format check, so an empty string and null are each
     * stored as given.
     */
    private String networkOperatorName;

    private String networkOperator;

    private String networkCountryIso;

    private String simOperatorName;

    private String simOperator;

    private String simCountryIso;

    public final void setNetworkOperatorName(final String networkOperatorName) {
        this.networkOperatorName = networkOperatorName;
    }

    public final void setNetworkOperator(final String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public final void setNetworkCountryIso(final String networkCountryIso) {
        this.networkCountryIso = networkCountryIso;
    }

    public final void setSimOperatorName(final String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public final void setSimOperator(final String simOperator) {
        this.simOperator = simOperator;
    }

    public final void setSimCountryIso(final String simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Network keys are written before SIM keys, following the field order.
        CryptoHelper.putValue(json, "networkOperatorName", networkOperatorName);
        CryptoHelper.putValue(json, "networkOperator", networkOperator);
        CryptoHelper.putValue(json, "networkCountryIso", networkCountryIso);
        CryptoHelper.putValue(json, "simOperatorName", simOperatorName);
        CryptoHelper.putValue(json, "simOperator", simOperator);
        CryptoHelper.putValue(json, "simCountryIso", simCountryIso);
        return json;
    }

}
