/*
 * Lays out and maintains a fixed grid of calendar cells for one page. Subclasses supply the grid
 * size, the step between cells, the page's start calendar and the period tests. updateFirstViewDay
 * builds getMaxRows() × getMaxColumns() cells once, then on every call rebinds them, in creation
 * order, to consecutive periods starting from getStartCalendar(). Bounds from setRange decide
 * which cells are enabled, while updateSelection and updateRangeSelection mark picked cells and
 * how range highlights join along a row. Cell taps reach the DateClickListener, and the static
 * measure and layout helpers are also used by the weekday header.
 */
package com.calnonia.staff.visit.calendar.pageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import v2.ClickTracker;

public abstract class HUICalendarPagerView extends ViewGroup implements View.OnClickListener {
  /**
   * Range bounds; cells whose date falls between them are set up as enabled on each rebind and on
   * refreshSelection.
   */
  protected CalendarDay rangeStart;
  protected CalendarDay rangeEnd;
  /**
   * Date the page is anchored on; subclasses read it in getStartCalendar and in their position and
   * period checks, so it is stored before any rebinding.
   */
  protected CalendarDay firstViewDay;
  /**
   * Pixel inset on the grid's left and right; itemSpacing is 8dp converted to pixels and pads the
   * grid's top and bottom.
   */
  private final int safePadding;
  private final int itemSpacing;
  private DateClickListener dateClickListener;
  /**
   * Cells in creation order, which is also their child order in this view, so iterating here walks
   * the grid row by row.
   */
  protected Collection<HUIBaseItemView> itemViews = new ArrayList<>();
  private CalendarAttr attr;
  protected boolean afterTodayEnabled = true;

  /**
   * The AttributeSet argument is not passed on; the ViewGroup is always built with a null set.
   */
  public HUICalendarPagerView(Context context, CalendarAttr attrs, AttributeSet attrSet) {
    super(context,null);
    this.attr=attrs;
    safePadding = getResources().getDimensionPixelSize(R.dimen.hui_safe_padding);
    itemSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
  }

  /*
   * abstract methods
   */

  //返回在行中的位置：1左端，2右端，3中间，4单独
  protected abstract int getDayPosition(CalendarDay calendarDay);

  protected abstract boolean isInCurrentPeriod(CalendarDay calendarDay);

  protected abstract int getCalendarField();

  protected abstract int getColumns();

  protected abstract int getMaxColumns();

  protected abstract int getMaxRows();

  protected abstract int getRows();

  protected abstract boolean isSamePeriod(CalendarDay a, CalendarDay b);

  protected abstract void advanceCalendar(Calendar calendar);

  protected abstract boolean isDaySelected(Collection<CalendarDay> calendarDays, CalendarDay day);

  protected abstract Calendar getStartCalendar();

  /**
   * 业务子类重载此方法，创建一个ItemView，并设置业务属性
   */
  protected HUIBaseItemView createItemView(Context context) {
    return new HUIBaseItemView(context);
  }

  //添加一个ItemView
  private void addItemView(Collection<HUIBaseItemView> itemViews, Calendar calendar) {
    CalendarDay date = CalendarDay.from(calendar);
    date.setCalendarField(getCalendarField());
    HUIBaseItemView itemView = createItemView(getContext());
    itemView.setAttr(attr);
    bindItemView(itemView, date);
    itemView.setOnClickListener(this);
    addView(itemView, new LayoutParams());
    itemViews.add(itemView);
    //推进到下一个单元
    advanceCalendar(calendar);
  }

  /**
   * just call one time to add item views
   *
   * @param itemViews
   * @param calendar
   */
  private void addItemViews(Collection<HUIBaseItemView> itemViews, Calendar calendar) {
    // Creates the full grid once, e.g. 6 × 7 = 42 cells for the day page, whatever number of rows
    // getRows() later reports.
    final int rows = getMaxRows();
    final int cols = getMaxColumns();
    for (int i = 0; i < rows; i++) {
      for (int j = 0; j < cols; j++) {
        addItemView(itemViews, calendar);
      }
    }
  }

  /**
   * Places children left to right at their measured sizes, starting at (paddingSafe, space) and
   * wrapping after every cols children; with cols 7, child 6 ends the first row (6 % 7 == 6) and
   * child 7 starts the next one at the left inset.
   */
  public static void layoutItems(ViewGroup v, int paddingSafe, int space, int cols) {
    final int childCount = v.getChildCount();
    int childLeft = paddingSafe;
    int childTop = space;
    for (int i = 0; i < childCount; i++) {
      View child = v.getChildAt(i);
      int w = child.getMeasuredWidth();
      int h = child.getMeasuredHeight();
      int adjustW = w;
      int adjustH = h;
      child.layout(childLeft, childTop, childLeft + adjustW, childTop + adjustH);
      if (i % cols == (cols - 1)) {
        childLeft = paddingSafe;
        childTop += adjustH;
      } else {
        childLeft += adjustW;
      }
    }
  }

