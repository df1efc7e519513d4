/*
 * Runs a paged search through the presenter and lists the found nodes. Pull-to-refresh starts
 * again at page one, and reaching the end asks for the next page. The keyword, project id and type
 * come from newInstance's arguments, and startSearch swaps the keyword later. The page counter is
 * raised before each load-more request and stepped back when that request fails, so the next
 * attempt asks for the same page. Results arrive through showSearchResultList, which replaces the
 * rows for page one and appends them otherwise.
 */
package app.searchresult;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.norbelia.sunacnode.R;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.search.result.SearchResultPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import app.search.OnItemClickListener2;
import searchresult.SearchResultView;

/**
 * 按姓名或电话搜索人员（项目内），分页加载；点一条交给选择回调
 */
public class SearchResultFragment2 extends IMVPFragment<SearchResultView, SearchResultPresenter> implements SearchResultView, SwipeRefreshLayout.OnRefreshListener {
    private static final String INTENT_KEY = "intent_search_key";
    private static final String INTENT_PROJECT_ID = "intent_project_id";
    private static final String INTENT_TYPE = "intent_type";

    private EmptyAbleSwipeRecyclerView listView;
    private SwipeRefreshLayout refreshLayout;
    private TextView hintView;
    private ResultAdapter adapter;
    private OnItemClickListener2 itemClickListener;
    private String key;
    private String projectId;
    private int type;
    /**
     * 1-based. onRefresh resets it to 1 and each load-more raises it by one, e.g. the third
     * load-more after a refresh requests page 4.
     */
    private int pageNo = 1;
    /**
     * Fixed count of rows asked for per request.
     */
    private final int pageSize = 20;

    public static SearchResultFragment2 newInstance(String key, String projectId, int type) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY, key);
        args.putString(INTENT_PROJECT_ID, projectId);
        args.putInt(INTENT_TYPE, type);
        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int createView() {
        return R.layout.zx_fragment_search_result;
    }

    @Override
    public void initView(View view) {
        listView = view.findViewById(R.id.list_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        hintView = view.findViewById(R.id.tv_search_hint);
    }

    @Override
    public void init() {
        super.init();
        key = getArguments().getString(INTENT_KEY);
        projectId = getArguments().getString(INTENT_PROJECT_ID);
        type = getArguments().getInt(INTENT_TYPE);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ResultAdapter();
        listView.setAdapter(adapter);
        // Turns on the load-more footer. Its listener is set in initEvent.
        listView.useDefaultLoadMore();
        // hintView is shown as the list's empty view.
        listView.setEmptyView(hintView, 1);
    }

    @Override
    public void initEvent() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener<NodeInfoBean>() {
            @Override
            public void onItemClick(int position, NodeInfoBean node) {
                if (itemClickListener != null) {
                    // The listener receives this fragment along with the tapped node.
                    itemClickListener.onItemClick(SearchResultFragment2.this, node);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        listView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so that request() sends the next page. showSearchError
                // steps it back if the request fails.
                pageNo++;
                request();
            }
        });
    }

    /**
     * 以新的关键字从第一页搜索
     */
    public void startSearch(String key) {
        this.key = key;
        // setRefreshing(true) only shows the spinner and does not notify the refresh listener.
        // onRefresh is therefore called directly to reset to page 1 and send the request.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        request();
    }

    /**
     * The presenter hands its first two arguments to the search as its "param" and "projectId".
     */
    private void request() {
        mPresenter.search(key, projectId, pageNo, pageSize, type);
    }

    @Override
    public void showSearchError(String error) {
        ToastUtils.showShort(error);
        // Only load-more pages step back, so a failed first page stays at 1. For example, failing
        // on page 3 leaves pageNo at 2, and the next load-more asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
        }
        listView.setStartCheck(true);
        // The spinner and the load-more footer are both stopped, since either kind of request may
        // have been running.
        refreshLayout.setRefreshing(false);
        listView.loadMoreFinish(false, false);
    }

    @Override
    public void showSearchResultList(List<NodeInfoBean> list, boolean isLoadMore) {
        listView.setStartCheck(true);
        refreshLayout.setRefreshing(false);
        // A null list ends loading without touching the rows or pageNo, so the next load-more
        // moves past that page.
        if (list == null) {
            listView.loadMoreFinish(false, false);
            return;
        }
        // pageNo, not isLoadMore, decides whether to replace or append, so a page-1 answer always
        // replaces the rows.
        if (pageNo == 1) {
            adapter.setDataList(list);
        } else {
            adapter.addDataList(list);
        }
        // An empty page is reported as no data, and the presenter's isLoadMore tells the footer
        // whether more pages remain.
        listView.loadMoreFinish(list.isEmpty(), isLoadMore);
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class ResultAdapter extends CommonAdapter<NodeInfoBean> {
        ResultAdapter() {
            super(mActivity);
        }

        @Override
        public int bindItemView(int viewType) {
            return R.layout.zx_item_search_result;
        }

        @Override
        public void onBindView(CommonViewHolder holder, NodeInfoBean node, int position) {
            // The divider is hidden on the first row only.
            holder.setVisible(R.id.item_line, position != 0);
            holder.setText(R.id.item_name, node.getName());
            holder.setText(R.id.item_path, node.getNamePath());
        }
    }
}
