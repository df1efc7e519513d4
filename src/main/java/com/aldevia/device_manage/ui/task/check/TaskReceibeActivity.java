/*
 * Lists the devices of one space, or of several spaces in cross mode, with their tasks, and lets
 * the user check devices and act on their tasks after a confirmation popup. A caller builds the
 * launch intent with one of the two buildIntent overloads. onDataBindingCreated reads the extras
 * and sets up the title, buttons, adapter and empty view. initData then observes the view model's
 * results and calls onRefresh, which reads those fields and mAdapter, so that setup must come
 * first. Checking devices rebuilds mSelectedTaskList, which setCommitText and the popup callback
 * read, and EventBus events feed select-all state, image downloads and reloads.
 */
package com.aldevia.device_manage.ui.task.check;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.ExpandBaseDataBoundListAdapter;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.databinding.ActivityTaskReceibleBinding;
import com.aldevia.device_manage.event.DownloadTaskImageEvent;
import com.aldevia.device_manage.event.FirstNodeClickEvent;
import com.aldevia.device_manage.event.FirstNodeSelectAllChangedEvent;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.event.SecondNodeSelectAllChangedEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.network.model.request.TaskReceiveRequest;
import com.aldevia.device_manage.network.model.request.TaskSpaceRequest;
import com.aldevia.device_manage.ui.task.check.handle.TaskHandleActivity;
import com.aldevia.device_manage.ui.task.check.inspect.TaskInspectEvaluateActivity;
import com.aldevia.device_manage.ui.task.check.receive.adapter.TaskReceiveAdapter;
import com.aldevia.device_manage.ui.task.check.sign.TaskSignActivity;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.ConfirmAgainWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import v2.ClickTracker;

/**
 * 接收任务列表界面
 */
