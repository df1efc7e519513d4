/*
 * Draws a list of PickerViewType entries as fixed-height rows around the selected index and lets a
 * vertical drag step that index by whole rows. setData replaces the items and resets the
 * selection, setSelected ignores out-of-range indexes, and onDraw places every row relative to
 * mSelected, so a new selection shifts the whole column.
 */
package com.brirador.rcwz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brirador.rcwz.bean.PickerViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker: the items stand in rows, the selected one in the middle; dragging moves
 * the selection by whole rows.
 */
public class PickerScrollView extends View {

    private final List<PickerViewType> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRowHeight;
    private int mSelected;
    private float mDownY;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRowHeight = 44 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * density);
    }

    public void setData(List<PickerViewType> data) {
        mData.clear();
        mData.addAll(data);
        mSelected = 0;
        invalidate();
    }

    /** Selects the item at this index of the data. */
    public void setSelected(int index) {
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            invalidate();
        }
    }

    public PickerViewType getSelected() {
        return mData.isEmpty() ? null : mData.get(mSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is five rows, so the selected row in the middle has two rows above
        // and two below it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRowHeight * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mData.size(); i++) {
            // Row i sits (i - mSelected) rows from the centre: with mSelected 3, row 1 is drawn at
            // centerY - 2 * mRowHeight.
            float y = centerY + (i - mSelected) * mRowHeight;
            if (y < -mRowHeight || y > getHeight() + mRowHeight) {
                continue;
            }
            mPaint.setColor(i == mSelected ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent moves the baseline so that the text is
            // centred vertically on y.
            canvas.drawText(mData.get(i).menuName, getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag distance is truncated toward zero, so a finger moved up 1.5 rows gives
                // 1. Upward motion gives a positive count and a higher index.
                int rows = (int) ((mDownY - event.getY()) / mRowHeight);
                if (rows != 0) {
                    // The target is clamped to the valid range. On empty data it becomes 0, which
                    // setSelected rejects.
                    setSelected(Math.max(0, Math.min(mData.size() - 1, mSelected + rows)));
                    // Resetting the anchor after a step drops the leftover fraction, so each
                    // further step needs a full row of movement.
                    mDownY = event.getY();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
