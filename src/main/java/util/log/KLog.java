/*
 * Writes log messages tagged with the calling source file, line and method, which are read from
 * the current thread's stack. The public methods pass a level, an optional tag and the message
 * objects to printLog. printLog returns at once when logging is off, gets the tag, text and
 * location prefix from buildStackInfo, and routes by level to LogcatPrinter, FilePrinter or
 * XmlPrinter.
 */
package util.log;

import android.text.TextUtils;
import android.util.Log;

import printer.FilePrinter;
import printer.LogcatPrinter;
import printer.XmlPrinter;

public final class KLog {

    private static boolean enabled = true;
    private static boolean useDefaultTag = true;
    private static String tag;
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");


    public static void verbose(Object msg) {
        // The single argument is wrapped in a one-element array, so a null message prints as the
        // text null.
        printLog(Log.VERBOSE, null, msg);
    }

    public static void verboseWithTag(String tag, Object... msg) {
        printLog(Log.VERBOSE, tag, msg);
    }

    private static String formatObjects(Object... msg) {
        String content = "null";
        // Example: the objects a and null give a leading newline, then Param[0] = a and Param[1] =
        // null, each on its own line.
        if (msg.length > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            for (int i = 0; i < msg.length; i++) {
                Object obj = msg[i];
                if (obj == null) {
                    sb.append("Param")
                            .append("[")
                            .append(i)
                            .append("]")
                            .append(" = ")
                            .append("null")
                            .append("\n");
                } else {
                    sb.append("Param")
                            .append("[")
                            .append(i)
                            .append("]")
                            .append(" = ")
                            .append(obj.toString())
                            .append("\n");
                }
            }
            content = sb.toString();
        } else {
            Object object = msg[0];
            if (object != null) content = object.toString();
        }
        return content;
    }

    private static void printLog(int type, String tagStr, Object... objects) {

        if (!enabled) return;

        String[] contents = buildStackInfo(5, tagStr, objects);
        String tag = contents[0];
        String method = contents[2];
        String msg = contents[1];

        // Levels 1 to 6 go to logcat with the location in front of the message, 7 and 8 go to the
        // file and XML printers, and any other value is dropped.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                LogcatPrinter.print(type, tag, method + msg);
                break;
            case 7:
                FilePrinter.print(tag, msg, method);
                break;
            case 8:
                XmlPrinter.print(tag, msg, method);
                break;
        }
    }

    private static String[] buildStackInfo(int stackOrder, String tagStr, Object... objects) {
        // Index 5 steps past the stack-trace calls, buildStackInfo, printLog and the public
        // wrapper to reach the caller; routing printLog through one more method would report the
        // wrong frame.
        StackTraceElement stackTarget = Thread.currentThread().getStackTrace()[stackOrder];
        String cls = stackTarget.getClassName();
        String[] items = cls.split("\\.");
        if (items.length > 0) {
            cls = items[items.length - 1] + ".java";
        }

        // Example: com.app.Main$1 becomes Main$1.java and then Main.java, so inner and anonymous
        // classes report their outer file.
        if (cls.contains("$")) {
            cls = cls.split("\\$")[0] + ".java";
        }
        String method = stackTarget.getMethodName();
        int line = stackTarget.getLineNumber();
        line = line < 0 ? 0 : line;
        String tag = tagStr != null ? tagStr : cls;
        // With useDefaultTag set, an empty tag falls back to KLog; without it, the static tag
        // field replaces any tag, even one passed in.
        tag = useDefaultTag && TextUtils.isEmpty(tag) ? "KLog" : useDefaultTag ? tag : KLog.tag;
        String msg = objects == null ? "Log with null object" : formatObjects(objects);
        String stackInfo = "[ (" + cls + ":" + line + ")#" + method + " ] ";
        String[] strings = new String[3];
        strings[0] = tag;
        strings[1] = msg;
        strings[2] = stackInfo;
        return strings;
    }
}
