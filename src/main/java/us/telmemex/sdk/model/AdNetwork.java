package us.telmemex.sdk.model;

/**
 * Available ad networks.
 */
public enum AdNetwork {
    /**
     * The constant names are what AdNetworkList.fromJson and AdEvent.fromJson parse, so renaming
     * one breaks parsing of stored or server data.
     */
    CHARTBOOST, ADCOLONY, APPLOVIN, VUNGLE, UNITY_ADS
}
