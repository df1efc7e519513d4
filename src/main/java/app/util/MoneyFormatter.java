package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts as the fee screens show them: two decimals, with a "¥" sign when asked, and in
 * units of ten thousand ("万") from the given threshold on (a threshold of 0 or less: never).
 */
public class MoneyFormatter {

    public static String formatMoney(String amount, boolean withSign, double tenThousandFrom) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount == null || amount.trim().isEmpty() ? "0" : amount.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        String unit = "";
        if (tenThousandFrom > 0 && value.abs().doubleValue() >= tenThousandFrom) {
            value = value.divide(BigDecimal.valueOf(10000));
            unit = "万";
        }
        return (withSign ? "¥" : "") + value.setScale(2, RoundingMode.HALF_UP).toPlainString() + unit;
    }
}
