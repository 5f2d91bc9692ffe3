package us.telmemex.sdk.model;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.utils.CryptoHelper;

/**
 * The app's configuration from the back end: the networks' credentials, their priority and when
 * it was received.
 */
public final class AdResponse {

    private final Credentials credentials;
    private final AdNetworkList networkList;
    /**
     * The time of reading on this device, not a time sent by the back end.
     */
    private final Date date;

    public AdResponse(final Credentials credentials, final AdNetworkList networkList,
                      final Date date) {
        this.credentials = credentials;
        this.networkList = networkList;
        this.date = date;
    }

    /**
     * Reads the back end's answer: ids from its "credentials" object (a missing id is null), the
     * network list from its "waterfall" object; the date is the time of reading.
     */
    public static AdResponse fromJson(final JSONObject json) throws JSONException {
        final JSONObject ids = CryptoHelper.getJsonObject(json, "credentials");
        // Arguments follow the Credentials constructor's order; some JSON keys differ from the
        // field names, such as adcolonyAppZone filling adColonyZoneId and applovinAppId filling
        // appLovinSdkKey.
        final Credentials credentials = new Credentials(
                CryptoHelper.optString(ids, "chartboostAppId"),
                CryptoHelper.optString(ids, "chartboostAppSignature"),
                CryptoHelper.optString(ids, "adcolonyAppId"),
                CryptoHelper.optString(ids, "adcolonyAppZone"),
                CryptoHelper.optString(ids, "applovinAppId"),
                CryptoHelper.optString(ids, "vungleAppId"),
                CryptoHelper.optString(ids, "vunglePlacement"),
                CryptoHelper.optString(ids, "unityAdsAppId"));
        // The date is taken here, so parsing the same JSON twice gives two different dates.
        return new AdResponse(credentials,
                AdNetworkList.fromJson(CryptoHelper.getJsonObject(json, "waterfall")), new Date());
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public AdNetworkList getNetworkList() {
        return networkList;
    }

    public Date getDate() {
        return date;
    }
}
