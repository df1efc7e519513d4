/*
 * Reads colors, dimensions, drawables and strings from the application's Resources through
 * BaseApplication, so callers need no Context of their own.
 */
package app.util;

import android.graphics.drawable.Drawable;

import com.galnodor.core.BaseApplication;

/**
 * 资源工具类
 */

public class ResourceUtils2 {
    public static int getColor(int id){
        return BaseApplication.getInstance().getResources().getColor(id);
    }

    /**
     * Returns whole pixels, rounded, with a non-zero dimension giving at least 1.
     */
    public static int getDimensionPixelSize(int id){
        return BaseApplication.getInstance().getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id){
        return BaseApplication.getInstance().getResources().getDrawable(id);
    }

    public static String getString(int id){
        return BaseApplication.getInstance().getResources().getString(id);
    }

    public static String getFormattedString(int id, Object... formatArgs){
        // Fills the string resource's format placeholders from formatArgs, in the same way as
        // String.format.
        return BaseApplication.getInstance().getResources().getString(id,formatArgs);
    }

}
