/*
 * Opens the dialer for a number in two ways. callPhone builds the tel: intent itself, while dial
 * passes the number on to DialUtil, which also turns away empty numbers.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a phone number filled in.
 */
public class CallPhoneUtil {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Only a non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android requires for
        // starting an activity from such a context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private CallPhoneUtil() {
    }

    public static void dial(Context context, String phone) {
        DialUtil.dial(phone, context);
    }
}
