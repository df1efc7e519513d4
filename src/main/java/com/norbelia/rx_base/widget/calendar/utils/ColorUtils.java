/*
 * Resolves the library's colour resources to ARGB ints through ContextCompat.getColor, which reads
 * them from the given context's resources and theme. Every method is a stateless one-line static
 * lookup, so callers must pass a live Context each time.
 */
package com.norbelia.rx_base.widget.calendar.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.norbelia.rx_base.R;

public class ColorUtils {
    /**
     * Returns the brand colour resource and has no fallback value; a missing resource makes
     * getColor throw.
     */
    public static int getBrand(Context context) {
        return ContextCompat.getColor(context, R.color.rx_brand_color);
    }
    /**
     * The plain neutral getter reads rx_neutral_100. The numbered getters then step down through
     * lower-numbered resources: 1 reads 90, 2 reads 70, 3 reads 40, and so on to 9, which reads 4.
     * A higher getter number therefore means a lower resource number.
     */
    public static int getNeutral(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_100);
    }
    public static int getNeutral1(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_90);
    }
    public static int getNeutral2(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_70);
    }
    public static int getNeutral3(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_40);
    }
    public static int getNeutral4(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_30);
    }
    public static int getNeutral5(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_20);
    }
    public static int getNeutral6(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_12);
    }
    public static int getNeutral7(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_8);
    }
    public static int getNeutral8(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_6);
    }
    public static int getNeutral9(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_4);
    }
    /**
     * This getter reads rx_neutral_f, which sits outside the numbered 100-to-4 sequence of the
     * getters above.
     */
    public static int getNeutralf(Context context) {
        return ContextCompat.getColor(context, R.color.rx_neutral_f);
    }
}
