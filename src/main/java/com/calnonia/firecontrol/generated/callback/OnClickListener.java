/*
 * Turns a View click into a call on a Listener, passing the source id fixed at construction so
 * that one Listener can tell which bound view fired. ClickTracker is told of every click first.
 */
package com.calnonia.firecontrol.generated.callback;

import v2.ClickTracker;

public final class OnClickListener implements android.view.View.OnClickListener {
    final OnClickListener.Listener mListener;
    final int mSourceId;

    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        ClickTracker.onClick(view);
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
