/*
 * A pull-to-refresh container that lets its content scroll normally until a vertical drag starts
 * at the top or bottom edge of the content, then takes over the gesture. onInterceptTouchEvent
 * decides the drag direction into mDragging. onTouchEvent then resizes the header or bottom view
 * to follow the finger and, on release, either starts a refresh or load-more or collapses the
 * view. isRefreshVisible and isLoadingVisible block new drags until the host calls
 * finishRefreshing or finishLoadmore, which collapse the views again. The listener hears each
 * start, whether it comes from a gesture or from startRefresh/startLoadMore.
 */
package com.aldevia.device_manage.utils.threfreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The module's pull-to-refresh container: its first child is the content; pulling the content down
 * past the header's height refreshes, pulling it up at its end loads more. The header and bottom
 * views come from getDefaultHeaderView and getDefaultBottomView.
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    /** onRefresh state: the user pulled the content down. */
    public static final int STATE_PULLED = 1;
    /** onRefresh state: code called startRefresh(). */
    public static final int STATE_STARTED = 2;

    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    private View mContent;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreBottomShow = true;
    /**
     * Distance in pixels the finger must move before a gesture counts as a drag rather than a tap.
     */
    private final int mTouchSlop;
    private final int mBottomHeight;
    private float mDownY;
    private int mDragging;  // 1 pulling down, -1 pulling up, 0 none
    protected boolean isRefreshVisible;
    protected boolean isLoadingVisible;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Rest height of the bottom view, 50dp converted to pixels and truncated: at density 1.5
        // this is 75.
        mBottomHeight = (int) (50 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the first child declared in the layout; header and bottom are added
        // after it, so they sit above it in drawing order.
        mContent = getChildAt(0);
        mHeaderView = getDefaultHeaderView();
        mBottomView = getDefaultBottomView();
        // Both indicator views start at height 0 and are pinned to the top and bottom edges, so
        // they take no space until a drag or a start call resizes them.
        LayoutParams top = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        top.addRule(ALIGN_PARENT_TOP);
        addView(mHeaderView.getView(), top);
        LayoutParams bottom = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        bottom.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomView.getView(), bottom);
    }

    protected IHeaderView getDefaultHeaderView() {
        return null;
    }

    protected IBottomView getDefaultBottomView() {
        return null;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /**
     * Whether pulling up at the end still loads more (true) or only shows the bottom view with its
     * message (false, e.g. no more data).
     */
    public void setEnableLoadmoreBotomshow(boolean show) {
        mLoadmoreBottomShow = show;
    }

    public void startRefresh() {
        showRefresh(STATE_STARTED);
    }

    public void finishRefreshing() {
        // Returns at once when no refresh is showing, so a second call does nothing.
        if (!isRefreshVisible) {
            return;
        }
        // Cleared before the finish animation runs, so onInterceptTouchEvent accepts new drags
        // right away.
        isRefreshVisible = false;
        // The header collapses only when its finish animation reports its end through this
        // callback.
        mHeaderView.onFinish(new OnAnimEndListener() {
            @Override
            public boolean onAnimEnd() {
                mHeaderView.reset();
                setHeight(mHeaderView.getView(), 0);
                return true;
            }
        });
    }

    public void startLoadMore() {
        // Set first so that no new drag starts while the listener loads; it is not checked against
        // mEnableLoadmore.
        isLoadingVisible = true;
        setHeight(mBottomView.getView(), mBottomHeight);
        // Passes the same pair the drag uses: twice the rest height as the maximum, and the rest
        // height.
        mBottomView.startAnim(2 * mBottomHeight, mBottomHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishLoadmore() {
        // Unlike finishRefreshing, runs whether or not loading is showing.
        isLoadingVisible = false;
        mBottomView.onFinish();
        mBottomView.reset();
        setHeight(mBottomView.getView(), 0);
    }

    private void showRefresh(int state) {
        isRefreshVisible = true;
        // The rest height comes from the header itself; the cast below truncates it to whole
        // pixels.
        float height = mHeaderView.getHeaderHeight();
        setHeight(mHeaderView.getView(), (int) height);
        mHeaderView.startAnim(2 * height, height);
        if (mListener != null) {
            mListener.onRefresh(this, state);
        }
    }

    /**
     * Needs the view to have layout params already, which holds once onFinishInflate has added it.
     */
    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Leaves events to the content while an indicator is showing, so no second drag can start
        // on top of it.
        if (mContent == null || isRefreshVisible || isLoadingVisible) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new gesture records its start point, which onTouchEvent later measures the pull
            // from.
            mDownY = ev.getY();
            mDragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            // dy is positive when the finger moves down; refresh needs the content to be unable to
            // scroll up any further. With a slop of 16, a move of 20 down at the top sets 1.
            if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
                mDragging = 1;
            } else if (-dy > mTouchSlop && mEnableLoadmore && !mContent.canScrollVertically(1)) {
                mDragging = -1;
            }
            // Returning true steals the rest of the gesture from the content, so later events
            // reach onTouchEvent.
            return mDragging != 0;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragging == 0) {
            return super.onTouchEvent(ev);
        }
        // The indicator moves at half the finger's distance, measured from the down point. With a
        // header height of 60, a 150-pixel move gives 75, a ratio of 1.25; any move of 240 or more
        // is capped at 120.
        float pulled = Math.abs(ev.getY() - mDownY) / 2;
        if (mDragging > 0) {
            float height = mHeaderView.getHeaderHeight();
            pulled = Math.min(pulled, 2 * height);
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setHeight(mHeaderView.getView(), (int) pulled);
                mHeaderView.onPullingDown(pulled / height, 2 * height, height);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mDragging = 0;
                mHeaderView.onPullReleasing(pulled / height, 2 * height, height);
                // Releasing at 75 with a header height of 60 refreshes; a CANCEL never refreshes,
                // however far the pull went.
                if (pulled >= height && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    showRefresh(STATE_PULLED);
                } else {
                    mHeaderView.reset();
                    setHeight(mHeaderView.getView(), 0);
                }
            }
        } else {
            // The same halving and the same cap of twice the rest height apply to the bottom view.
            pulled = Math.min(pulled, 2 * mBottomHeight);
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setHeight(mBottomView.getView(), (int) pulled);
                mBottomView.onPullingUp(pulled / mBottomHeight, 2 * mBottomHeight, mBottomHeight);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mDragging = 0;
                mBottomView.onPullReleasing(pulled / mBottomHeight, 2 * mBottomHeight, mBottomHeight);
                // With mLoadmoreBottomShow false, the bottom view still follows the finger, but
                // release only collapses it.
                if (pulled >= mBottomHeight && mLoadmoreBottomShow && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else {
                    setHeight(mBottomView.getView(), 0);
                }
            }
        }
        // Consumes every event of a drag this layout owns.
        return true;
    }
}
