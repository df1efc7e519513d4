/*
 * Header row of seven weekday labels above the day grid, measured and placed with the same static
 * helpers and padding as the calendar pages. Labels are created in week order from the chosen
 * first day. setAttr restyles the existing labels from the calendar's selection settings.
 */
package com.calnonia.staff.visit.calendar.pageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView;
import com.calnonia.staff.visit.calendar.itemview.HUIWeekDayView;

public class HUITitleWeekView extends ViewGroup {
  private final int safePadding;
  private final int itemSpacing;
  private int firstDayOfWeek;

  public HUITitleWeekView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    safePadding = getResources().getDimensionPixelSize(R.dimen.hui_safe_padding);
    itemSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    setBackgroundColor(ContextCompat.getColor(context, R.color.hui_calendar_background));
    // The field starts at 0, so this call passes the equality check and creates the first set of
    // labels.
    setFirstDayOfWeek(1);
  }

  private void addWeekDayViews(int firstDayInWeek) {
    int currDay = firstDayInWeek;
    int i=0;
    while (i<getColumns()){
      final HUIWeekDayView weekDayView = new HUIWeekDayView(getContext(), currDay);
      addView(weekDayView);
      i++;
      // Wraps 8 back to 1, e.g. starting at 3 gives 3, 4, 5, 6, 7, 1, 2.
      if (++currDay > 7) {
        currDay %= 7;
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    HUICalendarPagerView.layoutItems(this, safePadding, itemSpacing, getColumns());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // One row, so the height is the label height plus 8dp above and below.
    HUICalendarPagerView.MeasuredSize measuredSize = HUICalendarPagerView.measureItems(widthMeasureSpec, heightMeasureSpec,
            this, safePadding, itemSpacing, getRows(), getColumns());
    setMeasuredDimension(measuredSize.width, measuredSize.height);
  }

  public void setAttr(CalendarAttr attr) {
    final int cnt = getChildCount();
    for (int i = 0; i < cnt; i++) {
      // Every child is expected to be a week-day view, since only addWeekDayViews adds children
      // here.
      final HUIBaseItemView itemView = (HUIWeekDayView) getChildAt(i);
      //内部ItemView的参数进行调整，此处独立设置为周功能区的参数
      CalendarAttr currAttr = new CalendarAttr();
      currAttr.weekDayShape = attr.selectShape;
      currAttr.weekDayTextStyle = attr.selectTextStyle;
      itemView.setAttr(currAttr);
    }
  }

  public void setFirstDayOfWeek(int firstDayOfWeek) {
    // Each new value adds seven labels starting from that day.
    if(this.firstDayOfWeek == firstDayOfWeek) return;
    this.firstDayOfWeek = firstDayOfWeek;
    addWeekDayViews(firstDayOfWeek);
  }


  private int getColumns() {
    return 7;
  }

  private int getRows() {
    return 1;
  }
}
