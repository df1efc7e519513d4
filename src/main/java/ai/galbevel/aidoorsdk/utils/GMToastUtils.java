package ai.galbevel.aidoorsdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The SDK's toasts.
 */
public class GMToastUtils {
    /** Where a toast shows: the default (bottom) place. */
    public static final int POSITION_DEFAULT = 0;
    private static final long EXECUTING_INTERVAL = 1000;
    private static long lastOperation;

    public static void showCommanToast(Context context, String msg) {
        showCommanToast(context, msg, POSITION_DEFAULT);
    }

    public static void showCommanToast(Context context, String msg, int position) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True (and a "please wait" toast) when another operation started less than a second ago;
     * false when this one may go ahead.
     */
    public static boolean showOprationExecutingToast(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastOperation < EXECUTING_INTERVAL) {
            showCommanToast(context, "操作执行中，请稍候");
            return true;
        }
        lastOperation = now;
        return false;
    }
}
