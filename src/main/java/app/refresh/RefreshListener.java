package app.refresh;

import refresh2.RefreshLayout;

/**
 * 说明：下拉刷新监听器
 */
public interface RefreshListener {

  /**
   * 刷新时回调这个方法
   *
   * @param refreshLayout 当前被刷新的refreshLayout
   */
  void onRefresh(RefreshLayout refreshLayout);
}
