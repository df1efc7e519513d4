/*
 * Converts dp to pixels for a Context by delegating to AppUtils.dpToPx.
 */
package ai.galbevel.aidoorsdk.utils;

import android.content.Context;

import app.util.AppUtils;

public class GMDensityUtils {

    public static int dp2px(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }
}
