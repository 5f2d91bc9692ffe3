/*
 * Static front door to the SDK that keeps one shared AdsetusCore across calls. init hands the work
 * to ThreadUtils.runOnMainThread, where the core is built once from the application context and
 * key, then initialised with the activity. showAd also runs on the main thread, while isAdLoaded
 * runs on the caller's thread.
 */
package us.telmemex.sdk;

import android.app.Activity;

import us.telmemex.sdk.device2.SdkComponents;
import us.telmemex.sdk.utils.SafeTask;
import us.telmemex.sdk.utils.ThreadUtils;

public class Adsetus {

	private static AdsetusCore adsetus = null;

	/**
	 * Initializes the SDK.
	 * @param key API key
	 */
	public static void init(final Activity activity, final String key) {
		ThreadUtils.runOnMainThread(new SafeTask() {

			@Override
			public void run() throws Exception {
				// Only the first call builds the core, so a key passed on later calls is ignored,
				// though init(activity) still runs every time.
				if (adsetus == null)
					adsetus = new AdsetusCore(new SdkComponents(activity.getApplicationContext(), key));
				adsetus.init(activity);
			}

		});
	}

	/**
	 * Shows an ad.
	 */
	public static void showAd(final Activity activity) {
		// The check runs on the caller's thread before anything is posted.
		if (adsetus == null)
			throw new IllegalStateException("call Adsetus.init before showAd");

		ThreadUtils.runOnMainThread(new SafeTask() {

			@Override
			public void run() throws Exception {
				adsetus.showAd(activity);
			}

		});
	}

	public static boolean isAdLoaded() {
		if (adsetus == null)
			throw new IllegalStateException("call Adsetus.init before isAdLoaded");

		// Any Throwable from the core is reported as not loaded.
		try {
			return adsetus.isAdLoaded();

		} catch (Throwable ignored) {
			return false;
		}
	}

}
