package app.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The launcher's number badge on the app icon counts the app's notifications: removing the badge
 * clears them.
 */
public final class BadgeUtil {
    private BadgeUtil() {
    }

    public static void removeBadge(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
