/*
 * Draws a centered search icon and hint text inside an EditText while it holds no text, on top of
 * the normal drawing. Icon and text sizes come from screen density at construction, the icon
 * drawable is loaded on attach and released on detach, and setHint swaps the drawn text.
 */
package com.brirador.rcwz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatEditText;

import com.brirador.rcwz.R;

/**
 * 默认搜索框+显示文字
 */

public class SearchView extends AppCompatEditText {
    
    //搜索图标、文字大小、颜色、字符
    float searchSize = 0f, textSize = 0f;
    int textColor = Color.BLACK;
    String hintText = "搜索";
    Drawable mDrawable;
    Paint paint;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitResource(context, attrs);
        InitPaint();
    }

    /**
     * The icon, an 8 px gap and the hint are centered as one group, with around = (width − icon −
     * textWidth − 8) / 2; the canvas is also shifted by the scroll offsets so the group stays in
     * place when the field scrolls.
     */
    private void DrawSearchIcon(Canvas canvas) {
        if (getText().toString().length() == 0) {    // 没有输入文字时显示
            float w = paint.measureText(hintText);

            final float textHeight = getFontLeading(paint);

            final float around = (getWidth() - searchSize - w - 8) / 2;

            final float top = (getHeight() - searchSize) / 2.0f;

            canvas.save();
            canvas.translate(around + getScrollX(), top + getScrollY());
            if (null != mDrawable) {
                mDrawable.draw(canvas);
            }
            // The baseline centers the font's top-to-bottom height vertically, then subtracts top
            // because the canvas is already translated down by that amount.
            canvas.drawText(hintText, searchSize + 8, (getHeight() - (getHeight() - textHeight) / 2.0f) - paint.getFontMetrics().bottom - top, paint);
            canvas.restore();
        }
    }

    private void InitPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    private void InitResource(Context context, AttributeSet attrs) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts 18 dp to pixels, with +0.5 rounding on truncation; at density 2 this gives
        // 36.5, so the drawable bounds become 36 px square.
        searchSize = dm.density * 18 + 0.5f;
        textColor = 0xff8e8e93;
        textSize = dm.density * 14 + 0.5f;
    }

    public float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null == mDrawable) {
            // A load failure is swallowed and leaves mDrawable null, and drawing then shows only
            // the hint text.
            try {
                mDrawable = getContext().getResources().getDrawable(R.drawable.wz_ic_search);
                mDrawable.setBounds(0, 0, (int) searchSize, (int) searchSize);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDrawable != null) {
            mDrawable.setCallback(null);
            mDrawable = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawSearchIcon(canvas);
    }

    /**
     * A String argument selects this overload, which changes only the drawn hint, not the
     * EditText's own hint; the paint is rebuilt and the view redrawn.
     */
    public void setHint(String hint) {
        this.hintText = hint;
        InitPaint();
        invalidate();
    }
}
