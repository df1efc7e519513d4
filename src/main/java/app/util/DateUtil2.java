package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A time in milliseconds, formatted with a pattern. */
public final class DateUtil2 {
    private DateUtil2() {
    }

    public static String formatTimestamp(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
