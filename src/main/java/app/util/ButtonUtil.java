package app.util;

import android.content.Context;
import android.view.View;

/** The submit buttons' enabled state, and a guard against repeated taps. */
public final class ButtonUtil {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private ButtonUtil() {
    }

    public static void setSubmitButtonEnabled(View button, Context context) {
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    public static void setSubmitButtonDisabled(View button, Context context) {
        button.setEnabled(false);
        button.setAlpha(0.5f);
    }

    public static void enable(View button, Context context) {
        setSubmitButtonEnabled(button, context);
    }

    public static void disable(View button, Context context) {
        setSubmitButtonDisabled(button, context);
    }

    /** True for a tap that comes within half a second of the one before. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
