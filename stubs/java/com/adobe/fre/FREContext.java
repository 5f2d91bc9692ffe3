// Stand-in for the Adobe AIR runtime's extension context: the runtime gives it the app's activity
// and calls its functions by name.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

    private Activity activity;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** The host's part: the activity of the AIR app this context serves. */
    public void setActivity(final Activity activity) {
        this.activity = activity;
    }
}
