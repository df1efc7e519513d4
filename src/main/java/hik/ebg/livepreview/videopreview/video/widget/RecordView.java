/*
 * Shows a pill-shaped recording badge with a blinking dot and an elapsed mm:ss time. startRecord
 * starts two clocks that run side by side. One is a self-reposting runnable that swaps the dot
 * between red and transparent each second. The other is a CountDownTimer that writes the elapsed
 * time on each tick and calls the Callback when the limit in minutes is reached. stopRecord and
 * detaching from the window stop the blinking, and stopRecord also cancels the countdown.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class RecordView extends AppCompatTextView {

    private static final String TAG = RecordView.class.getSimpleName();
    /**
     * The default limit is counted in minutes, since createTimer multiplies it by MINUTE.
     */
    public static int MAX_RECORD_TIME = 30;
    private static final String FORMAT_DEFAULT = "%02d:%02d";
    private static final int MINUTE = 1 * 60 * 1000;
    private static int COUNT_INTERVAL = 1000;
    private ShapeDrawable redDot, transDot;
    private String timeFormat;
    private int maxRecordTime;
    private CountDownTimer countDownTimer;
    private int colorIndex;
    private int[] colors = {
            android.R.color.holo_red_dark,
            android.R.color.transparent,
    };
    private long startRecordTimeMillis;

    /**
     * Alternates the left compound drawable between the two dots and reposts itself every second
     * until removed by stopRecord or onDetachedFromWindow.
     */
    private Runnable showTask = new Runnable() {
        @Override
        public void run() {
            Drawable drawable = getCompoundDrawables()[0];
            if (drawable == redDot) {
                setCompoundDrawablesWithIntrinsicBounds(transDot, null, null, null);
            } else if (drawable == transDot) {
                setCompoundDrawablesWithIntrinsicBounds(redDot, null, null, null);
            }
            postDelayed(this, COUNT_INTERVAL);
        }
    };

    public RecordView(Context context) {
        this(context, null);
    }

    public int getMaxRecordTime() {
        return maxRecordTime;
    }

    /**
     * Counts whole seconds since the last startRecord, truncated; for example, 65,900 ms gives 65.
     */
    public int getRecordSeconds() {
        return (int) ((System.currentTimeMillis() - startRecordTimeMillis) / 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(showTask);
    }

    /**
     * The timer's length is fixed when it is created, so it is rebuilt. A countdown that was
     * running is cancelled and not restarted; the new limit takes effect on the next startRecord.
     */
    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        countDownTimer.cancel();
        countDownTimer = createTimer();
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void startRecord(Callback callback) {
        startRecordTimeMillis = System.currentTimeMillis();
        postDelayed(showTask, COUNT_INTERVAL);
        // The callback is stored before the timer starts, so onFinish sees the current one.
        this.callback = callback;
        setVisibility(VISIBLE);
        // Cancelling before starting restarts the countdown from the full limit if it was already
        // running.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    public void stopRecord() {
        removeCallbacks(showTask);
        countDownTimer.cancel();
        setVisibility(GONE);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, android.R.color.white));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        GradientDrawable gradientDrawable = new RecordView.RoundCornerDrawable();
        gradientDrawable.setColor(0x99000000);
        setBackground(gradientDrawable);
        setCompoundDrawablePadding(dp2px(7));
        int ver = dp2px(6);
        int hor = dp2px(12);
        setPadding(hor, ver, hor, ver);
        timeFormat = FORMAT_DEFAULT;
        maxRecordTime = MAX_RECORD_TIME;
        countDownTimer = createTimer();
        redDot = new ShapeDrawable(new OvalShape());
        int size = dp2px(5);
        redDot.getPaint().setColor(color(0));
        redDot.setIntrinsicHeight(size);
        redDot.setIntrinsicWidth(size);
        transDot = new ShapeDrawable(new OvalShape());
        transDot.getPaint().setColor(color(1));
        transDot.setIntrinsicHeight(size);
        transDot.setIntrinsicWidth(size);
        setCompoundDrawablesWithIntrinsicBounds(redDot, null, null, null);
    }

    private int color(int colorIndex) {
        return ContextCompat.getColor(getContext(), colors[colorIndex]);
    }

    /**
     * onTick turns the time remaining into elapsed time. With a limit of 30 minutes the total is
     * 1,800,000 ms. A tick with 1,735,000 ms left gives 65,000 ms elapsed, 65 seconds, and so the
     * text "01:05".
     */
    private CountDownTimer createTimer() {
        return new CountDownTimer(maxRecordTime * MINUTE, COUNT_INTERVAL) {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onCountDownFinish();
                }
                setVisibility(GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long millis = maxRecordTime * MINUTE - millisUntilFinished;
                long seconds = millis / COUNT_INTERVAL;
                setText(String.format(timeFormat, seconds / 60, seconds % 60));
            }
        };
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5, truncated to 14.
     */
    private int dp2px(int dp) {
        Resources resources = getResources();
        float density = resources.getDisplayMetrics().density;
        float scaledDensity = dp * density + 0.5f;
        return (int) scaledDensity;
    }

    private Callback callback;

    public interface Callback {
        void onCountDownFinish();
    }

    /**
     * Sets the corner radius to half the shorter side whenever the bounds change, giving a pill
     * shape. For example, 120 by 40 gives a radius of 20.
     */
    private static class RoundCornerDrawable extends GradientDrawable {
        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            int min = Math.min(bounds.width(), bounds.height()) / 2;
            setCornerRadius(min);
        }
    }
}
