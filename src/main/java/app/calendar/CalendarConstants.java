/*
 * Extends GregorianCalendar only to expose a public, mutable, shared static default flags value.
 */
package app.calendar;

import java.util.GregorianCalendar;

public class CalendarConstants extends GregorianCalendar {
    public static int DEFAULT_FLAGS = 4096;
}
