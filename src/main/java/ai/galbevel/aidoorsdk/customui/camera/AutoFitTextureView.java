/*
 * Sizes a TextureView so it keeps a set width-to-height ratio inside the space its parent offers.
 * setAspectRatio stores the ratio and asks for a new layout, and onMeasure then shrinks one side
 * to fit that ratio; while either ratio value is zero the view takes the full size it is offered.
 */
package ai.galbevel.aidoorsdk.customui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

    /**
     * Zero in either ratio field means no ratio is set, and onMeasure then skips the ratio math,
     * which also avoids dividing by zero.
     */
    private int mRatioWidth = 0;//比例宽
    private int mRatioHeight = 0;//比例高

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置相机及界面的比例
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        // Needed so onMeasure runs again with the new ratio.
        requestLayout();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Keeps the full width when the height the ratio would need from the offered height is
            // more than the offered width; e.g. ratio 4:3 in 1080 by 1920 gives 1920*4/3 = 2560,
            // more than 1080, so the view is measured 1080 by 1080*3/4 = 810, with integer
            // division rounding down.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width,  width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }

}
