/*
 * Shows a pull-to-refresh list of devices and their tasks in a checkable node adapter, for one
 * space or for several spaces at once, and lets the user tick tasks and go on to inspection
 * evaluation or signing. The launch intent from either buildIntent variant fixes the mode,
 * project, spaces and check type. onDataBindingCreated reads those extras and picks the adapter,
 * and initData attaches LiveData observers and then fires the first loads. Reloads all go through
 * onRefresh, which the swipe gesture, the empty view, EventBus refresh events, new intents and
 * both filter popups call. The adapter reports ticked nodes through onSelected into
 * mSelectedTaskList, which drives the commit button and is cleared whenever fresh data arrives.
 */
package com.aldevia.device_manage.ui.task.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.base.expand.BaseStickyCheckableNodeAdapter;
import com.aldevia.device_manage.databinding.ActivityTaskCheckCheckableBinding;
import com.aldevia.device_manage.event.DownloadTaskImageEvent;
import com.aldevia.device_manage.event.FirstNodeClickEvent;
import com.aldevia.device_manage.event.FirstNodeSelectAllChangedEvent;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.event.SecondNodeSelectAllChangedEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.ApiResponse.NetworkState;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.task.TaskClassifyActivity;
import com.aldevia.device_manage.ui.task.check.inspect.TaskInspectEvaluateActivity;
import com.aldevia.device_manage.ui.task.check.inspect.adapter.TaskCheckInspectAdapter;
import com.aldevia.device_manage.ui.task.check.receive.adapter.TaskCheckReceiveAdapter;
import com.aldevia.device_manage.ui.task.check.sign.TaskSignActivity;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskCategory;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.vm.taskcategory.TaskCategoryViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.KindsFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务审核（可勾选）页面
 */
