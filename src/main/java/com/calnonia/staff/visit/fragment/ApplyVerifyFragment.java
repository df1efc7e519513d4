/*
 * Shows a paged, pull-to-refresh list of visit records for the current user, either as applicant
 * (queryType 0) or as auditor (any other value), and opens the matching detail screen when an item
 * is tapped. onCreateView reads the arguments, initView finds the views, init builds the adapter
 * and starts the first load, and initEvent wires refresh and load-more. Both loading paths set
 * pageNo, build a request from it and pass it to the presenter. The presenter answers through
 * showList or showError, which read the same pageNo to decide whether to replace or append and to
 * roll back a failed page.
 */
package com.calnonia.staff.visit.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.activity.ApplyDetailActivity;
import com.calnonia.staff.visit.activity.VerifyDetailActivity;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;
import com.calnonia.staff.visit.bean.QueryListReq;
import com.zallato.parkcontrol.manager.UserManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.visit.ui.ApplyVerifyAdapter;

import java.util.List;

public class ApplyVerifyFragment extends IMVPFragment<ApplyVerifyView, ApplyVerifyPresenter> implements ApplyVerifyView, SwipeRefreshLayout.OnRefreshListener {
    private String projectId;
    private ApplyVerifyAdapter adapter;
    /**
     * 1-based index of the page last requested: refresh resets it to 1, load-more increments it
     * before the request, and showError decrements it again after a failed later page.
     */
    private int pageNo = 1;
    /**
     * Sent with every request; the presenter multiplies the echoed page size by the page number to
     * decide whether more pages exist.
     */
    private int pageSize = 20;
    private EmptyAbleSwipeRecyclerView listView;
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * 0 lists the user's own applications and any other value lists records the user audits; it
     * also selects the adapter mode and which detail screen a tap opens.
     */
    private int queryType;

    /**
     * Reads pageNo at call time, so callers must update pageNo first. Only one of applicant id or
     * auditor id is set, both from the current user's uid.
     */
    private QueryListReq buildQueryRequest() {
        QueryListReq req = new QueryListReq();
        if (queryType == 0) {
            req.setApplicantId(UserManager.getInstance().getUid());
        } else {
            req.setAuditorId(UserManager.getInstance().getUid());
        }
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);
        return req;
    }

    @Override
    public void showList(List<ApplyVerifyBean> data, boolean hasNext) {
        // A null list only stops the spinner and leaves the adapter's items as they were.
        if (data == null) {
            closeRefresh();
            return;
        }
        // Page 1 replaces the items and later pages append. For example, a refresh puts 20 items
        // in; scrolling to the end sets pageNo to 2 and the next 20 are added after them.
        if (pageNo == 1) {
            closeRefresh();
            adapter.setDataList(data);
        } else {
            adapter.addDataList(data);
        }
        listView.setStartCheck(true);
        // Passes whether this page came back empty and whether the server reports more pages, so
        // the footer stops asking for more once hasNext is false.
        listView.loadMoreFinish(data.isEmpty(), hasNext);
    }

    @Override
    public void showError(String message) {
        // Unlike closeRefresh, this stops the spinner immediately rather than posting it.
        refreshLayout.setRefreshing(false);
        listView.setStartCheck(true);
        listView.loadMoreFinish(false, false);
        // Rolls back the increment made by onLoadMore. For example, if page 3 fails, pageNo
        // returns to 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            --pageNo;
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void autoRefresh() {
        // Does nothing until initView has found the refresh layout.
        if (refreshLayout == null) {
            return;
        }
        listView.scrollToPosition(0);
        // The spinner is switched on in a posted runnable so it runs after pending layout work.
        // The request follows 500 ms later, so the spinner shows before data arrives.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);
            }
        });
    }

    public void closeRefresh() {
        // Returns without effect before initView; otherwise the stop is posted to the refresh
        // layout's queue.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public int createView() {
        return R.layout.calnonia_staff_visit_fragment_apply;
    }

    @Override
    public void init() {
        super.init();
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ApplyVerifyAdapter(mActivity, queryType);
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener<ApplyVerifyBean>() {
            @Override
            public void onItemClick(int i, ApplyVerifyBean bean) {
                if (bean == null) {
                    return;
                }
                // The request codes 100 for applications and 101 for audits go through the hosting
                // activity's startActivityForResult, so results come back to that activity. Both
                // screens get the record id and project id under the same extra keys.
                if (queryType == 0) {
                    Intent intent = new Intent(mActivity, ApplyDetailActivity.class);
                    intent.putExtra("intent_record", bean.getId());
                    intent.putExtra("intent_project_id", bean.getProjectId());
                    mActivity.startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(mActivity, VerifyDetailActivity.class);
                    intent.putExtra("intent_record", bean.getId());
                    intent.putExtra("intent_project_id", bean.getProjectId());
                    mActivity.startActivityForResult(intent, 101);
                }
            }
        });
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 16dp above the first item only and 10dp below every item.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(16);
                }
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
        listView.setAdapter(adapter);
        listView.setAutoLoadMore(true);
        listView.useDefaultLoadMore();
        listView.setEmptyView(emptyView, 1);
        autoRefresh();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        listView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                ++pageNo;
                mPresenter.loadApplyList(buildQueryRequest(), queryType);
            }
        });
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_view);
        emptyView = view.findViewById(com.norbelia.rx_base.R.id.empty_layout);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, or without the key, queryType stays 0 (applicant list). The arguments
        // are read before the base class builds the view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            projectId = bundle.getString("intent_project_id");
            queryType = bundle.getInt("intent_query_type", 0);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page, so the answer replaces the list instead of appending to it.
        pageNo = 1;
        mPresenter.loadApplyList(buildQueryRequest(), queryType);
    }
}
