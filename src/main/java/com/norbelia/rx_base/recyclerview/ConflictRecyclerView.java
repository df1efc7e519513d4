/*
 * A RecyclerView that claims a touch gesture only when it moves mainly along an axis its layout
 * manager can scroll, leaving other gestures to its children, such as a nested list scrolling the
 * other way. Down events record the tracked pointer and its start point. On each move before
 * dragging starts, onInterceptTouchEvent compares the offset with mTouchSlop, which
 * setScrollingTouchSlop keeps equal to the parent's slop. Once dragging has begun, RecyclerView's
 * own logic decides.
 */
package com.norbelia.rx_base.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 处理recyclerview滑动冲突的自定义recyclerview
 */
public class ConflictRecyclerView extends RecyclerView {
    private static final int INVALID_POINTER = -1;
    /**
     * Start point of the tracked pointer in view pixels, rounded by adding 0.5 before the int cast
     * truncates.
     */
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mTouchSlop;
    private int mScrollPointerId = INVALID_POINTER;

    public ConflictRecyclerView(Context context) {
        this(context, null);
    }

    public ConflictRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConflictRecyclerView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger takes over tracking and restarts the offset from where it
                // touched down.
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) +
                        0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) +
                        0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // The tracked pointer is missing from this event, for example after it lifted
                // while another finger stays down; this move is then not claimed and super is not
                // asked.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // Once RecyclerView is already dragging, the axis test is skipped and super keeps
                // the gesture.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;

                    //判断是否可以水平滑动
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    //判断是否可以垂直滑动
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    /**
                     * 如果横向滑动大于纵向滑动，先进行横向滑动分发并消费
                     */
                    boolean startScroll = (canScrollHorizontally
                            && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy)
                            || canScrollVertically))
                            ||
                            /**
                             * 如果纵向滑动大于横向滑动，先进行纵向滑动分发并消费
                             */
                            (canScrollVertically
                            && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx)
                                    || canScrollHorizontally));
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * @param scrollingType This may be
     * {@link RecyclerView#TOUCH_SLOP_DEFAULT} or {@link RecyclerView#TOUCH_SLOP_PAGING}
     */
    @Override
    public void setScrollingTouchSlop(int scrollingType) {
        super.setScrollingTouchSlop(scrollingType);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Mirrors the slop choice made in super, so the axis test and RecyclerView's drag start
        // use the same threshold; any other type leaves mTouchSlop as it was.
        switch (scrollingType) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
        }
    }

}
