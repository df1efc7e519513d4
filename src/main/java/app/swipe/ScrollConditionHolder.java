package app.swipe;

import android.graphics.PointF;
import android.view.View;

import refresh.ScrollBoundaryChecker;

import refreshutil.ScrollBoundaryUtils;

/**
 * 默认的滚动边界判断，设置了 delegate 时交给它处理。
 */
public class ScrollConditionHolder implements ScrollBoundaryChecker {

    public ScrollBoundaryChecker delegate;
    /**
     * Used only by the load-more check; the helper's setDraggable sets it.
     */
    public boolean strictMode = true;
    public PointF touchPoint;

    @Override
    public boolean canRefresh(View content) {
        // A delegate fully replaces the default checks, so touchPoint and strictMode are then
        // ignored.
        if (delegate != null) {
            return delegate.canRefresh(content);
        }
        return ScrollBoundaryUtils.canRefresh(content, touchPoint);
    }

    @Override
    public boolean canLoadMore(View content) {
        if (delegate != null) {
            return delegate.canLoadMore(content);
        }
        return ScrollBoundaryUtils.canLoadMore(content, touchPoint, strictMode);
    }
}
