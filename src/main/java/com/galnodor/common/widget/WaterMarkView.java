/*
 * Draws a faint, rotated, repeating grid of text lines across its whole area and never takes
 * touches. By default the lines come from user info and the current time and are rebuilt on every
 * invalidate. A caller can pass its own lines with setTextLineList, which stops the rebuild until
 * null is passed. While the view is attached, a main-thread handler invalidates it first after two
 * minutes and then every ten minutes, so the shown time stays current; detaching cancels it.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galnodor.common.R;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkView extends View {

    /**
     * Canvas rotation in degrees; the negative value turns the text counter-clockwise about the
     * view center.
     */
    private int rotation;
    /**
     * Extra space added after the widest line to get the column pitch.
     */
    private int horizontalPadding;
    /**
     * Extra space added to each row on top of the lines' own height.
     */
    private int verticalPadding;
    private int textSize;
    private int lineSpacing;
    /**
     * Alpha from 0 to 255; 30 keeps the text faint.
     */
    private int textAlpha;
    private int textColor;
    private TextPaint textPaint;
    private List<String> textLines;
    /**
     * True while the lines came from setTextLineList; it stops invalidate from rebuilding them.
     */
    private boolean customLines;

    public WaterMarkView(Context context) {
        super(context);
        init(context);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initSizes(Context context) {
        rotation = -30;
        horizontalPadding = DensityUtils.dp2px(45f, context);
        verticalPadding = DensityUtils.dp2px(90f, context);
        textSize = DensityUtils.sp2px(12f, context);
        lineSpacing = DensityUtils.dp2px(2f, context);
        textAlpha = 30;
        textColor = ResourceUtils2.getColor(R.color.gray_aa8A8C8D);
    }

    /**
     * Reuses the existing list, clearing it first, so it always holds exactly these two lines.
     */
    private void buildTextLines() {
        if (textLines == null) {
            textLines = new ArrayList<>();
        }

        textLines.clear();
        textLines.add(UserInfoUtils.getUserNickname() + " " + UserInfoUtils.getUserPhone());
        textLines.add((UserInfoUtils.getUserAccount()) + " " + DateUtils.formatNow("yyyy.MM.dd HH:mm"));
    }

    public void init(Context context) {
        initSizes(context);

        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        textPaint.setFakeBoldText(false);// 不加粗
        textPaint.setAntiAlias(true);// 去除锯齿
        textPaint.setColor(textColor);// 设置画笔颜色
        textPaint.setTextSize(textSize);// 设置字体大小
        // Alpha must be set after setColor, because setColor also sets the paint's alpha and would
        // override it.
        textPaint.setAlpha(textAlpha);// 初始化画笔透明度
        textPaint.setTextSkewX(0f); //设置字体倾斜适度
        textPaint.setStrokeWidth(0);// 描边宽度

        buildTextLines();
    }

    /**
     * Refreshes the watermark while the view is attached; onAttachedToWindow schedules the first
     * refresh and onDetachedFromWindow cancels it.
     */
    Handler refreshHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
            // Each message posts the next one, so there is one chain; onAttachedToWindow removes
            // any pending message first so a second attach does not start a second chain.
            refreshHandler.sendEmptyMessageDelayed(11, 10 * 60 * 1000);
        }
    };

    @Override
    public void invalidate() {
        // Unless lines were set through setTextLineList, every invalidate rebuilds both lines from
        // user info and the current time, replacing whatever the list holds.
        if (!customLines) {
            buildTextLines();
        }
        super.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshHandler.removeMessages(11);
        refreshHandler.sendEmptyMessageDelayed(11, 2 * 60 * 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending message ends the chain, so nothing keeps invalidating a detached
        // view.
        refreshHandler.removeMessages(11);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no lines nothing is drawn, and the canvas is neither rotated nor saved.
        if (textLines == null || textLines.size() == 0) {
            return;
        }

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        canvas.save();// 保存画布
        // Rotating about the center keeps the tiled grid centered on the view.
        canvas.rotate(rotation, measuredWidth * 0.5f, measuredHeight * 0.5f);// 设置画布旋转的角度

        float maxMeasureLength = textPaint.measureText(textLines.get(0));

        float measureHeight = verticalPadding;

        // The widest line sets the column pitch, so no line overlaps the next column.
        for (int i = 0; i < textLines.size(); i++) {
            if (maxMeasureLength < textPaint.measureText(textLines.get(i))) {
                maxMeasureLength = textPaint.measureText(textLines.get(i));
            }

            // Each line adds its height plus spacing to the row pitch. Example: verticalPadding
            // 270 px, textSize 36 and lineSpacing 6 with two lines give a pitch of 270 + 2 × 42 =
            // 354 px.
            measureHeight += (textSize + lineSpacing);
        }

        float measureLength = (maxMeasureLength + horizontalPadding);

        // Half a column, used to shift every other row so the grid is staggered; a pitch of 200 px
        // gives a shift of 100.
        int doubleIntFloat = Math.round(0.5f * measureLength);

        float temp = 0.0f;
        // Rows run from -20% to 120% of the height and columns from -50% to 150% of the width, so
        // the rotated grid still covers the corners.
        for (float f = -1 * measuredHeight * 0.2f; f < measuredHeight * 1.2f; f += measureHeight) {
            for (float j = -1 * measuredWidth * 0.5f; j < measuredWidth * 1.5f; j += measureLength) {
                for (int i = 0; i < textLines.size(); i++) {
                    // Empty lines are skipped but keep their slot, so later lines do not move up.
                    if (!TextUtils.isEmpty(textLines.get(i))) {
                        // temp counts rows: even rows start at j, odd rows at j plus half a
                        // column.
                        if (temp % 2.0f == 0) {
                            canvas.drawText(textLines.get(i), j, f + (textSize + lineSpacing) * i, textPaint);
                        } else {
                            canvas.drawText(textLines.get(i), j + doubleIntFloat, f + (textSize + lineSpacing) * i, textPaint);
                        }
                    }
                }
            }
            temp++;
        }

        canvas.restore();// 恢复画布
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the view never consumes a touch, so the watermark does not block
        // input.
        return false;
    }

    /**
     * The given list is kept as is, so later changes the caller makes show up at the next draw.
     * Passing null switches back to the generated lines: invalidate sees customLines false and
     * buildTextLines creates a new list.
     */
    public void setTextLineList(List<String> textLineList) {
        this.textLines = textLineList;
        this.customLines = textLineList != null;
        invalidate();
    }
}
