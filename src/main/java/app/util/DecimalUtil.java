package app.util;

import java.util.Locale;

/** Numbers shown with two decimals. */
public final class DecimalUtil {
    private DecimalUtil() {
    }

    public static String format2Decimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
