package com.calnonia.firecontrol.utils;

import android.content.Context;

import app.util.AppUtils;

/**
 * Dimension conversions for laying out popups.
 */
public class DimensionUtils {

    public static int dp2Px(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }
}
