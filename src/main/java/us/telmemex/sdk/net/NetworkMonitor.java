/*
 * Watches Android connectivity broadcasts and notifies registered listeners when the device has an
 * active connection. The broadcast receiver is registered on the first addListener call, and each
 * broadcast is checked with isConnected, so listeners hear only of changes that leave a network
 * connected. A listener that throws is skipped without stopping the others.
 */
package us.telmemex.sdk.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

public final class NetworkMonitor {
    private boolean registered;
    private final Context context;
    private final Set<ConnectivityListener> listeners;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            // Broadcasts that leave the device offline end here, so listeners are never told about
            // a disconnect.
            if (!NetworkMonitor.this.isConnected()) {
                return;
            }

            for (ConnectivityListener listener : NetworkMonitor.this.listeners) {
                try {
                    listener.onConnectivityChanged();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    };

    public interface ConnectivityListener {
        void onConnectivityChanged();
    }

    public NetworkMonitor(Context context) {
        this.listeners = new HashSet<ConnectivityListener>();
        this.context = context;
    }

    public final void addListener(ConnectivityListener listener) {
        // The registered flag keeps the receiver from being registered more than once, however
        // many listeners are added.
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
        // Listeners are held in a HashSet, so adding the same listener twice still notifies it
        // once per broadcast.
        listeners.add(listener);
    }

    public final boolean isConnected() {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            // If the connectivity service lookup fails, the device is treated as connected rather
            // than offline.
            return true;
        }
    }
}
