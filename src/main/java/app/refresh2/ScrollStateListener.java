package app.refresh2;

/**
 * Reports whether scrolling is enabled, along with the app bar's expanded state.
 */
public interface ScrollStateListener {
    void onScrollChanged(boolean enabled, boolean isAppBarLayoutExpanded);
}
