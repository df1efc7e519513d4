/*
 * Draws a row of equal-width text labels, one per adapter item, with optional separators between
 * them, plus a cover band that follows a bound ViewPager as it scrolls. onSizeChanged stores the
 * view size, and onDraw derives the item width and baseline from it. onDraw then paints all labels
 * in the default text color, clips to the cover rectangle, and repaints the labels and a bottom
 * slider line in the cover color. Pager scroll callbacks move the band and are forwarded to an
 * optional listener. Adapter notifications trigger a redraw, and tapping a label selects that
 * page.
 */
package com.brirador.rcwz.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.brirador.rcwz.R;

public class ViewPagerIndicator extends AppCompatTextView {

    private IndicatorAdapter mAdapter;
    private ViewPagerIndicatorObserver mIndicatorObserver;
    private Paint mSliderPaint;
    private ViewPager mViewPager;
    private OnPageChangeListener mOnPageChangeListener;
    private ViewPager.OnPageChangeListener mPagerListener;

    /**
     * mCurrPosition is the selected page and only stops taps on the current label. mSliderPosition
     * and mOffset place the cover band during scrolling.
     */
    private int mCurrPosition;
    private int mSliderPosition;
    /**
     * Fraction of the way from mSliderPosition toward the next page, as reported by
     * onPageScrolled.
     */
    private float mOffset;
    private int mHeight, mWidth;
    /**
     * Set in onDraw, so it is zero until the first draw. Touch hit-testing reads it too.
     */
    private int mItemWidth;
    private int mBaseLine;
    private Rect mCoverRect = new Rect();

    /**
     * Separator height as a fraction of view height. With the defaults of 0, separators have no
     * area.
     */
    private float mSeparatorHeightRatio = 0F;
    private int mSeparatorWidth = 0;
    private Rect mSeparatorRect = new Rect();
    /**
     * Label index under the last ACTION_DOWN, or -1 when the press fell outside the view
     * vertically.
     */
    private int mTouchPosition = -1;

