/*
 * Shows paged camera search results with pull-to-refresh and automatic load-more, choosing between
 * a space camera search and a recent-browse search by the type argument. startSearch stores the
 * keyword and starts a refresh, which resets pageNo to 1 and sends a request through
 * SearchResultPresenter; reaching the end of the list raises pageNo and requests the next page.
 * The presenter answers through showSearchResultList or showSearchError, which replace or append
 * rows, stop the spinner and tell the list whether more pages exist. Those handlers read pageNo to
 * choose between replacing and appending, so they rely on it still holding the page that was
 * requested.
 */
package hik.ebg.livepreview.videopreview.search.result;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.zallato.parkcontrol.manager.UserManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.request.CameraInfoRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;
import hik.ebg.livepreview.videopreview.search.OnItemClickListener;

import java.util.List;

/**
 * @description 搜索结果列表
 */
public class SearchResultFragment extends IMVPFragment<SearchResultContract.IView, SearchResultPresenter> implements SearchResultContract.IView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys written by newInstance; initIntent reads back the type, space and project.
     */
    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_SPACE_ID = "intent_space_id";
    private static final String INTENT_PROJECT_ID = "intent_project_id";
    private static final String INTENT_SEARCH_KEY = "intent_search_key";

    private EmptyAbleSwipeRecyclerView mListView;
    private SwipeRefreshLayout mRefreshLayout;
    private View emptyView;

    private ResultListAdapter mAdapter;

    private OnItemClickListener mOnItemClickListener;

    /**
     * 搜索类型
     * 2-按空间搜索摄像头
     * 其他-搜索最近浏览
     */
    private int type;
    private String spaceId;
    private String projectId;
    /**
     * One-based page index: onRefresh sets it to 1, load-more raises it, and a failed later page
     * lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Search keyword, assigned only by startSearch and sent as the camera name in either request.
     */
    private String key;

    private void initIntent() {
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        type = getArguments().getInt(INTENT_TYPE);
        spaceId = getArguments().getString(INTENT_SPACE_ID);
        projectId = getArguments().getString(INTENT_PROJECT_ID);
    }

    private void initList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mListView.setLayoutManager(mLayoutManager);

        mAdapter = new ResultListAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        // Load-more fires on its own when the list is scrolled to the end and calls the listener
        // set in initEvent.
        mListView.useDefaultLoadMore();
        mListView.setAutoLoadMore(true);

        // 提供空布局设置
        mListView.setEmptyView(emptyView, 1);
    }

    public static SearchResultFragment newInstance(String key, String projectId, String spaceId, int type) {
        Bundle args = new Bundle();
        args.putInt(INTENT_TYPE, type);
        args.putString(INTENT_SEARCH_KEY, key);
        args.putString(INTENT_PROJECT_ID, projectId);
        args.putString(INTENT_SPACE_ID, spaceId);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the request for the current pageNo and key; type 2 sends spaceId, while any other
     * type sends the logged-in user's id and no space.
     */
    private void requestCameraInfoList() {
        if (type == 2) {
            CameraInfoRequestDTO dto = new CameraInfoRequestDTO();
            dto.setPageNo(pageNo);
            dto.setPageSize(pageSize);
            dto.setCameraName(key);
            dto.setProjectId(projectId);
            dto.setSpaceId(spaceId);
            mPresenter.startSearch(dto);
        } else {
            RecentBrowseCameraRequestDTO dto = new RecentBrowseCameraRequestDTO();
            dto.setProjectId(projectId);
            dto.setCameraName(key);
            dto.setAccountId(UserManager.getInstance().getUid());
            dto.setPageNo(pageNo);
            dto.setPageSize(pageSize);
            mPresenter.startSearchBrowse(dto);
        }
    }

    /**
     * Does nothing if called before initView has bound the views, although startSearch has already
     * stored the key by then.
     */
    public void autoRefresh() {
        if (mRefreshLayout == null) {
            return;
        }

        // Scrolled to the top so the spinner and the new first page are in view.
        mListView.scrollToPosition(0);
        // Posting to the layout defers setRefreshing until the view has been laid out; onRefresh
        // follows 500 ms later, so the spinner is showing before the request starts.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);
            }
        });
    }

    @Override
    public int createView() {
        return R.layout.rx_search_result_fragment;
    }

    @Override
    public void init() {
        super.init();
        initList();
        initIntent();
    }

    @Override
    public void initEvent() {

        mAdapter.setItemClickListener(new CommonAdapter.OnItemClickListener<CameraInfoBean>() {
            @Override
            public void onItemClick(int position, CameraInfoBean data) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(data);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(this);

        mListView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is raised before the request so that requestCameraInfoList asks for the
                // next page; showSearchError undoes this if the request fails.
                pageNo++;
                requestCameraInfoList();
            }
        });
    }

    @Override
    public void initView(View view) {
        mListView = view.findViewById(R.id.list_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        emptyView = view.findViewById(com.norbelia.rx_base.R.id.empty_layout);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        requestCameraInfoList();
    }


    public void setOnItemCLickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void showSearchError(String err) {
        // 重设可执行Load More更新
        mListView.setStartCheck(true);
        ToastUtils.showShort(err);
        // Only pages after the first are rolled back: if loading page 3 fails, pageNo returns to 2
        // and the next load-more asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
        }
        mRefreshLayout.setRefreshing(false);
        // Both flags are false, so the list reports neither empty data nor a further page.
        mListView.loadMoreFinish(false, false);
    }

    @Override
    public void showSearchResultList(List<CameraInfoBean> cameraInfoBeanList, boolean hasMore) {
        // 重设可执行Load More更新
        mListView.setStartCheck(true);
        // A null list is handled like a failure without a message: the spinner stops and load-more
        // reports no more pages, while pageNo stays as it is.
        if (cameraInfoBeanList == null) {
            mRefreshLayout.setRefreshing(false);
            mListView.loadMoreFinish(false, false);
        } else {
            // Page 1 replaces the rows and ends the pull-to-refresh spinner; later pages are
            // appended and leave the spinner alone.
            if (pageNo == 1) {
                mRefreshLayout.setRefreshing(false);
                mAdapter.setDataList(cameraInfoBeanList);
            } else {
                mAdapter.addDataList(cameraInfoBeanList);
            }
            // An empty page is reported as empty data, and hasMore from the repository decides
            // whether load-more stays active.
            mListView.loadMoreFinish(cameraInfoBeanList.isEmpty(), hasMore);
        }
    }

    /**
     * The key is kept until the next call, so pull-to-refresh and load-more reuse it.
     */
    public void startSearch(String key) {
        this.key = key;
        autoRefresh();
    }
}
