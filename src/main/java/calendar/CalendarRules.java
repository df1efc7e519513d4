/*
 * Supplies the lower and upper limit of each date and time field for a picker, using the minimum
 * and maximum dates of the CalendarConfig passed to the constructor. Every min/max getter first
 * checks whether ViewUtils.matchesValues accepts the stored boundary date for the fields already
 * chosen. If it does, the boundary's next field is the limit. Otherwise the natural range applies:
 * months 1–12, hours 0–23, minutes 0–59, and the real month length for days. The boundary dates
 * and their emptiness are read once, in the constructor.
 */
package calendar;

import java.util.Calendar;

import app.view.ViewUtils;
import settings.CalendarConfig;
import model.CalendarData;

public class CalendarRules {

    CalendarConfig config = null;

    CalendarData baseData = null;
    CalendarData extraData = null;

    /**
     * Cached isEmpty results; when a flag is true, the getters ignore that bound and return
     * natural limits.
     */
    boolean baseEmpty = false;
    boolean extraEmpty = false;

    public CalendarRules(CalendarConfig builder) {
        this.config = builder;

        baseData = config.minDate;
        extraData = config.maxDate;

        baseEmpty = baseData.isEmpty();
        extraEmpty = extraData.isEmpty();
    }

    public CalendarData getBounds() {
        return config.bounds;
    }

    /**
     * month is 1-based. The day is set to 1 before the month so that today's day of month (say 31)
     * cannot roll a short month forward when the calendar computes. Example: year 2024, month 2
     * becomes Calendar.MONTH 1 and gives 29.
     */
    public int getDaysInMonth(int year, int month) {
        if (!extraEmpty && ViewUtils.matchesValues(extraData, year, month)) {
            return extraData.day;
        }

        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, (month - 1));
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMaxHour(int year, int month, int day) {

        if (!extraEmpty && ViewUtils.matchesValues(extraData, year, month, day)) {
            return extraData.hour;
        }

        return 23;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {

        if (!extraEmpty && ViewUtils.matchesValues(extraData, year, month, day, hour)) {
            return extraData.minute;
        }

        return 59;
    }

    public int getMaxMonth(int year) {

        if (!extraEmpty && ViewUtils.matchesValues(extraData, year)) {
            return extraData.month;
        }

        return 12;
    }

    /**
     * With no maximum date, the range runs 50 years past the minimum year, e.g. 2015 + 50 = 2065
     * when neither bound is set.
     */
    public int getMaxYear() {
        if(extraEmpty){
            return getMinYear()+50;
        }

        return extraData.year;
    }

    public int getMinDay(int year, int month) {
        if (!baseEmpty && ViewUtils.matchesValues(baseData, year, month)) {
            return baseData.day;
        }

        return 1;
    }

    public int getMinHour(int year, int month, int day) {
        if (!baseEmpty && ViewUtils.matchesValues(baseData, year, month, day)) {
            return baseData.hour;
        }

        return 0;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        if (!baseEmpty && ViewUtils.matchesValues(baseData, year, month, day, hour)) {
            return baseData.minute;
        }

        return 0;
    }

    public int getMinMonth(int year) {
        if (!baseEmpty && ViewUtils.matchesValues(baseData, year)) {
            return baseData.month;
        }

        return 1;
    }

    /**
     * Falls back to 2015 when no minimum date is set; getMaxYear builds its default on this value.
     */
    public int getMinYear() {
        if(baseEmpty) return 2015;
        return baseData.year;
    }

    /**
     * These answer straight from ViewUtils.matchesValues against the minimum date, without the
     * baseEmpty check that the getters use.
     */
    public boolean isValidDay(int year, int month, int day) {
        return ViewUtils.matchesValues(baseData, year, month, day);
    }

    public boolean isValidHour(int year, int month, int day, int hour) {
        return ViewUtils.matchesValues(baseData, year, month, day, hour);
    }

    public boolean isValidMonth(int year, int month) {
        return ViewUtils.matchesValues(baseData, year, month);
    }

    public boolean isValidYear(int year) {
        return ViewUtils.matchesValues(baseData, year);
    }

}
