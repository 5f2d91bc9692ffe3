/*
 * Callback that receives the adapter whose ad was just shown.
 */
package us.telmemex.sdk.adapter;

public interface AdShowListener {
    void onShown(BaseAdapter adapter);
}
