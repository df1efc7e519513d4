/*
 * Keeps one application-wide Context in a static field and serves color, drawable and string
 * lookups from it; init must run before any lookup method, which otherwise throws a
 * RuntimeException.
 */
package com.brirador.rcwz.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 获取Application级别的上下文，App中的UI显示的方法统一通过此类获取
 */

public class UIUtil {

    /**
     * Set only by init and null until then, which is what every accessor checks.
     */
    private static Context mContext;

    public static Context getApplicationContext() {
        if (mContext == null) {
            throw new RuntimeException("Please invoke UIUtil.init();");
        }
        return mContext;
    }

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so the static field does
        // not keep an Activity alive.
        mContext = context.getApplicationContext();
    }

    public static int getColor(int colorId) {
        if (mContext == null) {
            throw new RuntimeException("Please invoke UIUtil.init();");
        }
        return mContext.getResources().getColor(colorId);
    }

    public static Drawable getDrawable(int drableId) {
        if (mContext == null) {
            throw new RuntimeException("Please invoke UIUtil.init();");
        }
        return ContextCompat.getDrawable(mContext, drableId);
    }

    public static String getString(int stringId) {
        if (mContext == null) {
            throw new RuntimeException("Please invoke UIUtil.init();");
        }
        return mContext.getResources().getString(stringId);
    }

    /**
     * A null view gives an empty string instead of throwing.
     */
    public static String getUIString(TextView textView) {
        if (textView == null) {
            return "";
        }
        return textView.getText().toString();
    }
}
