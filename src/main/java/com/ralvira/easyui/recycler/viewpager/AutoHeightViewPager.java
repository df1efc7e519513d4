/*
 * Measures a ViewPager whose height follows its pages instead of filling the parent. After the
 * normal ViewPager measure sets the width, onMeasure measures again either every attached child or
 * only the child at the current item's index. resolveHeight then turns each child's measured
 * height into a pager height under the incoming spec. setAutoAllItem chooses between the two
 * modes, and the choice takes effect on the next measure.
 */
package com.ralvira.easyui.recycler.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {

    private boolean autoAllItem;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * EXACTLY keeps the spec size. AT_MOST caps the child height at the spec size. UNSPECIFIED
     * returns the child height unchanged, and a null child gives 0.
     */
    private int resolveHeight(int heightMeasureSpec, View view) {
        int resultHeight;

        //得到模式
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        //得到具体大小
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            //如果具体的值或者match_parent , 都设置为具体的值
            resultHeight = specSize;
        } else {
            resultHeight = view != null ? view.getMeasuredHeight() : 0;
            //如果为wrap_content , 设置为内容的值
            if (specMode == MeasureSpec.AT_MOST) {
                resultHeight = Math.min(resultHeight, specSize);
            }
        }
        return resultHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (autoAllItem) {
            //如果每一个子view的高度不同，wrap_content 就选择最大的一个
            int maxHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view != null) {
                    // Children get the pager's own specs, so children of 120 and 200 under AT_MOST
                    // 150 resolve to 120 and 150, and the pager takes the maximum, 150.
                    view.measure(widthMeasureSpec, heightMeasureSpec);
                }
                int h = resolveHeight(heightMeasureSpec, view);
                if (maxHeight < h) {
                    maxHeight = h;
                }
            }
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        } else {
            final View view = getChildAt(getCurrentItem());
            if (view != null) {
                view.measure(widthMeasureSpec, heightMeasureSpec);
            }
            setMeasuredDimension(getMeasuredWidth(), resolveHeight(heightMeasureSpec, view));
        }
    }

    public void setAutoAllItem(boolean autoAllItem) {
        this.autoAllItem = autoAllItem;
    }

}
