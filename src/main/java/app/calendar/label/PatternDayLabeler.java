/*
 * Formats a day's date with one SimpleDateFormat built from the pattern and the default locale
 * read at construction.
 */
package app.calendar.label;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats a {@link CalendarDay} with the given date pattern
 */
public class PatternDayLabeler implements DayLabeler {

  private final DateFormat formatter;

  public PatternDayLabeler(String pattern){

    formatter = new SimpleDateFormat(pattern, Locale.getDefault());
  }

  @Override
  public String formatDay(CalendarDay day) {
    return formatter.format(day.getDate());
  }
}
