package hik.ebg.livepreview.utils.refresh;

/**
 * Callback contract for TwinklingRefreshLayout pull events. The from value given to onRefresh and
 * onFinishRefresh is one of the FROM_* constants below.
 */
public interface PullListener {
    public final static int FROM_USER_PULL = 0;
    public final static int FROM_DEFAULT = -1;
    /**
     * THRefreshLayout compares against the literal 2, so refreshes requested with this value never
     * reach its OnRefreshListener.
     */
    public final static int FROM_SHOW = 2;
    /**
     * 刷新
     *
     * @param refreshLayout
     * @param from 刷新的请求方式，参看FROM_*常量
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout, int from);

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout);

    /**
     * 继续拉动刷新列表
     *
     * @param refreshLayout 刷新的控件
     * @param fraction      拉动的百分比
     */
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction);

    /**
     * 继续拉动加载更多的列表
     *
     * @param refreshLayout 刷新的控件
     * @param fraction      拉动的百分比
     */
    public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction);

    /**
     * 拉动刷新列表后释放
     *
     * @param refreshLayout 刷新的控件
     * @param fraction      拉动的百分比
     */
    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction);

    /**
     * 加载更多列表后释放
     *
     * @param refreshLayout 刷新的控件
     * @param fraction      拉动的百分比
     */
    public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction);

    /**
     * 刷新完成
     */
    void onFinishRefresh(int from);

    /**
     * 刷新取消
     */
    void onRefreshCanceled();

    /**
     * 加载更多完成
     */
    void onFinishLoadMore();

    /**
     * 加载取消
     */
    void onLoadmoreCanceled();

}
