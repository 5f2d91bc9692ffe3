/*
 * Checks that NetworkMonitor, on a connectivity broadcast, notifies its listeners only while an
 * active network exists afterwards. It also checks that a listener that throws neither stops later
 * listeners nor breaks the broadcast.
 */
package us.telmemex.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void listenersHearOnlyChangesThatLeaveTheDeviceOnline() {
        final Application app = RuntimeEnvironment.getApplication();
        final ConnectivityManager manager =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's default active network is kept so it can be restored later.
        final NetworkInfo online = manager.getActiveNetworkInfo();
        final AtomicInteger calls = new AtomicInteger();
        final NetworkMonitor monitor = new NetworkMonitor(app);
        monitor.addListener(new NetworkMonitor.ConnectivityListener() {
            @Override public void onConnectivityChanged() {
                // This listener throws on every call. The second listener still being counted
                // shows that the exception is contained per listener.
                throw new IllegalStateException("a failing listener");
            }
        });
        monitor.addListener(new NetworkMonitor.ConnectivityListener() {
            @Override public void onConnectivityChanged() {
                calls.incrementAndGet();
            }
        });

        // With no active network, the broadcast is delivered but must reach no listener.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast receivers run on the main looper, so it is idled before checking.
        ShadowLooper.idleMainLooper();
        assertEquals(0, calls.get());

        shadowOf(manager).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // Restoring the network produces exactly one notification.
        assertEquals(1, calls.get());
    }
}
