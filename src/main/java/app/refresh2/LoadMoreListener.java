/*
 * Callback interface invoked when a refresh content view should load more.
 */
package app.refresh2;

import refresh.RefreshContent;

public interface LoadMoreListener {

    /**
     * 加载更多
     */
    void onLoadMore(RefreshContent content);

}
