/*
 * Makes a RecyclerView's smooth scroll stop with the target item centred in the visible area, and
 * run at a fixed pace per inch. Each smoothScrollToPosition call builds a new
 * CenterSmoothScroller, which LinearSmoothScroller then asks for the offset that fits the target
 * view and for the time each pixel takes.
 */
package com.galnodor.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚到中间位
 */
public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // The shift is box centre minus view centre, and snapPreference is ignored: a view at
            // 800..900 in a 0..1000 box gives 500 - 850 = -350.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This gives milliseconds per pixel for 100 ms per inch; at 480 dpi that is about 0.21
            // ms, so 1000 px take about 208 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
