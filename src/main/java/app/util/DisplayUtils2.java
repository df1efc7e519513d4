/*
 * Converts dp and sp sizes to pixels with the system display metrics, reads the screen size from
 * the default display, and judges whether the soft keyboard is shown from how much of the
 * activity's content view lies below the visible window frame.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

public class DisplayUtils2 {
    public static int dpToPx(float dp) {
        // The int cast truncates, unlike spToPx, which rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenHeight(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static boolean isKeyboardShown(Activity a) {
        final View activityRootView = a.getWindow().getDecorView().findViewById(android.R.id.content);
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // This takes the content view height minus the bottom of the visible frame. For a 2000 px
        // view whose frame ends at 1400, the gap of 600 exceeds 15% (300) and counts as a shown
        // keyboard.
        int heightDiff = activityRootView.getHeight() - r.bottom;
        return heightDiff > 0.15 * activityRootView.getHeight();
    }

    public static int spToPx(float sp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 sp at scaledDensity 2.75 is
        // 41.25, which gives 41.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
