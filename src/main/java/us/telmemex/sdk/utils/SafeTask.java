package us.telmemex.sdk.utils;

/**
 * A task whose failure never reaches the thread that runs it: what run throws is dropped.
 */
public abstract class SafeTask {

    public abstract void run() throws Exception;

    public final Runnable asRunnable() {
        return new Runnable() {
            @Override public void run() {
                // Only Exception is caught, so an Error thrown by run still reaches the running
                // thread.
                try {
                    SafeTask.this.run();
                } catch (Exception e) {
                    // ignore
                }
            }
        };
    }
}
