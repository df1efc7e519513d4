/*
 * Builds a rounded-rectangle state background for a host view and paints optional edge lines and a
 * bottom divider over it. Fields are set first, then initialize creates the paint and background;
 * drawDividers and refresh use that paint, so they must run after initialize. createBackground
 * wraps a normal and a pressed GradientDrawable in a StateListDrawable whose trigger depends on
 * state. The selected field picks colours in drawDividers, while the touch helpers change the
 * view's own selected flag, which drives the SELECTED background.
 */
package com.ralvira.easyui.view.shapeview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

public class ShapeViewHelper {

    /**
     * Picks what swaps the background: BUTTON reacts to pressing, SELECTED to the selected flag,
     * NON keeps the normal look throughout.
     */
    public enum State {
        BUTTON, //按钮
        SELECTED, //选中
        NON //什么都不需要
    }

    private View view;
    private Paint paint;

    /**
     * background drawable builder
     */
    int normalColor, pressedColor;
    int borderColor, pressedBorderColor, borderWidth;
    int normalFillColor, pressedFillColor;

    float strokeWidth;

    int leftInset, rightInset, bottomInset;
    float dashWidth, dashGap;

    float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    float cornerRadius;


    /**
     * left line
     */
    int leftLineColor, leftLineSelectedColor;
    int leftLineX, leftLineBottomInset, leftLineTop;

    /**
     * right line
     */
    int rightLineColor, rightLineSelectedColor, rightLineInset, rightLineBottomInset, rightLineTop;

    /**
     * top line
     */
    int topLineColor, topLineSelectedColor, topLineY;

    /**
     * 水平分割线位置（从左置右分割, 如果超过,只划线性长度部分）
     */
    int lineLeftInset, lineRightInset;

    /** text colours EasyShapeTextView keeps: normal, and while selected */
    int textColor, selectedTextColor;

    State state = State.NON;
    boolean selected;


    ShapeViewHelper(View v) {
        view = v;
    }

    @SuppressWarnings("deprecation")
    private void createBackground() {
        GradientDrawable normalDrawable = new GradientDrawable();
        GradientDrawable pressedDrawable = new GradientDrawable();

        normalDrawable.setColor(normalColor);
        // A dashWidth of zero gives a solid stroke; the pressed drawable uses the same width and
        // dashes, only its colour differs.
        normalDrawable.setStroke(borderWidth, borderColor, dashWidth, dashGap);
        if (cornerRadius > 0) {
            normalDrawable.setCornerRadius(cornerRadius);
        } else {
            // GradientDrawable reads eight values as x/y pairs clockwise from top-left, so each
            // radius is repeated to keep the corner circular, e.g. topLeftRadius 8 gives {8, 8,
            // ...}.
            float[] radius = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            normalDrawable.setCornerRadii(radius);
        }
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setGradientType(GradientDrawable.RECTANGLE);

        pressedDrawable.setColor(pressedColor);
        pressedDrawable.setStroke(borderWidth, pressedBorderColor, dashWidth, dashGap);
        if (cornerRadius > 0) {
            pressedDrawable.setCornerRadius(cornerRadius);
        } else {
            float[] radius = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            pressedDrawable.setCornerRadii(radius);
        }
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);

