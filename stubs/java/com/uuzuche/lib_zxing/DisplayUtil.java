// Stand-in for lib_zxing's DisplayUtil (cn.yipianfengye.android:zxing-library, JCenter only, not
// served): converts dp to pixels for the display.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
