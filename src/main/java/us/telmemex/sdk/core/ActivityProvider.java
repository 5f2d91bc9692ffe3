package us.telmemex.sdk.core;

import android.app.Activity;

/**
 * The activity that ads are loaded and shown in: the one that init or showAd last handed in.
 */
public final class ActivityProvider {

    /**
     * Null until init or showAd first sets it.
     */
    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(final Activity activity) {
        this.currentActivity = activity;
    }
}
