package com.aldevia.device_manage.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for the readings the module shows and edits.
 */
public class FormatUtil {

    /**
     * Readings are shown to this many decimals at most.
     */
    private static final int SCALE = 6;

    /**
     * The reading without the noise of double arithmetic and without trailing zeros, e.g. 12.0 gives
     * "12" and 0.1 + 0.2 gives "0.3".
     */
    public static String valueWithoutEpsilon(double value) {
        return new BigDecimal(value).setScale(SCALE, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Whether the text holds a letter (a reading must be a number). */
    public static boolean containLetter(String text) {
        return text != null && text.matches(".*[a-zA-Z].*");
    }

    /** Whether the text is base64: only its alphabet, padded to a multiple of four. */
    public static boolean isBase64(String text) {
        if (text == null || text.isEmpty() || text.length() % 4 != 0) {
            return false;
        }
        return text.matches("[A-Za-z0-9+/]+={0,2}");
    }
}
