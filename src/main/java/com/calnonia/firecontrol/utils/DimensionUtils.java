package com.calnonia.firecontrol.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Dimension conversions for laying out popups.
 */
public class DimensionUtils {

    public static int dp2Px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
