/*
 * Decides whether content may refresh or load more: a set delegate answers both, otherwise
 * SmartUtil checks the content with touchPoint, and load-more also with strictMode.
 */
package app.swipe;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 默认的滚动边界判断，设置了 delegate 时交给它处理。
 */
public class ScrollConditionHolder implements ScrollBoundaryDecider {

    public ScrollBoundaryDecider delegate;
    public boolean strictMode = true;
    /**
     * Null means no finger position; OverScrollHelper's touch handling writes it.
     */
    public PointF touchPoint;

    @Override
    public boolean canRefresh(View content) {
        if (delegate != null) {
            return delegate.canRefresh(content);
        }
        return SmartUtil.canRefresh(content, touchPoint);
    }

    @Override
    public boolean canLoadMore(View content) {
        if (delegate != null) {
            return delegate.canLoadMore(content);
        }
        return SmartUtil.canLoadMore(content, touchPoint, strictMode);
    }
}
