/*
 * Draws a single date cell of the calendar as a text view whose look depends on its CalendarDay,
 * selection, enabled state and range membership. Each onDraw paints ShapeDecorator shapes behind
 * the text, first a range band and then either the selected center shape or a stroke for today,
 * and calls updateStyle to pick text size and color from CalendarAttr. updateVisibility, run by
 * setDate, setEnabled, setupSelection and setAfterTodayEnable, decides whether the cell shows and
 * whether it gets disabled. The decorator's bounds follow the view size through onLayout.
 */
package com.calnonia.staff.visit.calendar.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;

import calendar.decor.ShapeDecorator;

/**
 * Calendar 中最基本的日期单元Item
 *
 */
public class HUIBaseItemView extends AppCompatTextView {

    /**
     * Today's stroke shape, built on the first today draw and then reused.
     */
    protected Drawable backgroundDrawable;
    private Drawable selectedDrawable;

    protected boolean selectInRange;
    protected boolean afterTodayEnable = true;
    /**
     * Passed to ShapeDecorator.getDrawable to choose the range shape; setSelectInRange updates it
     * together with selectInRange.
     */
    protected int currentTimeType = 0;

    /**
     * Both flags must be true for the cell to be visible.
     */
    protected boolean visibleInMonth = true;
    protected boolean validInMonth = true;

    protected CalendarDay date;
    private CalendarAttr attr;
    private ShapeDecorator shapeHelper;


    public HUIBaseItemView(Context context) {
        this(context, null);

    }

