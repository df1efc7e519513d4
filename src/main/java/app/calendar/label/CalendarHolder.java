package app.calendar.label;

import java.util.Calendar;

/**
 * A {@link CalendarProvider} holding a single {@link Calendar}
 */
public class CalendarHolder implements CalendarProvider {

  private final Calendar calendar;

  public CalendarHolder(Calendar calendar) {
    // Reading a field makes the Calendar compute its fields now, before it is stored.
    calendar.get(Calendar.DAY_OF_WEEK);
    this.calendar = calendar;
  }

}
