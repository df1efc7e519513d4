package com.aldevia.device_manage.utils.threfreshlayout;

/**
 * Refresh and load-more callbacks of TwinklingRefreshLayout; override the ones needed.
 */
public abstract class RefreshListenerAdapter {

    /**
     * A refresh started. state is TwinklingRefreshLayout.STATE_PULLED when the user pulled the list
     * down, TwinklingRefreshLayout.STATE_STARTED when code started it through startRefresh().
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout, int state) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
