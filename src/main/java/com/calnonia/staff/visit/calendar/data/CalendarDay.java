/*
 * Represents one calendar date as year, zero-based month and day, plus a calendarField granularity
 * (day, month, quarter via CalendarConstants.DEFAULT_FLAGS, or year) that decides how it compares.
 * compare truncates both sides to that granularity before comparing, and equals, hashCode,
 * compareTo, compareToToday, containsDay and isInRange all go through it. Calendar and Date views
 * are built lazily from the fields and cached, while only year, month and day travel through a
 * Parcel.
 */
package com.calnonia.staff.visit.calendar.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import app.calendar.CalendarConstants;

import calendarutil.CalendarHelper;

/**
 * 日历中单个日期
 */

public final class CalendarDay implements Parcelable {




    /**
     * Indexed by month / 3, so zero-based months 0–2 map to the first entry and 9–11 to the last.
     */
    private static String[] QUARTER_NAMES = {"一季度", "二季度", "三季度", "四季度"};

    private int day;
    private int year;
    /**
     * Zero-based like Calendar.MONTH; toString prints month + 1.
     */
    private int month;
    /**
     * Neither written to the Parcel nor copied by clone, so those copies fall back to
     * DAY_OF_MONTH.
     */
    private int calendarField = Calendar.DAY_OF_MONTH; //标识日，月，季，年 视图
    private transient Calendar calendar;
    private transient Date date;


    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }




    /**
     * 根据 年 月 日获得 CalendarDay
     */
    public static CalendarDay of(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }


    /**
     * 根据 CalendarDay年 月日 构造 具备CalendarField 的 CalendarDay
     */
    public static CalendarDay truncate(CalendarDay day, int calendarField) {
        if (day == null) throw new IllegalArgumentException("CalendarDay could't null");

        CalendarDay truncateCalendarDay;

        // Zero fills the parts a coarser granularity ignores, e.g. 2024, month 2, day 15 truncated
        // to MONTH becomes 2024/2/0; any other field throws.
        if (calendarField == Calendar.YEAR) {
            truncateCalendarDay = CalendarDay.of(day.year, 0, 0);
        } else if (calendarField == Calendar.MONTH || calendarField == CalendarConstants.DEFAULT_FLAGS) {
            truncateCalendarDay = CalendarDay.of(day.year, day.month, 0);
        } else if (calendarField == Calendar.DAY_OF_MONTH) {
            truncateCalendarDay = CalendarDay.of(day.year, day.month, day.day);
        } else {
            throw new IllegalArgumentException("field not support");
        }
        truncateCalendarDay.setCalendarField(calendarField);
        return truncateCalendarDay;

    }


    public CalendarDay(Parcel in) {
        // Java evaluates the three reads left to right, matching the year, month, day order of
        // writeToParcel.
        this(in.readInt(), in.readInt(), in.readInt());
    }



    /**
     *@description 根据 年月日获取packed转换的number int类型
     */
    private static int packDate(int year, int month, int day) {
        // Decimal packing, e.g. year 2024, month 2, day 15 gives 20240215.
        return year * 10000 + month * 100 + day;
    }

    /**
     * 根据 Calendar生成CalendarDay
     */
    public static CalendarDay from(Calendar calendar) {
        if (calendar == null)
            return null;

        CalendarDay calendarDay = CalendarDay.of(
                CalendarHelper.getYear(calendar),
                CalendarHelper.getMonth(calendar),
                CalendarHelper.getDayOfMonth(calendar));


        return calendarDay;
    }


    /**
     * 获取当前时间的calendarDay
     */
    public static CalendarDay today() {
        return from(CalendarHelper.today());
    }



    /**
     * @description 转换成Clone实例
     */
    public CalendarDay clone() {
        return new CalendarDay(year, month, day);
    }



    /**
     * 判断给定scope时间周期内是否包含该天天
     */
    public boolean containsDay(Collection<CalendarDay> scope, int calendarField) {
        if (scope == null)
            return false;

        // Each element compares against this day at the given field, so under MONTH any day of the
        // same month counts as contained.
        for (CalendarDay day : scope) {
            if (day.compare(this, calendarField) == 0)
                return true;
        }
        return false;
    }



    /**
     * 把date信息赋予 calendar
     */
    public void applyTo(Calendar calendar) {
        // clear() drops any time of day, so the calendar ends up at midnight of this date in its
        // own time zone.
        calendar.clear();
        calendar.set(year, month, day);
    }



    public void applyToMonthStart(Calendar calendar) {
        calendar.clear();
        calendar.set(year, month, 1);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality follows this object's calendarField, so two days of one month are equal when
        // this one is set to MONTH.
        return compareTo((CalendarDay) o) == 0;
    }



    public Calendar getCalendar() {
        if (calendar == null) {
            // today() only supplies a Calendar instance; applyTo clears it and sets this date.
            calendar = CalendarHelper.today();
            applyTo(calendar);
        }
        return calendar;
    }

    @Override
    public int hashCode() {
        // Packs only the fields that calendarField compares, so equal days share a hash code.
        int m = calendarField == Calendar.YEAR ? 0
                : calendarField == CalendarConstants.DEFAULT_FLAGS ? month / 3 : month;
        // Example: 2024, month 7, day 9 under DEFAULT_FLAGS packs 2024, 2, 0 into 20240200.
        int d = calendarField == Calendar.DAY_OF_MONTH ? day : 0;
        return packDate(year, m, d);
    }



    public Date getDate() {
        if (date == null) {
            date = getCalendar().getTime();
        }
        return date;
    }


    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public String format2() {
        if (calendarField == CalendarConstants.DEFAULT_FLAGS) {
            // Quarter view ignores the day; month 7 gives index 2, the third label.
            return QUARTER_NAMES[month / 3];
        }

        String patten = null;

        // Each pattern prints one field of getDate(); Calendar.DATE is the same constant as
        // DAY_OF_MONTH.
        if (calendarField == Calendar.YEAR) {
            patten = "y";
        } else if (calendarField == Calendar.MONTH) {
            patten = "M";
        } else if (calendarField == Calendar.DATE) {
            patten = "d";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(patten, Locale.getDefault());
        return dateFormat.format(getDate());

    }

    @Override
    public String toString() {
        return "CalendarDay{" +
                year + "-" + (month + 1) + "-" + day +
                '}';
    }

    public int getYear() {
        return year;
    }


    /**
     * 暂时仅仅比较 年 月 日 不考虑小时 分钟 秒 毫秒
     */
    public int compareTo(CalendarDay other) {
        return compare(other, calendarField);
    }

    /**
     * 根据field 比较两个 日期的大小
     */
    public int compare(CalendarDay other, int field) {
        if (other == null)
            throw new IllegalArgumentException("other cannot be null");

        CalendarDay truncatedThis = truncate(this, field);
        CalendarDay truncatedOther = truncate(other, field);

        // Returns the signed difference rather than just -1, 0 or 1.
        if (truncatedThis.year != truncatedOther.year)
            return year - truncatedOther.year;
        // Quarters compare month / 3, so months 1 and 2 both give 0 and compare equal.
        if (field == CalendarConstants.DEFAULT_FLAGS) {
            return truncatedThis.month / 3 - truncatedOther.month / 3;
        }

        if (truncatedThis.month != truncatedOther.month)
            return month - truncatedOther.month;

        // Under MONTH both truncated days are 0 and the result is 0; under DAY_OF_MONTH day 10
        // against 25 gives -15.
        return (truncatedThis.day == truncatedOther.day) ? 0 : day - truncatedOther.day;

    }

    /**
     * 与 平台当前时间 比较大小
     */
    public int compareToToday() {
        // Uses this object's calendarField, so a MONTH day equals any date of the current month.
        return compareTo(CalendarDay.today());
    }

    public boolean isInRange(CalendarDay min, CalendarDay max) {
        // Inclusive at both ends; a null bound yields false rather than an open range.
        return min != null && this.compareTo(min) >= 0 && max != null && this.compareTo(max) <= 0;
    }

    public void setCalendarField(int calendarField) {
        this.calendarField = calendarField;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            // Goes through the Parcel constructor, so calendarField comes back as DAY_OF_MONTH.
            return new CalendarDay(in);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);

        dest.writeInt(month);

        dest.writeInt(day);
    }
}
