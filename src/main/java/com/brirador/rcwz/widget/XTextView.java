/*
 * Extends a text view with a label painted in front of its text and an optional rounded outline.
 * setTagText widens the left padding by the label's width plus a gap, so the view's own text
 * starts after the label. onDraw then paints the label in that freed space on the same baseline.
 */
package com.brirador.rcwz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with an optional label drawn before it (the text keeps only the value) and an optional
 * rounded border, as the part's forms and status badges show them.
 */
public class XTextView extends AppCompatTextView {

    private final Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTagText = "";
    private int mBasePaddingLeft;
    private int mBorderColor;

    public XTextView(Context context) {
        this(context, null);
    }

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The padding from layout is kept as the base, so repeated setTagText calls recompute from
        // it instead of adding up.
        mBasePaddingLeft = getPaddingLeft();
        mTagPaint.setColor(getCurrentTextColor());
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setTagText(String tagText) {
        mTagText = tagText == null ? "" : tagText;
        mTagPaint.setTextSize(getTextSize());
        // The gap is one text size: with 40 px text and a label 100 px wide, the left padding
        // grows by 140 px.
        int gap = mTagText.isEmpty() ? 0 : (int) getTextSize();
        setPadding(mBasePaddingLeft + (int) mTagPaint.measureText(mTagText) + gap, getPaddingTop(),
                getPaddingRight(), getPaddingBottom());
    }

    public void setTagTextColor(int color) {
        mTagPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mTagText.isEmpty()) {
            canvas.drawText(mTagText, mBasePaddingLeft, getBaseline(), mTagPaint);
        }
        // A colour of 0 means no border, so fully transparent black cannot be used as a border
        // colour.
        if (mBorderColor != 0) {
            // Insetting by half the stroke keeps the whole line inside the view. The corner radius
            // is a quarter of the height.
            float half = mBorderPaint.getStrokeWidth() / 2;
            float radius = getHeight() / 4f;
            canvas.drawRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half), radius, radius, mBorderPaint);
        }
    }
}
