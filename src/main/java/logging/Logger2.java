/*
 * Log lines go through android.util.Log under either the fixed tag or the caller's tag. The three
 * debug entry points (log, d, debug) all funnel into log(tag, message), the only place the shared
 * flag is checked. info and the error calls bypass the flag.
 */
package logging;

import android.util.Log;

/**
 * The app's logger. Debug-level lines are written only after setDebug(true); warnings and errors
 * always are. Calls without a tag use the default tag.
 */
public final class Logger2 {
    private static final String TAG = "Logger2";
    /**
     * Volatile, so a setDebug call on one thread is seen by loggers on any other thread.
     */
    private static volatile boolean debug;

    private Logger2() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, Throwable throwable) {
        // The throwable's toString becomes the message line, and the same throwable is passed
        // again so Log appends its stack trace.
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
