/*
 * Lets the user choose staff for a batch of tasks passed in the launching intent, then submits the
 * assignment. The full staff list comes from StaffViewModel filtered by a single "energy_label"
 * entry. Typing in the search box switches to a name lookup whose results go through the same
 * label list. The adapter reports picks through onPick, and only the first picked staff is sent to
 * assignTask with every task id. On success the screen records that staff as recorder, returns
 * RESULT_OK and finishes. onDataBindingCreated reads the extras and builds the view models and
 * adapter that initData and all listeners rely on afterwards.
 */
package com.aldevia.device_manage.ui.power;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import v2.ClickTracker;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityChoseEmployeeBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.power.adapter.ChoseEmployeeAdapter;
import com.aldevia.device_manage.ui.power.vm.EnergyCollectionViewModel;
import com.aldevia.device_manage.ui.task.model.Staff;
import com.aldevia.device_manage.vm.task.StaffViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量选择分派的员工
 */
public class ChoseEmployeeActivity extends BaseDataBoundActivity<ActivityChoseEmployeeBinding>
        implements View.OnClickListener, ChoseEmployeeAdapter.OnPickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last selection reported by the adapter through onPick. Only element 0 is ever used, and the
     * assign button is enabled only while this list is non-empty.
     */
    private List<Staff> mPickStaff;
    /**
     * Extra key for the task id list. The project id travels under the literal key "project_id"
     * instead of a constant.
     */
    public static final String TASK_IDS = "task_ids";
    private ArrayList<String> mTaskIds;
    private String mCurrentProjectId;
    private ChoseEmployeeAdapter mTaskAdapter;
    private EnergyCollectionViewModel mEnergyViewModel;
    private StaffViewModel mStaffViewModel;
    /**
     * Label list passed to every full load and to the name-search filter. initData fills it with
     * one entry.
     */
    private List<String> mEnergyLabels;
    /**
     * Name-search result currently observed, replaced whenever the search text changes.
     */
    private LiveData<List<Staff>> mStaffLikeName;
    /**
     * Kept as a field so the same instance can be removed from an older name-search LiveData
     * before a newer one is observed.
     */
    private final Observer<List<Staff>> mStaffLikeNameObserver = new Observer<List<Staff>>() {
        @Override
        public void onChanged(List<Staff> staffs) {
            // Name-search results are filtered with the same label list as the full load, and the
            // result replaces the adapter contents.
            mTaskAdapter.replace(mStaffViewModel.getStaffsByLabelIds(staffs, mEnergyLabels, true));
        }
    };

    /**
     * Both extras are read back in onDataBindingCreated. taskIds is the list later handed to
     * assignTask unchanged.
     */
    public static Intent buildIntent(Context context, ArrayList<String> taskIds, String projectId) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(TASK_IDS, taskIds);
        intent.putExtra("project_id", projectId);
        intent.setClass(context, ChoseEmployeeActivity.class);
        return intent;
    }

    @Override
    protected void initData() {
        // Starts empty, so the assign button stays disabled until the adapter reports a non-empty
        // pick.
        mPickStaff = new ArrayList<>();
        mEnergyLabels = new ArrayList<>();
        mEnergyLabels.add("energy_label");
        // Outcome of assignTask. Only SUCCESS and FAILED act, while LOADING shows nothing here.
        mEnergyViewModel.getAssignTaskResult().observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> apiResponse) {
                switch (apiResponse.state) {
                    case SUCCESS:
                        // Toast is formatted with the number of tasks sent, e.g. 3 task ids give a
                        // message built with 3.
                        showToast(getString(R.string.task_assign_success, mTaskIds.size()));
                        // Records the name of the same first picked staff whose id was sent in
                        // onClick, so name and id match.
                        mEnergyViewModel.updateRecorderInTasks(mPickStaff.get(0).getName(), mTaskIds);
                        // ChoseTaskActivity waits for RESULT_OK on REQUEST_CODE_ASSIGN_STAFF and
                        // then closes itself as well.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case FAILED:
                        showToast(apiResponse.message);
                        break;
                    case LOADING:
                    default:
                        break;
                }
            }
        });
        mStaffViewModel.getStaffResult().observe(this, new Observer<ApiResponse<List<Staff>>>() {
            @Override
            public void onChanged(ApiResponse<List<Staff>> response) {
                // Stops the pull-to-refresh spinner for every state, including LOADING.
                getDataBinding().refresh.setRefreshing(false);
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        // Shows the reload empty state only when the list is empty. A list loaded
                        // earlier stays visible and only the toast reports the failure.
                        if (mTaskAdapter.getItemCount() == 0) {
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        break;
                    case SUCCESS:
                        cancelLoading();
                        // Null or empty data shows the no-data state without calling replace, so
                        // the adapter keeps whatever it held before.
                        if (response.data == null || response.data.isEmpty()) {
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        } else {
                            mTaskAdapter.replace(response.data);
                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // First load runs after both observers are attached, so the staff response is handled by
        // the observer above.
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_task_assigned) {
            // Sends every task id with the id of the first picked staff only. get(0) relies on the
            // button being enabled only after onPick reported a non-empty list.
            mEnergyViewModel.assignTask(mTaskIds, mPickStaff.get(0).getId());
        }
    }

    @Override
    public void onPick(List<Staff> staffs) {
        mPickStaff = staffs;
        // Button state follows each pick change, e.g. unpicking the last staff disables it again.
        getDataBinding().btnTaskAssigned.setEnabled(!mPickStaff.isEmpty());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the empty view's reload both fetch the full label-filtered list,
        // whatever the search box holds. The result arrives at the getStaffResult observer.
        mStaffViewModel.getStaffs(mCurrentProjectId, mEnergyLabels, true);
    }

    @Override
    protected void onDataBindingCreated(ActivityChoseEmployeeBinding dataBinding) {
        // With no intent nothing is set up, including the view models and adapter that initData
        // uses.
        if (getIntent() == null) return;
        mTaskIds = getIntent().getStringArrayListExtra(TASK_IDS);
        mCurrentProjectId = getIntent().getStringExtra("project_id");
        dataBinding.titleBar.ivBack.setOnClickListener(this);
        // tvRight gets a listener and text but is hidden below, and onClick has no branch for its
        // id.
        dataBinding.titleBar.tvRight.setOnClickListener(this);
        dataBinding.titleBar.tvTitle.setText(R.string.task_chose_employee);
        dataBinding.titleBar.ivBack.setVisibility(View.VISIBLE);
        dataBinding.titleBar.tvRight.setText(R.string.cancel);
        dataBinding.titleBar.tvRight.setVisibility(View.GONE);
        dataBinding.refresh.setOnRefreshListener(this);
        dataBinding.rvEmployee.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.etInput.addTextChangedListener(mWatcher);
        mTaskAdapter = new ChoseEmployeeAdapter(this);
        mTaskAdapter.setOnPickListener(this);
        dataBinding.rvEmployee.setAdapter(mTaskAdapter);
        dataBinding.btnTaskAssigned.setOnClickListener(this);
        // Both view models are scoped to this activity, so they survive configuration changes
        // together with their LiveData.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mEnergyViewModel = viewModelProvider.get(EnergyCollectionViewModel.class);
        mStaffViewModel = viewModelProvider.get(StaffViewModel.class);
        // Two empty-view states are registered under these keys, no-data without action and
        // load-failed with reload. A click on the registered view reloads regardless of state.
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

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Detaches the previous search first, so results from an older query can't overwrite
            // the list after a newer query starts.
            if (mStaffLikeName != null) {
                mStaffLikeName.removeObserver(mStaffLikeNameObserver);
                mStaffLikeName = null;
            }
            // Clearing the text reloads the full list through getStaffs. That result reaches the
            // getStaffResult observer, not the name observer.
            if (TextUtils.isEmpty(editable.toString())) {
                mStaffViewModel.getStaffs(mCurrentProjectId, mEnergyLabels, true);
            } else {
                // Each non-empty edit creates and observes a new LiveData tied to this activity's
                // lifecycle.
                mStaffLikeName = mStaffViewModel.getStaffLikeName(editable.toString());
                mStaffLikeName.observe(ChoseEmployeeActivity.this, mStaffLikeNameObserver);
            }
        }
    };

}
