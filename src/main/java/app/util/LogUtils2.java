package app.util;

import logging.Logger2;

/** Debug logging of the app's screens, written by the app's logger: errors always, the rest only in debug mode. */
public final class LogUtils2 {
    private static final String TAG = "LogUtils2";

    private LogUtils2() {
    }

    public static void log(String message) {
        Logger2.log(TAG, message);
    }

    public static void log(String tag, String message) {
        Logger2.log(tag, message);
    }

    public static void debug(String tag, String message) {
        Logger2.log(tag, message);
    }

    public static void printLog(String tag, String message) {
        Logger2.log(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Logger2.info(tag, message);
    }

    public static void e(String message) {
        Logger2.error(TAG, message);
    }

    public static void logError(String tag, String message) {
        Logger2.error(tag, message);
    }
}
