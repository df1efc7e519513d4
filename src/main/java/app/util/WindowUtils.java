/*
 * Dims an activity's window to 0.6 alpha behind a popup and sets it back to 1.0, writing the
 * edited attributes back so the window applies them.
 */
package app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Dims an activity's window behind a popup and restores it afterwards. */
public final class WindowUtils {
    private static final float DIMMED_ALPHA = 0.6f;

    private WindowUtils() {
    }

    public static void dimWindow(Activity activity) {
        setAlpha(activity, DIMMED_ALPHA);
    }

    public static void restoreWindowAlpha(Activity activity) {
        setAlpha(activity, 1.0f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // Editing the params alone is not applied; setAttributes pushes the new alpha to the
        // window.
        window.setAttributes(params);
    }
}
