/*
 * Defines the contract each ad network adapter fills in, plus the state they all share. A
 * controller sets credentials with setConfig and then calls start, which runs the network's load
 * and marks the adapter started. isReady combines that flag with the network's own isLoaded check.
 * Subclasses report load failures and shows through notifyLoadFailed and notifyShown, which post
 * to the registered listeners on the main thread. Equality and hashing go by concrete class, so
 * two instances of the same adapter class count as one in sets and removeAll.
 */
package us.telmemex.sdk.adapter;

import android.app.Activity;

import us.telmemex.sdk.model.AdNetwork;
import us.telmemex.sdk.model.Credentials;
import us.telmemex.sdk.utils.SafeTask;
import us.telmemex.sdk.utils.ThreadUtils;

/**
 * Base class providing common behavior for ad networks.
 */
public abstract class BaseAdapter {

    /**
     * Set by setConfig before load; subclasses read their network keys from it inside load.
     */
    protected Credentials config;
    private AdLoadListener loadListener;
    private AdShowListener showListener;
    /**
     * Set only after load returns, so isReady stays false until start has run at least once.
     */
    private boolean started;

    public abstract void load(Activity activity);

    public abstract void show(Activity activity);

    public abstract boolean isLoaded();

    public abstract boolean isConfigured(Credentials config);

    public boolean isCacheable() {
        return true;
    }

    public abstract AdNetwork getNetwork();

    public final void start(Activity activity) {
        load(activity);
        started = true;
    }

    public final boolean isReady() {
        return started && isLoaded();
    }

    public final void setConfig(Credentials config) {
        this.config = config;
    }

    public final void setLoadListener(AdLoadListener listener) {
        loadListener = listener;
    }

    public final void setShowListener(AdShowListener listener) {
        showListener = listener;
    }

    protected final void notifyLoadFailed() {
        if (loadListener != null) {
            // Posting runs the listener on the main thread, where LoadManager's and ShowManager's
            // handlers also run, whatever thread the SDK callback arrives on.
            ThreadUtils.runOnMainThread(new SafeTask() {
                @Override
                public void run() throws Exception {
                    loadListener.onLoadFailed(BaseAdapter.this);
                }
            });
        }
    }

    protected final void notifyShown() {
        if (showListener != null) {
            ThreadUtils.runOnMainThread(new SafeTask() {
                @Override
                public void run() throws Exception {
                    showListener.onShown(BaseAdapter.this);
                }
            });
        }
    }

    /**
     * Compares only runtime classes, which matches hashCode; LoadManager's current-adapter checks
     * and AdController's failed-set lookups rely on this.
     */
    @Override public boolean equals(Object obj) {
        if (obj == null) return false;
        return getClass() == obj.getClass();
    }

    @Override public int hashCode() {
        return getClass().hashCode();
    }

    @Override public String toString() {
        return getClass().getSimpleName();
    }
}
