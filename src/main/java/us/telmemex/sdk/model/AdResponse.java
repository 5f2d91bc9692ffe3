package us.telmemex.sdk.model;

import java.util.Date;

/**
 * The app's configuration from the back end: the networks' credentials, their priority and when
 * it was received.
 */
public final class AdResponse {

    private final Credentials credentials;
    private final AdNetworkList networkList;
    private final Date date;

    public AdResponse(final Credentials credentials, final AdNetworkList networkList,
                      final Date date) {
        this.credentials = credentials;
        this.networkList = networkList;
        this.date = date;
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
