/*
 * Lists the maintenance history orders of one device and opens a detail screen for a tapped order.
 * The device number arrives through buildIntent and is the only request argument. The first load
 * in initData, each pull-to-refresh and each empty-view tap all call onRefresh, which asks
 * HistoryOrderViewModel again. The observer maps each response state onto the swipe spinner, the
 * adapter and one of two empty-view states registered in onDataBindingCreated.
 */
package com.aldevia.device_manage.ui.ledger;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ActivityMaintainHistoryBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.ledger.adpter.MaintainHistoryAdapter;
import com.aldevia.device_manage.ui.ledger.model.HistoryOrder;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.vm.task.HistoryOrderViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import v2.ClickTracker;

import java.util.List;

public class MaintainHistoryActivity extends BaseDataBoundActivity<ActivityMaintainHistoryBinding> implements View.OnClickListener, BaseDataBoundListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * The device number given here is what onRefresh later sends unchanged; a null number is
     * stored as is.
     */
    public static Intent buildIntent(Context context, String no) {
        Intent intent = new Intent(context, MaintainHistoryActivity.class);
        intent.putExtra(DEVICE_NO, no);
        return intent;
    }

    private static final String DEVICE_NO = "DEVICE_NO";

    private String deviceNo;

    private HistoryOrderViewModel mViewModel;

    private MaintainHistoryAdapter mAdapter;

    @Override
    protected void initData() {

        mViewModel = new ViewModelProvider(this).get(HistoryOrderViewModel.class);
        // The observer uses mAdapter, so onDataBindingCreated must already have built it.
        mViewModel.getHistoryOrdersResult().observe(this, new Observer<ApiResponse<List<HistoryOrder>>>() {
            @Override
            public void onChanged(ApiResponse<List<HistoryOrder>> listApiResponse) {
                switch (listApiResponse.state) {
                    case LOADING:
                        getDataBinding().refresh.setRefreshing(true);
                        break;
                    case SUCCESS:
                        getDataBinding().refresh.setRefreshing(false);
                        // New data replaces the whole list rather than adding to it; a null
                        // payload leaves the previous rows in the adapter.
                        if (listApiResponse.data != null) {
                            mAdapter.replace(listApiResponse.data);
                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                        }
                        // Non-null but empty data clears the list and then shows the no-data
                        // state, undoing the GONE set just above; for example, an empty list gives
                        // replace, then GONE, then VISIBLE with the no-data state.
                        if (listApiResponse.data == null || listApiResponse.data.isEmpty()) {
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        }
                        break;
                    case FAILED:
                        getDataBinding().refresh.setRefreshing(false);
                        showToast(listApiResponse.message);
                        // The failure state only covers an empty list, so rows from an earlier
                        // success stay visible after a failed refresh, with only the toast shown.
                        if (mAdapter.getItemCount() == 0) {
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // First load; the spinner comes from the LOADING state, not from this call.
        onRefresh();


    }

    @Override
    protected void onDataBindingCreated(ActivityMaintainHistoryBinding binding) {

        deviceNo = getIntent().getStringExtra(DEVICE_NO);

        binding.titleBar.tvTitle.setText(R.string.maintain_history);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.refresh.setOnRefreshListener(this);

        mAdapter = new MaintainHistoryAdapter();
        binding.rvMaintainHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMaintainHistory.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.transparent).size(DisplayUtils.dip2px(12)).build());
        binding.rvMaintainHistory.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Each state key pairs with the one passed to changedState in the observer: 2147483645 is
        // the no-data picture, and 2147483644 is the load-failed picture with a reload action. Any
        // click the empty view reports reruns onRefresh, whichever state is showing.
        binding.layoutEmptyView.addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View clickedView, int clickedViewId, int currentEmptyViewState) {
                        onRefresh();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);

        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseDataBoundListAdapter baseBindingAdapter, int position) {

        HistoryOrder item = mAdapter.getItem(position);
        // A null item is ignored instead of opening an empty detail screen.
        if (item == null) {
            return;
        }

        startActivity(MaintainHistoryDetailActivity.buildIntent(this, item));

    }

    @Override
    public void onRefresh() {

        mViewModel.getHistoryOrders(deviceNo);

    }
}
