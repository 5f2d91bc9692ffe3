package us.telmemex.sdk.core.preload;

import android.os.Handler;
import android.os.Looper;

import us.telmemex.sdk.ConfigStore;
import us.telmemex.sdk.model.WaterfallOptions;
import us.telmemex.sdk.utils.SafeTask;

/**
 * Asks its listener, shortly after schedule and on the main thread, to preload with the saved
 * waterfall options (null until some are saved).
 */
public final class AdPreloader {

    /**
     * One second from schedule to the listener's call.
     */
    private static final long DELAY_MILLIS = 1000;

    /**
     * A handler of its own, so clearing all its messages in cancel touches only this preloader's
     * posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConfigStore configStore;

    public interface PreloadListener {
        void onPreloadRequested(WaterfallOptions options);
    }

    public AdPreloader(final ConfigStore configStore) {
        this.configStore = configStore;
    }

    /**
     * A preload still pending is replaced by the new one.
     */
    public void schedule(final PreloadListener listener) {
        cancel();
        handler.postDelayed(new SafeTask() {
            @Override
            public void run() throws Exception {
                // Options are read when the task runs, not when it was scheduled, so options saved
                // in between are used.
                listener.onPreloadRequested(configStore.loadWaterfallOptions());
            }
        }.asRunnable(), DELAY_MILLIS);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