public class TaskReceibeActivity extends BaseDataBoundActivity<ActivityTaskReceibleBinding> implements
        View.OnClickListener, BaseDataBoundListAdapter.OnItemClickListener,
        BaseDataBoundListAdapter.OnItemChildClickListener,
        ExpandBaseDataBoundListAdapter.OnItemCheckListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the " IS_CROSS" extra; when true, mSpaceIdList drives loading and mSpaceId and
     * mSpaceName stay null, because the cross-space builder never sets them.
     */
    private boolean mIsCross;
    private String mProjectId;
    /**
     * 项目名称用于重新进入空间处理列表
     */
    private String mProjectName;
    private String mSpaceId;
    private String mSpaceName;
    /**
     * Chooses the title, the button labels and what the confirm callback does; when the extra is
     * absent it falls back to TASK_CHECK_TYPE_RECEIVE.
     */
    private int mTaskCheckType;
    /**
     * Set only by the cross-space builder; onRefresh turns it into the array of space ids to load.
     */
    private List<String> mSpaceIdList;
    private List<TaskSpaceDevice> mDeviceList;
    private TaskManagerViewModel mViewModel;
    private ExpandBaseDataBoundListAdapter mAdapter;
    /**
     * Bound to the layout through setIsAllSelected, so setting it updates the select-all view with
     * no extra call.
     */
    private ObservableBoolean mIsSelectedAll = new ObservableBoolean(false);

    /**
     * 已选择的任务列表
     */
    private List<Task> mSelectedTaskList = new ArrayList<>();
    private ConfirmAgainWindow confirmAgainWindow;
    /**
     * Set by onClick just before the popup opens; the popup callback reads it to know which button
     * led to the confirmation.
     */
    private int clicktype=0;//1 提交按钮  2 提交并执行按钮

    /**
     * Runs when the user confirms in ConfirmAgainWindow; the same instance is attached each time
     * the popup is shown.
     */
    ConfirmAgainWindow.PopupWindowClick popupWindowClick =new ConfirmAgainWindow.PopupWindowClick() {
        @Override
        public void popupWindowClick(Object o) {
            // Only the commit button (1) triggers work; each selected task adds its id to tasks
            // and a (spaceId, no) pair to spaces, so three selected tasks give three entries in
            // each list.
            if (clicktype==1){
                ArrayList<String> tasks = new ArrayList<>();
                ArrayList<TaskSpaceRequest> spaces = new ArrayList<>();
                for (Task task : mSelectedTaskList) {
                    spaces.add(new TaskSpaceRequest(task.getSpaceId(),task.getNo()));
                    tasks.add(task.getId());

                }
                // Check types other than these three fall through, so the confirm does nothing.
                switch (mTaskCheckType) {
                    case Constant.TASK_CHECK_TYPE_INSPECT:
                        // The inspect screen sends the project with the tasks.
                        startActivity(TaskInspectEvaluateActivity.buildIntent(TaskReceibeActivity.this, tasks, mProjectId));
                        break;
                    case Constant.TASK_CHECK_TYPE_RECEIVE:
                        // Receive is the only branch that calls the server here; its result
                        // reaches the getReceiveTasksResult observer in initData.
                        TaskReceiveRequest taskReceiveRequest = new TaskReceiveRequest();
                        taskReceiveRequest.setProject_id(mProjectId);
                        taskReceiveRequest.setReceive_list(spaces);
                        mViewModel.receiveTasks(taskReceiveRequest);
                        break;
                    case Constant.TASK_CHECK_TYPE_ENSURE:
                        //统一确认处理任务完成（包括综合、处理、确认）
                        startActivity(TaskSignActivity.buildIntent(TaskReceibeActivity.this, mSpaceName, tasks));
                        break;
                }
            }else {
                switch (clicktype){
                    case 0:
                        break;
                }
            }

        }
    };

    /**
     * 创建跳转到当前页面的意图
     *
     * @param context     上下文
     * @param projectId   项目id
     * @param projectName 项目名称
     * @param spaceId     空间id
     * @param spaceName   空间名称
     * @param taskType    任务类型
     */
    public static Intent buildIntent(Context context, String projectId, String projectName, String spaceId, String spaceName, int taskType) {
        // The extra keys, including the leading space in " IS_CROSS", must match the strings read
        // in onDataBindingCreated exactly, or the values fall back to their defaults.
        Intent intent = new Intent(context, TaskReceibeActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("SPACE_ID", spaceId);
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("TASK_CHECK_TYPE", taskType);
        intent.putExtra(" IS_CROSS", false);
        return intent;
    }

    /**
     * 跨空间进入接收任务列表
     */
    public static Intent buildIntent(Context context, String projectId, String projectName, ArrayList<String> spaces, int taskType) {
        // Sets no SPACE_ID or SPACE_NAME, so those fields stay null for this screen and for the
        // handle screen opened after a receive.
        Intent intent = new Intent(context, TaskReceibeActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("SPACE_ID_LIST", spaces);
        intent.putExtra("TASK_CHECK_TYPE", taskType);
        intent.putExtra(" IS_CROSS", true);
        return intent;
    }

    /**
     * Called after each successful load, because the adapter holds new device objects and the old
     * selection no longer matches them.
     */
    private void reset() {
        mIsSelectedAll.set(false);
        mSelectedTaskList.clear();
        setCommitText();
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(TaskManagerViewModel.class);
        // Drives the list, the pull-to-refresh spinner and the empty view from one request's
        // state.
        mViewModel.getDevicesAndTasksResult().observe(this, apiResponse -> {
            switch (apiResponse.state) {
                case LOADING:
                    getDataBinding().refresh.setRefreshing(true);
                    break;
                case SUCCESS:
                    getDataBinding().refresh.setRefreshing(false);
                    // A non-null list, even an empty one, replaces the adapter contents and clears
                    // the selection; an empty list then also shows the no-data state below.
                    if (apiResponse.data != null) {
                        getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                        mDeviceList = apiResponse.data;
                        mAdapter.replace(mDeviceList);
                        reset();
                    }
                    if ((apiResponse.data == null || apiResponse.data.isEmpty())) {
                        // The state key must be the same number registered with addState in
                        // onDataBindingCreated; an unknown key would not map to the no-data state.
                        getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                    }
                    break;
                case FAILED:
                    getDataBinding().refresh.setRefreshing(false);
                    showToast(apiResponse.message);
                    // The failed state is shown only when nothing is listed, so a failed reload
                    // keeps the earlier list on screen.
                    if (mAdapter.getItemCount() == 0) {
                        //这里不需要提示没有数据
                        getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });

        //领取任务
        mViewModel.getReceiveTasksResult().observe(this, apiResponse -> {
            switch (apiResponse.state) {
                case LOADING:
                    showLoading();
                    break;
                case FAILED:
                    cancelLoading();
                    showToast(apiResponse.message);
                    break;
                case SUCCESS:
                    cancelLoading();
                    //领取成功弹出提示，退出当前页面，刷新任务列表
                    showToast(getString(R.string.task_receive_success, mSelectedTaskList.size()));
                    // This activity is still registered, so the post also reaches its own
                    // onRefreshDataEvent and starts one more load before finish runs.
                    EventBus.getDefault().post(new RefreshDataEvent(1));//发送事件，通知任务界面刷新数据
                    startActivity(TaskHandleActivity.buildIntent(this, mProjectId,
                            mProjectName, mSpaceId, mSpaceName));
                    finish();
                    break;
            }
        });
        // Only success matters; redrawing every row lets items show the image fetched through
        // onDownloadImageEvent.
        mViewModel.getDownloadImageResult().observe(this, standardApiResponse -> {
            if (standardApiResponse.state == ApiResponse.NetworkState.SUCCESS) {
                mAdapter.notifyDataSetChanged();
            }
        });
        // The first load starts here, so the observers above are in place before any result
        // arrives.
        onRefresh();

    }

    @Override
    protected void onDataBindingCreated(ActivityTaskReceibleBinding binding) {
        // Registered before any event can arrive and unregistered in onDestroy, matching the
        // activity lifetime.
        EventBus.getDefault().register(this);
        mIsCross = getIntent().getBooleanExtra(" IS_CROSS", false);
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        mProjectName = getIntent().getStringExtra("project_name");
        mProjectName = getIntent().getStringExtra("project_name");
        mSpaceId = getIntent().getStringExtra("SPACE_ID");
        mSpaceName = getIntent().getStringExtra("SPACE_NAME");
        mTaskCheckType = getIntent().getIntExtra("TASK_CHECK_TYPE", Constant.TASK_CHECK_TYPE_RECEIVE);
        mSpaceIdList = getIntent().getStringArrayListExtra("SPACE_ID_LIST");

        binding.titleBar.ivBack.setOnClickListener(this);

        String title = "";
        // In cross mode only the ensure type gets a title; any other type leaves it empty, while
        // single-space mode shows the space name when one was given.
        if (mIsCross) {
            switch (mTaskCheckType) {
                case Constant.TASK_CHECK_TYPE_ENSURE:
                    title = getString(R.string.task_ensure_task);
                    break;
            }
        } else {
            if (mSpaceName != null) {
                title = mSpaceName;
            }
        }
        // Ensure shows the plain commit button and renames the second button; assign hides the
        // commit button; other types keep the layout defaults.
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            binding.taskreceibleTvAllstate.setVisibility(View.GONE);
            binding.taskreceibleBtnCommit.setVisibility(View.VISIBLE);
            binding.taskreceibleBtCommitanddo.setText(getResources().getString(R.string.receible_done));

        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            binding.taskreceibleTvAllstate.setVisibility(View.VISIBLE);
            binding.taskreceibleBtnCommit.setVisibility(View.GONE);
            binding.taskreceibleBtCommitanddo.setText(getResources().getString(R.string.next));
        }
        binding.titleBar.tvTitle.setText(title);

        binding.refresh.setOnRefreshListener(this);
        binding.rvTaskCheck.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskReceiveAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemCheckListener(this);
        binding.rvTaskCheck.setAdapter(mAdapter);
        // Pixel sizes are converted from dp with DisplayUtils before the decoration gets them.
        binding.rvTaskCheck.addItemDecoration(new TaskCheckItemDecoration(DisplayUtils.dip2px(10), DisplayUtils.dip2px(1)));

        binding.taskreceibleTvAlltask.setOnClickListener(this);
        binding.taskreceibleTvAllstate.setOnClickListener(this);
        binding.taskreceibleBtnCommit.setOnClickListener(this);
        binding.taskreceibleBtCommitanddo.setOnClickListener(this);


        binding.setIsAllSelected(mIsSelectedAll);

        //注册空状态点击事件
        binding.layoutEmptyView.addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener((view, state, viewId) -> onRefresh());
        // Runs once with an empty selection, so both commit buttons start disabled.
        setCommitText();

    }

    /**
     * 设置按钮显示文字
     */
    private void setCommitText() {
        // Cross mode always uses the next-step label; in single mode a check type not listed
        // leaves the label empty.
        String commitText="";
        if (mIsCross){
            commitText= getString(R.string.next_step);
        }else {
            switch (mTaskCheckType) {
                case Constant.TASK_CHECK_TYPE_INSPECT:
                    commitText= getString(R.string.task_inspect_task);
                    break;
                case Constant.TASK_CHECK_TYPE_RECEIVE:
                    commitText= getString(R.string.task_receive_task);
                    break;
                case Constant.TASK_CHECK_TYPE_ENSURE:
                    commitText= getString(R.string.task_ensure_task);
                    break;
            }
        }


        // Appends the task count, not the device count, so two checked devices with 5 tasks in all
        // give a label like the base text followed by (5).
        if (!mSelectedTaskList.isEmpty()) {
            commitText =commitText+ "(" + mSelectedTaskList.size() + ")";
        }
        getDataBinding().taskreceibleBtnCommit.setText(commitText);
        // Both commit buttons are enabled only while at least one task is selected.
        getDataBinding().taskreceibleBtnCommit.setEnabled(!mSelectedTaskList.isEmpty());
        getDataBinding().taskreceibleBtCommitanddo.setEnabled(!mSelectedTaskList.isEmpty());
    }

    @Override
    public void onRefresh() {
        // Both branches send the project, the space ids and a status derived from the check type;
        // single mode wraps mSpaceId in a one-element array.
        if (mIsCross) {
            mViewModel.getDevicesAndTasks(mProjectId, mSpaceIdList.toArray(new String[0]), mViewModel.convertCheckTypeToStatus(mTaskCheckType));
        } else {
            mViewModel.getDevicesAndTasks(mProjectId, new String[]{mSpaceId}, mViewModel.convertCheckTypeToStatus(mTaskCheckType));
        }

    }

    @Override
    public void onClick(View view) {
        // Passes each click to ClickTracker before handling it.
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }else if (id == R.id.taskreceible_tv_alltask) {
            //全选或者全不选
            mAdapter.setAllSelected(!mIsSelectedAll.get());
            mIsSelectedAll.set(!mIsSelectedAll.get());
            onItemCheckClick(mIsSelectedAll.get());
        } else if (id == R.id.taskreceible_tv_allstate) {
        } else if (id == R.id.taskreceible_btn_commit) {
            // Both commit buttons go through the same confirm popup; only clicktype tells them
            // apart once it closes.
            clicktype=1;
            showPupupWindow();
        } else if (id == R.id.taskreceible_bt_commitanddo) {
            clicktype=2;
            showPupupWindow();
        }
    }

    private void showPupupWindow() {
        // One popup is created lazily and reused; the title and callback are set again each time
        // it is shown.
        if (confirmAgainWindow==null){
            confirmAgainWindow=new ConfirmAgainWindow(this);
        }

        confirmAgainWindow.setTitle("");
        confirmAgainWindow.setPopupWindowClick(popupWindowClick);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to 0.3 alpha behind the popup; this method does not
        // restore it.
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        confirmAgainWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    @Override
    public void onItemClick(BaseDataBoundListAdapter adapter, int position) {

    }

    @Override
    public void onItemChildClick(BaseDataBoundListAdapter adapter, View view, int position) {

    }

    @Override
    protected void onDestroy() {
        // The adapter is cleared and the EventBus registration is dropped before the base class
        // tears the activity down.
        mAdapter.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemCheckClick(boolean isChecked) {
        // isChecked only picks the select-all label; the selection itself is always rebuilt from
        // the adapter.
        if (isChecked) {
            getDataBinding().taskreceibleTvSelectAll.setText(getResources().getString(R.string.select_none));
        } else {
            getDataBinding().taskreceibleTvSelectAll.setText(getResources().getString(R.string.select_all));
        }
        // The tasks of every checked device are the ones sent.
        mSelectedTaskList.clear();
        // Rebuilding from scratch keeps the list free of duplicates and of tasks from devices that
        // were unchecked.
        for (TaskSpaceDevice device : mAdapter.getItems()) {
            if (device.isSelected()) {
                mSelectedTaskList.addAll(device.getTaskList());
            }
        }
        setCommitText();
    }

    @Subscribe
    public void onFirstNodeClickEvent(FirstNodeClickEvent event) {
    }

    @Subscribe
    public void onSecondNodeSelectChangedEvent(SecondNodeSelectAllChangedEvent event) {
    }

    /**
     * Only the bound flag changes here; the selection list and button labels are not rebuilt by
     * this event.
     */
    @Subscribe
    public void onFirstNodeSelectChangedEvent(FirstNodeSelectAllChangedEvent event) {
        mIsSelectedAll.set(event.isSelectedAll);
    }

    @Subscribe
    public void onDownloadImageEvent(DownloadTaskImageEvent event) {
        // Forwards the request to the view model; the result comes back through
        // getDownloadImageResult and triggers a redraw.
        mViewModel.downloadImage(event.task, event.imageId);
    }

    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        // Any RefreshDataEvent reloads this list, including the one this screen posts after a
        // successful receive.
        onRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read; the reload uses the project and space fields set
        // when the activity was created.
        onRefresh();
    }

}
