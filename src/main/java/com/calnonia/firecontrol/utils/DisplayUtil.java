package com.calnonia.firecontrol.utils;

import android.content.Context;

import app.util.AppUtils;

/**
 * Converts dp to pixels for the current screen.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        return AppUtils.dpToPx(context, dpValue);
    }
}
