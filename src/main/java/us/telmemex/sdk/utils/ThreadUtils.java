/*
 * Runs work on the Android main thread from any thread. runOnMainThread runs directly when already
 * on the main looper and otherwise posts without waiting. callOnMainThread also blocks the caller
 * for the result, handing it across threads with an Exchanger.
 */
package us.telmemex.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> T callOnMainThread(final Callable<T> c) {
        if (isMainThread()) {
            try {
                return c.call();
            } catch (Exception e) {
                // Exceptions from the callable become a null result, as they do on the posted
                // path.
                return null;
            }
        } else {
            // Both sides wait up to 15 seconds; if the main thread is busy past that, the caller
            // gets null and the posted task's own exchange later times out, so its result is
            // discarded.
            final Exchanger<T> exchanger = new Exchanger<T>();
            mainHandler.post(new Runnable() {
                public void run() {
                    T res = null;
                    try {
                        res = c.call();
                    } catch (Exception e) {
                        // ignore
                    }
                    try {
                        exchanger.exchange(res, 15, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            });
            try {
                return exchanger.exchange(null, 15, TimeUnit.SECONDS);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static void runOnMainThread(final SafeTask command) {
        if (isMainThread()) {
            command.asRunnable().run();
        } else {
            mainHandler.post(command.asRunnable());
        }
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