public class TaskCheckCheckableActivity extends
        BaseDataBoundActivity<ActivityTaskCheckCheckableBinding> implements View.OnClickListener,
        BaseStickyCheckableNodeAdapter.OnChildItemSelectListener,
        THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener {

    /**
     * Built on the first tap of the space filter and reused afterwards, so the popup keeps its
     * state between openings.
     */
    private SpaceFoldPopupWindow mTaskSpaceFoldPopupWindow;
    /**
     * Built on the first tap of the category filter and reused afterwards, like the space popup.
     */
    private KindsFoldPopupWindow kindsFoldPopupWindow;
    /**
     * True only for the list-based launch. It makes onRefresh use mSpaceIdList instead of mSpaceId
     * and changes both the title and the commit label.
     */
    private boolean mIsCross;
    private TaskManagerViewModel mViewModel;
    /**
     * Either a TaskCheckReceiveAdapter or a TaskCheckInspectAdapter, chosen by mTaskCheckType. It
     * is detached in onDestroy.
     */
    private BaseStickyCheckableNodeAdapter mAdapter;
    /**
     * Holds the last non-null device list, which is passed straight to the adapter.
     */
    private List<TaskSpaceDevice> mDeviceList;
    private TaskCategoryViewModel taskCategoryViewModel;
    private SpaceViewModel mSpaceViewModel;
    /**
     * Bound to the layout through setIsSelectedAll. The select-all button and
     * FirstNodeSelectAllChangedEvent flip it, and reset sets it back to false after each load.
     */
    private final ObservableBoolean mIsSelectedAll = new ObservableBoolean(false);
    private String taskcollectno;
    private String mProjectId = null;
    private String mProjectRootId = null;
    private String mSpaceId;
    private String mSpaceName;
    /**
     * Set only when the intent carries SPACE_ID_LIST. onRefresh dereferences it in cross mode, so
     * the list launch must supply it.
     */
    private List<String> mSpaceIdList;
    private List<String> msetTaskCollectNos;
    /**
     * Rebuilt on every onSelected call. Its size goes into the commit label and the
     * receive-success toast, and its ids are passed to the next screen.
     */
    private List<Task> mSelectedTaskList = new ArrayList<>();
    /**
     * Replaced by the space popup on a pick or on reset.
     */
    private Space mCurrentSpace;
    /**
     * Falls back to TASK_CHECK_TYPE_RECEIVE when the intent has no check type.
     */
    private int mTaskCheckType;
    /**
     * Replaced by the category popup on a pick or on reset.
     */
    private TaskCategory taskCategory;

    /**
     * Filled by the level-1 category observer. It is cleared first, so a repeated response
     * replaces the old entries instead of appending to them.
     */
    private List<IScreenViewData> mTaskCategoryList = new ArrayList<>();
    /**
     * Filled by the level-1 space observer, which replaces the contents in the same way.
     */
    private List<IScreenViewData> mLevel1SpaceList = new ArrayList<>();

    public TaskCheckCheckableActivity() {
    }

    /**
     * Builds the single-space launch. The one space name becomes the title, and the cross flag is
     * false. The " IS_CROSS" key, leading space included, must match the key read in
     * onDataBindingCreated.
     */
    public static Intent buildIntent(Context context, String projectId, String projectrootId,
                                     String taskcollectno, String spaceId, String spaceName, int taskCheckType) {
        Intent intent = new Intent(context, TaskCheckCheckableActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("PROJECT_ROOTID", projectrootId);
        intent.putExtra("TASK_COLLECTNO", taskcollectno);
        intent.putExtra("SPACE_ID", spaceId);
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("TASK_CHECK_TYPE", taskCheckType);
        intent.putExtra(" IS_CROSS", false);
        return intent;
    }

    /**
     * Builds the cross-space launch. It carries lists of collect numbers and space ids but no
     * space name, so the title depends only on the check type and the commit button reads "next
     * step".
     */
    public static Intent buildIntent(Context context, String projectId, String projectrootId,
                                     ArrayList<String> taskcollectnos, ArrayList<String> spaceId,
                                     int taskCheckType) {
        Intent intent = new Intent(context, TaskCheckCheckableActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("PROJECT_ROOTID", projectrootId);
        intent.putExtra("TASK_COLLECTNO_LIST", taskcollectnos);
        intent.putExtra("SPACE_ID_LIST", spaceId);
        intent.putExtra("TASK_CHECK_TYPE", taskCheckType);
        intent.putExtra(" IS_CROSS", true);
        return intent;
    }

    /**
     * Passes a list item's image-download request to the view model. The download observer in
     * initData redraws the list on success.
     */
    @Subscribe
    public void onDownloadImageEvent(DownloadTaskImageEvent event) {
        mViewModel.downloadImage(event.task, event.imageId);
    }

    @Subscribe
    public void onFirstNodeClickEvent(FirstNodeClickEvent event) {
    }

    /**
     * Keeps the select-all flag in step with the adapter's first-level check state, so the next
     * tap on select-all toggles from the right value.
     */
    @Subscribe
    public void onFirstNodeSelectChangedEvent(FirstNodeSelectAllChangedEvent event) {
        mIsSelectedAll.set(event.isSelectedAll);
    }

    /**
     * Asks the adapter to find the parent of the second-level node at the event's position.
     */
    @Subscribe
    public void onSecondNodeSelectChangedEvent(SecondNodeSelectAllChangedEvent event) {
        mAdapter.findParentNode(event.position);
    }

    /**
     * Any RefreshDataEvent triggers a reload. That includes the event this activity posts after a
     * successful receive, because it is still registered when it posts.
     */
    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        v2.ClickTracker.onClick(v);
        // Compares the clicked view's id against each control's id. Ids that match no branch do
        // nothing.
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == getDataBinding().taskcheckableTvSelectall.getId()) {
            // The adapter gets the new state before the flag flips, so both reads see the old
            // value. Example: with the flag false, selectAll(true) runs and then the flag becomes
            // true.
            mAdapter.selectAll(!mIsSelectedAll.get());
            mIsSelectedAll.set(!mIsSelectedAll.get());
        } else if (viewId == R.id.taskcheckable_tv_classify) {
            showTaskCategoryFoldPopupWindow();
        } else if (viewId == R.id.taskcheckable_tv_skill) {
            // 无操作
        } else if (viewId == R.id.taskcheckable_tv_all) {
            // 无操作
        } else if (viewId == R.id.taskcheckable_tv_space) {
            showTaskSpaceFoldPopupWindow();
        } else if (viewId == getDataBinding().taskcheckableBtCommit.getId()) {
            // Collects task ids in selection order. The button is disabled while the selection is
            // empty, so this list normally has at least one id.
            ArrayList<String> taskIds = new ArrayList<>();
            for (Task task : mSelectedTaskList) {
                taskIds.add(task.getId());
            }
            // Only the inspect and ensure types open another screen here. Any other check type
            // starts nothing from this switch.
            switch (mTaskCheckType) {
                case Constant.TASK_CHECK_TYPE_INSPECT:
                    startActivity(TaskInspectEvaluateActivity.buildIntent(this, taskIds, mProjectId));
                    break;

                case Constant.TASK_CHECK_TYPE_ENSURE:
                    // In the cross-space launch no SPACE_NAME extra is set, so mSpaceName is still
                    // null when it is passed on here.
                    startActivity(TaskSignActivity.buildIntent(this, mSpaceName, taskIds));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onDataBindingCreated. Without it the
        // bus would keep this finished activity as a subscriber.
        mAdapter.detach();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Load-more is switched off in onDataBindingCreated, so this callback has nothing to do.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Android does not replace getIntent() here, so the reload keeps using the extras from the
     * first launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Both branches ask for the project's devices and tasks, filtered by a status derived from
        // the check type. Cross mode sends every id in mSpaceIdList, and single mode sends a
        // one-element array. Results arrive through the getDevicesAndTasksResult observer.
        if (mIsCross) {
            mViewModel.getDevicesAndTasks(mProjectId, mSpaceIdList.toArray(new String[0]),
                    mViewModel.convertCheckTypeToStatus(mTaskCheckType));
        } else {
            mViewModel.getDevicesAndTasks(mProjectId, new String[]{mSpaceId},
                    mViewModel.convertCheckTypeToStatus(mTaskCheckType));
        }
    }

    @Override
    public void onSelected(List<BaseNode> selected) {
        // Replaces the old selection with the adapter's current checked nodes. The cast assumes
        // the adapter reports only Task nodes.
        mSelectedTaskList.clear();

        for (BaseNode node : selected) {
            mSelectedTaskList.add((Task) node);
        }

        // Refreshes the label count and the button's enabled state after each change.
        setCommitText();
    }

    @Override
    protected void onDataBindingCreated(ActivityTaskCheckCheckableBinding binding) {
        // Registering here is undone by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Read with a default of false. The key, leading space included, matches both builders.
        mIsCross = getIntent().getBooleanExtra(" IS_CROSS", false);
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        // Optional extras are read only when present, so the fields they fill stay null otherwise.
        if (getIntent().hasExtra("TASK_COLLECTNO")) {
            taskcollectno = getIntent().getStringExtra("TASK_COLLECTNO");
        }
        mProjectRootId = getIntent().getStringExtra("PROJECT_ROOTID");
        if (getIntent().hasExtra("TASK_COLLECTNO_LIST")) {
            msetTaskCollectNos = (getIntent().getStringArrayListExtra("TASK_COLLECTNO_LIST"));
        }
        if (getIntent().hasExtra("SPACE_ID")) {
            mSpaceId = getIntent().getStringExtra("SPACE_ID");
        }
        if (getIntent().hasExtra("SPACE_NAME")) {
            mSpaceName = getIntent().getStringExtra("SPACE_NAME");
        }
        // A missing check type selects the receive adapter and the receive commit label.
        mTaskCheckType = getIntent()
                .getIntExtra("TASK_CHECK_TYPE", Constant.TASK_CHECK_TYPE_RECEIVE);

        if (getIntent().hasExtra("SPACE_ID_LIST")) {
            mSpaceIdList = getIntent().getStringArrayListExtra("SPACE_ID_LIST");
        }

        binding.titleBar.ivBack.setOnClickListener(this);
        String title = "";
        // Cross mode sets a title only for the ensure type, and any other type leaves it empty.
        // Single mode uses the space name, or an empty title when the name is null.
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
        binding.titleBar.tvTitle.setText(title);

        // Pull-to-refresh stays on while load-more is off, which is why onLoadMore is empty.
        binding.taskcheckableRlRefresh.setRefreshEnable(true);
        // 关闭加载更多
        binding.taskcheckableRlRefresh.setLoadMoreEnable(false);
        binding.taskcheckableRlRefresh.setOnRefreshListener(this);
        binding.rvTaskCheck.setLayoutManager(new LinearLayoutManager(this));
        // Any type other than inspect or ensure, including the receive default, gets the receive
        // adapter. Inspect and ensure share the inspect adapter.
        if (mTaskCheckType != Constant.TASK_CHECK_TYPE_INSPECT && mTaskCheckType != Constant.TASK_CHECK_TYPE_ENSURE) {
            mAdapter = new TaskCheckReceiveAdapter();
        } else {
            mAdapter = new TaskCheckInspectAdapter();
        }
        // Without this listener, onSelected would never be called and the commit button would stay
        // disabled.
        mAdapter.setOnChildItemSelectListener(this);
        binding.rvTaskCheck.setAdapter(mAdapter);
        // Converts spacing of 10 dp and 1 dp to pixels for the item decoration.
        binding.rvTaskCheck.addItemDecoration(new TaskCheckItemDecoration(DisplayUtils.dip2px(10),
                DisplayUtils.dip2px(1)));

        binding.taskcheckableTvSelectall.setOnClickListener(this);
        binding.taskcheckableBtCommit.setOnClickListener(this);
        binding.taskcheckableTvSpace.setOnClickListener(this);
        binding.taskcheckableTvClassify.setOnClickListener(this);
        binding.taskcheckableTvAll.setOnClickListener(this);
        binding.taskcheckableTvSkill.setOnClickListener(this);


        // Binding the same ObservableBoolean instance lets the layout follow every later set()
        // call.
        binding.setIsSelectedAll(mIsSelectedAll);

        // Registers two empty-view states under keys that the device observer later passes to
        // changedState. The first is "no data" with no action, and the second is "load failed"
        // with a reload action. A click on the registered view reloads through onRefresh whatever
        // clickType and state it reports.
        binding.layoutEmptyView.addState(2147483645,
                CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644,
                        CommonEmptyView.State.createReloadActionState(R.string.load_failed,
                                R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int clickType, int state) {
                        onRefresh();
                    }
                });
        // The first call shows the label for this mode and disables the button, since nothing is
        // selected yet.
        setCommitText();
    }

    @Override
    protected void initData() {
        // The three view models are scoped to this activity, so they live as long as it does.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        taskCategoryViewModel = viewModelProvider.get(TaskCategoryViewModel.class);
        mViewModel = viewModelProvider.get(TaskManagerViewModel.class);
        mSpaceViewModel = viewModelProvider.get(SpaceViewModel.class);

        // When root categories load, the next step fetches level-1 categories for the same project
        // id.
        taskCategoryViewModel.getRootTaskCategorysResult().observe(this,
                new Observer<ApiResponse<List<TaskCategory>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskCategory>> listApiResponse) {
                        NetworkState state = listApiResponse.state;
                        if (state == NetworkState.SUCCESS) {
                            taskCategoryViewModel.getLevel1TaskCategorys(mProjectId);
                        }
                    }
                });
        taskCategoryViewModel.getLevel1TaskCategorysResult().observe(this,
                new Observer<ApiResponse<List<TaskCategory>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskCategory>> listApiResponse) {
                        NetworkState state = listApiResponse.state;
                        if (state == NetworkState.SUCCESS) {
                            // Null data leaves the previous category list untouched.
                            List<TaskCategory> data = listApiResponse.data;
                            if (data != null) {
                                mTaskCategoryList.clear();
                                mTaskCategoryList.addAll(data);
                            }
                        }
                    }
                });

        taskCategoryViewModel.getLevel2TaskCategorysResult().observe(this,
                new Observer<ApiResponse<List<TaskCategory>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskCategory>> listApiResponse) {
                        NetworkState state = listApiResponse.state;
                        if (state == NetworkState.SUCCESS) {
                            List<TaskCategory> data = listApiResponse.data;
                            if (data != null) {
                                List<IScreenViewData> list = new ArrayList<>();
                                list.addAll(data);
                            }
                        }
                    }
                });

        taskCategoryViewModel.getLevel3TaskCategorysResult().observe(this,
                new Observer<ApiResponse<List<TaskCategory>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskCategory>> listApiResponse) {
                        NetworkState state = listApiResponse.state;
                        if (state == NetworkState.SUCCESS) {
                            List<TaskCategory> data = listApiResponse.data;
                            if (data != null) {
                                List<IScreenViewData> list = new ArrayList<>();
                                list.addAll(data);
                            }
                        }
                    }
                });

        // When root spaces load, the next step fetches level-1 spaces for the project root id.
        mSpaceViewModel.getRootSpacesResult().observe(this,
                new Observer<ApiResponse<List<Space>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Space>> listApiResponse) {
                        NetworkState state = listApiResponse.state;
                        if (state == NetworkState.SUCCESS) {
                            mSpaceViewModel.getLevel1Spaces(mProjectRootId);
                        }
                    }
                });

        mSpaceViewModel.getLevel1SpacesResult().observe(this,
                new Observer<ApiResponse<List<Space>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Space>> listApiResponse) {
                        NetworkState state = listApiResponse.state;
                        if (state == NetworkState.SUCCESS) {
                            // Null data leaves the previous space list untouched.
                            List<Space> data = listApiResponse.data;
                            if (data != null) {
                                mLevel1SpaceList.clear();
                                mLevel1SpaceList.addAll(data);
                            }
                        }
                    }
                });

        mSpaceViewModel.getLevel2SpacesResult().observe(this,
                new Observer<ApiResponse<List<Space>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Space>> listApiResponse) {
                        NetworkState state = listApiResponse.state;
                        if (state == NetworkState.SUCCESS) {
                            List<Space> data = listApiResponse.data;
                            if (data != null) {
                                List<IScreenViewData> list = new ArrayList<>();
                                list.addAll(data);
                            }
                        }
                    }
                });

        mSpaceViewModel.getLevel3SpacesResult().observe(this,
                new Observer<ApiResponse<List<Space>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Space>> listApiResponse) {
                        NetworkState state = listApiResponse.state;
                        if (state == NetworkState.SUCCESS) {
                            List<Space> data = listApiResponse.data;
                            if (data != null) {
                                List<IScreenViewData> list = new ArrayList<>();
                                list.addAll(data);
                            }
                        }
                    }
                });

        // Drives the spinner, the refresh indicators, the adapter contents and the empty view from
        // the device-list request.
        mViewModel.getDevicesAndTasksResult().observe(this,
                new Observer<ApiResponse<List<TaskSpaceDevice>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<TaskSpaceDevice>> listApiResponse) {
                        NetworkState status = listApiResponse.state;
                        switch (status) {
                            case LOADING:
                                showLoading();
                                break;

                            case SUCCESS:
                                cancelLoading();
                                // Both indicators are cleared, although only pull-to-refresh is
                                // enabled.
                                getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                                getDataBinding().taskcheckableRlRefresh.setLoadingMore(false);
                                // A non-null list hides the empty view, replaces the adapter data
                                // and clears the selection.
                                if (listApiResponse.data != null) {
                                    getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                                    mDeviceList = listApiResponse.data;
                                    mAdapter.setList(mDeviceList);
                                    reset();
                                }
                                // Runs after the branch above. Example: an empty list first hides
                                // the empty view and empties the adapter, then shows the view
                                // again in the no-data state.
                                if (listApiResponse.data == null || listApiResponse.data.isEmpty()) {
                                    getDataBinding().layoutEmptyView
                                            .changedState(2147483645)
                                            .setVisibility(View.VISIBLE);
                                }

                                break;

                            // A failure keeps whatever list is already shown. The load-failed
                            // state with reload appears only when the adapter holds no items, so a
                            // failed refresh over existing rows shows just the toast.
                            case FAILED:
                                cancelLoading();
                                getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                                getDataBinding().taskcheckableRlRefresh.setLoadingMore(false);
                                showToast(listApiResponse.message);

                                if (mAdapter.getItemCount() == 0) {
                                    getDataBinding().layoutEmptyView
                                            .changedState(2147483644)
                                            .setVisibility(View.VISIBLE);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });

        // A successful receive shows a toast with the selected-task count. It then broadcasts a
        // refresh, opens TaskClassifyActivity and finishes this screen.
        mViewModel.getReceiveTasksResult().observe(this,
                new Observer<ApiResponse<String>>() {
                    @Override
                    public void onChanged(ApiResponse<String> apiResponse) {
                        switch (apiResponse.state) {
                            case LOADING:
                                showLoading();
                                break;

                            case SUCCESS:
                                cancelLoading();
                                showToast(getString(R.string.task_receive_success,
                                        mSelectedTaskList.size()));
                                EventBus.getDefault().post(new RefreshDataEvent(1));
                                startActivity(new Intent(TaskCheckCheckableActivity.this,
                                        TaskClassifyActivity.class));
                                finish();
                                break;

                            case FAILED:
                                cancelLoading();
                                showToast(apiResponse.message);
                                break;

                            default:
                                break;
                        }
                    }
                });

        // A successful download only redraws the whole list. The returned Standard is not read
        // here.
        mViewModel.getDownloadImageResult().observe(this,
                new Observer<ApiResponse<Standard>>() {
                    @Override
                    public void onChanged(ApiResponse<Standard> apiResponse) {
                        if (apiResponse.state == NetworkState.SUCCESS) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // Fires only after all observers are attached: categories by project id, spaces by project
        // root id, then the task list.
        taskCategoryViewModel.getTaskCategorysByRootId(mProjectId);
        mSpaceViewModel.getSpacesByRootId(mProjectRootId);
        onRefresh();
    }

    /**
     * Runs after each successful load, so the selection count and the button never refer to tasks
     * from the replaced list.
     */
    private void reset() {
        mIsSelectedAll.set(false);
        mSelectedTaskList.clear();
        setCommitText();
    }

    private void setCommitText() {
        // Cross mode always shows "next step". Single mode picks a label by check type, and an
        // unknown type leaves the label empty.
        String commitText = "";
        if (mIsCross) {
            commitText = getString(R.string.next_step);
        } else {
            switch (mTaskCheckType) {
                case Constant.TASK_CHECK_TYPE_RECEIVE:
                    commitText = getString(R.string.task_receive_task);
                    break;

                case Constant.TASK_CHECK_TYPE_INSPECT:
                    commitText = getString(R.string.task_inspect_task);
                    break;

                case Constant.TASK_CHECK_TYPE_ENSURE:
                    commitText = getString(R.string.task_ensure_task);
                    break;

                default:
                    break;
            }
        }

        // Appends the count when something is selected. Example: three selected inspect tasks show
        // the inspect label followed by "(3)".
        if (!mSelectedTaskList.isEmpty()) {
            commitText += "(" + mSelectedTaskList.size() + ")";
        }

        getDataBinding().taskcheckableBtCommit.setText(commitText);
        // The button is enabled only while at least one task is selected.
        getDataBinding().taskcheckableBtCommit.setEnabled(!mSelectedTaskList.isEmpty());
    }

    private void showTaskSpaceFoldPopupWindow() {
        // Does nothing without a root id, because the popup is built for that id.
        if (mProjectRootId == null) return;
        if (null == mTaskSpaceFoldPopupWindow) {
            mTaskSpaceFoldPopupWindow = new SpaceFoldPopupWindow(this,
                    mProjectRootId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int type, FilterEntity filterEntity) {
                    // Type 4 takes the picked entity's source as a Space, and type 3 replaces it
                    // with a placeholder Space that has an empty id. Both update the tab label and
                    // reload.
                    if (type == 4) {
                        String name = filterEntity.getName();
                        mCurrentSpace = (Space) filterEntity.getSource();
                        getDataBinding().taskcheckableTvSpace.setText(name);
                        onRefresh();
                    } else if (type == 3) {// 重置按钮
                        mCurrentSpace = new Space("", "全部空间");
                        getDataBinding().taskcheckableTvSpace.setText(mCurrentSpace.getName());
                        onRefresh();
                    }
                }
            });
            // Un-highlights the space tab when the popup closes, which matches the
            // setSelected(true) call after showing it.
            mTaskSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().taskcheckableTvSpace.setSelected(false);
                }
            });
        }
        // Drops the popup below the filter bar and highlights the space tab while it is open.
        mTaskSpaceFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvSpace.setSelected(true);
    }

    private void showTaskCategoryFoldPopupWindow() {
        // Does nothing without a project id, because the category popup is built for it.
        if (mProjectId == null) return;
        if (null == kindsFoldPopupWindow) {
            kindsFoldPopupWindow = new KindsFoldPopupWindow(this,
                    mProjectId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int type, FilterEntity filterEntity) {
                    // Type 4 takes the picked entity's source as a TaskCategory, and type 3
                    // replaces it with a placeholder category that has an empty id and the same
                    // label as the space reset. Both reload.
                    if (type == 4) {
                        String name = filterEntity.getName();
                        taskCategory = (TaskCategory) filterEntity.getSource();
                        getDataBinding().taskcheckableTvClassify.setText(name);
                        onRefresh();
                    } else if (type == 3) {// 重置按钮
                        taskCategory = new TaskCategory("", "全部空间");
                        getDataBinding().taskcheckableTvClassify.setText(taskCategory.getName());
                        onRefresh();
                    }
                }
            });
            // Un-highlights the category tab when its popup closes.
            kindsFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().taskcheckableTvClassify.setSelected(false);
                }
            });
        }
        // Drops the category popup below the filter bar and highlights its tab while it is open.
        kindsFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvClassify.setSelected(true);
    }

}
