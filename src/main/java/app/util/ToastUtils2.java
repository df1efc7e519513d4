/*
 * Shows centered toasts on the application context. Before each new toast, it cancels the previous
 * one held in the static toast field, so its own toasts do not pile up. Both show methods also
 * center the text in the toast's message view, whose id is looked up from the platform resources
 * and cached in messageId.
 */
package app.util;

import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galnodor.core.BaseApplication;

public class ToastUtils2 {
    /**
     * A value of 0 means not yet resolved. getIdentifier also returns 0 when the id is not found,
     * and then the lookup repeats on every call.
     */
    private static int messageId;
    private static Toast toast;

    public static void showLongToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (messageId == 0) {
            messageId = Resources.getSystem().getIdentifier("message", "id", "android");
        }
        // getView can return null, as for text toasts on newer Android versions; then only the
        // toast's position is centered.
        View msgTextView = toast.getView();
        if (msgTextView != null) {
            TextView v = msgTextView.findViewById(messageId);
            if (v != null) {
                v.setGravity(Gravity.CENTER);
            }
        }
        toast.show();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. After 500 ms it cancels whatever toast the static
        // field holds at that moment, which shortens this LENGTH_LONG toast or closes a newer one
        // shown in between.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                toast.cancel();
            }
        }, 500);
    }

    public static void showShortToast(String message) {
        // Unlike showLongToast, this also returns early when there is no application instance.
        if (TextUtils.isEmpty(message) || BaseApplication.getInstance() == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (messageId == 0) {
            messageId = Resources.getSystem().getIdentifier("message", "id", "android");
        }
        View msgTextView = toast.getView();
        if (msgTextView != null) {
            TextView v = msgTextView.findViewById(messageId);
            if (v != null) {
                v.setGravity(Gravity.CENTER);
            }
        }
        toast.show();
    }
}
