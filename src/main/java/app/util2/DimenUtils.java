package app.util2;

import android.content.res.Resources;

/**
 * dp和px，sp和px的相互转换
 */
public class DimenUtils {

    /**
     * dp转px
     *
     * @param dpValue dpValue
     * @return pxValue
     */
    public static float dpToPx(float dpValue) {
        // Reads the system display metrics, not those of any app Context.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // The added 0.5 rounds only once the result is truncated to int. For example, 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0.
        return dpValue * scale + 0.5f;
    }

    /**
     * dp转px
     *
     * @param dpValue dpValue
     * @return pxValue
     */
    public static int dpToPxInt(float dpValue) {
        // The cast truncates toward zero, so together with the 0.5 this rounds to nearest only for
        // non-negative input.
        return (int) dpToPx(dpValue);
    }

    /**
     * px转dp
     *
     * @param pxValue pxValue
     * @return dpValue
     */
    public static float pxToDp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // The same 0.5 offset applies here, so the float result is 0.5 above the exact dp value.
        return pxValue / scale + 0.5f;
    }

    /**
     * px转dp
     *
     * @param pxValue pxValue
     * @return dpValue
     */
    public static int pxToDpInt(float pxValue) {
        return (int) pxToDp(pxValue);
    }

    /**
     * px转sp
     *
     * @param pxValue pxValue
     * @return spValue
     */
    public static float pxToSp(float pxValue) {
        // scaledDensity includes the user's font size setting, so sp values follow it.
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale + 0.5f;
    }

    /**
     * sp转px
     *
     * @param spValue spValue
     * @return pxValue
     */
    public static float spToPx(float spValue) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5f;
    }

    /**
     * sp转px
     *
     * @param spValue spValue
     * @return pxValue
     */
    public static int spToPxInt(float spValue) {
        return (int) spToPx(spValue);
    }
}
