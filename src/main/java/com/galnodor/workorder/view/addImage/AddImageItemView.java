/*
 * An ImageView that makes itself square: its height is forced to equal the width it is given.
 */
package com.galnodor.workorder.view.addImage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 新增图片自定义ImageView，将item的实际宽度高度填充给imageview
 */

public class AddImageItemView extends AppCompatImageView {
    public AddImageItemView(Context context) {
        super(context);
    }

    public AddImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by an EXACTLY spec the size of the width spec. A 200px width
        // spec, for example, yields a 200px-high view, whatever the parent offered for height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
    }
}
