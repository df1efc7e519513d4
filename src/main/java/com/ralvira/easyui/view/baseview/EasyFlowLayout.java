/*
 * ViewGroup that places visible children left to right and wraps to a new row when the next child
 * would pass the right padding. onMeasure measures each child, runs the same wrapping to find the
 * total height, and stores one row height, shared by every row, in lineHeight. onLayout then
 * repeats the walk with that value, so it depends on a preceding measure pass. The gaps come from
 * the childSpaceH and childSpaceV attributes.
 */
package com.ralvira.easyui.view.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvira.easyui.R;

public class EasyFlowLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;
    private Context context;

    public EasyFlowLayout(Context context) {
        super(context);
        this.context = context;
    }

    public EasyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
    }

    public EasyFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
    }


    private void initAttrs(AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EasyFlowLayout);
        horizontalSpacing = ta.getDimensionPixelOffset(R.styleable.EasyFlowLayout_childSpaceH,0);
        verticalSpacing = ta.getDimensionPixelOffset(R.styleable.EasyFlowLayout_childSpaceV,0);
        ta.recycle();
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //获得容器的宽度
        int width = r - l;

        int count = getChildCount();

        //保证第一个view 放到左上
        int layout_x = getPaddingLeft();
        int layout_y = getPaddingTop();

        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != View.GONE) {
                int child_w = child.getMeasuredWidth();
                int child_h = child.getMeasuredHeight();

                //剩余宽度不足时换行
                if ((layout_x + child_w) > width - getPaddingRight()) {
                    layout_x = getPaddingLeft();
                    layout_y = layout_y + lineHeight;
                }
                child.layout(layout_x,
                        layout_y,
                        layout_x + child_w,
                        layout_y + child_h);

                // The horizontal gap follows each child, so it only affects where the next child
                // goes.
                layout_x += child_w + horizontalSpacing;
            }
        }
    }


    /**
     * The tallest visible child plus verticalSpacing, written by onMeasure and read by onLayout.
     * Every row advances by this single value, even when its own children are shorter.
     */
    private int lineHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获得上级给我的宽
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        //获得上及给me 的高
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();


        int count = getChildCount();

        //根绝子view 测量出 每一行的高度
        //还需要子 view的高度
        int layout_x = getPaddingLeft();
        int layout_y = getPaddingTop();


        lineHeight = 0;
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);

            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);// 量好了
                int child_w = child.getMeasuredWidth();
                int child_h =child.getMeasuredHeight();
                // Taken before the wrap test, so the value covers all visible children rather than
                // only the current row.
                lineHeight = Math.max(lineHeight, child_h+verticalSpacing);

                //判断一行中剩余的空间 是否小于子长度
                if ((layout_x + child_w) > sizeWidth + getPaddingLeft()) {
                    layout_x = getPaddingLeft();
                    layout_y = layout_y + lineHeight;
                }

                layout_x += child_w + horizontalSpacing;
            }
        }
        // Width is always the spec size, even under wrap_content.
        int realWidth = sizeWidth + getPaddingLeft() + getPaddingRight();
        // Under EXACTLY the height stays the spec size.
        int realHeight = sizeHeight + getPaddingTop() + getPaddingBottom();


        // For the example above, UNSPECIFIED gives 48 + 48 = 96 before the extra pixels are added
        // below.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            //UNSPECIFIED情况的处理,一个无责任的模式值建议我们设置成 我的真实的建议高度
            realHeight = layout_y + lineHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            //最高不要超过 测量的高度
            int my_calc_Height = layout_y + lineHeight;
            realHeight = my_calc_Height < sizeHeight ? my_calc_Height : sizeHeight;
        }
        // Five pixels are added in every mode, so the example ends at 101 and an EXACTLY spec of
        // 300 yields 305.
        realHeight = realHeight+5;

        setMeasuredDimension(realWidth, realHeight);
    }
}
