package printer;

import android.util.Log;

/** Prints a KLog line to logcat, in chunks that logcat does not cut. */
public final class LogcatPrinter {
    private static final int MAX_LENGTH = 4000;

    public static void print(int type, String tag, String msg) {
        int index = 0;
        int length = msg.length();
        if (length == 0) {
            Log.println(type, tag, msg);
            return;
        }
        while (index < length) {
            int end = Math.min(length, index + MAX_LENGTH);
            Log.println(type, tag, msg.substring(index, end));
            index = end;
        }
    }
}