    /**
     * {@link ViewPagerIndicator 属性介绍}
     */
    private int mCoverColor;
    /**
     * Both slider dimensions default to 0. A negative width makes the slider span the whole cover
     * band.
     */
    private int mSliderWidth;
    private int mSliderHeight;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The cover color defaults to the text color, so without vpiCoverColor the band matches the
     * labels. init runs last because it reads mSliderHeight for the stroke width.
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        mCoverColor = array.getColor(R.styleable.ViewPagerIndicator_vpiCoverColor, getTextColors().getDefaultColor());
        mSliderWidth = array.getDimensionPixelSize(R.styleable.ViewPagerIndicator_vpiSliderWidth, mSliderWidth);
        mSliderHeight = array.getDimensionPixelSize(R.styleable.ViewPagerIndicator_vpiSliderHeight, mSliderHeight);
        mSeparatorHeightRatio = array.getFloat(R.styleable.ViewPagerIndicator_vpiSeparatorHeightRatio, mSeparatorHeightRatio);
        mSeparatorWidth = array.getDimensionPixelSize(R.styleable.ViewPagerIndicator_vpiSeparatorWidth, mSeparatorWidth);
        array.recycle();
        init();
    }

    private int calculateBaseLine() {
        //|上部|中部|中线|底部|下部|
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Ascent is negative and descent positive, so half their summed magnitude is the offset
        // from the text's vertical center to its baseline. For example, ascent -30 and descent 8
        // give 11, and onDraw adds it to half the height.
        return (int) (Math.abs(fontMetrics.ascent + fontMetrics.descent) / 2);
    }

    private int checkTouchPosition(MotionEvent event) {
        if (event.getY() < 0 || event.getY() > mHeight) {
            return -1;
        }
        // Example: width 300 with 3 items gives mItemWidth 100, so x 250 maps to index 2.
        return (int) (event.getX() / mItemWidth);
    }

    private void drawCover(Canvas canvas) {
        mSliderPaint.setColor(mCoverColor);
        Paint paint = getPaint();
        paint.setColor(mCoverColor);

        // Example: slider 1, offset 0.5, item width 100, separator 4 gives left 154 and right 248.
        // The band sits inside the separators.
        mCoverRect.left = (int) (mSliderPosition * mItemWidth + mItemWidth * mOffset) + mSeparatorWidth / 2 + 2;
        mCoverRect.right = mCoverRect.left + mItemWidth - mSeparatorWidth - 2;
        mCoverRect.top = 0;
        mCoverRect.bottom = mCoverRect.top + mHeight;
        canvas.save();
        // Only the parts of labels and slider inside the band take the cover color, so a label
        // half-covered mid-scroll shows two colors.
        canvas.clipRect(mCoverRect);
        drawText(canvas, paint);
        // Centers the slider in the band (integer halves).
        float start = mCoverRect.left + mItemWidth / 2 - mSliderWidth / 2; //最左边文字居中
        float end = start + mSliderWidth;
        if (mSliderWidth < 0) {
            start = mCoverRect.left; //满铺
            end = mCoverRect.right;
        }
        //画底部 Slider
        int y = mHeight - mSliderHeight / 2 - getPaddingBottom();
        canvas.drawLine(start, y, end, y, mSliderPaint);
        canvas.restore();
    }

    private void drawText(Canvas canvas, Paint paint) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            String text = mAdapter.getIndicator(mAdapter.getItem(i), i);
            // The x value is the item's center, which works because init sets CENTER alignment.
            canvas.drawText(text, i * mItemWidth + mItemWidth / 2, mBaseLine, paint);
            if (i < mAdapter.getCount() - 1) {
                //画分隔线
                mSeparatorRect.left = mItemWidth * i + mItemWidth - mSeparatorWidth / 2;
                mSeparatorRect.right = mSeparatorRect.left + mSeparatorWidth;
                mSeparatorRect.top = (mHeight - (int) (mHeight * mSeparatorHeightRatio)) / 2;
                mSeparatorRect.bottom = (mHeight + (int) (mHeight * mSeparatorHeightRatio)) / 2;
                canvas.drawRect(mSeparatorRect, paint);
            }
        }
    }

    private void drawUnder(Canvas canvas) {
        Paint paint = getPaint();
        // The text paint is shared and drawCover leaves it in the cover color, so it is reset on
        // every draw.
        paint.setColor(getTextColors().getDefaultColor());
        drawText(canvas, paint);
    }

    private void init() {
        getPaint().setTextAlign(Paint.Align.CENTER);
        getPaint().setColor(getTextColors().getDefaultColor());
        mSliderPaint = new Paint();
        mSliderPaint.setDither(true);
        mSliderPaint.setAntiAlias(true);
        mSliderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSliderPaint.setStrokeCap(Paint.Cap.ROUND);
        mSliderPaint.setStrokeWidth(mSliderHeight);
        // Being clickable makes the view receive the full touch sequence, including the ACTION_UP
        // that onTouchEvent needs.
        setClickable(true);
    }

    private void notifyDataChanged() {
        invalidate();
    }

    public void bindViewPager(ViewPager pager) {
        if (pager == null) {
            return;
        }
        this.mViewPager = pager;
        // Syncing first starts the band on the pager's current page. The listener is kept so
        // attach and detach can remove and re-add it.
        syncWithPager();
        mPagerListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page and positionOffset its scroll fraction, so
                // the band slides smoothly between labels.
                mSliderPosition = position;
                mOffset = positionOffset;
                invalidate();  //单独刷新 onDraw
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only records the selection. Redrawing comes from onPageScrolled.
                mCurrPosition = position;
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }
        };
        mViewPager.addOnPageChangeListener(mPagerListener);
    }

    public IndicatorAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager != null && mPagerListener != null) {
            // Removing before adding prevents a double registration when the listener is still
            // attached from bindViewPager. The resync catches page changes made while detached.
            mViewPager.removeOnPageChangeListener(mPagerListener);
            mViewPager.addOnPageChangeListener(mPagerListener);
            syncWithPager();
        }
    }

    /**
     * Moves the slider to mViewPager's current page, with no scroll offset, and redraws.
     */
    private void syncWithPager() {
        mCurrPosition = mViewPager.getCurrentItem();
        mSliderPosition = mCurrPosition;
        mOffset = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mViewPager != null && mPagerListener != null) {
            mViewPager.removeOnPageChangeListener(mPagerListener);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This also guards the division by the item count below.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // Integer division leaves any remainder pixels unused at the right. For example, 301 px
        // across 3 items gives 100 each.
        mItemWidth = mWidth / mAdapter.getCount();
        mBaseLine = mHeight / 2 + calculateBaseLine();
        drawUnder(canvas);
        drawCover(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap changes page only if down and up land on the same label and that label is not the
        // current page. The super result keeps normal click handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchPosition = checkTouchPosition(event);
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchPosition != -1) {
                    if (mTouchPosition == checkTouchPosition(event)) {
                        if (mTouchPosition != mCurrPosition) {
                            if (mViewPager != null) {
                                mViewPager.setCurrentItem(mTouchPosition);
                            }
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 绑定adapter
     */
    public <T> void setAdapter(IndicatorAdapter<T> adapter) {
        // Null is ignored and the previous adapter stays bound.
        if (adapter == null) {
            return;
        }
        // Detaches from the old adapter so its notifications no longer redraw this view.
        if (this.mAdapter != null && mIndicatorObserver != null) {
            mAdapter.unregisterDataSetObserver(mIndicatorObserver);
            mIndicatorObserver = null;
        }
        this.mAdapter = adapter;
        invalidate();
        mIndicatorObserver = new ViewPagerIndicatorObserver();
        mAdapter.registerDataSetObserver(mIndicatorObserver);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    /**
     * Forwards adapter notifications to the private notifyDataChanged, which invalidates the view.
     */
    private class ViewPagerIndicatorObserver implements IndicatorObserver {

        @Override
        public void notifyDataChanged() {
            ViewPagerIndicator.this.notifyDataChanged();
        }

    }

    /**
     * Receives the ViewPager callbacks only after the indicator has updated its own state.
     */
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

}
