/*
 * A pull-to-refresh header that inflates dj_head_refresh_view and rewrites its tip text whenever
 * the refresh layout reports a state change. The constructors chain, so intiView runs once and
 * sets tipsText before any onStateChanged call can use it. onFinish keeps the finished state on
 * screen for a while before the header retracts.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.galnodor.common.R;


import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新控件
 */
public class DjRefreshHeaderView extends SimpleComponent {

  private TextView tipsText;

  public DjRefreshHeaderView(Context context) {
    this(context, null);
  }

  private void intiView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.dj_head_refresh_view, this);

    ProgressBar progressBar = view.findViewById(R.id.probar);

    tipsText = view.findViewById(R.id.tv_tips);

  }


  @Override
  public int onFinish(RefreshLayout layout, boolean success) {
    super.onFinish(layout, success);

    // 500 milliseconds is how long the layout waits before collapsing, which leaves the 刷新完成 text
    // visible briefly.
    return 500;
  }

  @Override
  public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    // Pulling below the trigger distance shows 下拉刷新, pulling past it shows 松开刷新, loading shows
    // 正在刷新 and completion shows 刷新完成. RefreshReleased only logs, and every other state leaves the
    // last text in place.
    switch (newState) {
      case PullDownToRefresh:
        tipsText.setText("下拉刷新");
        break;
      case ReleaseToRefresh:
        tipsText.setText("松开刷新");
        break;
      case Refreshing:
        tipsText.setText("正在刷新");
        break;
      case RefreshReleased:
        Log.i("finish", "RefreshReleased");
        break;
      case RefreshFinish:
        tipsText.setText("刷新完成");
        break;
      default:
        break;
    }
  }


  public DjRefreshHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DjRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    intiView(context);
  }
}
