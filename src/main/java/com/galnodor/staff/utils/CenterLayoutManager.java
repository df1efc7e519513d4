/*
 * Provides a LinearLayoutManager whose smooth scrolls end with the target item centred in the
 * RecyclerView, rather than just brought into view.
 */
package com.galnodor.staff.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {


    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call to carry the centring rules below; the state
        // argument is not used.
        LinearSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }


        /**
         * 意思是最终让目标View与父控件中心点对齐
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that puts the view's midpoint on the box's midpoint and ignores
            // snapPreference. For a box of 0..1000 and a view of 100..300 it gives 500 - 200 =
            // 300. Integer halving truncates, so odd sizes can land one pixel off.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel: at 480 dpi it is about 0.21, so a 1000-pixel scroll
            // takes roughly 208 ms, and a denser screen spends less time per pixel.
            return 100f / (displayMetrics.densityDpi);
        }

    }
}
