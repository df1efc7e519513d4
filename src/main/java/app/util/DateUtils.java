/*
 * Static helpers that convert between date strings, Date objects and millisecond timestamps with
 * SimpleDateFormat, plus a few calendar calculations. Each method builds its own SimpleDateFormat
 * from the pattern it receives, so it uses the JVM default time zone. The exception is
 * formatTimestamp, which uses the shared defaultFormat fixed to GMT+8. The parsing methods catch
 * parse failures, print the stack trace and return a fallback: 0, the input string, an empty
 * string, false or the current time. parseToCalendar and lastDayOfMonth build on parseDate and
 * inherit its current-time fallback.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Shared formatter used only by formatTimestamp. The static block sets its zone to GMT+8, so
     * its output does not follow the device time zone.
     */
    private static final SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    static {
        defaultFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * 在指定pattern的日期上进行天数偏移，格式化为新的日期字符串
     *
     * @param pattern    日期格式（如 yyyy-MM-dd）
     * @param date       基准日期
     * @param dayOffset  偏移天数，正数向后偏移，负数向前偏移
     * @return 偏移后的日期字符串
     */
    public static String formatDateOffset(String pattern, Date date, int dayOffset) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        if (dayOffset == 0) {
            return sdf.format(date);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding to DAY_OF_YEAR rolls over month and year boundaries, so an offset of 1 from the
        // last day of a year gives the first day of the next year.
        cal.add(Calendar.DAY_OF_YEAR, dayOffset);
        return sdf.format(cal.getTime());
    }

    /**
     * 计算两个日期的时间差（毫秒）
     *
     * @param fmt1 第一个日期的格式
     * @param d1   第一个日期字符串
     * @param fmt2 第二个日期的格式
     * @param d2   第二个日期字符串
     * @return 时间差（毫秒），发生异常时返回 0
     */
    public static long timeDifference(String fmt1, String d1, String fmt2, String d2) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat(fmt1);
            SimpleDateFormat sdf2 = new SimpleDateFormat(fmt2);
            Date date1 = sdf1.parse(d1);
            Date date2 = sdf2.parse(d2);
            // The result is positive when d1 is later than d2; for example, d1 one hour after d2
            // gives 3600000. A parse failure also returns 0, the same value as two equal times.
            return date1.getTime() - date2.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 计算给定日期字符串距离当前时间还有多少毫秒
     *
     * @param pattern    日期格式
     * @param dateStr    日期字符串
     * @return 距离当前时间的毫秒数差值
     */
    public static long millisFromNow(String pattern, String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            long target = sdf.parse(dateStr).getTime();
            long now = System.currentTimeMillis();
            // The result is positive for a future time and negative for a past one. A time equal
            // to now and a failed parse both give 0.
            return target - now;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 将日期字符串从一种格式转换为另一种格式
     *
     * @param targetFmt 目标格式
     * @param sourceFmt 源格式
     * @param dateStr   待转换的日期字符串
     * @return 转换后的日期字符串，发生异常时返回原字符串
     */
    public static String convertDateFormat(String targetFmt, String sourceFmt, String dateStr) {
        try {
            SimpleDateFormat targetSdf = new SimpleDateFormat(targetFmt);
            SimpleDateFormat sourceSdf = new SimpleDateFormat(sourceFmt);
            Date d = sourceSdf.parse(dateStr);
            return targetSdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the input comes back unchanged, so the result may still be in sourceFmt
        // rather than targetFmt.
        return dateStr;
    }

    /**
     * 将Date按指定格式格式化为字符串
     *
     * @param pattern 日期格式
     * @param date    日期对象
     * @return 格式化后的字符串
     */
    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * 计算两个日期之间相差几个月（日期格式须为 yyyy.MM）
     *
     * @param checkIn  起始日期字符串
     * @param checkOut 结束日期字符串
     * @return 相差的月份数
     */
    public static int monthsBetween(String checkIn, String checkOut) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
            Calendar calIn = Calendar.getInstance();
            Calendar calOut = Calendar.getInstance();
            calIn.setTime(sdf.parse(checkIn));
            calOut.setTime(sdf.parse(checkOut));

            // Only the year and month fields count, and Calendar.MONTH is zero-based on both
            // sides. From month 11 of one year to month 2 of the next, this gives 1 * 12 + (1 -
            // 10) = 3. If checkOut is earlier than checkIn, the result is negative.
            int monthDiff = calOut.get(Calendar.MONTH) - calIn.get(Calendar.MONTH);
            int yearDiff = calOut.get(Calendar.YEAR) - calIn.get(Calendar.YEAR);
            return yearDiff * 12 + monthDiff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据日期时间字符串生成形如 "年/月/日 时:00~时+1:00" 的时间范围标签
     *
     * @param dateStr 日期时间字符串（yyyy-MM-dd HH:mm:ss）
     * @return 格式化后的日期范围标签
     */
    public static String hourRangeLabel(String dateStr) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(dateStr));
            // MONTH is zero-based, hence the + 1; neither the month nor the day is zero-padded.
            result += cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH) + 1) + "/"
                    + cal.get(Calendar.DAY_OF_MONTH) + " ";
            // The end hour is HOUR_OF_DAY + 1 with no wrapping, so an input at 23:15 yields
            // 23:00~24:00. If parsing fails, nothing has been appended yet and the result is an
            // empty string.
            result += cal.get(Calendar.HOUR_OF_DAY) + ":00~" + (cal.get(Calendar.HOUR_OF_DAY) + 1) + ":00";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将日期字符串解析为 Calendar 对象
     *
     * @param pattern 日期格式
     * @param dateStr 日期字符串
     * @return Calendar 对象
     */
    public static Calendar parseToCalendar(String pattern, String dateStr) {
        Calendar cal = Calendar.getInstance();
        // parseDate falls back to the current time, so an unparseable string yields a Calendar set
        // to now instead of an error.
        cal.setTime(parseDate(pattern, dateStr));
        return cal;
    }

    /**
     * 获取当前时间，按指定格式格式化为字符串
     *
     * @param pattern 日期格式
     * @return 当前时间字符串
     */
    public static String formatNow(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date());
    }

    /**
     * 获取当前时间戳（毫秒）
     *
     * @return 当前时间戳
     */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 将日期字符串按指定格式解析为 Date 对象
     *
     * @param pattern 日期格式
     * @param dateStr 日期字符串
     * @return Date 对象，解析失败时返回当前时间的 Date
     */
    public static Date parseDate(String pattern, String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only ParseException is caught, and the fallback is a fresh Date, which is the moment of
        // the call.
        return new Date();
    }

    /**
     * 将日期字符串按指定格式解析为时间戳（毫秒）
     *
     * @param pattern 日期格式
     * @param dateStr 日期字符串
     * @return 时间戳，输入无效时返回 0
     */
    public static long parseMillis(String pattern, String dateStr) {
        // Input for which StringUtils2.isEmptyOrBrackets is true returns 0 without attempting a
        // parse.
        if (StringUtils2.isEmptyOrBrackets(dateStr)) {
            return 0L;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date d = sdf.parse(dateStr);
            return d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 获取指定年月份的最后一天
     *
     * @param pattern    输出日期格式
     * @param referenceDate 参考日期
     * @param inputPattern 参考日期的格式
     * @return 月最后一天的日期字符串
     */
    public static String lastDayOfMonth(String pattern, String referenceDate, String inputPattern) {
        Calendar cal = parseToCalendar(inputPattern, referenceDate);
        Calendar lastDay = Calendar.getInstance();
        // Setting the month to MONTH + 1 with day 0 makes the lenient Calendar normalize to the
        // day before the first of the following month, which is the last day of the reference
        // month. For a December reference, month index 12 rolls into the next year and lands on
        // the 31st. The time of day stays at the moment getInstance was called.
        lastDay.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, 0);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(lastDay.getTime());
    }

    /**
     * 获取日期对应的中文星期名称
     *
     * @param date 日期
     * @return 中文星期名称，如 "周一"
     */
    public static String weekdayName(Date date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 maps it onto the
        // array, which starts with Sunday.
        int index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weekDays[index];
    }

    /**
     * 判断日期字符串（yyyy-MM-dd）是否为有效合法日期
     *
     * @param s 待检测的日期字符串
     * @return 合法返回 true，非法返回 false
     */
    public static boolean isValidDate(String s) {
        boolean valid;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Non-lenient parsing throws for out-of-range fields, such as month 13 or day 30 in
            // February, instead of rolling them over. Any exception, including one from a null
            // input, counts as invalid. parse(String) only requires the leading part to match, so
            // characters after a valid date still pass.
            sdf.setLenient(false);
            sdf.parse(s);
            valid = true;
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }

    /**
     * 将时间戳格式化为 yyyy-MM-dd HH:mm:ss 格式的日期字符串
     *
     * @param timestamp 毫秒时间戳
     * @return 格式化后的日期字符串，时间戳非法时返回空字符串
     */
    public static String formatTimestamp(long timestamp) {
        // Zero and negative timestamps count as invalid and give an empty string, so the epoch
        // itself is never formatted.
        if (timestamp <= 0) {
            return "";
        }
        return defaultFormat.format(new Date(timestamp));
    }

    /**
     * 格式化日期字符串，返回更人性化的日期文本
     * <p>
     * 同年同周的日期：今天/明天/本周X + 时间，例如 "今天 12:30"；本周已过去的日期只显示时间
     * 其他日期：yy-MM-dd + 时间
     *
     * @param timeStr 日期字符串
     * @param format  源日期字符串的格式，传 null 则使用默认格式
     * @return 格式化后的相对日期字符串，输入无效时返回空字符串
     */
    public static String formatRelativeDate(String timeStr, String format) {
        if (timeStr == null || timeStr.isEmpty()) {
            return "";
        }
        String srcFormat = (format == null || format.isEmpty()) ? "yyyy-MM-dd HH:mm:ss" : format;
        SimpleDateFormat sdfSrc = new SimpleDateFormat(srcFormat, Locale.getDefault());
        try {
            Date date = sdfSrc.parse(timeStr);
            Calendar calSrc = Calendar.getInstance();
            calSrc.setTime(date);
            String timePart = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            Calendar calNow = Calendar.getInstance();
            // Same week is judged by YEAR and WEEK_OF_YEAR of a default-locale Calendar, so where
            // a week begins depends on that locale. A week that spans a year boundary fails the
            // YEAR check and falls to the yy-MM-dd branch.
            if (calSrc.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)
                    && calSrc.get(Calendar.WEEK_OF_YEAR) == calNow.get(Calendar.WEEK_OF_YEAR)) {
                // dayDiff lies in -6..6. A value of 0 gives 今天, 1 gives 明天, and 2 to 6 give the
                // 本周X label. Negative values, meaning earlier days of this week, give an empty
                // date part, so the result is a space followed by HH:mm.
                int dayDiff = calSrc.get(Calendar.DAY_OF_WEEK) - calNow.get(Calendar.DAY_OF_WEEK);
                String weekStart = (dayDiff >= 0 && dayDiff < 7) ? thisWeekdayLabel(calSrc.get(Calendar.DAY_OF_WEEK)) : "";
                String datePart = dayDiff == 0 ? "今天" :
                        dayDiff == 1 ? "明天" :
                                weekStart;
                return datePart + " " + timePart;
            } else {
                // Any other week, past or future, gets a two-digit year followed by the time.
                return new SimpleDateFormat("yy-MM-dd", Locale.getDefault())
                        .format(date) + " " + timePart;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算两个时间戳之间的秒数差
     *
     * @param start 开始时间戳（毫秒）
     * @param end   结束时间戳（毫秒）
     * @return 秒数差值，时间戳非法时返回 0
     */
    public static double elapsedSeconds(long start, long end) {
        // Returns 0 when end is not after start or start is not positive. Otherwise the
        // millisecond gap is divided by 1000.0, which keeps fractions: start 1000 and end 3500
        // give 2.5.
        if (end <= start || start <= 0) {
            return 0;
        }
        return (end - start) / 1000.0;
    }

    /**
     * Maps a Calendar DAY_OF_WEEK constant to its 本周 label; a value outside 1..7 gives an empty
     * string.
     */
    private static String thisWeekdayLabel(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return "本周一";
            case Calendar.TUESDAY:
                return "本周二";
            case Calendar.WEDNESDAY:
                return "本周三";
            case Calendar.THURSDAY:
                return "本周四";
            case Calendar.FRIDAY:
                return "本周五";
            case Calendar.SATURDAY:
                return "本周六";
            case Calendar.SUNDAY:
                return "本周日";
            default:
                return "";
        }
    }
}
