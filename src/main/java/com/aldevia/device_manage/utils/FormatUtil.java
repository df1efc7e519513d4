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
}
