package printer;

import android.util.Log;

/** KLog's file-type line: the message under its call site. */
public final class FilePrinter {
    public static void print(String tag, String msg, String headString) {
        LogcatPrinter.print(Log.DEBUG, tag, headString + msg);
    }
}
