package app.util;

import android.app.Activity;
import android.os.Bundle;

/** Reads the extras a screen was started with. */
public final class IntentUtil {
    private IntentUtil() {
    }

    /** An int extra of the activity's intent, or 0 when it has none. */
    public static int getIntExtraFromBundle(Activity activity, String key) {
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        return extras == null ? 0 : extras.getInt(key, 0);
    }
}
