/*
 * Converts dp to pixels, reads the screen size from a context's display metrics, and sets a
 * window's alpha to dim it behind popups.
 */
package com.aldevia.device_manage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

/** Screen sizes and dp conversions. */
public class DisplayUtils {

    public static int dip2px(float dp) {
        // Uses the system resources' density, not a context's, so no context is needed; 10 dp at
        // density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Dims the window behind a popup: alpha 1 is no dimming. */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
