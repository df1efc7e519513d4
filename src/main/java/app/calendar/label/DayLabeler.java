package app.calendar.label;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

/**
 * Defines a API for classes that can format a {@link CalendarDay} as a {@link String}
 */
public interface DayLabeler {
  /**
   * Called with a single day; returns that day's label text.
   */
  String formatDay(CalendarDay day);
}
