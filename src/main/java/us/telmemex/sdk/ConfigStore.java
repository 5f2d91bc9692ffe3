/*
 * Saves the ad configuration and waterfall options in a private SharedPreferences file and
 * rebuilds them later. Each save writes an "exists" flag in the same commit as its data, and each
 * load returns null when that flag is absent. Credentials are plain strings, the network list is a
 * comma-joined string of enum names, and the waterfall options are two booleans. Each write uses
 * commit, so it finishes before the method returns.
 */
package us.telmemex.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.AdResponse;
import us.telmemex.sdk.model.AdNetworkList;
import us.telmemex.sdk.model.Credentials;
import us.telmemex.sdk.model.WaterfallOptions;

public final class ConfigStore {

    private final SharedPreferences prefs;

    public ConfigStore(Context ctx, String filename) {
        prefs = ctx.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public final boolean isHardwareDataSent() {
        return prefs.getBoolean("hardware_data_sent_v5", false);
    }

    /**
     * Nothing in this class ever resets this flag to false.
     */
    public final void setHardwareDataSent() {
        prefs.edit().putBoolean("hardware_data_sent_v5", true).commit();
    }

    public final void saveConfiguration(AdResponse response) {
        // The exists flag and the timestamp go into the same editor as the credentials and
        // networks, so a single commit stores them all together.
        SharedPreferences.Editor editor = prefs.edit()
                .putBoolean("configuration.exists", true)
                .putLong("configuration.time", response.getDate().getTime());

        editor.putString("configuration.credentials.chartboostAppId", response.getCredentials().getChartboostAppId());
        editor.putString("configuration.credentials.chartboostAppSignature", response.getCredentials().getChartboostAppSignature());
        editor.putString("configuration.credentials.adcolonyAppId", response.getCredentials().getAdColonyAppId());
        editor.putString("configuration.credentials.adcolonyAppZone", response.getCredentials().getAdColonyZoneId());
        editor.putString("configuration.credentials.applovinAppId", response.getCredentials().getAppLovinSdkKey());
        editor.putString("configuration.credentials.vungleAppId", response.getCredentials().getVungleAppId());
        editor.putString("configuration.credentials.vunglePlacement", response.getCredentials().getVunglePlacementId());
        editor.putString("configuration.credentials.unityAdsAppId", response.getCredentials().getUnityGameId());

        // Networks are stored as a comma-separated list of enum names
        List<AdNetwork> networks = response.getNetworkList().getNetworks();
        StringBuilder sb = new StringBuilder();
        // For the networks [X, Y] this builds "X,Y," and the next step trims the last comma,
        // giving "X,Y".
        for (AdNetwork network : networks)
            sb.append(network.name()).append(",");
        // An empty list stores "", which parseNetworks reads back as an empty list.
        if (sb.length() > 0)
            sb.setLength(sb.length() - 1);
        editor.putString("configuration.waterfall.networks", sb.toString());

        editor.commit();
    }

    public final AdResponse loadConfiguration() {
        // Returns null when saveConfiguration has never run.
        if (!prefs.getBoolean("configuration.exists", false))
            return null;

        // A key that is missing reads back as null.
        Credentials credentials = new Credentials(
                prefs.getString("configuration.credentials.chartboostAppId", null),
                prefs.getString("configuration.credentials.chartboostAppSignature", null),
                prefs.getString("configuration.credentials.adcolonyAppId", null),
                prefs.getString("configuration.credentials.adcolonyAppZone", null),
                prefs.getString("configuration.credentials.applovinAppId", null),
                prefs.getString("configuration.credentials.vungleAppId", null),
                prefs.getString("configuration.credentials.vunglePlacement", null),
                prefs.getString("configuration.credentials.unityAdsAppId", null)
        );

        AdNetworkList networkList = new AdNetworkList(
                parseNetworks(prefs.getString("configuration.waterfall.networks", null), AdNetwork.class)
        );

        // If the time is missing it falls back to 0, which is the epoch.
        return new AdResponse(credentials, networkList, new Date(prefs.getLong("configuration.time", 0L)));
    }

    public final void saveWaterfallOptions(WaterfallOptions waterfallOptions) {
        // A null argument is saved as exists=false, so loadWaterfallOptions returns null
        // afterwards, matching the input.
        prefs.edit()
                .putBoolean("waterfallOptions.exists", waterfallOptions != null)
                .putBoolean("waterfallOptions.enabled", waterfallOptions != null && waterfallOptions.isPriorityOrder())
                .commit();
    }

    public final WaterfallOptions loadWaterfallOptions() {
        if (!prefs.getBoolean("waterfallOptions.exists", false))
            return null;

        return new WaterfallOptions(prefs.getBoolean("waterfallOptions.enabled", false));
    }

    /**
     * Splits on commas and converts each part with Enum.valueOf, so "X,Y" becomes [X, Y]. A name
     * with no matching constant throws IllegalArgumentException, and null or "" gives an immutable
     * empty list.
     */
    private static <T extends Enum<T>> List<T> parseNetworks(String s, Class<T> enumType) {
        if (s == null || s.isEmpty())
            return Collections.emptyList();

        List<T> result = new ArrayList<T>();
        for (String n : s.split(","))
            result.add(Enum.valueOf(enumType, n));

        return result;
    }

}
