/*
 * Puts a text on the system clipboard as plain text under the given label, then shows a short
 * toast made of the label and a fixed suffix. copy and copyToClipboard only forward to copyText.
 */
package app.imagepicker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/** Copies a text to the clipboard under a label and says so. */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copyText(Context context, String label, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text is stored as an empty string, so the clip is never built from null.
        manager.setPrimaryClip(ClipData.newPlainText(label, text == null ? "" : text));
        Toast.makeText(context, label + "已复制", Toast.LENGTH_SHORT).show();
    }

    public static void copy(Context context, String label, String text) {
        copyText(context, label, text);
    }

    public static void copyToClipboard(Context context, String label, String text) {
        copyText(context, label, text);
    }
}
