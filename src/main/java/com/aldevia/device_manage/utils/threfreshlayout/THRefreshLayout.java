/*
 * Wraps TwinklingRefreshLayout with simple refresh and load-more listeners and supplies
 * ThfundRefresh header and bottom views as defaults. Construction installs one adapter that
 * forwards base-layout events to whichever listeners the fields hold, so replacing a listener only
 * swaps a field. Load more starts disabled, and registering either listener turns its feature on.
 * setRefreshing and setLoadingMore call the base layout's start and finish methods directly.
 */
package com.aldevia.device_manage.utils.threfreshlayout;

import android.content.Context;
import android.util.AttributeSet;

public class THRefreshLayout extends TwinklingRefreshLayout {
    /**
     * Both listeners may be null; the adapter skips the callback then.
     */
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;
    private ThfundRefreshBottomView defaultBottomView;
    private ThfundRefreshHeaderView defaultHeaderView;

    public THRefreshLayout(Context context) {
        super(context);
        init();
    }

    public THRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public THRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Run by every constructor after super, so load more stays off until a load-more listener is
     * set.
     */
    private void init() {
        setLoadMoreEnable(false);
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (loadMoreListener == null) return;
                loadMoreListener.onLoadMore();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout, int state) {
                super.onRefresh(refreshLayout, state);
                // 状态为 2 时不回调刷新
                if (state == 2) return;
                if (refreshListener == null) return;
                refreshListener.onRefresh();
            }
        });
    }

    /**
     * Null until getDefaultBottomView has run once; afterwards the same lazily created instance is
     * returned.
     */
    public IBottomView getBottomView() {
        return defaultBottomView;
    }

    @Override
    protected IBottomView getDefaultBottomView() {
        if (null == defaultBottomView) {
            defaultBottomView = new ThfundRefreshBottomView(getContext());
        }
        return defaultBottomView;
    }

    @Override
    protected IHeaderView getDefaultHeaderView() {
        if (null == defaultHeaderView) {
            defaultHeaderView = new ThfundRefreshHeaderView(getContext());
        }
        return defaultHeaderView;
    }

    public IHeaderView getHeaderView() {
        return defaultHeaderView;
    }

    public void setLoadMoreEnable(boolean enable) {
        setEnableLoadmore(enable);
    }

    /**
     * Casts the bottom view, so getDefaultBottomView must already have created it; true shows the
     * loading hint, false the no-more hint.
     */
    public void setLoadMoreEnableShowBottom(boolean enable) {
        setEnableLoadmoreBotomshow(enable);
        if (enable) {
            ((ThfundRefreshBottomView) getBottomView()).setLoadingMsg();
        } else {
            ((ThfundRefreshBottomView) getBottomView()).setNoMoreMsg();
        }
    }

    /**
     * Uses the inherited isLoadingVisible flag to skip starting a load that is already shown or
     * finishing one that is not.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (isLoadingVisible) return;
            startLoadMore();
        } else {
            if (!isLoadingVisible) return;
            finishLoadmore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setLoadMoreEnable(true);
        loadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        setRefreshEnable(true);
        refreshListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        setEnableRefresh(enable);
    }

    /**
     * Unlike setLoadingMore there is no state check: each call goes straight to startRefresh or
     * finishRefreshing.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (isRefreshing) {
            startRefresh();
        } else {
            finishRefreshing();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
