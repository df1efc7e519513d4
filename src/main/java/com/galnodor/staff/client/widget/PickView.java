/*
 * Keeps a list of texts and the index of the chosen one, drawing each text a row apart around the
 * view's centre, with the chosen one larger and darker. A touch drag turns whole rows of movement
 * into index steps, clamped to the ends of the list, and lifting the finger reports the chosen
 * text.
 */
package com.galnodor.staff.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the middle one is chosen; a drag up or down moves the choice one text per
 * row height, and the listener hears the text chosen when the finger lifts.
 */
public class PickView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final List<String> data = new ArrayList<>();
    private int selected;
    private onSelectListener selectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private final float rowHeight;

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Row height is 40 dp in pixels; text sizes, spacing and drag steps are all measured in
        // it.
        rowHeight = 40 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> datas) {
        data.clear();
        data.addAll(datas);
        // New data starts at the middle item: five items or four both choose index 2, and an empty
        // list leaves 0.
        selected = data.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            boolean chosen = i == selected;
            paint.setColor(chosen ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            paint.setTextSize(rowHeight * (chosen ? 0.55f : 0.4f));
            // Each text is offset from the centre by its distance from the chosen index; a third
            // of the text size lowers the baseline so the text sits near the line.
            canvas.drawText(data.get(i), getWidth() / 2f, centre + (i - selected) * rowHeight + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up gives a positive count and moves toward later items: with a
                // 120-pixel row, a 250-pixel drag steps 2 rows and downY moves by 240, so the
                // leftover 10 pixels count toward the next step.
                int rows = (int) ((downY - event.getY()) / rowHeight);
                if (rows != 0) {
                    selected = Math.max(0, Math.min(data.size() - 1, selected + rows));
                    downY -= rows * rowHeight;
                    invalidate();
                }
                // Only the choice at lift is reported, and nothing is reported for an empty list.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && selectListener != null && !data.isEmpty()) {
                    selectListener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
