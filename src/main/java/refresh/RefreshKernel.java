package refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * 刷新操作的内核接口
 */
@SuppressWarnings({"unused"})
public interface RefreshKernel {

    // Returns a listener that scrolls toward end.
    ValueAnimator.AnimatorUpdateListener createScrollAnimator(int end);

    // Moves the content by offset; a fixed header or footer found by its view id moves instead.
    void moveContent(int offset, int headerViewId, int footerViewId);

    View getContentView();

    boolean canRefresh();

    boolean canLoadMore();

    void handleTouchEvent(MotionEvent e);

    void setDraggable(boolean mDraggable);

    void setRefreshContentListener(ScrollBoundaryDecider refreshContentListener);

    void onViewsMeasured(RefreshLayout refreshLayout, View contentView, View fixedHeaderView);

    View getView();
}
