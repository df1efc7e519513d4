/*
 * Draws a row of starCount star slots and lets a drag set the mark. initAttributes reads the
 * settings from XML and puts the filled image in a bitmap shader on the paint. onDraw paints the
 * empty image in each slot, then fills slots from the left with shader rects, the last one cut to
 * the fraction of starMark. onTouchEvent turns touch x into a mark for setStarMark, which rounds
 * it, notifies and redraws. On release it may instead report a whole-star mark to the dialog
 * listener.
 */
package com.galnodor.staff.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galnodor.staff.R;

public class StarBar extends View {
    /**
     * 星星之间的距离
     */
    private int starDistance = 0;
    /**
     * 星星个数
     */
    private int starCount = 5;
    /**
     * 星星大小
     */
    private int starSize;
    /**
     * 星星分数
     */
    private float starMark = 0;
    /**
     * 空星星Drawable
     */
    private Drawable starEmptyDrawable;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 星星图片bitmap
     */
    private Bitmap starFillBitmap;
    /**
     * 滑动是否只显示整星
     */
    private boolean integerMark = false;
    /**
     * 能否滑动设置分数
     */
    private boolean isMark = true;
    /**
     * 滑动结束后弹窗显示
     */
    private boolean isShow = true;
    /**
     * 回调
     */
    private OnStarChangeListener onStarChangeListener;
    /**
     * Gets the rounded-up whole-star mark when a touch ends while isShow is set; the stored mark
     * is then left unchanged.
     */
    private OnIsShowDialogListener onIsShowDialogListener;


    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 把Drawable转换为Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else {

            // Renders into a starSize square so the shader bitmap matches one slot;
            // Bitmap.createBitmap throws if starSize is zero or negative.
            Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, starSize, starSize);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Must run before measuring or drawing, because every other method reads the fields it sets.
     * Attributes are read by index (0 count, 1 gap, 2 empty image, 3 filled image, 4 size), so the
     * mRatingbar order must match.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        //设置View可点击，从而使onTouchEvent()方法有效
        setClickable(true);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.mRatingbar);
        //星星之间的距离
        starDistance = (int) typedArray.getDimension(1, 0);
        //星星的大小
        starSize = (int) typedArray.getDimension(4, 20);
        //星星的个数
        starCount = typedArray.getInteger(0, 5);
        //空星星图片
        starEmptyDrawable = typedArray.getDrawable(2);
        Drawable mFilledDrawable = typedArray.getDrawable(3);
        //满星星Bitmap
        starFillBitmap = drawableToBitmap(mFilledDrawable);
        //回收
        typedArray.recycle();
        //创建画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        //创建着色器,对画布进行着色,在封顶范围内绘制的任何内容都会使用此着色器
        if (starFillBitmap != null) {
            // CLAMP pins the bitmap at the canvas origin, which is why onDraw translates the
            // canvas instead of offsetting rects: each rect at (0,0) then lines up with a full
            // copy of the star.
            Shader mBitmapShader = new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(mBitmapShader);
        }
    }

    /**
     * 设置分数
     */
    public void setStarMark(float mark, boolean isResetName) {
        // Whole-star mode rounds up, so 2.3 becomes 3; otherwise it rounds to one decimal, so 2.36
        // becomes 24/10 = 2.4.
        if (integerMark) {
            starMark = (int) Math.ceil(mark);
        } else {
            starMark = (float) Math.round(mark * 10) * 1 / 10;
        }
        //回调监听
        if (onStarChangeListener != null && isResetName) {
            // isResetName only gates the callback; the mark is stored and redrawn either way.
            onStarChangeListener.onStarMarkChanged(starMark);
        }
        //重新绘制
        invalidate();
    }

    /**
     * 获取当前分数
     */
    public float getStarMark() {
        return starMark;
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画空星星
        if (starFillBitmap != null && starEmptyDrawable != null) {
            for (int i = 0; i < starCount; i++) {
                //设置空星星的位置
                starEmptyDrawable.setBounds((starSize + starDistance) * i, 0,
                        (starSize + starDistance) * i + starSize, starSize);
                //绘制
                starEmptyDrawable.draw(canvas);
            }

            // A mark up to 1 goes to the else branch, one rect starSize*starMark wide, so 0.6
            // fills 60% of the first star. Above 1, the first star is drawn whole.
            if (starMark > 1) {
                //画一颗满星星
                canvas.drawRect(0, 0, starSize, starSize, paint);
                //判断是否为整数标星
                if (starMark - (int) starMark == 0) {
                    // For 3, i runs 1 and 2, adding two stars after the first.
                    for (int i = 1; i < starMark; i++) {
                        //平移画布
                        canvas.translate(starSize + starDistance, 0);
                        //画满星星
                        canvas.drawRect(0, 0, starSize, starSize, paint);
                    }
                } else {
                    //平移画布
                    for (int i = 1; i < starMark - 1; i++) {
                        // For 2.4 this runs once (1 < 1.4), giving two full stars. The steps below
                        // then move to slot three and fill a width of 0.4*starSize, which is 8 px
                        // at size 20. For 1.5 the loop is skipped and half of slot two is filled.
                        canvas.translate(starSize + starDistance, 0);
                        //画满星星
                        canvas.drawRect(0, 0, starSize, starSize, paint);
                    }
                    canvas.translate(starSize + starDistance, 0);
                    canvas.drawRect(0, 0, (float) Math.round((starMark - (int) starMark) * 10) * 1 / 10 * starSize, starSize, paint);
                }
            } else {
                //画满星星
                canvas.drawRect(0, 0, starSize * starMark, starSize, paint);
            }
        }
    }

    /**
     * 测量自己的长度和宽度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's constraints. Five stars of 20 with gap 4 give 5*20 + 4*4 = 116 by
        // 20.
        setMeasuredDimension(starSize * starCount + (starCount - 1) * starDistance, starSize);
    }

    /**
     * 触摸方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int moveX = (int) event.getX();
        if (moveX < 0) {
            moveX = 0;
        }
        // 超出布局宽度时取布局宽度
        if (moveX > getMeasuredWidth()) {
            moveX = getMeasuredWidth();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isMark) {
                    // Each star gets measuredWidth/starCount pixels, gaps included. With width 116
                    // and 5 stars that is 23.2, so x = 58 gives 2.5 before rounding.
                    setStarMark((float) moveX * 1 / ((float) getMeasuredWidth() * 1 / starCount), true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isShow) {
                    if (onIsShowDialogListener != null) {
                        // Rounds up, so x = 58 sends 3 to the listener instead of storing a mark.
                        onIsShowDialogListener.onIntegerRatingSelected((int) Math.ceil((float) moveX * 1 / ((float) getMeasuredWidth() * 1 / starCount)));
                    }
                } else {
                    if (isMark) {
                        setStarMark((float) moveX * 1 / ((float) getMeasuredWidth() * 1 / starCount), true);
                    }
                }
                break;
        }
        invalidate();
        // ACTION_DOWN isn't handled here; because the view is clickable, super returns true, so
        // the move and up events keep arriving.
        return super.onTouchEvent(event);
    }

    public interface OnStarChangeListener {
        void onStarMarkChanged(float mark);
    }

    public interface OnIsShowDialogListener {
        void onIntegerRatingSelected(int mark);
    }

    /**
     * 设置整星
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * 能否滑动设置分数
     */
    public void setIsMark(boolean isMark) {
        this.isMark = isMark;
    }

    /**
     * 滑动结束后是否显示弹窗
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setOnIsShowDialogListener(OnIsShowDialogListener onIsShowDialogListener) {
        this.onIsShowDialogListener = onIsShowDialogListener;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }
}
