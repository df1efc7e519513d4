/*
 * Lets the user pick one staff member and assign a set of inspection tasks to them. The project
 * id, task ids and label ids arrive through either of two intent builders. The staff list loads
 * through StaffViewModel when the screen starts, on pull-to-refresh and on reload, and the search
 * box filters the copy kept in mStaffList. The adapter holds the single selection, and each
 * selection or filter change rechecks whether the assign button is enabled. Pressing the button
 * sends an AssignRequest through TaskAssignViewModel; a successful response with data posts a
 * RefreshDataEvent and closes the screen.
 */
package com.aldevia.device_manage.ui.task.check.assign;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ActivityAssignStaffBinding;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.ui.task.check.assign.adapter.AssignStaffAdapter;
import com.aldevia.device_manage.ui.task.model.AssignRequest;
import com.aldevia.device_manage.ui.task.model.Staff;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.vm.task.StaffViewModel;
import com.aldevia.device_manage.vm.task.TaskAssignViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import v2.ClickTracker;

/*
 * 指定巡检人
 */
public class AssignStaffActivity extends BaseDataBoundActivity<ActivityAssignStaffBinding> implements View.OnClickListener, TextWatcher, BaseDataBoundListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    private AssignStaffAdapter mAdapter;
    private StaffViewModel mViewModel;
    private TaskAssignViewModel mTaskAssignViewModel;
    /**
     * Full unfiltered result of the last successful load; search filtering always starts from this
     * list, so typing never narrows an already filtered list.
     */
    private List<Staff> mStaffList = new ArrayList<>();
    /**
     * Filled from either intent key in onDataBindingCreated and replaced with an empty list if
     * both are absent.
     */
    private List<String> mTaskIdList;//任务id列表
    private List<String> mLabelIds;//标签id列表
    private String mProjectId;


    /**
     * Entry for tasks chosen under a building: the task ids go under the TASK_ID_LIST key,
     * alongside the space id and name.
     */
    public static Intent buildIntent(Context context, String projectId, String buildingId, String buildingName, ArrayList<String> taskIdList, ArrayList<String> labelIds) {
        Intent intent = new Intent(context, AssignStaffActivity.class);

        intent.putStringArrayListExtra("TASK_ID_LIST", taskIdList);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("SPACE_ID", buildingId);
        intent.putExtra("SPACE_NAME", buildingName);
        intent.putStringArrayListExtra("LABEL_IDS", labelIds);

        return intent;
    }

    /**
     * Alternative entry whose ids go under TASKSHOW_ID_LIST; onDataBindingCreated prefers that
     * key, so both entries end up in mTaskIdList.
     */
    public static Intent buildIntent(Context context, String projectId, ArrayList<String> qrcodeIds,ArrayList<String> labelIds) {
        Intent intent = new Intent(context, AssignStaffActivity.class);
        intent.putStringArrayListExtra("TASKSHOW_ID_LIST", qrcodeIds);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putStringArrayListExtra("LABEL_IDS", labelIds);
        return intent;
    }


    /**
     * 根据是否选中staff 来设置按钮状态
     */
    private void setCommitStatus() {
        // The button is enabled exactly when some item in the adapter's current list has its
        // selected flag set.
        Staff selectedStaff = mAdapter.getSelectedStaff();
        getDataBinding().btnAssign.setEnabled(selectedStaff != null);
    }

    @Override
    protected void onDataBindingCreated(ActivityAssignStaffBinding binding) {
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        // TASKSHOW_ID_LIST wins whenever it is present, even if TASK_ID_LIST was also supplied.
        mTaskIdList = getIntent().hasExtra("TASKSHOW_ID_LIST") ? getIntent().getStringArrayListExtra("TASKSHOW_ID_LIST")
            : getIntent().getStringArrayListExtra("TASK_ID_LIST");
        mLabelIds = getIntent().getStringArrayListExtra("LABEL_IDS");

        // Gives the request and the success toast's size() a list to use even when neither extra
        // was supplied.
        if (mTaskIdList == null) {
            mTaskIdList = new ArrayList<>();
        }
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(R.string.task_select_staff);

        binding.etSearch.addTextChangedListener(this);
        binding.refresh.setOnRefreshListener(this);

        binding.rvStaff.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStaff.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
            .color(getResources().getColor(R.color.divider_color))
            .margin(DisplayUtils.dip2px(16), 0)
            .build());

        // Created before initData registers its observers, which replace this adapter's items.
        mAdapter = new AssignStaffAdapter();
        mAdapter.setOnItemClickListener(this);

        binding.rvStaff.setAdapter(mAdapter);

        binding.btnAssign.setOnClickListener(this);

        // 2147483645: 无数据状态, 2147483644: 加载失败状态
        binding.layoutEmptyView
            .addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
            .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
            .registerClickView(1)
            .setOnViewClickListener((view, viewState, action) -> {
                //点击刷新按钮
                onRefresh();
            });

        // Starts disabled because the adapter has no items yet.
        setCommitStatus();
    }

    @Override
    protected void initData() {
        // Both view models are scoped to this activity through the provider, so they survive
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(StaffViewModel.class);
        mTaskAssignViewModel = new ViewModelProvider(this).get(TaskAssignViewModel.class);
        //员工列表的查询结果监听
        mViewModel.getStaffResult().observe(this, listApiResponse -> {
            switch (listApiResponse.state) {
                case LOADING:
                    getDataBinding().refresh.setRefreshing(true);
                    break;
                case SUCCESS:
                    //成功
                    getDataBinding().refresh.setRefreshing(false);
                    // A non-null result replaces both the master list and the shown list and hides
                    // the empty view.
                    if (listApiResponse.data != null) {
                        mStaffList = listApiResponse.data;
                        mAdapter.replace(mStaffList);
                        getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                    }

                    // An empty list passes the branch above and then lands here: data [] hides the
                    // view and immediately shows it again in state 2147483645.
                    if(listApiResponse.data == null || listApiResponse.data.isEmpty()) {
                        getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                    }
                    break;
                case FAILED:
                    getDataBinding().refresh.setRefreshing(false);
                    showToast(listApiResponse.message);

                    // Shows the reload state only when nothing is on screen, so a failed refresh
                    // keeps previously loaded staff visible.
                    if (mAdapter.getItemCount() == 0) {
                        getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        });

        //指派任务的反馈
        mTaskAssignViewModel.getAssignTasksResult().observe(this, response -> {
            switch (response.state) {
                case LOADING:
                    showLoading();
                    break;
                case FAILED:
                    cancelLoading();
                    showToast(response.message);
                    break;
                case SUCCESS:
                    cancelLoading();
                    // The count is the number of task ids sent, so three ids format the success
                    // text with 3. The event with code 2 is posted for RefreshDataEvent
                    // subscribers before this screen finishes.
                    if (response.data != null) {
                        showToast(getString(R.string.task_assign_success, mTaskIdList.size()));
                        EventBus.getDefault().post(new RefreshDataEvent(2));
                        finish();//返回，需要刷新数据
                    }
                    break;
            }
        });

        // Runs after both observers are attached, so the LOADING state of the first load shows the
        // refresh spinner.
        onRefresh();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filters the full mStaffList by the typed text, then rechecks the button because the
        // selected staff may no longer be in the shown list.
        mAdapter.replace(mViewModel.screenStaffByKey(mStaffList, s.toString()));
        setCommitStatus();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) { //返回
            finish();
        } else if (id == R.id.btn_assign) {
            // Sends the selected staff's id with the project and every task id in one request; the
            // outcome arrives through the assign observer above.
            AssignRequest assignRequest = new AssignRequest(mAdapter.getSelectedStaff().getId(),
                mProjectId, mTaskIdList);

            //请求指派
            mTaskAssignViewModel.assignTasks(assignRequest);
        }

    }

    @Override
    public void onItemClick(BaseDataBoundListAdapter stBaseDataBoundListAdapter, int position) {
        // The adapter has already moved the selection flag before calling back, so only the button
        // state needs updating.
        setCommitStatus();
    }

    @Override
    public void onRefresh() {
        // Reloads staff for the project filtered by label ids; pull-to-refresh and the empty
        // view's reload button both come here.
        mViewModel.getStaffs(mProjectId, mLabelIds, true);
    }
}
