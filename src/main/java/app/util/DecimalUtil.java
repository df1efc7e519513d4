package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/** Numbers shown with a fixed count of decimals. */
public final class DecimalUtil {
    private DecimalUtil() {
    }

    /** One decimal, rounded half up: 1.25 → "1.3". */
    public static String format1Decimal(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format2Decimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
