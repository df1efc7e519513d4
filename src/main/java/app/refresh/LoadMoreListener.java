package app.refresh;

import refresh2.RefreshLayout;

/**
 * 说明：加载更多监听器
 */
public interface LoadMoreListener {

  /**
   * 加载更多时回调这个方法
   *
   * @param loadMoreLayout 触发加载更多的RefreshLayout
   */
  void onLoadMore(RefreshLayout loadMoreLayout);
}
