/*
 * Lists approvals page by page, with pull-to-refresh and automatic load-more. PageInfoHelper holds
 * the shared offset and limit: onRefresh resets it, each successful non-null page advances it, and
 * removals step it back. The activity stays registered on EventBus from onDataBindingCreated to
 * onDestroy, so approvals decided elsewhere drop out of the list. Tapping a row opens the matching
 * approval route, chosen by the approval type.
 */
package com.aldevia.device_manage.ui.approval;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityApprovalListBinding;
import com.aldevia.device_manage.event.ApprovalUpdateEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.approval.adapter.ApprovalAdapter;
import com.aldevia.device_manage.ui.approval.model.Approval;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.PageInfoHelper;
import com.aldevia.device_manage.vm.approval.ApprovalViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import v2.ClickTracker;

public class ApprovalListActivity extends BaseDataBoundActivity<ActivityApprovalListBinding> implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    private ApprovalViewModel mViewModel;

    private ApprovalAdapter mAdapter;

    /**
     * Paging state shared by onRefresh, onLoadMore, the result observer and the update-event
     * handler.
     */
    private PageInfoHelper mPageInfoHelper = new PageInfoHelper();

    @Override
    protected void onDataBindingCreated(ActivityApprovalListBinding binding) {
        // Registered here and unregistered in onDestroy, so events reach only a live activity.
        EventBus.getDefault().register(this);
        binding.titleBar.tvTitle.setText(R.string.approval_list);
        binding.titleBar.ivBack.setOnClickListener(this);

        binding.rvApproval.setLayoutManager(new LinearLayoutManager(this));
        binding.rvApproval.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(DisplayUtils.dip2px(12.0F))
                .build());
        mAdapter = new ApprovalAdapter();
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
        binding.rvApproval.setAdapter(mAdapter);
        binding.refresh.setOnRefreshListener(this);
        // Key 2147483645 is the no-data state and 2147483644 is the failed state with a reload
        // action. A click on the registered view reloads from the first page, whatever state is
        // shown.
        binding.layoutEmptyView
                .addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int state, int position) {
                        onRefresh();
                    }
                });
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(ApprovalViewModel.class);
        mViewModel.getApprovalsResult().observe(this, new Observer<ApiResponse<List<Approval>>>() {
            @Override
            public void onChanged(ApiResponse<List<Approval>> listApiResponse) {
                switch (listApiResponse.state) {
                    case LOADING:
                        // The pull-to-refresh spinner is shown only for a request from offset 0;
                        // load-more uses the adapter's own footer.
                        if (mPageInfoHelper.getOffset() == 0) {
                            getDataBinding().refresh.setRefreshing(true);
                        }
                        break;
                    case FAILED:
                        getDataBinding().refresh.setRefreshing(false);
                        // Re-enables load-more, which onRefresh switched off.
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A failure keeps any rows already shown and only toasts; the failed state
                        // appears only when the list is empty.
                        if (mAdapter.getItemCount() == 0) {
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        showToast(listApiResponse.message);
                        break;
                    case SUCCESS:
                        getDataBinding().refresh.setRefreshing(false);
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (listApiResponse.data != null) {
                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                            // A first page replaces the list, so a refresh discards stale rows;
                            // later pages are appended.
                            if (mPageInfoHelper.isFirstPage()) {
                                mAdapter.setList(listApiResponse.data);
                            } else {
                                mAdapter.addData(listApiResponse.data);
                            }
                            // A short page means there is no more data. With a limit of 10, a page
                            // of 7 calls loadMoreEnd, while a page of 10 calls loadMoreComplete
                            // and allows another load.
                            if (listApiResponse.data.size() < mPageInfoHelper.getLimit()) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            mPageInfoHelper.nextPage();
                        }
                        // This also covers a success with null data on an empty list.
                        if (mAdapter.getData().isEmpty()) {
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        onRefresh();
    }

    @Subscribe
    public void onApprovalUpdateEvent(ApprovalUpdateEvent event) {
        // Removes the first row whose id equals the event id and steps the offset back by one, for
        // example from 20 to 19. The break right after remove keeps the loop from going on over
        // the list it just changed.
        for (Approval approval : mAdapter.getData()) {
            // 移除审批成功后从列表移除该条审批
            if (Objects.equals(approval.getId(), event.id)) {
                mAdapter.remove(approval);
                mPageInfoHelper.setOffset(mPageInfoHelper.getOffset() - 1);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Only the back button is registered with this listener, so any click here closes the
        // screen.
        finish();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off before the page reset, so a load-more cannot fire with a
        // half-reset offset; the observer switches it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfoHelper.reset();
        mViewModel.getApprovals(mPageInfoHelper.getOffset(), mPageInfoHelper.getLimit());
    }

    @Override
    public void onLoadMore() {
        // Continues from the offset that the last successful page advanced to.
        mViewModel.getApprovals(mPageInfoHelper.getOffset(), mPageInfoHelper.getLimit());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The map's toString is passed as the "payload" extra that the detail screen parses for id
        // and ref_id. Approval types other than 1 and 3 open nothing.
        Approval item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // 跳转审批详情，参数 id、ref_id
        // 报废设备 type=1，整改验收 type=3
        Map<String, Object> payload = new HashMap<>();
        payload.put("id", item.getId());
        payload.put("ref_id", item.getRefId());
        switch (item.getType()) {
            case 3:
                // 整改验收路由
                ARouter.getInstance().build("/device_manage/approval_manage/approval_process/rectification_acceptance")
                        .withString("payload",payload.toString()).navigation();
                break;
            case 1:
                // 报废设备路由
                ARouter.getInstance().build("/device_manage/approval_manage/approval_process/equipment_retirement")
                        .withString("payload",payload.toString()).navigation();
                break;
            default:
                break;
        }
    }
}
