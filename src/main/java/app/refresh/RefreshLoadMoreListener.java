package app.refresh;

/**
 * 说明：下拉刷新+加载更多监听器
 */
public interface RefreshLoadMoreListener extends RefreshListener, LoadMoreListener {

}
