package app.refresh2;

/**
 * Reports whether pulling to refresh and loading more are allowed, as the app bar's scroll state
 * decides.
 */
public interface ScrollStateListener {
    void onScrollChanged(boolean enableRefresh, boolean enableLoadMore);
}
