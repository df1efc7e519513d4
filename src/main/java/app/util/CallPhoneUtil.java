package app.util;

import android.content.Context;

/** Opens the dialer with a number. */
public final class CallPhoneUtil {
    private CallPhoneUtil() {
    }

    public static void dial(Context context, String phone) {
        DialUtil.dial(phone, context);
    }
}
