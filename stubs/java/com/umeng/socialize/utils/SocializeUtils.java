// Stand-in for the Umeng share SDK's utility class (no registry serves the SDK): the dp-to-pixel
// conversion that the badge views call.
package com.umeng.socialize.utils;

import android.content.Context;

public final class SocializeUtils {
    private SocializeUtils() {
    }

    public static int dip2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
