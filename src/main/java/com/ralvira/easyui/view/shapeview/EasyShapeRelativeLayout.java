/*
 * Builds a RelativeLayout whose border, dash, corner radii, per-side lines and pressed or selected
 * colors come from XML attributes copied into a ShapeViewHelper. Both constructors read every
 * attribute into the helper before calling its initialize. At draw time the background and
 * children are painted first, then the helper's dividers, then the TouchRipple on top. The
 * helper's state comes from the clickType attribute. It decides whether touches reach the helper
 * as a press, as a selection toggle or not at all, and whether setSelected has any effect.
 */
package com.ralvira.easyui.view.shapeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ralvira.easyui.R;

/**可设置形状的相对布局，状态模式ShapeViewHelper 【点击】【选择】 两种状态-点击状态*/
public class EasyShapeRelativeLayout extends RelativeLayout {
    /**
     * One helper per view holds every style value and the state; touch handling, drawing and
     * setSelected all read or change it.
     */
    private ShapeViewHelper shape=new ShapeViewHelper(this);
    /**
     * Gets the same touch events as the helper in BUTTON and SELECTED states and is drawn last in
     * onDraw.
     */
    private TouchRipple clickEffect=new TouchRipple(this);


    /**
     * Attributes are read after super returns; by then both field initializers have run, so shape
     * and clickEffect exist when initAttributes uses them.
     */
    public EasyShapeRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }
    public EasyShapeRelativeLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet,defStyle);
        initAttributes(context, attributeSet);
    }


    /**
     * Each attribute missing from XML falls back to 0; for a color that is the ARGB int 0, fully
     * transparent.
     */
    private void initAttributes(Context context,AttributeSet attributeSet){
        TypedArray a=context.obtainStyledAttributes(attributeSet, R.styleable.EasyShapeRelativeLayout);
        shape.borderWidth= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_strokeWidth, 0);
        shape.dashWidth= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_strokeDashGapWidth, 0);
        shape.dashGap= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_strokeDashGap, 0);
        shape.borderColor= a.getColor(R.styleable.EasyShapeRelativeLayout_strokeColor, 0);
        shape.pressedBorderColor=a.getColor(R.styleable.EasyShapeRelativeLayout_strokeColorPressed, 0);

        // Radii use getDimensionPixelOffset, which truncates, while the sizes above use
        // getDimensionPixelSize, which rounds and keeps any non-zero size at least 1px; for
        // example 0.4px gives 0 here but 1 there.
        shape.cornerRadius= a.getDimensionPixelOffset(R.styleable.EasyShapeRelativeLayout_corners, 0);
        shape.topLeftRadius= a.getDimensionPixelOffset(R.styleable.EasyShapeRelativeLayout_cornerLeftTop, 0);
        shape.bottomLeftRadius= a.getDimensionPixelOffset(R.styleable.EasyShapeRelativeLayout_cornerLeftBottom, 0);
        shape.topRightRadius= a.getDimensionPixelOffset(R.styleable.EasyShapeRelativeLayout_cornerRightTop, 0);
        shape.bottomRightRadius= a.getDimensionPixelOffset(R.styleable.EasyShapeRelativeLayout_cornerRightBottom, 0);

        shape.normalColor= a.getColor(R.styleable.EasyShapeRelativeLayout_solidColor, 0);
        shape.pressedColor= a.getColor(R.styleable.EasyShapeRelativeLayout_solidColorPressed, 0);

        shape.strokeWidth= a.getDimensionPixelOffset(R.styleable.EasyShapeRelativeLayout_lineWidth, 0);
        shape.leftLineColor= a.getColor(R.styleable.EasyShapeRelativeLayout_lineLeftColor, 0);
        shape.leftLineSelectedColor= a.getColor(R.styleable.EasyShapeRelativeLayout_lineLeftColorPressed, 0);
        shape.rightLineColor= a.getColor(R.styleable.EasyShapeRelativeLayout_lineRightColor, 0);
        shape.rightLineSelectedColor= a.getColor(R.styleable.EasyShapeRelativeLayout_lineRightColorPressed, 0);
        shape.topLineColor= a.getColor(R.styleable.EasyShapeRelativeLayout_lineTopColor, 0);
        shape.topLineSelectedColor= a.getColor(R.styleable.EasyShapeRelativeLayout_lineTopColorPressed, 0);
        // The bottom line colors are stored in normalFillColor and pressedFillColor.
        shape.normalFillColor= a.getColor(R.styleable.EasyShapeRelativeLayout_lineBottomColor, 0);
        shape.pressedFillColor= a.getColor(R.styleable.EasyShapeRelativeLayout_lineBottomColorPressed, 0);

        // Line margins are read as whole pixels; each side's line takes one edge offset plus two
        // insets along its length.
        shape.leftLineX= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineLeftMarginLeft, 0);
        shape. leftLineTop= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineLeftMarginTop, 0);
        shape.leftLineBottomInset=a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineLeftMarginBottom, 0);

        shape.rightLineInset= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineRightMarginRight, 0);
        shape.rightLineTop= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineRightMarginTop, 0);
        shape.rightLineBottomInset= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineRightMarginBottom, 0);

        shape.topLineY= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineTopMarginTop, 0);
        shape.lineLeftInset= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineTopMarginLeft, 0);
        shape.lineRightInset= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineTopMarginRight, 0);

        shape.bottomInset= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineBottomMarginBottom, 0);
        shape.leftInset= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineBottomMarginLeft, 0);
        shape.rightInset= a.getDimensionPixelSize(R.styleable.EasyShapeRelativeLayout_lineBottomMarginRight, 0);

        // This writes the helper directly rather than calling setSelected, so the View's own
        // selected flag stays false.
        shape.selected=a.getBoolean(R.styleable.EasyShapeRelativeLayout_shapeSelected, false);
        // A value of -1 means clickType is absent, which maps to NON; 0 maps to BUTTON and 1 to
        // SELECTED.
        int clickType = a.getInt(R.styleable.EasyShapeRelativeLayout_clickType, -1);
        if (clickType!=-1) {
            switch (clickType){
                case 0:shape.state=ShapeViewHelper.State.BUTTON;break;
                case 1:shape.state=ShapeViewHelper.State.SELECTED;break;
            }
        }else {
            shape.state=ShapeViewHelper.State.NON;
        }

        // Recycled only after the last read, since a recycled TypedArray must not be read again;
        // initialize runs last so it sees every field set above.
        a.recycle();
        shape.initialize();
    }

    public ShapeViewHelper getShape() {
        return shape;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order sets stacking: super paints first, the dividers go over it, and the ripple
        // goes over both.
        super.onDraw(canvas);
        shape.drawDividers(canvas);
        clickEffect.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only delegates; children are placed by RelativeLayout as usual.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feedback is skipped unless the view is enabled, focusable and clickable. The event still
        // reaches super in every case, so click handling stays that of a plain RelativeLayout.
        if (isEnabled() && isFocusable() && isClickable()) {
            switch (shape.state){
                case BUTTON:
                    shape.handleTouch(event);
                    clickEffect.onTouchEvent(event);
                    break;
                case SELECTED:
                    // Only the action code is passed, so the helper toggles from the action alone,
                    // without coordinates.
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
        // Delegates unchanged, so the click listener fires as for any View.
        return super.performClick();
    }
    @Override
    public void setSelected(boolean selected) {
        // In NON state the call is ignored entirely, including super, so isSelected keeps its
        // previous value.
        if (shape.state== ShapeViewHelper.State.NON){
            return;
        }
        // The helper flag is set before super, so the redraw that super.setSelected requests on a
        // change already sees the new value.
        shape.selected=selected;
        super.setSelected(selected);
    }
}
