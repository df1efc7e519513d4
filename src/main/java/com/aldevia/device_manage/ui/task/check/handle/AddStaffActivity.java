/*
 * Screen for picking assisting staff. It reads a project id, label ids, already-chosen staff ids
 * and a maximum count from the launching intent, loads the staff list through StaffViewModel, and
 * shows it filtered by the search box. One observer on the staff result drives the refresh
 * spinner, the empty or failed view and the list contents, and each successful load re-applies
 * ticks by id before filtering. The result observer and onRefresh use mAdapter and the extras set
 * in onDataBindingCreated, and mViewModel set in initData. Completing sends the selected staff in
 * an AddStaffEvent over EventBus instead of an activity result.
 */
package com.aldevia.device_manage.ui.task.check.handle;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityAddStaffBinding;
import com.aldevia.device_manage.event.AddStaffEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.task.check.handle.adapter.AddStaffAdapter;
import com.aldevia.device_manage.ui.task.model.Staff;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.vm.task.StaffViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

/**
 * @description: 添加协助人
 */
public class AddStaffActivity extends BaseDataBoundActivity<ActivityAddStaffBinding> implements View.OnClickListener, TextWatcher
        , SwipeRefreshLayout.OnRefreshListener {

    private StaffViewModel mViewModel;

    private AddStaffAdapter mAdapter;
    /**
     * Full, unfiltered list from the last successful load. The adapter only ever holds a filtered
     * subset of it.
     */
    private List<Staff> mStaffList = new ArrayList<>();
    /**
     * Ids to tick. It starts as the intent's list and is rebuilt from the current ticks when a
     * later load arrives.
     */
    private List<String> mSelectedIds;
    private List<String> mLabelIds;
    private String mProjectId;
    /**
     * Defaults to 0 when the extra is missing. Then any single tick fails the limit check on
     * completing, and only an empty selection passes.
     */
    private int maxSelectNum;


    /**
     * The extra keys here must match those read in onDataBindingCreated.
     */
    public static Intent buildIntent(Context context, String projectId, ArrayList<String> labelIds, ArrayList<String> staffIds, int maxNum) {
        Intent intent = new Intent(context, AddStaffActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putStringArrayListExtra("LABEL_IDS", labelIds);
        intent.putStringArrayListExtra("STAFF_IDS", staffIds);
        intent.putExtra("max_select_num", maxNum);
        return intent;
    }


    /**
     * 把已经选择的人员选中
     */
    private void setSelectedStaff() {
        // Only sets flags to true. A staff whose id is not listed keeps whatever flag it already
        // has. The inner loop stops at the first matching id, so duplicate ids do no harm.
        if (mSelectedIds == null || mSelectedIds.isEmpty()) return;
        for (Staff staff : mStaffList) {
            for (String staffId : mSelectedIds) {
                if (Objects.equals(staffId, staff.getId())) {
                    staff.setSelected(true);
                    break;
                }
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Filters the full mStaffList rather than the rows currently shown, so deleting characters
        // brings hidden rows back.
        mAdapter.replace(mViewModel.screenStaffByKey(mStaffList, s.toString()));
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(StaffViewModel.class);
        mViewModel.getStaffResult().observe(this, new Observer<ApiResponse<List<Staff>>>() {
            @Override
            public void onChanged(ApiResponse<List<Staff>> listApiResponse) {
                switch (listApiResponse.state) {
                    case LOADING:
                        getDataBinding().refresh.setRefreshing(true);
                        break;
                    case FAILED:
                        getDataBinding().refresh.setRefreshing(false);
                        showToast(listApiResponse.message);
                        // The reload state is shown only when nothing is listed. A failed
                        // pull-to-refresh keeps the old rows on screen.
                        if (mAdapter.getItemCount() == 0) {
                            // Uses the state key registered with the reload action in
                            // onDataBindingCreated.
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        break;
                    case SUCCESS:
                        getDataBinding().refresh.setRefreshing(false);
                        if (listApiResponse.data != null) {
                            // Keeps the ticks made on this screen, also on rows the search hides,
                            // so the fresh rows carry them too.
                            if (!mStaffList.isEmpty()) {
                                // On the first load mStaffList is still empty, so the ids from the
                                // intent are used. On later loads they are replaced by the live
                                // ticks, so an intent id the user unticked is dropped.
                                mSelectedIds = new ArrayList<>();
                                for (Staff staff : mStaffList) {
                                    if (staff.isSelected()) {
                                        mSelectedIds.add(staff.getId());
                                    }
                                }
                            }
                            mStaffList = listApiResponse.data;
                            setSelectedStaff();
                            // Re-applies the current search text, so a refresh does not clear the
                            // filter.
                            mAdapter.replace(mViewModel.screenStaffByKey(mStaffList, getDataBinding().etSearch.getText().toString()));
                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                        }
                        // Runs after the branch above. An empty list therefore ends with the
                        // no-data view visible, even though it was just hidden.
                        if (listApiResponse.data == null || listApiResponse.data.isEmpty()) {
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // Starts the first load once the observer is attached.
        onRefresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_left) {
            finish();
        } else if (id == R.id.tv_right) {
            // The count is checked against the limit, for example 4 ticked with a limit of 3 shows
            // the toast and the screen stays open.
            if (mAdapter.getSelectedStaffs().size() > maxSelectNum) {
                showToast("添加协助人不可超过" + maxSelectNum + "位成员");
                return;
            }
            ToastHelper.INSTANCE.showToast(this, "添加成功", "success", true, 0);
            // The event type is 1 only when the limit is exactly 3, and 2 for any other limit.
            int mType = (maxSelectNum == 3) ? 1 : 2;
            EventBus.getDefault().post(new AddStaffEvent(mAdapter.getSelectedStaffs(), mType));
            finish();
        }
    }

    @Override
    public void onRefresh() {
        mViewModel.getStaffs(mProjectId, mLabelIds, false);
    }

    @Override
    protected void onDataBindingCreated(ActivityAddStaffBinding binding) {
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        mLabelIds = getIntent().getStringArrayListExtra("LABEL_IDS");
        mSelectedIds = getIntent().getStringArrayListExtra("STAFF_IDS");
        maxSelectNum = getIntent().getIntExtra("max_select_num", 0);
        binding.titleBar.tvTitle.setText(R.string.task_add_staff);
        binding.titleBar.ivBack.setVisibility(View.GONE);
        binding.titleBar.tvLeft.setVisibility(View.VISIBLE);
        binding.titleBar.tvLeft.setText(R.string.cancel);
        binding.titleBar.tvLeft.setTextColor(ContextCompat.getColor(this, R.color.calnonia_color_ff434343));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText(R.string.complete);
        binding.titleBar.tvLeft.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.refresh.setOnRefreshListener(this);
        mAdapter = new AddStaffAdapter();
        binding.etSearch.addTextChangedListener(this);
        binding.rvStaff.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStaff.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.divider_color))
                .margin(DisplayUtils.dip2px(16.0F), 0).build());
        binding.rvStaff.setAdapter(mAdapter);
        // The two state keys used by the result observer are registered here. The click listener
        // reloads whichever state is showing.
        binding.layoutEmptyView.addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data,
                R.drawable.icon_data_n)).addState(2147483644,
                CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload,
                        R.drawable.icon_loadfailed_n)).registerClickView(1).setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int state, int clickView) {
                onRefresh();
            }
        });
    }
}
