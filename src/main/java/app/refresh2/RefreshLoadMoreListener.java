/*
 * Single listener for the whole pull-to-refresh lifecycle, which inherits the refresh, load-more
 * and state-change callbacks and adds header and footer progress events. Scroll callbacks carry a
 * dragging flag, the pull percent, the offset and sizes, and finish callbacks carry a success
 * flag. Header and footer state changes use int codes, unlike the RefreshState enum of
 * onStateChanged.
 */
package app.refresh2;

import refresh.RefreshFooter;
import refresh.RefreshHeader;

public interface RefreshLoadMoreListener extends RefreshListener, LoadMoreListener, StateListener {

    /**
     * 头部滑动的时候
     */
    void onHeaderScroll(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 尾部移动的时候
     */
    void onFooterMoving(RefreshFooter footer, int offset, int footerHeight);

    /**
     * 底部滑动的时候
     */
    void onFooterScroll(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 尾部结束
     */
    void onFooterFinished(RefreshFooter footer, boolean success);

    /**
     * 头部结束
     */
    void onHeaderFinished(RefreshHeader header, boolean success);

    /**
     * 尾部状态改变
     */
    void onFooterStateChanged(RefreshFooter footer, int oldState, int newState);

    /**
     * 头部状态改变
     */
    void onHeaderStateChanged(RefreshHeader header, int oldState, int newState);

    /**
     * 头部拖拽结束
     */
    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

}
