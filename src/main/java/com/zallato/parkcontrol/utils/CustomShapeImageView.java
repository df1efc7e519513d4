/*
 * Image view subclass that reads shape, border colour, border width, corner radii and a
 * border-only flag from XML attributes into fields inherited from BaseImageView. The two
 * constructors that take attributes call sharedConstructor after super; the context-only
 * constructor skips it, so those fields keep whatever BaseImageView sets. Each corner radius left
 * unset falls back to roundRadius, which itself defaults to 20 pixels.
 */
package com.zallato.parkcontrol.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zallato.parkcontrol.R;

public class CustomShapeImageView extends BaseImageView {
    /**
     * Created without attributes, so none of the fields set in sharedConstructor are read here.
     */
    public CustomShapeImageView(Context context) {
        super(context);
    }

    private void sharedConstructor(Context context, AttributeSet attrs) {
        // The styled-attribute array must be released with recycle once all reads are done, as
        // happens at the end of this method.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomShapeImageView);
        //初始化形状，默认2
        mShape = mTypedArray.getInt(R.styleable.CustomShapeImageView_shape, 2);
        //初始化边框的颜色
        borderColor = mTypedArray.getColor(R.styleable.CustomShapeImageView_borderColor, 0);

        //初始化边框宽度
        borderWidth = mTypedArray.getDimensionPixelSize(R.styleable.CustomShapeImageView_imageBorderWidth, 0);
        //初始化矩形圆角的默认弧度
        roundRadius = mTypedArray.getDimensionPixelSize(R.styleable.CustomShapeImageView_roundRadius, 20);
        //初始化矩形4个角的可能不一样的弧度
        leftTopRadius = mTypedArray.getDimensionPixelSize(R.styleable.CustomShapeImageView_leftTopRadius, -1);
        // The -1 default marks a corner attribute as absent; for example, with roundRadius 20 and
        // only leftTopRadius set to 8, the left-top corner gets 8 and the other three get 20.
        if (leftTopRadius == -1) {
            leftTopRadius = roundRadius;
        }
        rightTopRadius = mTypedArray.getDimensionPixelSize(R.styleable.CustomShapeImageView_rightTopRadius, -1);
        if (rightTopRadius == -1) {
            rightTopRadius = roundRadius;
        }
        rightBottomRadius = mTypedArray.getDimensionPixelSize(R.styleable.CustomShapeImageView_rightBottomRadius, -1);
        if (rightBottomRadius == -1) {
            rightBottomRadius = roundRadius;
        }
        leftBottomRadius = mTypedArray.getDimensionPixelSize(R.styleable.CustomShapeImageView_leftBottomRadius, -1);
        if (leftBottomRadius == -1) {
            leftBottomRadius = roundRadius;
        }
        //初始化如果要边框，是否只绘制边框，默认false绘制填充，true只绘制边框
        onlyDrawBorder = mTypedArray.getBoolean(R.styleable.CustomShapeImageView_onlyDrawBorder, false);
        // After recycle the array may be reused elsewhere, so any new attribute read must be
        // placed above this line.
        mTypedArray.recycle();
    }

    /**
     * Only roundRadius changes; corner radii already copied from it in sharedConstructor keep
     * their old values, and nothing here asks the view to redraw.
     */
    public void setRs(int rs) {
        roundRadius = rs;
    }

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructor(context, attrs);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sharedConstructor(context, attrs);
    }
}
