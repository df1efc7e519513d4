/*
 * Converts dp and sp to pixels using TypedValue.applyDimension and the context's display metrics.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp 换算成像素（按给定 Context 的屏幕密度）
 */
public class DensityUtils {

    public static int dp2px(float dp, Context context) {
        // The cast truncates. For example, 1.5 dp at density 1.5 is 2.25 px, returned as 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
