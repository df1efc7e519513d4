/*
 * Picks the header row to pin on each draw and works out how far the next header pushes it up. The
 * container is told only when the pinned header changes, and the listener is told on every draw.
 */
package com.aldevia.device_manage.widgets.stickyheader;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the last header row (rows of the given view type) above the first visible row in the
 * StickyHeadContainer, and pushes it up as the next header comes near.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int headerViewType;
    private OnStickyChangeListener listener;
    private int stickyPosition = -1;

    public StickyItemDecoration(StickyHeadContainer container, int headerViewType) {
        this.container = container;
        this.headerViewType = headerViewType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter, no rows, or a layout manager other than LinearLayoutManager, there is
        // nothing to pin.
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager) || parent.getChildCount() == 0) {
            hide();
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int header = -1;
        // If no row is visible, first is -1 and the loop does not run, so header stays -1 and the
        // header is hidden.
        for (int i = first; i >= 0; i--) {
            if (adapter.getItemViewType(i) == headerViewType) {
                header = i;
                break;
            }
        }
        if (header < 0) {
            hide();
            return;
        }
        if (header != stickyPosition) {
            stickyPosition = header;
            container.notifyDataChange(header);
        }
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > first && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == headerViewType) {
                // Only a header below the first visible row pushes: with a container 40 px high
                // and that header's top at 25 px, the offset is -15; at 60 px it is 0.
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        if (listener != null) listener.onScrollable(offset);
    }

    private void hide() {
        // Cleared so that the same header, when found again later, fills the container anew.
        stickyPosition = -1;
        if (listener != null) listener.onInVisible();
    }
}
