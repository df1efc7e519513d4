/*
 * A LinearLayoutManager whose smooth scrolls run at a speed set by MILLISECONDS_PER_INCH. Each
 * smoothScrollToPosition call builds a LinearSmoothScroller that reads the field, and setSpeedSlow
 * raises the value using the context kept by the constructors.
 */
package com.norbelia.rx_base.widget.banner;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FixedSpeedLinearLayoutManager extends LinearLayoutManager {

    private Context mContext;

    /**
     * Scroll time per inch before it is divided by density. The default of 0.03 at density 3 gives
     * 0.01 ms per pixel, so 1000 px take about 10 ms.
     */
    private float MILLISECONDS_PER_INCH = 0.03f;

    public FixedSpeedLinearLayoutManager(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The two constructors below also keep the context, so setSpeedSlow works after any
     * constructor.
     */
    public FixedSpeedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public FixedSpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mContext = context;
    }

    public void setSpeedSlow() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Multiplying by density cancels the division in calculateSpeedPerPixel, so the speed is
        // 0.3 ms per pixel on any screen. For example, 1000 px take about 300 ms.
        MILLISECONDS_PER_INCH = 0.3f * density;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel. The field is read each time a scroller
                // asks, so a later setSpeedSlow affects any scroller created after it.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The scroll direction comes from this layout manager's own vector for the target.
                return FixedSpeedLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
