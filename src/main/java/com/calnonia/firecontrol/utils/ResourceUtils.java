/*
 * Reads dimensions, colours, drawables and strings from the application's Resources through the
 * BaseApplication singleton, so callers need no Context. Values come from the application, not
 * from a themed Activity.
 */
package com.calnonia.firecontrol.utils;

import android.graphics.drawable.Drawable;

import com.galnodor.core.BaseApplication;

public class ResourceUtils {

    /**
     * Returns the unrounded scaled value, such as 10.5. getDimen instead rounds to a pixel size
     * that is at least 1 for any non-zero dimension.
     */
    public static float getOriginalDimen(int resId) {
        return BaseApplication.getInstance().getResources()
                .getDimension(resId);
    }

    public static int getDimen(int resId) {
        return BaseApplication.getInstance().getResources()
                .getDimensionPixelSize(resId);
    }

    public static int getColor(int colorId) {
        return BaseApplication.getInstance().getResources().getColor(colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return BaseApplication.getInstance().getResources()
                .getDrawable(drawableId);
    }

    public static String getString(int stringId) {
        return BaseApplication.getInstance().getResources().getString(stringId);
    }

    public static String getString(int stringId, Object... formatArgs) {
        return BaseApplication.getInstance().getResources().getString(stringId, formatArgs);
    }
}
