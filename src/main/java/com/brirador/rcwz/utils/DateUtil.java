package com.brirador.rcwz.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the patterns the screens show.
 */
public class DateUtil {

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Re-formats a date written in fromPattern; text that does not parse is returned as it is.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            return formatDate(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date), toPattern);
        } catch (ParseException e) {
            return date;
        }
    }
}
