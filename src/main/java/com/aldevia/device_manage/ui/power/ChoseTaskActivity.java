/*
 * Lists tasks awaiting distribution for one project and lets the user check some to hand to
 * ChoseEmployeeActivity. Tasks are requested only when the launch intent sets the energy-label
 * flag. Otherwise the list is cleared and the no-data state is shown. The adapter reports checked
 * tasks through OnCheckedSortListener, which keeps the stored selection, selected count, next
 * button and select-all label in step. Next collects the task ids and opens the employee screen
 * for a result. When that screen returns RESULT_OK, this one also sets RESULT_OK and finishes.
 */
package com.aldevia.device_manage.ui.power;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import v2.ClickTracker;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityChoseTaskBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.ui.power.adapter.ChoseTaskAdapter;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;
import com.aldevia.device_manage.ui.power.vm.EnergyCollectionViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择待分派的任务
 */
public class ChoseTaskActivity extends BaseDataBoundActivity<ActivityChoseTaskBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ChoseTaskAdapter mTaskAdapter;
    private EnergyCollectionViewModel mEnergyViewModel;
    /**
     * Select-all toggle. The button flips it, and the checked listener recomputes it on every
     * selection change.
     */
    private boolean mCheckedAll = false;
    /**
     * Checked task entities last reported by the adapter.
     */
    private List<PowerTaskEntity> mTaskCount;
    /**
     * Rebuilt from mTaskCount on each Next click, so it never carries ids from an earlier
     * selection.
     */
    private ArrayList<String> mTaskIds;
    public static final String TAG_HAS_ENERGY_LABEL = "has_energy_label";
    public static final String TAG_PROJECT_ID = "project_id";
    private String mCurrentProjectId;
    private boolean mHasEnergyLabel;
    /**
     * Request code matched in onActivityResult to close this screen after a successful assignment.
     */
    public static final int REQUEST_CODE_ASSIGN_STAFF = 1;

    public static Intent buildIntent(Context context, String projectId, Boolean hasEnergyLabel) {
        Intent intent = new Intent();
        intent.setClass(context, ChoseTaskActivity.class);
        intent.putExtra(TAG_PROJECT_ID, projectId);
        intent.putExtra(TAG_HAS_ENERGY_LABEL, hasEnergyLabel);
        return intent;
    }

    @Override
    protected void initData() {
        mTaskCount = new ArrayList<>();
        mTaskIds = new ArrayList<>();
        mEnergyViewModel.getConsumptionResult().observe(this, new Observer<ApiResponse<List<PowerTaskEntity>>>() {
            @Override
            public void onChanged(ApiResponse<List<PowerTaskEntity>> listApiResponse) {
                // Stops the pull-to-refresh spinner for every state, including LOADING.
                getDataBinding().refresh.setRefreshing(false);
                switch (listApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(listApiResponse.message);
                        // Shows the reload empty state only when nothing is listed. Earlier tasks
                        // stay visible on failure.
                        if (mTaskAdapter.getItemCount() == 0) {
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        break;
                    case SUCCESS:
                        cancelLoading();
                        if (listApiResponse.data != null) {
                            // An empty list still replaces the adapter contents, clearing old
                            // tasks before the no-data state is shown. Null data leaves the
                            // adapter unchanged.
                            mTaskAdapter.replace(listApiResponse.data);
                            if (listApiResponse.data.isEmpty()) {
                                getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                            } else {
                                getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                            }
                        } else {
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // First load runs after the observer is attached, so the response is handled above.
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or back from the employee screen keeps this screen open with its current
        // selection.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_ASSIGN_STAFF:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_select_all) {
            // Flips the toggle and asks the adapter to check or uncheck every task.
            mCheckedAll = !mCheckedAll;
            mTaskAdapter.setAllChose(mCheckedAll);
        } else if (id == R.id.btn_next) {
            // With nothing checked, Next does nothing.
            if (mTaskCount.isEmpty()) return;
            mTaskIds.clear();
            for (PowerTaskEntity entity : mTaskCount) {
                mTaskIds.add(entity.getId());
            }
            startActivityForResult(ChoseEmployeeActivity.buildIntent(this, mTaskIds, mCurrentProjectId), REQUEST_CODE_ASSIGN_STAFF);
        }
        // Runs after every branch, so the label reads select_none while everything is selected.
        getDataBinding().tvSelectAll.setText(!mCheckedAll ? R.string.select_all : R.string.select_none);
    }

    /**
     * 刷新一下可用的任务列表
     */
    @Override
    public void onRefresh() {
        if (mHasEnergyLabel) {
            // Requests tasks for the project with the to-be-distributed status value, passing 0
            // and 1000 as the last two arguments.
            mEnergyViewModel.getConsumptionList(mCurrentProjectId, RestfulEnum.TaskStatus.TO_BE_DISTRIBUTE.getValue(), 0, 1000);
        } else {
            // No request is made on this path, so the spinner must be stopped here because no
            // response will arrive to stop it.
            getDataBinding().refresh.setRefreshing(false);
            mTaskAdapter.clear();
            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDataBindingCreated(ActivityChoseTaskBinding dataBinding) {
        if (getIntent() == null) return;
        mCurrentProjectId = getIntent().getStringExtra(TAG_PROJECT_ID);
        // Defaults to false when the extra is missing, which leads onRefresh to the empty no-data
        // path.
        mHasEnergyLabel = getIntent().getBooleanExtra(TAG_HAS_ENERGY_LABEL, false);
        dataBinding.titleBar.ivBack.setOnClickListener(this);
        dataBinding.titleBar.tvTitle.setText(R.string.power_collection);

        dataBinding.rvTask.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.tvSelectAll.setOnClickListener(this);
        dataBinding.refresh.setOnRefreshListener(this);

        dataBinding.rvTask.addItemDecoration(new SpaceItemDecoration(0, 14));
        mTaskAdapter = new ChoseTaskAdapter();
        mTaskAdapter.setCheckSortListener(new ChoseTaskAdapter.OnCheckedSortListener() {
            @Override
            public void getCheckedSort(List<PowerTaskEntity> entities) {
                mTaskCount = entities;
                int count = entities.size();
                dataBinding.btnNext.setEnabled(count > 0);
                dataBinding.setSelectedCount(count);
                // All is checked only when every listed task is checked, e.g. 5 of 5 gives true
                // and 4 of 5 gives false.
                mCheckedAll = count == mTaskAdapter.getItemCount();
                getDataBinding().tvSelectAll.setText(!mCheckedAll ? R.string.select_all : R.string.select_none);
            }
        });
        dataBinding.rvTask.setAdapter(mTaskAdapter);
        dataBinding.btnNext.setOnClickListener(this);
        // Created here, before initData observes its consumption result.
        mEnergyViewModel = new ViewModelProvider(this).get(EnergyCollectionViewModel.class);

        // Same two empty-view states as the employee screen. Any registered click reruns
        // onRefresh.
        dataBinding.layoutEmptyView.addState(2147483645,
                CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644,
                        CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1).setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int viewId, int state) {
                onRefresh();
            }
        });
    }
}
