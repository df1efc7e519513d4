/*
 * Draws a faint, rotated and tiled watermark of two text lines over whatever lies below it. The
 * lines are built from the current user's name, phone and organization plus the current time. A
 * main-thread Handler redraws the view on a timer while it is attached, and the overridden
 * invalidate rebuilds the lines before each redraw so the time stays current. Touches are not
 * consumed, so the overlay does not block the views beneath it.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import utils.DateUtils;
import utils.DensityUtils;
import utils.ResourceUtils;
import app.util.UserInfoUtils;

public class WaterMarkView extends View {
    /**
     * Holds at most one pending message 11. Attaching removes any pending one before posting, and
     * detaching removes it so no redraw runs off-screen.
     */
    Handler handler;
    private int degree;
    private int horizontalGap;
    private TextPaint paint;
    private int textAlpha;
    private int textColor;
    private int textGap;
    private List<String> textLineList;
    private int textSize;
    private int verticalGap;

    public WaterMarkView(Context context) {
        super(context);
        // Re-posts itself, so while attached the view redraws every 120000 ms, which is 2 minutes.
        // With minute-precision time, the shown time can lag by up to two minutes.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                WaterMarkView.this.invalidate();
                WaterMarkView.this.handler.sendEmptyMessageDelayed(11, 120000L);
            }
        };
        init(context);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                WaterMarkView.this.invalidate();
                WaterMarkView.this.handler.sendEmptyMessageDelayed(11, 120000L);
            }
        };
        init(context);
    }

    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                WaterMarkView.this.invalidate();
                WaterMarkView.this.handler.sendEmptyMessageDelayed(11, 120000L);
            }
        };
        init(context);
    }

    private void initParams(Context context) {
        this.degree = -30;
        this.horizontalGap = DensityUtils.dpToPx(45.0f, context);
        this.verticalGap = DensityUtils.dpToPx(90.0f, context);
        this.textSize = DensityUtils.spToPx(12.0f, context);
        this.textGap = DensityUtils.dpToPx(2.0f, context);
        this.textAlpha = 30;
        this.textColor = ResourceUtils.getColor(2131099963);
    }

    /**
     * Builds a fresh list each time, replacing any list set through setTextLineList.
     */
    private void setPrintList() {
        ArrayList<String> arrayList = new ArrayList<>();
        this.textLineList = arrayList;
        arrayList.add(UserInfoUtils.getUserName() + ' ' + UserInfoUtils.getUserPhone());
        this.textLineList.add(UserInfoUtils.getOrgName() + ' ' + DateUtils.formatCurrentTime("yyyy.MM.dd HH:mm"));
    }

    public void init(Context context) {
        initParams(context);
        this.paint = new TextPaint();
        Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansHans-Regular.otf");
        this.paint.setFakeBoldText(false);
        this.paint.setAntiAlias(true);
        this.paint.setTypeface(createFromAsset);
        // Alpha is set after the color because setColor also sets alpha. A value of 30 out of 255
        // makes the text about 12% opaque.
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        this.paint.setAlpha(this.textAlpha);
        this.paint.setTextSkewX(0.0f);
        this.paint.setStrokeWidth(0.0f);
        setPrintList();
        // Starts the timer even before the view is attached. onAttachedToWindow clears and
        // restarts it, so the first tick falls two minutes after attaching.
        this.handler.sendEmptyMessageDelayed(11, 120000L);
    }

    /**
     * Every redraw request through this method refreshes the lines, so the drawn time is the time
     * of the last invalidate.
     */
    @Override // android.view.View
    public void invalidate() {
        setPrintList();
        super.invalidate();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        if (this.textLineList == null || this.textLineList.size() == 0) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        canvas.save();
        float width = measuredWidth;
        float height = measuredHeight;
        // Rotating about the centre by -30 degrees tilts the text counterclockwise. The loops
        // below cover -0.5 to 1.5 times the width and -0.2 to 1.2 times the height, so the rotated
        // tiles still reach the corners.
        canvas.rotate(this.degree, width * 0.5f, height * 0.5f);
        float maxTextWidth = this.paint.measureText(this.textLineList.get(0));
        // The row step is the vertical gap plus one text height and gap per line. With a 90 px
        // gap, 12 px text and a 2 px line gap, two lines give 90 + 2 × 14 = 118 px.
        float rowStep = this.verticalGap;
        for (int i = 0; i < this.textLineList.size(); i++) {
            if (maxTextWidth < this.paint.measureText(this.textLineList.get(i))) {
                maxTextWidth = this.paint.measureText(this.textLineList.get(i));
            }
            rowStep += this.textSize + this.textGap;
        }
        // Columns are as wide as the widest line plus the horizontal gap. A 155 px line and a 45
        // px gap give 200 px columns and a 100 px offset on odd rows.
        float columnStep = maxTextWidth + this.horizontalGap;
        int rowOffset = Math.round(0.5f * columnStep);
        float y = (-measuredHeight) * 0.2f;
        float rowIndex = 0.0f;
        // every other row is shifted by half a column to stagger the marks
        while (y < height * 1.2f) {
            for (float x = (-measuredWidth) * 0.5f; x < width * 1.5f; x += columnStep) {
                for (int i = 0; i < this.textLineList.size(); i++) {
                    // Empty lines are skipped but keep their slot, so the next line still draws
                    // one text height lower.
                    if (!TextUtils.isEmpty(this.textLineList.get(i))) {
                        if (rowIndex % 2.0f == 0.0f) {
                            canvas.drawText(this.textLineList.get(i), x, (this.textSize + this.textGap) * i + y, this.paint);
                        } else {
                            canvas.drawText(this.textLineList.get(i), rowOffset + x, (this.textSize + this.textGap) * i + y, this.paint);
                        }
                    }
                }
            }
            y += rowStep;
            rowIndex += 1.0f;
        }
        canvas.restore();
    }

    public void refreshMark() {
        invalidate();
    }

    /**
     * Calls the base invalidate so the override does not rebuild the list. The next timer tick
     * still calls invalidate and replaces this list with the user lines.
     */
    public void setTextLineList(List<String> list) {
        this.textLineList = list;
        super.invalidate();
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.handler.removeMessages(11);
        this.handler.sendEmptyMessageDelayed(11, 120000L);
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        this.handler.removeMessages(11);
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
