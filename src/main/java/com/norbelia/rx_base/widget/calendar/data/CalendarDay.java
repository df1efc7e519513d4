/*
 * Immutable year, month and day value used as the calendar's day key. It compares field by field,
 * hashes to a packed decimal number, and converts to a Calendar or Date at the start of that day
 * in the default time zone. It goes through a Parcel as three ints in year, month, day order.
 */
package com.norbelia.rx_base.widget.calendar.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历上的一天：年、月（0 起，同 Calendar）、日
 */
public final class CalendarDay implements Parcelable {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * No range check is made. Values are stored as given, so month 12 or day 0 only gets
     * normalized when getCalendar lets the lenient Calendar roll it into the next or previous
     * month.
     */
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay from(Calendar calendar) {
        // A null Calendar yields null instead of throwing.
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() wipes every field, including time of day, before the set. Two calls for the same
        // day therefore give equal times.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    public boolean isBefore(CalendarDay other) {
        return compare(other) < 0;
    }

    public boolean isAfter(CalendarDay other) {
        return compare(other) > 0;
    }

    /**
     * Orders by year, then month, then day. other must not be null, since its fields are read
     * directly.
     */
    private int compare(CalendarDay other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        // Packs the fields as year*10000 + month*100 + day. For example, year 5, month 11, day 25
        // gives 51125. This matches equals, which compares the same three fields.
        return (year * 10000) + (month * 100) + day;
    }

    @Override
    public String toString() {
        // Prints the month 1-based, so month 0 shows as 1.
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }

    private CalendarDay(Parcel in) {
        // Reads three ints in the same year, month, day order that writeToParcel writes them.
        this(in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };
}
