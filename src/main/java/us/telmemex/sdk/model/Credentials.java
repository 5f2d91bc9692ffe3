/*
 * Holds one app's ids for the ad networks, each as a plain String that may be null;
 * AdResponse.fromJson fills it from the back end's "credentials" object and the tests build it
 * directly. Nothing here checks or changes the values.
 */
package us.telmemex.sdk.model;

/**
 * The ad networks' ids for this app; a null id leaves its network unconfigured.
 */
public final class Credentials {

    private final String chartboostAppId;
    private final String chartboostAppSignature;
    private final String adColonyAppId;
    private final String adColonyZoneId;
    private final String appLovinSdkKey;
    private final String vungleAppId;
    private final String vunglePlacementId;
    private final String unityGameId;

    /**
     * All eight parameters are Strings, so the compiler cannot catch a swapped order;
     * AdResponse.fromJson passes them in exactly this order. For example, the tests pass seven
     * nulls and then "game", which lands in unityGameId alone.
     */
    public Credentials(final String chartboostAppId, final String chartboostAppSignature,
                       final String adColonyAppId, final String adColonyZoneId,
                       final String appLovinSdkKey, final String vungleAppId,
                       final String vunglePlacementId, final String unityGameId) {
        this.chartboostAppId = chartboostAppId;
        this.chartboostAppSignature = chartboostAppSignature;
        this.adColonyAppId = adColonyAppId;
        this.adColonyZoneId = adColonyZoneId;
        this.appLovinSdkKey = appLovinSdkKey;
        this.vungleAppId = vungleAppId;
        this.vunglePlacementId = vunglePlacementId;
        this.unityGameId = unityGameId;
    }

    public String getChartboostAppId() {
        return chartboostAppId;
    }

    public String getChartboostAppSignature() {
        return chartboostAppSignature;
    }

    public String getAdColonyAppId() {
        return adColonyAppId;
    }

    public String getAdColonyZoneId() {
        return adColonyZoneId;
    }

    public String getAppLovinSdkKey() {
        return appLovinSdkKey;
    }

    public String getVungleAppId() {
        return vungleAppId;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }
}
