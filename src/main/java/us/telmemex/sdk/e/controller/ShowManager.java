/*
 * Shows one adapter's ad and waits for it to report being shown. show registers this object as the
 * adapter's show listener, queues a timeout message and then calls the adapter's show. onShown
 * cancels the timeout and forwards the adapter. A timeout for the current adapter calls onTimeout
 * instead.
 */
package us.telmemex.sdk.e.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import us.telmemex.sdk.adapter.AdShowListener;
import us.telmemex.sdk.adapter.BaseAdapter;
import us.telmemex.sdk.utils.MessageForwarder;

public final class ShowManager implements Handler.Callback, AdShowListener {

  private final Handler handler;
  private final int timeoutMillis;
  private BaseAdapter current;
  private ShowCallback listener;

  public ShowManager(final int timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
    this.handler = new Handler(Looper.getMainLooper(),
        new MessageForwarder(this));
  }

  public void show(final Activity activity, final BaseAdapter adapter,
                   final ShowCallback listener) {
    this.listener = listener;
    this.current = adapter;

    handler.removeCallbacksAndMessages(null);
    adapter.setShowListener(this);
    // Queued before show is called, so a show reported during that call can still cancel it.
    final Message message = handler.obtainMessage(1, adapter);
    handler.sendMessageDelayed(message, timeoutMillis);
    adapter.show(activity);
  }

  @Override public void onShown(final BaseAdapter adapter) {
    // Removes the pending timeout; current isn't cleared and stays set until the next show
    // replaces it.
    handler.removeCallbacksAndMessages(null);
    listener.onShown(adapter);
  }

  @Override public boolean handleMessage(final Message msg) {
    if (msg.what == 1) {
      final BaseAdapter adapter = (BaseAdapter) msg.obj;
      // Only the adapter most recently passed to show can raise a timeout.
      if (adapter.equals(current)) {
        listener.onTimeout();
      }
      return true;
    }

    return false;
  }

  public interface ShowCallback {
    void onTimeout();

    void onShown(final BaseAdapter adapter);
  }
}
