/*
 * A horizontally paged month calendar: a ViewPager of month pages fed by HuiMonthViewPagerAdapter,
 * with back and forward arrows and a month title above it. Construction reads the XML attributes,
 * then inflates the layout and wires the adapter, because initView depends on those attribute
 * fields. Day taps come back from the adapter through onDateClickListener, which filters out days
 * after today when needed and passes the tap to onDateClicked, where the selection mode decides
 * how the adapter's selection and range change and which callbacks fire. Page changes update
 * mCurrentMonth, refresh the title and arrow states in updateUi, and notify the month listener.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norbelia.rx_base.R;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;
import com.norbelia.rx_base.widget.calendar.data.SelectionMode;
import com.norbelia.rx_base.widget.calendar.format.DateFormatYMFormatter;
import com.norbelia.rx_base.widget.calendar.format.HuiDefaultDateFormatYMDFormatter;
import com.norbelia.rx_base.widget.calendar.utils.ColorUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import v2.ClickTracker;

/**
 * Serves as its own page-change listener and as the adapter's date-click listener, both registered
 * in setListener.
 */
public class HuiHorizontalCalendarView extends RelativeLayout implements
    ViewPager.OnPageChangeListener, OnDateClickListener {

  /**
   * 校历选择模式: 0 不可选, 1 单选, 2 范围选择
   */
  @SelectionMode
  private int mSelectionMode = 1;

  private ImageView mCalendarGoBackBtn;
  private ImageView mCalendarGoForwardBtn;
  private TextView mCalendarDateTextView;
  private HuiCalendarViewPager mCalendarViewPager;

  /**
   * A Calendar day-of-week constant read from attributes, defaulting to Calendar.SUNDAY; it is
   * handed to the adapter once in initView and has no setter.
   */
  private int mFirstDayOfWeek;

  /**
   * 当前的月份
   */
  private CalendarDay mCurrentMonth;

  /**
   * Bounds as last passed to setCalendarRangeDates; both stay null until then, although initView
   * already gives the adapter null bounds.
   */
  private CalendarDay mMinDate;
  private CalendarDay mMaxDate;

  /**
   * 是否允许水平滑动
   */
  private boolean mPagingEnabled;

  /**
   * 日期格式化
   */
  private DateFormatYMFormatter formatter;

  /**
   * 顶部日期文本框 是否可见
   */
  private boolean mTitleVisible;

  /**
   * 今天以后的日期是否能选中
   */
  private boolean mAfterDayEnable;

  private OnDateSelectedListener mDateSelectedChangelistener;
  private OnMonthChangedListener mMonthChangeListener;

  /**
   * Holds the selection state, so selection queries and changes here delegate to it.
   */
  private HuiMonthViewPagerAdapter mMonthPagerAdapter;

  /**
   * Passes null attrs, so loadAttributeSet falls back to every attribute default.
   */
  public HuiHorizontalCalendarView(Context context) {
    this(context, null);
  }

  public HuiHorizontalCalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public HuiHorizontalCalendarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  /**
   * 是否可以切换到上一页.
   */
  private boolean canGoBack() {
    // Page 0 is the earliest month the adapter offers.
    return mCalendarViewPager.getCurrentItem() > 0;
  }

  /**
   * 是否可以切换到下一页.
   */
  private boolean canGoForward() {
    // The last adapter index is the latest month, so forward is allowed on any page before it.
    return mCalendarViewPager.getCurrentItem() < (mMonthPagerAdapter.getCount() - 1);
  }

  /**
   * The formatter must exist before initView, because setCurrentDate there calls updateUi, which
   * formats the title; attributes must be loaded first because initView reads the visibility,
   * paging and adapter flags.
   */
  private void init(AttributeSet attrs) {
    //初始化日期格式.
    formatter = new HuiDefaultDateFormatYMDFormatter(getResources().getString(R.string.rx_calendar_month_title));
    //读取配置属性
    loadAttributeSet(attrs);
    //初始化view
    initView();
  }

  /**
   * 初始化日历视图
   */
  private void initView() {

    setBackgroundColor(ColorUtils.getNeutralf(getContext()));
    setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    //加载布局
    LayoutInflater.from(getContext()).inflate(R.layout.rx_calendar_viewpager_layout, this, true);

    //前移
    mCalendarGoForwardBtn = findViewById(R.id.hui_calendar_go_forward);
    // The two arrows and the title share the one mTitleVisible flag.
    mCalendarGoForwardBtn.setVisibility(mTitleVisible ? VISIBLE : GONE);
    //后退
    mCalendarGoBackBtn = findViewById(R.id.hui_calendar_go_back);
    mCalendarGoBackBtn.setVisibility(mTitleVisible ? VISIBLE : GONE);
    //日期文本
    mCalendarDateTextView = findViewById(R.id.hui_calendar_date_textview);
    mCalendarDateTextView.setVisibility(mTitleVisible ? VISIBLE : GONE);
    mCalendarDateTextView.setTextColor(ColorUtils.getNeutral2(getContext()));
    //分割线
    View divideLine = findViewById(R.id.hui_calendar_viewpager_divide_line);
    divideLine.setBackgroundColor(ColorUtils.getNeutral6(getContext()));
    //日历viewPager
    mCalendarViewPager = findViewById(R.id.hui_calendar_viewpager);
    mCalendarViewPager.setPagingEnabled(mPagingEnabled);
    // First day of week and the after-today flag are fixed when the adapter is built.
    mMonthPagerAdapter = new HuiMonthViewPagerAdapter(getContext(), mFirstDayOfWeek, mAfterDayEnable);
    mMonthPagerAdapter.setRangeDates(null, null);
    mCalendarViewPager.setAdapter(mMonthPagerAdapter);
    // mCurrentMonth is assigned first so updateUi has a value to format; at this point it holds
    // today's full date, not just the month.
    setCurrentDate(mCurrentMonth = CalendarDay.today());
    // Preselects today directly on the adapter, so no selection callback fires.
    setDateSelected(mCurrentMonth, true);
    // Listeners are attached after the first page move, so the initial positioning does not
    // trigger onPageSelected or a month-changed callback.
    setListener();
  }

  /**
   * 读取控件自定义样式配置属性
   */
  private void loadAttributeSet(AttributeSet attrs) {
    // With null attrs every getter below returns its default; the array is recycled once all four
    // values are read.
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HuiHorizontalCalendarView);
    mFirstDayOfWeek = typedArray.getInt(R.styleable.HuiHorizontalCalendarView_rx_calendar_firstweekday, Calendar.SUNDAY);
    mPagingEnabled = typedArray.getBoolean(R.styleable.HuiHorizontalCalendarView_rx_calendar_paging_enabled, true);
    mTitleVisible = typedArray.getBoolean(R.styleable.HuiHorizontalCalendarView_rx_calendar_title_visible, true);
    mAfterDayEnable = typedArray.getBoolean(R.styleable.HuiHorizontalCalendarView_rx_calendar_aftertoday_enable, true);
    typedArray.recycle();
  }

  /**
   * nowSelected is the state the tapped day should take: true when the tapped day was unselected.
   */
  private void onDateClicked(CalendarDay date, boolean nowSelected) {

    switch (mSelectionMode) {
      //不可选
      case 0:
        // Mode 0 turns any tap into clearing all selections.
        mMonthPagerAdapter.clearSelections();
        break;
      //单选
      case 1:

        // In single mode a tap on the already selected day does nothing; a new day replaces the
        // old one, and the listener hears only about the new day, with no false callback for the
        // old one.
        if (nowSelected) {
          //清空已选的日期.
          mMonthPagerAdapter.clearSelections();
          mMonthPagerAdapter.setDateSelected(date, true);
          //触发回调
          dispatchOnDateSelected(date, true);
        }
        break;
      //范围选择
      case 2:
        //更新日期状态
        mMonthPagerAdapter.setDateSelected(date, nowSelected);

        // Example: taps on A then B leave two dates, so the range is set with no callback; a third
        // tap on C makes three, so everything is cleared, only C stays selected and C is reported.
        if (mMonthPagerAdapter.getSelectedDates().size() > 2) {
          mMonthPagerAdapter.clearSelections();
          mMonthPagerAdapter.setDateSelected(date, nowSelected);
          //触发回调
          dispatchOnDateSelected(date, nowSelected);
        } else if (mMonthPagerAdapter.getSelectedDates().size() == 2) {

          List<CalendarDay> selectedDays = mMonthPagerAdapter.getSelectedDates();
          // Orders the pair so the range starts at the earlier day: taps on the 20th then the 5th
          // give a range from the 5th to the 20th.
          if (selectedDays.get(0).isAfter(selectedDays.get(1))) {
            mMonthPagerAdapter.setSelectedRangeDate(selectedDays.get(1), selectedDays.get(0));
          } else {
            mMonthPagerAdapter.setSelectedRangeDate(selectedDays.get(0), selectedDays.get(1));

          }


        } else {
          // One or zero dates left, for example after unselecting one end of a range, so the range
          // highlight is removed and the tapped date is reported with its new state.
          mMonthPagerAdapter.clearSelectRangeDate();
          //触发回调
          dispatchOnDateSelected(date, nowSelected);
        }
        break;
      default:
        break;
    }
  }

  private void setListener() {
    //向后退
    mCalendarGoBackBtn.setOnClickListener(v -> {
      ClickTracker.onClick(v);
      // updateUi disables this button on the first page, so the index does not go below 0 through
      // it.
      mCalendarViewPager.setCurrentItem(mCalendarViewPager.getCurrentItem() - 1, true);
    });

    //向前移
    mCalendarGoForwardBtn.setOnClickListener(v -> {
      ClickTracker.onClick(v);
      mCalendarViewPager.setCurrentItem(mCalendarViewPager.getCurrentItem() + 1, true);
    });

    //日期点击监听
    mMonthPagerAdapter.setOnDateClickListener(this);
    //月份viewPager切换监听
    mCalendarViewPager.addOnPageChangeListener(this);
  }


  ///////api///////

  /**
   * 设置校历选择模式
   *
   * @param selectionMode 选取模式
   */
  private void setSelectionMode(@SelectionMode int selectionMode) {
    //当前选择模式
    final int currentMode = this.mSelectionMode;

    // The previous mode is kept in currentMode so the transition can depend on where it came from.
    this.mSelectionMode = selectionMode;
    //调整选择模式
    switch (this.mSelectionMode) {
      //单选
      case 1:
        // Switching from range mode re-selects the last date of the existing selection through
        // setSelectedDate.
        if (currentMode == 2 &&
                !this.getSelectedDates().isEmpty()) {
          this.setSelectedDate(this.getSelectedDate());
        }
        break;
      //范围选择
      case 2:
        this.clearSelection();
        break;
      //不可选
      case 0:
      default:
        // Any value other than 1 or 2 is stored as mode 0.
        this.mSelectionMode = 0;
        if (currentMode != 0) {
          this.clearSelection();
        }
        break;
    }
    // The adapter only allows selection when the requested mode is nonzero.
    this.mMonthPagerAdapter.setSelectionEnabled(selectionMode != 0);
  }

  public void clearSelection() {
    // Reads the selection first, then clears the adapter and reports each read date as deselected.
    final List<CalendarDay> dates = this.getSelectedDates();
    this.mMonthPagerAdapter.clearSelections();
    for (CalendarDay date : dates) {
      dispatchOnDateSelected(date, false);
    }
  }

  protected void dispatchOnDateSelected(CalendarDay date, boolean selected) {
    // Without a listener, selection changes are silent.
    if (mDateSelectedChangelistener != null) {
      mDateSelectedChangelistener.onDateSelected(date, selected);
    }
  }

  protected void dispatchOnMonthChanged(CalendarDay date) {
    if (mMonthChangeListener != null) {
      mMonthChangeListener.onMonthChanged(date);
    }
  }

  /**
   * 获取当前月份
   *
   * @return 当前的月份
   */
  public CalendarDay getCurrentDate() {
    // Reads the adapter item for the visible page rather than mCurrentMonth.
    return this.mMonthPagerAdapter.getItem(this.mCalendarViewPager.getCurrentItem());
  }

  /**
   * 获取每周的第一天.
   *
   * @return first day of week
   */
  public int getFirstDayOfWeek() {
    return mFirstDayOfWeek;
  }

  /**
   * 获取日历的最大日期.
   *
   * @return MaximumDate Of Calendar
   */
  public CalendarDay getMaximumDate() {
    return mMaxDate;
  }

  /**
   * 获取日历的最小日期.
   *
   * @return MinimumDate Of Calendar
   */
  public CalendarDay getMinimumDate() {
    return mMinDate;
  }

  /**
   * 获取最后选中的日期.
   *
   * @return Selected CalendarDay
   */
  public CalendarDay getSelectedDate() {
    final List<CalendarDay> dates = this.mMonthPagerAdapter.getSelectedDates();
    if (dates.isEmpty()) {
      return null;
    }
    // The last entry of the adapter's list counts as the latest selection; null when nothing is
    // selected.
    return dates.get(dates.size() - 1);
  }

  /**
   * 获取选中的所有日期.
   *
   * @return all Selected CalendarDays
   */
  public List<CalendarDay> getSelectedDates() {
    return this.mMonthPagerAdapter.getSelectedDates();
  }

  /**
   * 实现OnDateClickListener中的方法
   *
   * @param dateView 选中的日期视图
   */
  @Override
  public void onDateClickListener(View dateView) {
    if (dateView instanceof HuiMonthDayView) {
      HuiMonthDayView hDayView = (HuiMonthDayView) dateView;
      final CalendarDay date = hDayView.getDate();
      // When days after today are disabled, taps on them are dropped before any selection logic
      // runs.
      if (hDayView.afterToday() && !mAfterDayEnable) {
        return;
      }
      // The requested state is the inverse of the view's current selected state.
      this.onDateClicked(date, !dateView.isSelected());
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Runs for swipes, arrow taps and setCurrentDate calls made after setListener has registered
    // this listener.
    this.mCurrentMonth = this.mMonthPagerAdapter.getItem(position);
    //同步当前月份.
    this.updateUi();

    dispatchOnMonthChanged(this.mCurrentMonth);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    //实现接口方法
  }


  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // Assumes the state came from onSaveInstanceState. The saved range is applied first, then the
    // selection is replaced, which reports the current dates as deselected; restored dates go
    // through setDateSelected without callbacks.
    final SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());

    this.setCalendarRangeDates(savedState.minDate, savedState.maxDate);
    this.clearSelection();
    for (CalendarDay date : savedState.selectedDates) {
      this.setDateSelected(date, true);
    }
    // A saved null current date leaves the page unchanged, because setCurrentDate returns early on
    // null.
    this.setCurrentDate(savedState.currentDate);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    final Parcelable parcelable = super.onSaveInstanceState();
    SavedState savedState = new SavedState(parcelable);
    // Stores the visible page's month, taken from the adapter.
    savedState.currentDate = this.getCurrentDate();
    savedState.maxDate = this.getMaximumDate();
    savedState.minDate = this.getMinimumDate();
    savedState.selectedDates = this.getSelectedDates();
    return savedState;
  }

  /**
   * 设置可用日期范围.
   *
   * @param min Min Date In Calendar
   * @param max Max Date In Calendar
   */
  public void setCalendarRangeDates(CalendarDay min, CalendarDay max) {
    // Fields and adapter are updated together so the getters and saved state match what the pager
    // shows.
    this.mMinDate = min;
    this.mMaxDate = max;
    this.mMonthPagerAdapter.setRangeDates(min, max);
  }

  /**
   * 根据Calendar设置当前显示的日期.
   *
   * @param calendar Calendar
   */
  public void setCurrentDate(Calendar calendar) {
    this.setCurrentDate(CalendarDay.from(calendar));
  }

  public void setCurrentDate(CalendarDay day) {
    this.setCurrentDate(day, true);
  }

  /**
   * 设置当前显示的日期.
   *
   * @param day     CalendarDay
   * @param animate 是否显示过渡动画
   */
  public void setCurrentDate(CalendarDay day, boolean animate) {
    if (day == null) {
      return;
    }
    // The adapter maps the day to its month page index.
    final int pos = this.mMonthPagerAdapter.getIndexForDay(day);
    this.mCalendarViewPager.setCurrentItem(pos, animate);
    //同步ui
    this.updateUi();
  }

  /**
   * 自定义日期格式
   *
   * @param formatter DateFormatYMFormatter
   */
  public void setDateFormatYMFormatter(DateFormatYMFormatter formatter) {
    // A null formatter is ignored and the previous one stays in use.
    if (formatter != null) {
      //可设置格式化的对象.
      this.formatter = formatter;
      //同步ui
      this.updateUi();
    }
  }

  /**
   * 设置日期为单选/多选指定的日期
   *
   * @param day     CalendarDay
   * @param checked 是否选中
   */
  public void setDateSelected(CalendarDay day, boolean checked) {
    // Goes straight to the adapter: no selection-mode check and no listener callback.
    if (day == null) {
      return;
    }
    this.mMonthPagerAdapter.setDateSelected(day, checked);
  }

  public void setDatesEnabled(List<CalendarDay> disableDateList) {
    mMonthPagerAdapter.setDatesEnabled(disableDateList);
  }

  /**
   * 设置选中日期变化监听
   *
   * @param listener 日期变化监听
   */
  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    mDateSelectedChangelistener = listener;
  }

  /**
   * 设置月份变化监听
   *
   * @param listener 月份变化监听
   */
  public void setOnMonthChangedListener(OnMonthChangedListener listener) {
    mMonthChangeListener = listener;
  }

  /**
   * 设置标题点击事件.
   *
   * @param listener the new click listener
   */
  public void setOnTitleClickListener(OnClickListener listener) {
    this.mCalendarDateTextView.setOnClickListener(listener);
  }

  /**
   * A non-null day is added to the existing selection without clearing others and without a
   * callback; null clears everything and reports each removed date.
   */
  public void setSelectedDate(CalendarDay day) {
    if (day != null) {
      this.setDateSelected(day, true);
    } else {
      this.clearSelection();
    }
  }

  public void setSelectedDate(Calendar calendar) {
    this.setSelectedDate(CalendarDay.from(calendar));
  }


  /**
   * 同步UI,更新日期、判断样式
   */
  private void updateUi() {
    //设置顶部的日期.
    this.mCalendarDateTextView.setText(this.formatter.format(this.mCurrentMonth));
    //根据范围设置翻页按钮是否可用
    this.mCalendarGoBackBtn.setEnabled(this.canGoBack());
    // Each arrow is enabled only while a neighbouring page exists in that direction.
    this.mCalendarGoForwardBtn.setEnabled(this.canGoForward());
  }

  /**
   * The write order in writeToParcel must match the read order in the Parcel constructor: min,
   * max, selected list, current.
   */
  private static class SavedState extends BaseSavedState {

    CalendarDay currentDate = null;
    CalendarDay maxDate = null;
    CalendarDay minDate = null;
    List<CalendarDay> selectedDates = new ArrayList<>();

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    private SavedState(Parcel source) {
      super(source);
      // CalendarDay's class loader is used to read the nested CalendarDay parcelables.
      ClassLoader loader = CalendarDay.class.getClassLoader();
      this.minDate = source.readParcelable(loader);
      this.maxDate = source.readParcelable(loader);
      // Field initializers run right after super(source), so selectedDates is already an empty
      // list for readTypedList to fill.
      source.readTypedList(this.selectedDates, CalendarDay.CREATOR);
      this.currentDate = source.readParcelable(loader);
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      // Each CalendarDay is written with flags 0, and the selected list as a typed list that
      // CalendarDay.CREATOR reads back.
      dest.writeParcelable(this.minDate, 0);
      dest.writeParcelable(this.maxDate, 0);
      dest.writeTypedList(this.selectedDates);
      dest.writeParcelable(this.currentDate, 0);
    }
  }

}
