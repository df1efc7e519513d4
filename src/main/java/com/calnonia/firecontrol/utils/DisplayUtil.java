package com.calnonia.firecontrol.utils;

import android.content.Context;

/**
 * Converts dp to pixels for the current screen.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
