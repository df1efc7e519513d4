package utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Formats a size for display with two decimals (5.0 → "5.00"). */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String format(double size) {
        return BigDecimal.valueOf(size).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
