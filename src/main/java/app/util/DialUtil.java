/*
 * Checks that a number is present, then opens the dialer. A null or empty number only shows a
 * toast.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens the dialer with a number. */
public final class DialUtil {
    private DialUtil() {
    }

    public static void dial(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToast("暂无电话号码");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The new-task flag is always added, so any context can start the dialer, including ones
        // that are not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
