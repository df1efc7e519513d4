/*
 * Static helpers for reading year, month, day and weekday from a Calendar, and for copying only
 * the date part of one Calendar into another. today() uses that copy to return the current date
 * with its time fields cleared.
 */
package calendarutil;

import java.util.Calendar;

public class CalendarHelper {

    /**
     * Reads all three date fields before calling clear, so source and target can be the same
     * object. clear unsets every field, so the time becomes midnight in the target's time zone.
     * For example, 14:30 on 5 March becomes 00:00 on 5 March.
     */
    public static void copyDate(Calendar source, Calendar target) {
        int year = getYear(source);
        int month = getMonth(source);
        int day = getDayOfMonth(source);
        target.clear();
        target.set(year, month, day);
    }

    public static int getDayOfMonth(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Copying the instance onto itself drops the current time and leaves midnight of today.
     */
    public static Calendar today() {
        Calendar today = Calendar.getInstance();
        CalendarHelper.copyDate(today, today);
        return today;
    }

    /**
     * Calendar.MONTH is zero-based, so January is returned as 0 and December as 11.
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }
}
