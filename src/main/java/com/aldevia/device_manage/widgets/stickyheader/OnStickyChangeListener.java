package com.aldevia.device_manage.widgets.stickyheader;

/** Told whether a sticky header shows, and how far the next header pushes it up. */
public interface OnStickyChangeListener {
    void onScrollable(int offset);

    void onInVisible();
}
