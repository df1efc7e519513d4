/*
 * Labels a day as a year span: year Y with offset 1 gives Y年-(Y+1)年.
 */
package app.calendar.label;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

public class YearOffsetLabeler implements DayLabeler {

  private int yearOffset;
  public YearOffsetLabeler(int yearOffset){
    this.yearOffset = yearOffset;
  }
  @Override public String formatDay(CalendarDay day) {
    return day.getYear()+"年-"+(day.getYear()+yearOffset)+"年";
  }
}
