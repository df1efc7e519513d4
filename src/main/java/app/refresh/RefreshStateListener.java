package app.refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import refresh2.RefreshLayout;

/**
 * 说明：刷新状态改变监听器
 */
public interface RefreshStateListener {

  /**
   * 状态改变的时候回调这个方法
   *
   * @param refreshLayout 当前的RefreshLayout
   */
  void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
