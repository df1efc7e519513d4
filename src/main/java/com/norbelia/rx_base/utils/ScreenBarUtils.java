/*
 * Colours the status bar and chooses dark or light status-bar icons from the colour's brightness.
 */
package com.norbelia.rx_base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色；浅色背景时用深色图标
 */
public class ScreenBarUtils {

    public static void setStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status has to be cleared and bar-background drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Other system UI flags are kept, and only the light-status-bar bit changes.
        if (isLight(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLight(int color) {
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        // Uses weighted luma against 186: white gives 255 and is light, so icons turn dark; pure
        // red gives about 76, so the icons stay light.
        return luminance > 186;
    }
}