  /**
   * Gives every child the same exact size: with width 1080, paddingSafe 48 and cols 7, childWidth
   * is 984 / 7 = 140 by integer division. The reported height is the last child's height × rows
   * plus 2·space, so with no children it is just 2·space.
   */
  public static MeasuredSize measureItems(int widthMeasureSpec, int heightMeasureSpec, ViewGroup v, int paddingSafe, int space, int rows, int cols) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int availableWidth = width - paddingSafe - paddingSafe;
    int childWidth = (int) Math.floor(availableWidth / cols);
    int childHeight = (height - 2 * space) / rows;
    int measuredChildHeight = 0;
    for (int i = 0; i < v.getChildCount(); i++) {
      View child = v.getChildAt(i);
      child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
      measuredChildHeight = child.getMeasuredHeight();
    }
    return new MeasuredSize(width, measuredChildHeight * rows + 2 * space);
  }

  private void bindItemView(HUIBaseItemView itemView, CalendarDay date) {
    itemView.setDate(date);
    itemView.setAfterTodayEnable(afterTodayEnabled);
    itemView.setCurrentTimeType(getDayPosition(date));
    itemView.setText(date.format2());
  }

  public CalendarDay getFirstViewDay() {
    return firstViewDay;
  }

  public void updateFirstViewDay(CalendarDay date) {
    firstViewDay = date;
    //日期
    Calendar calendar = getStartCalendar();
    //添加ItemView
    if (itemViews.size() == 0) {
      // A clone is passed because creating cells advances the calendar, and the rebind loop below
      // must start again from the first period.
      addItemViews(itemViews, (Calendar) calendar.clone());
    }
    //更新逻辑日期和UI状态
    for (HUIBaseItemView view : itemViews) {
      CalendarDay day = CalendarDay.from(calendar);
      day.setCalendarField(getCalendarField());
      bindItemView(view, day);
      boolean isRangeEnable = day.isInRange(rangeStart, rangeEnd);
      boolean isIncurrentPeriod = isInCurrentPeriod(day);
      view.setupSelection(isRangeEnable, isIncurrentPeriod);
      advanceCalendar(calendar);
    }
  }

  public void setRange(CalendarDay start, CalendarDay end) {
    rangeStart = start;
    rangeEnd = end;
    refreshSelection();
  }

  //刷新直接可见项的选中状态
  public void updateSelection(Collection<CalendarDay> dates, boolean fullRange) {
    for (HUIBaseItemView view : itemViews) {
      final CalendarDay date = view.getDate();
      view.setSelected(dates != null && isDaySelected(dates, date));
      if (fullRange) {
        // With fewer than two dates there is no range, so the joined highlight is turned off on
        // every cell.
        if (dates == null || dates.size() < 2) {
          view.setSelectInRange(false,0);  //关闭连接效果
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    ClickTracker.onClick(v);
    // Only cell views are forwarded; the click is tracked first either way.
    if (dateClickListener != null && v instanceof HUIBaseItemView) {
      ((DateClickListener) dateClickListener).onDateClick((HUIBaseItemView) v);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    layoutItems(this, safePadding, itemSpacing, getColumns());
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    MeasuredSize measuredSize = measureItems(widthMeasureSpec, heightMeasureSpec, this, safePadding, itemSpacing, getRows(), getColumns());
    setMeasuredDimension(measuredSize.width, measuredSize.height);
  }

  public void updateRangeSelection(CalendarDay startDate, CalendarDay endDate) {
    for (HUIBaseItemView item: itemViews) {
      final CalendarDay itemDate = item.getDate();
      boolean isDayInRange = itemDate.isInRange(startDate, endDate);
      int pos = getDayPosition(itemDate);
      if(!isDayInRange) {
        item.setSelectInRange(false,pos);
      }else {
        //设置连续效果
        if(isSamePeriod(itemDate,startDate)){
          // e.g. a range that starts and ends on the same mid-row cell goes 3 → 1 here, then 1 → 4
          // below, and is drawn alone.
          if(pos == 2) pos = 4;//起始日期在行最右边，变成单独位置
          else if(pos == 3) pos = 1;//起始日期在行中间，变成左边位置
        }
        if(isSamePeriod(itemDate,endDate)){
          if(pos == 1) pos = 4;//终止日期在行最左边，变成单独位置
          else if(pos == 3) pos = 2;//终止日期在行中间，变成右边位置
        }
        item.setSelectInRange(true,pos);
      }
    }
  }

  //刷新范围选取状态
  protected void refreshSelection() {
    for (HUIBaseItemView holder : itemViews) {
      final CalendarDay itemDate = holder.getDate();
      boolean isDayInRange = itemDate.isInRange(rangeStart, rangeEnd);
      holder.setupSelection(isDayInRange, isInCurrentPeriod(itemDate));
    }
  }

  public void setDatesEnabled(List<CalendarDay> disableDates) {
    // A null or empty list returns at once, leaving every cell's enabled state as it was.
    if (disableDates == null || disableDates.isEmpty()) {
      return;
    }
    for (HUIBaseItemView view : itemViews) {
      if (!disableDates.contains(view.getDate())) {
        view.setEnabled(true);
      } else {
        view.setEnabled(false);
      }
    }
  }

  public void setOnDateClickListener(DateClickListener dateClickListener) {
    this.dateClickListener = dateClickListener;
  }

  public void setSelectedDates(Collection<CalendarDay> dates) {
    updateSelection(dates, true);
  }

  public void setSelectionEnabled(boolean value) {
    for (TextView itemView : itemViews) {
      itemView.setOnClickListener(value ? this : null);
      itemView.setClickable(value);
    }
  }

  /**
   * 在ViewGroup中设置layoutParams，以决定子控件如何布局
   */
  protected static class LayoutParams extends MarginLayoutParams {
    public LayoutParams() {
      super(WRAP_CONTENT, WRAP_CONTENT);
    }
  }

  //测量期间抽取的复合结构
  protected static class MeasuredSize {
    public int width;
    public int height;
    public MeasuredSize(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }
}
