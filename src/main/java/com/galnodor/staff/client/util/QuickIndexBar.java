/*
 * Draws the 26 letters evenly down the view's height and maps a touch's vertical position to a
 * letter, calling the listener whenever the touched letter changes during a press.
 */
package com.galnodor.staff.client.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A column of the letters A–Z beside a list; touching a letter reports it. */
public class QuickIndexBar extends View {
    public interface onItemClickListenner {
        void onLetterSelected(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onItemClickListenner listener;
    /**
     * Index last reported in the current press, or -1 between presses, so a drag that stays on one
     * letter reports it only once.
     */
    private int touched = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemtClickListenner(onItemClickListenner l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each letter gets a cell of height/26 with its baseline three quarters down: at a
            // height of 520 the cell is 20 and "B" is drawn at 35.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Same cell division: at a height of 520, a touch at y 45 gives index 2, which is
                // "C".
                int index = (int) (event.getY() / (getHeight() / (float) LETTERS.length));
                if (index >= 0 && index < LETTERS.length && index != touched) {
                    touched = index;
                    if (listener != null) {
                        listener.onLetterSelected(LETTERS[index]);
                    }
                }
                return true;
            default:
                // Lifting or cancelling ends the press, so touching the same letter again reports
                // it anew.
                touched = -1;
                return true;
        }
    }
}
