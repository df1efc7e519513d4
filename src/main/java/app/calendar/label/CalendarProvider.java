package app.calendar.label;

import calendarutil.CalendarHelper;

/**
 * DEFAULT captures the calendar once, when this interface is initialised.
 */
public interface CalendarProvider {

  /**
   * Shared default provider, wrapping today's calendar
   */
  CalendarProvider DEFAULT = new CalendarHolder(CalendarHelper.today());
}
