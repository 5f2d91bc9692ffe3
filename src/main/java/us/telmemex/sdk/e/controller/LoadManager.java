/*
 * Runs one adapter load at a time and turns it into a single outcome: loaded, or failed by timeout
 * or error. load starts the adapter, then queues a timeout message and a repeating readiness poll
 * on a main-looper handler. Whichever of success, timeout or failure comes first calls reset,
 * which clears current and drops all queued messages, and then notifies the callback. Messages and
 * failure calls for an adapter that is no longer current are ignored.
 */
package us.telmemex.sdk.e.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import us.telmemex.sdk.adapter.AdLoadListener;
import us.telmemex.sdk.adapter.BaseAdapter;
import us.telmemex.sdk.utils.MessageForwarder;

/**
 * Class managing load process.
 */
public final class LoadManager implements Handler.Callback,
        AdLoadListener {

  /**
   * Bound to the main looper, so timeouts, polls and callbacks all run on the main thread.
   */
  private final Handler handler;
  private final int retryDelayMillis;
  private final int loadTimeoutMillis;
  private BaseAdapter current;
  private LoadCallback listener;

  public LoadManager(final int loadTimeoutMillis, final int retryDelayMillis) {
    this.loadTimeoutMillis = loadTimeoutMillis;
    this.retryDelayMillis = retryDelayMillis;
    this.handler = new Handler(Looper.getMainLooper(),
        new MessageForwarder(this));
  }

  public void load(final Activity activity, final BaseAdapter adapter,
                   final LoadCallback listener) {
    // Only one load runs at a time; current stays non-null until success, timeout or failure calls
    // reset.
    if (isLoading()) {
      throw new IllegalStateException("another ad already loading");
    }
    this.listener = listener;
    this.current = adapter;

    // Clears anything still queued from an earlier load before this load's timeout and poll are
    // queued.
    handler.removeCallbacksAndMessages(null);
    adapter.setLoadListener(this);
    // start runs before the timeout is queued. A failure raised during start is posted to the main
    // thread, so it arrives after this method returns and current is already set.
    adapter.start(activity);
    // what 1 is the timeout and what 2 the readiness poll; both carry the adapter so handleMessage
    // can check that it is still current.
    final Message message = handler.obtainMessage(1, adapter);
    handler.sendMessageDelayed(message, loadTimeoutMillis);
    scheduleReadyCheck(adapter);
  }

  public boolean isLoading() {
    return current != null;
  }

  @Override public boolean handleMessage(final Message msg) {
    switch (msg.what) {
      // On timeout the load is abandoned and reported through onLoadTimeout, the same path as a
      // failure.
      case 1: {
        final BaseAdapter adapter = (BaseAdapter) msg.obj;
        if (adapter.equals(current)) {
          reset();
          listener.onLoadTimeout(adapter);
        }
        return true;
      }
      case 2: {
        final BaseAdapter adapter = (BaseAdapter) msg.obj;
        // The poll repeats every retryDelayMillis until the adapter is ready or reset removes it.
        // Example: with a 500 ms delay and a 10000 ms timeout, there are up to about 20 checks
        // before the timeout fires.
        if (adapter.isReady()) {
          if (adapter.equals(current)) {
            reset();
            listener.onLoaded();
          }
        } else {
          scheduleReadyCheck(adapter);
        }
        return true;
      }
    }
    return false;
  }

  private void scheduleReadyCheck(final BaseAdapter adapter) {
    final Message message = handler.obtainMessage(2, adapter);
    handler.sendMessageDelayed(message, retryDelayMillis);
  }

  /**
   * Must run before the listener is notified, because the listener may call load again, and load
   * throws while current is still set.
   */
  private void reset() {
    this.current = null;
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * An SDK failure takes the same route as a timeout, so the controller handles both alike.
   */
  @Override public void onLoadFailed(final BaseAdapter adapter) {
    if (!adapter.equals(current)) {
      return;
    }
    reset();
    listener.onLoadTimeout(adapter);
  }

  public interface LoadCallback {
    void onLoaded();

    void onLoadTimeout(final BaseAdapter adapter);
  }
}
