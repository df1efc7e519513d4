/*
 * A pair of CalendarDay ends, either of which may be null, built from the first two entries of a
 * list or compared against such a list. Most methods read start and end directly, so they need
 * both ends set.
 */
package app.calendar;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

import java.util.Calendar;
import java.util.List;

public class DateRange {

    public CalendarDay start;
    public CalendarDay end;

    public DateRange() {};

    public DateRange(CalendarDay start, CalendarDay end) {
        this.start = start;
        this.end = end;
    }

    /**
     * A null or empty list gives both ends null, one entry sets only start, and entries after the
     * second are ignored.
     */
    public static DateRange of(List<CalendarDay> ls) {
        DateRange range = new DateRange(null, null);
        if (ls == null) return range;
        if (ls.size() > 0) {
            range.start = ls.get(0);
        }
        if (ls.size() > 1) {
            range.end = ls.get(1);
        }
        return range;
    }

    /**
     * Returns the wider span, keeping the earlier start and the later end. For example, a range of
     * the 3rd to the 10th against [5th, 12th] gives the 3rd to the 12th. A list shorter than two
     * gives an empty range, and null start or end fails.
     */
    public DateRange clamp(List<CalendarDay> date) {
        if (date == null || date.size() < 2) return new DateRange(null, null);
        CalendarDay newStart = start.compareTo(date.get(0)) < 0 ? start : date.get(0);
        CalendarDay newEnd = end.compareTo(date.get(1)) > 0 ? end : date.get(1);
        return new DateRange(newStart, newEnd);
    }

    @Override
    public DateRange clone() {
        DateRange range = new DateRange();
        range.start = start == null ? null : start.clone();
        range.end = end == null ? null : end.clone();
        return range;
    }

    public boolean encloses(List<CalendarDay> date) {
        // This is true only when the list's first day is on or before start and its second day is
        // on or after end.
        return date != null && date.size() >= 2 && date.get(0).compareTo(start) <= 0 && date.get(1).compareTo(end) >= 0;
    }

    public boolean isSingleDay() {
        // A missing end counts as a single day.
        if (start == null || end == null) return true;
        // Both ends must share the year, the month and the week of the month, so two different
        // days in one week also pass.
        return start.getYear() == end.getYear() && start.getMonth() == end.getMonth()
                && start.getCalendar().get(Calendar.WEEK_OF_MONTH) == end.getCalendar().get(Calendar.WEEK_OF_MONTH);
    }

    public CalendarDay[] toArray() {
        // Always two slots in start, end order, and either slot may be null.
        return new CalendarDay[]{ start , end };
    }
}
