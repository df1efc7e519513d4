package app.util;

import android.util.Log;

/** Debug logging of the app's screens; errors are always written, the rest only in debug mode. */
public final class LogUtils2 {
    private static final String TAG = "LogUtils2";
    private static volatile boolean debug;

    private LogUtils2() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void printLog(String tag, String message) {
        debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
