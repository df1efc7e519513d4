/*
 * Builds an AppCompatTextView with the same border, corner, line and ripple handling as the layout
 * above, plus a text color that switches between a normal and a selected value. The helper stores
 * both colors. setTextColor updates the normal one, while setSelected changes the shown color
 * through the superclass, so the stored normal color survives. Attributes are read into the
 * helper, then initialize is called once all are set. Touches reach the helper and ripple only in
 * BUTTON or SELECTED state, and setSelected does nothing in NON state.
 */
package com.ralvira.easyui.view.shapeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvira.easyui.R;

/**可设置形状的文本视图,状态模式ShapeViewHelper 【点击】【选择】 NON的不实现*/
public class EasyShapeTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Holds the drawing values, the state and both text colors; touch, draw, text color and
     * selection paths all share it.
     */
    private ShapeViewHelper shape=new ShapeViewHelper(this);
    private TouchRipple clickEffect=new TouchRipple(this);


    /**
     * Field initializers have run by the time initAttributes is called, so shape is ready to
     * receive values.
     */
    public EasyShapeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }
    public EasyShapeTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet,defStyle);
        initAttributes(context, attributeSet);
    }


    @Override
    public boolean isSelected() {
        // Only delegates; the View flag tracks shape.selected through setSelected, except in NON
        // state, where neither changes.
        return super.isSelected();
    }
    @Override
    public void setTextColor(int color) {
        // Storing the value makes it the color shown again when the view is deselected.
        shape.textColor =color;
        super.setTextColor(color);
    }
    private void applyTextColor(boolean selected) {
        // Calls super.setTextColor directly; the overridden setTextColor would copy the selected
        // color into shape.textColor, so deselecting could no longer restore the normal one.
        super.setTextColor(selected?shape.selectedTextColor:shape.textColor);
    }
    /**
     * Unlike the layout, corner radii here use getDimensionPixelSize, so a non-zero fractional
     * radius such as 0.4px becomes 1px rather than 0.
     */
    protected void initAttributes(Context context,AttributeSet attributeSet){
        TypedArray a=context.obtainStyledAttributes(attributeSet, R.styleable.EasyShapeTextView);
        shape.borderWidth= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_strokeWidth, 0);
        shape.dashWidth= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_strokeDashGapWidth, 0);
        shape.dashGap= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_strokeDashGap, 0);
        shape.borderWidth= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_strokeWidth, 0);
        shape.borderColor= a.getColor(R.styleable.EasyShapeTextView_strokeColor, 0);
        shape.pressedBorderColor=a.getColor(R.styleable.EasyShapeTextView_strokeColorPressed, 0);

        shape.cornerRadius= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_corners, 0);
        shape.topLeftRadius= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_cornerLeftTop, 0);
        shape.bottomLeftRadius= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_cornerLeftBottom, 0);
        shape.topRightRadius= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_cornerRightTop, 0);
        shape.bottomRightRadius= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_cornerRightBottom, 0);

        shape.normalColor= a.getColor(R.styleable.EasyShapeTextView_solidColor, 0);
        shape.pressedColor= a.getColor(R.styleable.EasyShapeTextView_solidColorPressed, 0);
        //控件的可选状态的文本颜色变化
        shape.textColor =a.getColor(R.styleable.EasyShapeTextView_android_textColor, android.graphics.Color.BLACK);
        // Text color defaults to Color.BLACK when android:textColor is absent, and the selected
        // color falls back to it, so without textColorPressed selecting leaves the text unchanged.
        // For a color state list, getColor returns its default color.
        shape.selectedTextColor =a.getColor(R.styleable.EasyShapeTextView_textColorPressed,shape.textColor);

        shape.strokeWidth= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineWidth, 0);
        shape.leftLineColor= a.getColor(R.styleable.EasyShapeTextView_lineLeftColor, 0);
        shape.leftLineSelectedColor= a.getColor(R.styleable.EasyShapeTextView_lineLeftColorPressed, 0);
        shape.rightLineColor= a.getColor(R.styleable.EasyShapeTextView_lineRightColor, 0);
        shape.rightLineSelectedColor= a.getColor(R.styleable.EasyShapeTextView_lineRightColorPressed, 0);
        shape.topLineColor= a.getColor(R.styleable.EasyShapeTextView_lineTopColor, 0);
        shape.topLineSelectedColor= a.getColor(R.styleable.EasyShapeTextView_lineTopColorPressed, 0);
        // The bottom line colors go into normalFillColor and pressedFillColor.
        shape.normalFillColor= a.getColor(R.styleable.EasyShapeTextView_lineBottomColor, 0);
        shape.pressedFillColor= a.getColor(R.styleable.EasyShapeTextView_lineBottomColorPressed, 0);

        shape.leftLineX= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineLeftMarginLeft, 0);
        shape. leftLineTop= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineLeftMarginTop, 0);
        shape.leftLineBottomInset=a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineLeftMarginBottom, 0);

        shape.rightLineInset= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineRightMarginRight, 0);
        shape.rightLineTop= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineRightMarginTop, 0);
        shape.rightLineBottomInset= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineRightMarginBottom, 0);

        shape.topLineY= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineTopMarginTop, 0);
        shape.lineLeftInset= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineTopMarginLeft, 0);
        shape.lineRightInset= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineTopMarginRight, 0);

        shape.bottomInset= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineBottomMarginBottom, 0);
        shape.leftInset= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineBottomMarginLeft, 0);
        shape.rightInset= a.getDimensionPixelSize(R.styleable.EasyShapeTextView_lineBottomMarginRight, 0);
        // Only the helper flag is set here; the shown text color is not switched, so a view marked
        // selected in XML starts with the normal text color.
        shape.selected=a.getBoolean(R.styleable.EasyShapeTextView_shapeSelected, false);
        // Same mapping as the layout: -1 (absent) gives NON, 0 gives BUTTON, 1 gives SELECTED.
        int clickType = a.getInt(R.styleable.EasyShapeTextView_clickType, -1);

        if (clickType!=-1) {
            switch (clickType){
                case 0:shape.state=ShapeViewHelper.State.BUTTON;break;
                case 1:shape.state=ShapeViewHelper.State.SELECTED;break;
            }
        }else {
            shape.state=ShapeViewHelper.State.NON;
        }

        // Recycle follows the last read; initialize then sees all the values above.
        a.recycle();
        shape.initialize();
    }

    public ShapeViewHelper getShape() {
        return shape;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text is drawn by super first, then the dividers over it, then the ripple on top.
        shape.drawDividers(canvas);
        clickEffect.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The same gate as the layout applies. Returning super's result keeps TextView click and
        // long-press handling.
        if (isEnabled() && isFocusable() && isClickable()) {
            switch (shape.state){
                case BUTTON:
                    shape.handleTouch(event);
                    clickEffect.onTouchEvent(event);
                    break;
                case SELECTED:
                    shape.toggleSelectionOnTouch(event.getAction());
                    clickEffect.onTouchEvent(event);
                    break;
                default:break;
            }
        }
        return super.onTouchEvent(event);
    }
    @Override
    public boolean performClick() {
        // Delegates unchanged to the TextView click handling.
        return super.performClick();
    }
    @Override
    public void setSelected(boolean selected) {
        // In NON state the text color, the helper flag and the View flag all stay as they were.
        if (shape.state== ShapeViewHelper.State.NON){
            return;
        }
        // The color changes first, then the helper flag, then the View flag. When the flag
        // changes, super.setSelected refreshes drawable state and redraws with all three in
        // agreement.
        applyTextColor(selected);
        shape.selected=selected;
        super.setSelected(selected);
    }
}
