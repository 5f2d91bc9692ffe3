/*
 * Chooses which ad network adapter to load next and which loaded one to show, following the
 * network order from the server configuration. updateConfig keeps only adapters whose credentials
 * are present and stores the priority list. preload and showAd ask AdPreloader to schedule a
 * round, and each round loads one adapter through LoadManager. A timeout or failure marks the
 * adapter as failed and moves on to another, until every configured adapter has failed or a load
 * succeeds. showAd picks a ready adapter, hands it to ShowManager, and records shows and unfilled
 * requests as events.
 */
package us.telmemex.sdk.e.controller;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import us.telmemex.sdk.adapter.BaseAdapter;
import us.telmemex.sdk.core.ActivityProvider;
import us.telmemex.sdk.storage.EventTracker;
import us.telmemex.sdk.net.NetworkMonitor;
import us.telmemex.sdk.core.preload.AdPreloader;
import us.telmemex.sdk.model.AdEvent;
import us.telmemex.sdk.model.AdNetworkList;
import us.telmemex.sdk.model.AdResponse;
import us.telmemex.sdk.model.EventType;
import us.telmemex.sdk.model.WaterfallOptions;

/**
 * Class controlling show/load of ads. Manages where ad should be fetched from
 * and in what order it should be tried.
 */
public final class AdController
  implements ShowManager.ShowCallback, LoadManager.LoadCallback,
  AdPreloader.PreloadListener {

  /**
   * Drives the random load choice and the random pick among ready ads when priority order is off.
   */
  private final Random random;
  /**
   * Adapters that timed out or failed in the current loading run. They are left out of the
   * candidates, and the set is cleared on a success or once it holds every configured adapter.
   */
  private final Set<BaseAdapter> failedAds;
  /**
   * The adapters accepted by the last updateConfig; all picking and loading works on this list.
   */
  private final List<BaseAdapter> ads;
  private final ActivityProvider activityProvider;
  private final LoadManager loadManager;
  private final List<BaseAdapter> adapters;
  private final ShowManager showManager;
  private final AdPreloader preloader;
  private final NetworkMonitor connectivity;
  private final EventTracker eventTracker;
  /**
   * Set once an unfilled event has been reported while a load is in flight, so repeated showAd
   * calls during that load report it only once.
   */
  private boolean loading = false;
  /**
   * Set from the preloader's options; getPolicy supplies a default until the first preload round.
   */
  private WaterfallOptions policy;
  private AdNetworkList networkList;

  public AdController(final LoadManager loadManager,
                      final ShowManager showManager,
                      final EventTracker eventTracker,
                      final AdPreloader preloader,
                      final NetworkMonitor connectivity,
                      final ActivityProvider activityProvider,
                      final List<BaseAdapter> adapters) {
    this.random = new Random();
    this.failedAds = new HashSet<BaseAdapter>();
    this.ads = new ArrayList<BaseAdapter>();
    this.loadManager = loadManager;
    this.showManager = showManager;
    this.connectivity = connectivity;
    this.eventTracker = eventTracker;
    this.preloader = preloader;
    this.activityProvider = activityProvider;
    this.adapters = adapters;
  }

  /**
   * Initializes class with the given configuration.
   *
   * @param adResponse parsed response.
   */
  public void updateConfig(final AdResponse adResponse) {
    // Cleared first so adapters whose credentials are gone drop out; the same adapter instances
    // are reused and receive the new credentials.
    this.ads.clear();
    for (BaseAdapter adapter : adapters) {
      if (adapter.isConfigured(adResponse.getCredentials())) {
        adapter.setConfig(adResponse.getCredentials());
        this.ads.add(adapter);
      }
    }
    // Must be set before any pick or load, since sortByPriority and pickAd read it.
    this.networkList = adResponse.getNetworkList();
  }

  public void preload() {
    if (connectivity.isConnected()) {
      // When offline, no round is scheduled; a later showAd schedules one once connected.
      preloader.schedule(this);
    }
  }

  @Override public void onPreloadRequested(final WaterfallOptions options) {
    this.policy = options;
    loadNext(getPolicy());
  }

  private void loadNext(final WaterfallOptions options) {
    final List<BaseAdapter> notLoaded = getNotLoadedAds();
    if (notLoaded.isEmpty()) {
      return;
    }
    final BaseAdapter notLoadedAd;
    // In priority order, the highest-priority adapter that is neither ready nor failed loads
    // first; otherwise a random one is chosen. Example: with priority [CHARTBOOST, VUNGLE] and
    // neither loaded, the choice is CHARTBOOST.
    if (options.isPriorityOrder() && !getPendingAds().isEmpty()
      && !getPendingAds().get(0).isReady()) {
      notLoadedAd = getPendingAds().get(0);
    } else {
      notLoadedAd = notLoaded.get(random.nextInt(notLoaded.size()));
    }
    loadAd(notLoadedAd);
  }

  /**
   * Tries to display a cached ad.
   */
  public void showAd() {
    // Throws IllegalStateException when the provider has no current activity, so showAd needs one
    // to exist.
    final Activity activity = getActivity();
    final BaseAdapter adapter = pickAd(getPolicy());
    if (adapter != null) {
      showManager.show(activity, adapter, this);
    } else if (loadManager.isLoading() && !loading) {
      reportUnfilled();
      loading = true;
    }

    // Drops any pending preload and schedules a fresh one, unless a load is already running or
    // there is no connection.
    preloader.cancel();
    if (!loadManager.isLoading() && connectivity.isConnected()) {
      preloader.schedule(this);
    }
  }

  /**
   * Checks if there is at least one loaded ad.
   *
   * @return true if there is at least one loaded, false otherwise.
   */
  public boolean hasAd() {
    // pickAd returns null only when no loadable adapter exists, so true means showAd would have
    // something to show in the current connection state.
    return pickAd(getPolicy()) != null;
  }

  @Override public void onLoaded() {
    loading = false;
    // A success ends the run, so adapters that failed earlier may be tried again in later rounds.
    failedAds.clear();
  }

  @Override public void onLoadTimeout(final BaseAdapter adapter) {
    failedAds.add(adapter);

    // Stops once every configured adapter has failed or the connection is gone; otherwise another
    // candidate loads. Example: with three configured and two already failed, the next failure
    // makes the size 3 >= 3 and ends the run.
    if (failedAds.size() >= ads.size() || !connectivity.isConnected()) {
      loading = false;
      failedAds.clear();
    } else {
      loadNext(getPolicy());
    }
  }

  @Override public void onTimeout() {
    // ShowManager calls this when the chosen ad didn't report being shown within its timeout; it
    // is counted as unfilled.
    reportUnfilled();
  }

  private void loadAd(final BaseAdapter nextAd) {
    loadManager.load(getActivity(), nextAd, this);
  }

  private void reportUnfilled() {
    // Unfilled events are recorded only while online.
    if (connectivity.isConnected()) {
      eventTracker.addEvent(new AdEvent(EventType.UNFILLED));
    }
  }

  private Activity getActivity() {
    final Activity activity = activityProvider.getCurrentActivity();
    if (activity == null) {
      throw new IllegalStateException("no activity");
    }
    return activity;
  }

  private BaseAdapter pickAd(final WaterfallOptions options) {
    final List<BaseAdapter> ads = getLoadableAds();
    if (ads.isEmpty()) {
      return null;
    }

    // The ready list is already sorted, so index 0 is the highest-priority ready network.
    if (options.isPriorityOrder()) {
      return ads.get(0);
    }

    // In random order, the top configured network is taken out of the draw when others are ready.
    // Example: with ready [CHARTBOOST, VUNGLE] and CHARTBOOST first in the list, the pick is
    // VUNGLE; if only CHARTBOOST is ready, it is still picked.
    if (ads.size() > 1 && ads.get(0).getNetwork() == networkList.getNetworks().get(0)) {
      ads.remove(0);
    }
    return ads.get(random.nextInt(ads.size()));
  }

  /**
   * Returns ready adapters in priority order; when offline, only cacheable ones remain.
   */
  private List<BaseAdapter> getLoadableAds() {
    List<BaseAdapter> readyAds = getCachedAds();
    if (!connectivity.isConnected()) {
      List<BaseAdapter> cacheableAds = new ArrayList<>();
      for (BaseAdapter ad : readyAds) {
        if (ad.isCacheable()) {
          cacheableAds.add(ad);
        }
      }
      readyAds = cacheableAds;
    }
    return readyAds;
  }

  /**
   * Candidates that are neither failed nor ready, in configured order.
   */
  private List<BaseAdapter> getNotLoadedAds() {
    final List<BaseAdapter> result = getCandidates();
    result.removeAll(getCachedAds());
    return result;
  }

  private List<BaseAdapter> getPendingAds() {
    final List<BaseAdapter> result = getCandidates();
    result.removeAll(getCachedAds());
    sortByPriority(result, networkList);
    return result;
  }

  private List<BaseAdapter> getCachedAds() {
    final List<BaseAdapter> readyAds = new ArrayList<BaseAdapter>();
    for (BaseAdapter ad : ads) {
      if (ad.isReady()) {
        readyAds.add(ad);
      }
    }
    sortByPriority(readyAds, networkList);
    return readyAds;
  }

  private List<BaseAdapter> getCandidates() {
    final List<BaseAdapter> result = new ArrayList<BaseAdapter>(ads);
    result.removeAll(failedAds);
    return result;
  }

  /**
   * Sorts by each network's position in the priority list. A network absent from the list gets -1
   * from indexOf and sorts ahead of listed ones. Collections.sort is stable, so equal positions
   * keep their order.
   */
  private void sortByPriority(List<BaseAdapter> ads,
                              final AdNetworkList priority) {
    Collections.sort(ads,
        new Comparator<BaseAdapter>() {
          @Override public int compare(BaseAdapter left, BaseAdapter right) {
            final int firstIndex = priority.getNetworks()
              .indexOf(left.getNetwork());
            final int secondIndex = priority.getNetworks()
              .indexOf(right.getNetwork());
            return Integer.compare(firstIndex, secondIndex);
          }
        });
  }

  private WaterfallOptions getPolicy() {
    if (policy == null) {
      // Created lazily so callers never see a null policy.
      policy = new WaterfallOptions(false);
    }
    return policy;
  }

  @Override public void onShown(final BaseAdapter adapter) {
    // Records a show event tagged with the adapter's network.
    eventTracker.addEvent(new AdEvent(EventType.SHOW_AD, adapter.getNetwork()));
  }
}
