/*
 * Wraps the pull-to-refresh layout so callers deal with two single-method listeners instead of the
 * full pull callback set. Each constructor runs init, which installs one adapter that forwards
 * load-more and refresh events to whichever listener field is set when the event arrives.
 * Load-more starts disabled and is switched on by registering a load-more listener, and
 * registering a refresh listener likewise enables refresh. Header and footer views are created
 * lazily on first request and then cached.
 */
package hik.ebg.livepreview.utils.refresh;

import android.content.Context;
import android.util.AttributeSet;

public class THRefreshLayout extends TwinklingRefreshLayout {

    private ThfundRefreshBottomView defaultBottomView;
    private ThfundRefreshHeaderView defaultHeaderView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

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

    private void init() {
        // Load-more stays off until setOnLoadMoreListener turns it on.
        this.setLoadMoreEnable(false);
        this.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (loadMoreListener == null) return;
                loadMoreListener.onLoadMore();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout, int from) {
                super.onRefresh(refreshLayout, from);
                // 2 is PullListener.FROM_SHOW; refreshes started with that source are not passed
                // on to the listener.
                if (from == 2) return;
                if (refreshListener == null) return;
                refreshListener.onRefresh();
            }
        });
    }

    /**
     * Returns null until getDefaultBottomView has been called once.
     */
    public IBottomView getBottomView() {
        return defaultBottomView;
    }

    @Override
    protected IBottomView getDefaultBottomView() {
        // Cached so repeated calls hand back the same footer instance.
        if (defaultBottomView == null) {
            defaultBottomView = new ThfundRefreshBottomView(getContext());
        }
        return defaultBottomView;
    }

    @Override
    protected IHeaderView getDefaultHeaderView() {
        if (defaultHeaderView == null) {
            defaultHeaderView = new ThfundRefreshHeaderView(getContext());
        }
        return defaultHeaderView;
    }

    public IHeaderView getHeaderView() {
        return defaultHeaderView;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.setEnableLoadmore(loadMoreEnable);
    }

    /**
     * 设置是否正在加载更多
     *
     * @param loading
     */
    public void setLoadingMore(boolean loading) {
        if (loading) {
            // The inherited isLoadingVisible flag keeps startLoadMore and finishLoadmore from
            // running when the layout is already in the requested state.
            if (isLoadingVisible) return;
            startLoadMore();
        } else {
            if (!isLoadingVisible) return;
            finishLoadmore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        setLoadMoreEnable(true);
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        setRefreshEnable(true);
        this.refreshListener = refreshListener;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.setEnableRefresh(refreshEnable);
    }

    /**
     * Unlike setLoadingMore, this does not check the current state first.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startRefresh();
        } else {
            finishRefreshing();
        }
    }

    public static interface OnLoadMoreListener {
        void onLoadMore();
    }

    public static interface OnRefreshListener {
        void onRefresh();
    }
}