        StateListDrawable drawable = new StateListDrawable();
        switch (state) {
            case BUTTON:
                drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                drawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
                break;
            case SELECTED:
                drawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
                drawable.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);
                break;
            // Both entries hold the normal drawable, so pressing never changes the background.
            case NON:
                drawable.addState(new int[]{android.R.attr.state_pressed}, normalDrawable);
                drawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
                break;
        }

        view.setBackground(drawable);
    }

    void initialize() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);

        createBackground();

        // Pushes the starting selected flag to the view so a SELECTED background opens in the
        // matching drawable.
        if (state == State.SELECTED)
            view.setSelected(selected);
    }

    /**
     * Each line uses its selected colour when selected is set and that colour is non-zero,
     * otherwise its normal colour; a zero colour skips the line.
     */
    void drawDividers(Canvas canvas) {

        // Coordinates end at width-1 and height-1 so lines on the far edges stay inside the
        // canvas.
        int rightLimit = view.getMeasuredWidth() - 1;
        int bottomLimit = view.getMeasuredHeight() - 1;
        int left = 0, right = rightLimit, top = 0, bottom = bottomLimit;

        //left line
        if (leftLineSelectedColor != 0 && selected) {
            paint.setColor(leftLineSelectedColor);
            canvas.drawLine(leftLineX > 0 ? leftLineX : left, leftLineTop > 0 ? leftLineTop : top, leftLineX > 0 ? leftLineX : left, bottomLimit - leftLineBottomInset, paint);
        } else if (leftLineColor != 0) {
            paint.setColor(leftLineColor);
            canvas.drawLine(leftLineX > 0 ? leftLineX : left, leftLineTop > 0 ? leftLineTop : top, leftLineX > 0 ? leftLineX : left, bottomLimit - leftLineBottomInset, paint);
        }

        //right line
        if (rightLineSelectedColor != 0 && selected) {
            paint.setColor(rightLineSelectedColor);
            // A positive inset moves the line in from the right: width 100 and rightLineInset 4
            // give x = 99 - 4 = 95, otherwise x = 99.
            canvas.drawLine(rightLineInset > 0 ? rightLimit - rightLineInset : right, rightLineTop > 0 ? rightLineTop : top, rightLineInset > 0 ? rightLimit - rightLineInset : right, bottomLimit - rightLineBottomInset, paint);
        } else if (rightLineColor != 0) {
            paint.setColor(rightLineColor);
            canvas.drawLine(rightLineInset > 0 ? rightLimit - rightLineInset : right, rightLineTop > 0 ? rightLineTop : top, rightLineInset > 0 ? rightLimit - rightLineInset : right, bottomLimit - rightLineBottomInset, paint);
        }

        if (topLineSelectedColor != 0 && selected) {
            paint.setColor(topLineSelectedColor);
            canvas.drawLine(lineLeftInset > 0 ? lineLeftInset : left, topLineY > 0 ? topLineY : top, lineRightInset > 0 ? rightLimit - lineRightInset : right, topLineY > 0 ? topLineY : top, paint);
        } else if (topLineColor != 0) {
            paint.setColor(topLineColor);
            canvas.drawLine(lineLeftInset > 0 ? lineLeftInset : left, topLineY > 0 ? topLineY : top, lineRightInset > 0 ? rightLimit - lineRightInset : right, topLineY > 0 ? topLineY : top, paint);
        }

        // The bottom divider takes the fill colours; with neither set the method returns without
        // drawing it.
        if (pressedFillColor != 0 && selected) {
            paint.setColor(pressedFillColor);
            left = leftInset > 0 ? leftInset : left;
            right = rightInset > 0 ? rightLimit - rightInset : right;
            bottom = bottomInset > 0 ? bottomLimit - bottomInset : bottom;
        } else if (normalFillColor != 0) {
            paint.setColor(normalFillColor);
            left = leftInset > 0 ? leftInset : left;
            right = rightInset > 0 ? rightLimit - rightInset : right;
            bottom = bottomInset > 0 ? bottomLimit - bottomInset : bottom;
        } else {
            return;
        }

        // One horizontal line at the inset bottom: height 50 and bottomInset 2 give y = 49 - 2 =
        // 47.
        canvas.drawLine(left, bottom, right, bottom, paint);

    }

    /**
     * Only stores the colour; it shows once initialize or refresh rebuilds the background. Returns
     * this for chaining.
     */
    public ShapeViewHelper setBackgroundColor(int color) {
        normalColor = color;
        return this;
    }

    public void refresh() {
        paint.setStrokeWidth(strokeWidth);

        createBackground();

        if (state == State.SELECTED)
            view.setSelected(selected);
    }

    /**
     * Keeps the view selected from down until up or cancel, which shows the pressed drawable in
     * SELECTED mode.
     */
    void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setSelected(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                view.setSelected(false);
                break;
        }
    }

    /**
     * Sets the view to the opposite of the stored selected field on down and cancel; other actions
     * are ignored.
     */
    void toggleSelectionOnTouch(int action) {
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
            view.setSelected(!selected);
        }
    }
}
