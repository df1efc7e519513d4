/*
 * Caps the scroll view's height at half the display height by rewriting the height spec in
 * onMeasure before ScrollView measures normally. The display comes from the Activity found by
 * unwrapping the context given to the constructor. If that lookup or any other step throws, the
 * error is logged and the parent's original spec is used.
 */
package com.galnodor.core.dialog.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

/**
 * 限制最大高度(Activity 高除以2) 的 ScrollView
 *
 */
public class SizeFixedScrollView extends ScrollView {

    private static final String TAG = SizeFixedScrollView.class.getSimpleName();

    private Context mContext;

    public SizeFixedScrollView(Context context) {

        this(context, null);
    }

    /**
     * Follows ContextWrapper base contexts until an Activity appears; returns null for a null
     * context or for a chain that ends without one.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null) {
            return null;
        } else if (cont instanceof Activity) {

            return (Activity) cont;
        } else if (cont instanceof ContextWrapper) {

            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        }

        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Display display = scanForActivity(mContext).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // Example: a display 1920 pixels high yields AT_MOST 960, replacing whatever height
            // the parent offered.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(dm.heightPixels / 2,

                    View.MeasureSpec.AT_MOST);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SizeFixedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeFixedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
    }
}
