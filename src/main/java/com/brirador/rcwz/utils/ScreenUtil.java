/*
 * Passes dp-to-pixel conversion to AppUtils and reads the screen width in pixels from the
 * context's display metrics.
 */
package com.brirador.rcwz.utils;

import android.content.Context;

import app.util.AppUtils;

/**
 * Screen sizes and unit conversion.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
