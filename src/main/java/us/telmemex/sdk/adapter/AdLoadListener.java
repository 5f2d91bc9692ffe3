/*
 * Callback that receives the adapter whose ad load failed.
 */
package us.telmemex.sdk.adapter;

public interface AdLoadListener {
    void onLoadFailed(BaseAdapter adapter);
}