    public HUIBaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HUIBaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Creates the decorator before any draw; width is still 0 here, so its bounds are set
        // later in onLayout.
        setSelectShape(ShapeDecorator.TYPE_ROUNDED);
        setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }

        attr = new CalendarAttr();
        applyDefaultStyle();

        // Defaults to today so getTodayOffset has a date before setDate is called.
        date = CalendarDay.today();
    }



    private void drawRange(Canvas canvas) {
        // Fetched on every draw because the shape depends on currentTimeType.
        Drawable range = shapeHelper.getDrawable(currentTimeType, attr.rangeBgColor);
        if (range != null) {
            range.draw(canvas);
        }

    }

    /**
     * item选种的种子样式
     */
    private void drawSelected(Canvas canvas) {
        if (isSelected() && isEnabled()) {
            // Created on the first selected draw with the selected color held by attr at that
            // time, then reused.
            if (selectedDrawable == null) {
                selectedDrawable = shapeHelper.getCenterDrawable(attr.selectedBgColor);
            }
            selectedDrawable.draw(canvas);
        }
    }

    /**
     * item当前日期的标记
     */
    private void drawBackground(Canvas canvas) {
        if (backgroundDrawable == null) {
            backgroundDrawable = shapeHelper.getCenterStrokeDrawable(attr.todayStrokeColor);
        }
        backgroundDrawable.draw(canvas);
    }

    /**
     * Disabled text size, color and background, used by updateVisibility for cells that are not
     * enabled.
     */
    private void applyNormalStyle() {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr.disabledTextSize);
        this.setTextColor(attr.disabledTextColor);
        this.setBackgroundColor(attr.disabledBgColor);
    }

    /**
     * 一般时间段样式
     */
    private void applyDefaultStyle() {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr.defaultTextSize);
        this.setTextColor(attr.defaultTextColor);
        this.setBackgroundColor(attr.defaultBgColor);

    }

    /**
     * Today's text size and color; updateStyle uses it when the offset to today is 0.
     */
    private void applyDisabledStyle() {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr.todayTextSize);
        this.setTextColor(attr.todayTextColor);
    }

    private void applyRangeStyle() {

        Log.e("cal", "cal setRangeStyle " + attr.rangeTextSize + " HUIBaseCalendar.mAttr.mItemRangeColor" + attr.rangeTextColor);
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr.rangeTextSize);
        this.setTextColor(attr.rangeTextColor);
    }

    private void applySelectedStyle() {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr.selectedTextSize);
        this.setTextColor(attr.selectedTextColor);

    }

    private void updateVisibility() {
        if (validInMonth && visibleInMonth) {
            this.setVisibility(View.VISIBLE);
            // A positive offset means the date is after today; such dates are disabled when
            // afterTodayEnable is false, calling super so the overridden setEnabled does not run
            // updateVisibility again.
            if (getTodayOffset() > 0 && !afterTodayEnable) {
                super.setEnabled(false);
                applyNormalStyle();
            } else if (!isEnabled()) {
                applyNormalStyle();
            } else {
                applyDefaultStyle();
            }
        } else {
            // INVISIBLE keeps the cell occupying its place in the layout.
            this.setVisibility(View.INVISIBLE);
        }
    }

    private void updateStyle() {

        // Priority is selected, then today, then in-range, then default; a selected cell that is
        // also today gets the selected style.
        if (isSelected()) {
            applySelectedStyle();
        } else if (getTodayOffset() == 0) {
            applyDisabledStyle();
        } else if (selectInRange) {
            applyRangeStyle();
        } else {
            applyDefaultStyle();
        }
    }

    /**
     * 计算与今天的差值
     */
    public int getTodayOffset() {
        // Negative before today, 0 on today, positive after, at the date's own calendarField
        // granularity.
        return date.compareToToday();
    }

    public CalendarDay getDate() {
        return date;
    }


    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for the shapes drawn below.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Paint order matters: the range band first, the selected or today shape over it, the text
        // last.
        if (selectInRange && isEnabled()) {
            drawRange(canvas);
        }
        if (isSelected() && isEnabled()) {
            drawSelected(canvas);
        } else if (getTodayOffset() == 0) {
            drawBackground(canvas);
        }
        // Style is recomputed each draw so the text matches the current selection and today state
        // before the superclass draws it.
        updateStyle();
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width = Math.abs(right - left);
        final int height = Math.abs(bottom - top);
        // Keeps decorator shapes sized to the cell whenever layout changes.
        shapeHelper.updateBounds(width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int min = getResources().getDimensionPixelSize(R.dimen.hui_calendar_32dp);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an EXACTLY width is honored, other modes use the 32dp minimum, and any smaller
        // width is raised to it; e.g. EXACTLY 20px with a 64px minimum measures 64px. Height is
        // always the 48dp dimension.
        int dw = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY ? min : width;
        int dh = getResources().getDimensionPixelSize(R.dimen.hui_calendar_48dp);
        dw = Math.max(dw, min);
        super.onMeasure(MeasureSpec.makeMeasureSpec(dw, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dh, MeasureSpec.EXACTLY));

    }

    public void setAfterTodayEnable(boolean afterTodayEnable) {
        this.afterTodayEnable = afterTodayEnable;
        updateVisibility();
    }

    public void setAttr(CalendarAttr mAttrs) {
        if (mAttrs != null) {
            this.attr = mAttrs;
        }
        // A null argument keeps the previous attr but still redraws.
        invalidate();

    }


    /**
     * Set the content of the view
     *
     * @param content the content.
     */
    protected void setContent(String content) {
        final CharSequence oldContent = this.getText();
        final Object[] spans;
        if (oldContent instanceof Spanned) {
            Spanned sp = (Spanned) getText();
            // Collects every span on the old text so its styling carries over.
            spans = sp.getSpans(0, oldContent.length(), Object.class);
        } else {
            spans = null;
        }

        SpannableString newContent = new SpannableString(content);
        if (spans != null) {
            for (Object oldSpan : spans) {
                // Each old span is stretched over the whole new text.
                newContent.setSpan(oldSpan, 0, newContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(newContent);
    }

    public void setCurrentTimeType(int type) {
        // Does not redraw; the new type shows at the next draw.
        currentTimeType = type;
    }

    public void setDate(CalendarDay date) {
        this.date = date;
        updateVisibility();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Unchanged values return early so updateVisibility does not rerun.
        if (enabled == isEnabled()) {
            return;
        }
        super.setEnabled(enabled);
        updateVisibility();
    }

    public void setSelectInRange(boolean selectInRange, int type) {
        // Restyles and redraws only when the flag or the shape type changes.
        if (this.currentTimeType != type || selectInRange != this.selectInRange) {
            this.selectInRange = selectInRange;
            this.currentTimeType = type;
            updateStyle();
            invalidate();
        }

    }

    public void setSelectShape(int shapeType) {
        // The same type keeps the current decorator; otherwise a new one is made and, if the view
        // is already laid out, sized at once.
        if (shapeHelper != null && shapeHelper.type == shapeType) {
            return;
        }
        shapeHelper = ShapeDecorator.create(this, shapeType);
        if (getWidth() > 0) {
            shapeHelper.updateBounds(getWidth(), getHeight());
        }
        shapeHelper.type = shapeType;
    }

    @Override
    public void setSelected(boolean selected) {
        // Unchanged values return early so the style is not recomputed.
        if (selected == isSelected()) {
            return;
        }
        super.setSelected(selected);
        updateStyle();
    }

    public void setupSelection(boolean visibleInMonth, boolean validInMonth) {
        this.visibleInMonth = visibleInMonth;
        this.validInMonth = validInMonth;
        updateVisibility();
    }

}
