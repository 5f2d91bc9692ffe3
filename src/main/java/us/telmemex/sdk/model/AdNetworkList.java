/*
 * Holds the server's ordered list of ad networks, which AdController uses as the priority order.
 * fromJson reads the "networks" array by enum name and skips names that match no AdNetwork, so
 * unknown networks don't fail the parse.
 */
package us.telmemex.sdk.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdNetworkList {

    /**
     * Order matters: index 0 is the top priority for sorting and for pickAd.
     */
    private List<AdNetwork> networks = new ArrayList<AdNetwork>();

    public AdNetworkList(final List<AdNetwork> networks) {
        this.networks.addAll(networks);
    }

    public static AdNetworkList fromJson(final JSONObject json) throws JSONException {
        List<AdNetwork> result = new ArrayList<>();
        final JSONArray array = json.getJSONArray("networks");
        for (int i = 0; i < array.length(); i++) {
            final String type = array.getString(i);
            // Example: ["VUNGLE", "OTHER", "CHARTBOOST"] gives [VUNGLE, CHARTBOOST].
            try {
                result.add(AdNetwork.valueOf(type));
            } catch (IllegalArgumentException e) {
                // ignore
            }
        }

        return new AdNetworkList(result);
    }

    public List<AdNetwork> getNetworks() {
        // Returns the stored list itself, not a copy.
        return networks;
    }
}
