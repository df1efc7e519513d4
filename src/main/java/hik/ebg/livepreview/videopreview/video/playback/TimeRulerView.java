/*
 * Draws one day as a horizontal ruler: shaded rectangles for recorded segments, a tick and label
 * every two hours, and a line at the current time. Positions map linearly from the day's midnight
 * across the view's width. A tap maps back the same way and reports the chosen time to
 * OnChooseTimeListener. The setters do not redraw, so callers invalidate afterwards, as
 * PlaybackFragment does.
 */
package hik.ebg.livepreview.videopreview.video.playback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 一天 24 小时的时间尺：画出有录像的时段与当前时刻，点一下选时刻
 */
public class TimeRulerView extends View {
    /**
     * Length of the ruler in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint recordPaint = new Paint();
    private final Paint timePaint = new Paint();
    /**
     * The view's own list: setTimeInfos replaces its contents instead of keeping the caller's
     * list.
     */
    private final List<TimeInfo> timeInfos = new ArrayList<>();
    /**
     * Midnight of the shown day; every x position is measured from it.
     */
    private Calendar day = startOfDay(Calendar.getInstance());
    private Calendar time;
    private OnChooseTimeListener listener;

    public TimeRulerView(Context context) {
        this(context, null);
    }

    public TimeRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scalePaint.setColor(Color.GRAY);
        scalePaint.setTextSize(24);
        recordPaint.setColor(0x662196F3);
        timePaint.setColor(0xFFF39800);
        timePaint.setStrokeWidth(3);
    }

    /**
     * Null clears all segments.
     */
    public void setTimeInfos(List<TimeInfo> infos) {
        timeInfos.clear();
        if (infos != null) {
            timeInfos.addAll(infos);
        }
    }

    /**
     * 当前时刻
     */
    public void setTime(Calendar time) {
        this.time = time;
    }

    /**
     * 换成 calendar 所在的那一天
     */
    public void changeCalendar(Calendar calendar) {
        // Drops the time of day, so any moment of a date selects the same ruler.
        day = startOfDay(calendar);
    }

    /**
     * 最后一段录像的结束时刻（毫秒）；没有录像时为这一天的最后一刻
     */
    public long getMaxTime() {
        // Scans every segment rather than taking the last one, so the list need not be sorted.
        Calendar max = null;
        for (TimeInfo info : timeInfos) {
            if (max == null || info.end.after(max)) {
                max = info.end;
            }
        }
        // With no segments the result is midnight plus DAY minus 1 ms, that is, 23:59:59.999 of
        // the shown day.
        return max == null ? day.getTimeInMillis() + DAY - 1 : max.getTimeInMillis();
    }

    /**
     * 该时刻落在某段录像里
     */
    public boolean currentTimeIsInRecordRegion(Calendar calendar) {
        for (TimeInfo info : timeInfos) {
            // Both ends are inclusive: a time equal to start or end counts as inside.
            if (!calendar.before(info.start) && !calendar.after(info.end)) {
                return true;
            }
        }
        return false;
    }

    public void setOnChooseTimeListener(OnChooseTimeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (TimeInfo info : timeInfos) {
            canvas.drawRect(xOf(info.start, width), 0, xOf(info.end, width), height, recordPaint);
        }
        // Draws 13 ticks, from 0 to 24 every two hours; on a 480 px view, hour 6 sits at x = 120.
        for (int hour = 0; hour <= 24; hour += 2) {
            float x = width * hour / 24f;
            canvas.drawLine(x, height * 0.7f, x, height, scalePaint);
            canvas.drawText(String.valueOf(hour), x, height * 0.6f, scalePaint);
        }
        if (time != null) {
            float x = xOf(time, width);
            canvas.drawLine(x, 0, x, height, timePaint);
        }
    }

    private float xOf(Calendar calendar, int width) {
        long offset = calendar.getTimeInMillis() - day.getTimeInMillis();
        // The offset is clamped to the day, so a segment starting before midnight begins at x 0.
        // For example, 06:00 on a 480 px view gives 480 × 21,600,000 / 86,400,000 = 120.
        return width * Math.max(0, Math.min(DAY, offset)) / (float) DAY;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger lift, and only when the view has a width, so the division below
        // never divides by zero.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            Calendar chosen = (Calendar) day.clone();
            // The fraction of the width becomes the same fraction of the day, clamped to 0..1. A
            // lift at x 240 of 480 gives midnight plus 12 hours.
            chosen.setTimeInMillis(day.getTimeInMillis() + (long) (DAY * Math.max(0f, Math.min(1f, event.getX() / getWidth()))));
            time = chosen;
            invalidate();
            if (listener != null) {
                listener.onChooseTime(chosen);
            }
        }
        // Returning true keeps the rest of the gesture, up to ACTION_UP, coming to this view.
        return true;
    }

    private static Calendar startOfDay(Calendar calendar) {
        // Works on a clone, so the caller's Calendar is left unchanged.
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    /**
     * onChooseTime fires on finger lift; onMoveTime does nothing by default.
     */
    public interface OnChooseTimeListener {
        void onChooseTime(Calendar calendar);

        /** The ruler is being dragged (the time is not chosen yet). */
        default void onMoveTime(Calendar calendar) {
        }
    }

    /**
     * 一段录像
     */
    public static class TimeInfo {
        /**
         * The Calendars are stored as given, not copied.
         */
        public final Calendar start;
        public final Calendar end;

        public TimeInfo(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
        }
    }
}
