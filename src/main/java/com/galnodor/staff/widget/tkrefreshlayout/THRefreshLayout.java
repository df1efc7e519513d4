package com.galnodor.staff.widget.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wraps TwinklingRefreshLayout with a fixed header and bottom view and two single-method
 * listeners. Refresh and load-more events from the parent are forwarded to them. Load-more starts
 * disabled. Setting either listener turns its feature on. Boolean setters map straight onto the
 * parent's start and finish calls.
 */
public class THRefreshLayout extends TwinklingRefreshLayout {
  public THRefreshLayout(Context context) {
    super(context);
    init();
  }

  public THRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public THRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * These have no initializers, so a value assigned while the superclass constructor runs is not
   * overwritten afterwards.
   */
  private ThfundRefreshHeaderView defaultHeaderView;
  private ThfundRefreshBottomView defaultBottomView;

  /**
   * Returns the cached default view, which stays null until getDefaultHeaderView has run.
   */
  public IHeaderView getHeaderView() {
    return defaultHeaderView;
  }

  public IBottomView getBottomView() {
    return defaultBottomView;
  }

  /**
   * Built lazily once, so every later request returns the same instance that getHeaderView
   * exposes.
   */
  @Override protected IHeaderView getDefaultHeaderView() {
    if (defaultHeaderView == null) {
      defaultHeaderView = new ThfundRefreshHeaderView(getContext());
    }
    return defaultHeaderView;
  }

  @Override protected IBottomView getDefaultBottomView() {
    if (defaultBottomView == null) {
      defaultBottomView = new ThfundRefreshBottomView(getContext());
    }
    return defaultBottomView;
  }

  private void init() {
    setLoadMoreEnable(false);
    // The argument is a RefreshListenerAdapter, so this call goes to the inherited setter, not the
    // OnRefreshListener overload below.
    setOnRefreshListener(new RefreshListenerAdapter() {

      @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (loadMoreListener == null) return;
        loadMoreListener.onLoadMore();
      }

      @Override public void onRefresh(TwinklingRefreshLayout refreshLayout, int total) {
        super.onRefresh(refreshLayout, total);
        // When the parent reports a total of 2, the refresh is not forwarded to refreshListener.
        if (total == 2) return;
        if (refreshListener == null) return;
        refreshListener.onRefresh();
      }
    });
  }

  public void setLoadMoreEnable(boolean canLoadMore) {
    setEnableLoadmore(canLoadMore);
  }

  public void setLoadMoreEnableShowBottom(boolean canLoadMore) {
    // The cast needs getBottomView to hold the default ThfundRefreshBottomView; the hint shows
    // loading text when more can be loaded and the no-more text otherwise.
    setEnableLoadmoreBotomshow(canLoadMore);
    if (canLoadMore) {
      ((ThfundRefreshBottomView) getBottomView()).setLoadingMsg();
    } else {
      ((ThfundRefreshBottomView) getBottomView()).setNoMoreMsg();
    }
  }

  public void setLoadingMore(boolean loadingMore) {
    // isLoadingVisible guards both directions, so repeated true or false calls start or finish
    // loading only once.
    if (loadingMore) {
      if (isLoadingVisible) return;
      startLoadMore();
    } else {
      if (!isLoadingVisible) return;
      finishLoadmore();
    }
  }

  private OnLoadMoreListener loadMoreListener;

  public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    //一旦设置监听器则视为允许加载更多
    setLoadMoreEnable(true);
    this.loadMoreListener = loadMoreListener;
  }

  private OnRefreshListener refreshListener;

  public void setOnRefreshListener(OnRefreshListener refreshListener) {
    //一旦设置监听器则视为允许刷新
    setRefreshEnable(true);
    this.refreshListener = refreshListener;
  }

  public void setRefreshEnable(boolean canRefresh) {
    setEnableRefresh(canRefresh);
  }

  public void setRefreshing(boolean refreshing) {
    if (refreshing) {
      startRefresh();
    } else {
      finishRefreshing();
    }
  }

  public interface OnRefreshListener {
    void onRefresh();
  }

  public interface OnLoadMoreListener {
    void onLoadMore();
  }
}
