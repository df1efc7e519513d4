package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the fee-collection screens.
 */
public class DateUtil2 {

    /**
     * "2024-05-06 12:30:00" (or "2024-05-06") becomes "2024年05月06日"; a text of another form is
     * returned as it is.
     */
    public static String toChineseDate(String date) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date parsed = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
                return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(parsed);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return date;
    }

    private DateUtil2() {
    }

    public static String formatTimestamp(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A range of two yyyy-MM-dd dates, shown "MM.dd-MM.dd" (texts of another form as they are). */
    public static String formatDateRange(String start, String end) {
        return shortDate(start) + "-" + shortDate(end);
    }

    private static String shortDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("MM.dd", Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** The current time as a key fit for a file name, e.g. 20240131154500123. */
    public static String currentTimeKey() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }
}
