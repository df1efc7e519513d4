/*
 * Lists a project's task rows, each carrying a space and a task collection number, for batch
 * selection, and sends the selection to the next step chosen by the check mode passed in the
 * intent. onRefresh and onLoadMore build the same list query from the current space, category,
 * status code, skill label and date range. Results from any of three LiveData sources go through
 * dealClassifySpaceResult into the adapter, and the adapter reports picks back through the two
 * onSelected callbacks, which keep mSelectedList and the commit buttons in step. Committing either
 * receives the tasks through the view model, which may then require a device QR scan kept in
 * static Constant fields, or opens an inspect, sign or staff-assignment screen whose OK result
 * triggers a refresh. EventBus events can also refresh the list or sync the select-all flag.
 */
package com.aldevia.device_manage.ui.task.check.cross;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.core.toast.toast.ToastUtil;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.databinding.ActivityTaskselectspaceBinding;
import com.aldevia.device_manage.databinding.ItemTaskAllKindBinding;
import com.aldevia.device_manage.event.FirstNodeSelectAllChangedEvent;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.network.model.request.TaskReceiveRequest;
import com.aldevia.device_manage.network.model.request.TaskSpaceRequest;
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.check.TaskCheckCheckableActivity;
import com.aldevia.device_manage.ui.task.check.assign.AssignStaffActivity;
import com.aldevia.device_manage.ui.task.check.assign.TaskCheckAssignActivity;
import com.aldevia.device_manage.ui.task.check.cross.adapter.TaskSelectAdapter;
import com.aldevia.device_manage.ui.task.check.handle.TaskHandleActivity;
import com.aldevia.device_manage.ui.task.check.init.TaskCheckInitActivity;
import com.aldevia.device_manage.ui.task.check.init.adapter.AllTaskAdapter;
import com.aldevia.device_manage.ui.task.check.inspect.TaskInspectEvaluateActivity;
import com.aldevia.device_manage.ui.task.check.sign.TaskSignActivity;
import com.aldevia.device_manage.ui.task.model.AllTaskTypeList;
import com.aldevia.device_manage.ui.task.model.SkillLabel;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.ui.task.model.TaskCategory;
import com.aldevia.device_manage.ui.task.model.TaskKinds;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.vm.label.SkillLabelViewModel;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.CommonPopupWindow;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.KindsFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import app.util.DateUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import v2.ClickTracker;

/**
 * 跨空间任务勾选，即整批任务勾选
 */
public class TaskSelectSpaceActivity extends BaseDataBoundActivity<ActivityTaskselectspaceBinding>
        implements View.OnClickListener, THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener,
        TaskSelectAdapter.OnChildItemSelectListener, TaskSelectAdapter.OnItemSelectListener {
    //接待秘书 1  运维中心 2 检查 -1 确认 4
    private int mTaskCheckType;
    /**
     * mProjectId goes into every list query and every screen launched from here; projcetRootId is
     * handed to the space filter window, which does not open while it is null.
     */
    private String mProjectId, mProjectName, projcetRootId;
    /**
     * Space filter whose id is sent with each query; initData sets it to an entry with an empty
     * id, and the space window replaces it on a level 4 or level 3 tap.
     */
    private Space mCurrentSpace;
    /**
     * Both its id and its type go into each list query; it starts as an entry with an empty id.
     */
    private TaskCategory taskCategory; //分类(选择的高级分类)
    /**
     * Skill label filter whose id is sent with each query; child label ids are attached to it when
     * its children load, and reset replaces it with a placeholder whose id is empty.
     */
    private SkillLabel mCurrentSkillLabel;
    /**
     * Shared by reference with the skill window, which is built over this list; later loads clear
     * and refill it in place and then call resetData on the window.
     */
    private final List<IScreenViewData> mParentSkillLabelList = new ArrayList<>();
    private ScreenPopupWindow mSkillLabelScreenPopupWindow;
    /**
     * Status filter window, built on first use and reused, so its list of statuses is fixed by the
     * mode at that time.
     */
    private CommonPopupWindow mTaslAllWindow;
    private SpaceFoldPopupWindow mTaskSpaceFoldPopupWindow;
    /**
     * Category filter window, built on first use and reused.
     */
    private KindsFoldPopupWindow kindsFoldPopupWindow;

    private TaskManagerViewModel mTaskManagerViewModel;
    private SpaceViewModel mSpaceViewModel;
    private SkillLabelViewModel mSkillLabelViewModel;

    private TaskSelectAdapter taskSelectAdapter;


    /**
     * Bound into the layout through setIsSelectedAll; flipped by the select-all click, overwritten
     * by FirstNodeSelectAllChangedEvent and cleared by reset().
     */
    private ObservableBoolean mIsSelectedAll = new ObservableBoolean(false);

    //选中的条数
    private List<TaskShow> mSelectedList = new ArrayList<>();

    /**
     * Holds the rows of the latest non-null result; a load-more result replaces it with only that
     * page, so the QR search in scanFilterData and the empty-view check look only at the newest
     * page.
     */
    private List<TaskShow> mClassifySpaceList = new ArrayList<>();
    private List<IScreenViewData> mTaskCategoryList = new ArrayList<>();
    private List<IScreenViewData> mLevel1SpaceList = new ArrayList<>();
    /**
     * Set by the two commit buttons right before commitData: true for the done button, so a
     * successful receive continues into goToHandleTask, false for the plain button, so a
     * successful receive only refreshes.
     */
    private boolean isgoto = false;
    /**
     * Request code for the inspect, sign and assign screens; onActivityResult refreshes when one
     * of them returns RESULT_OK with this code.
     */
    private int STARTACTIVITYCODE = 111;//分配任务跳转请求吗;
    /**
     * Index of the parent label last tapped in the skill window's first column; the child-label
     * observer uses it to place the second column when the response arrives.
     */
    private int mCurrentParentSkillLabelIndex = 0;
    /**
     * Tells dealClassifySpaceResult which request a result answers: false after onRefresh, so the
     * selection is reset, true after onLoadMore, so it is kept.
     */
    private boolean isLoadmore = false;
    /**
     * Status code sent as the query's isToday argument; starts as "0" and becomes the code of the
     * item picked in the status window.
     */
    private String isToday = "0"; //任务状态筛选码

    private CommonPopupWindow mDateFilterWindow;
    /**
     * Placeholder shown on the popup's date fields until a day is picked; the popup's reset button
     * restores it.
     */
    private String startDateTxt = "选择日期";
    private String endDateTxt = "选择日期";
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings passed to every list query; they stay empty until a day
     * is picked and go back to empty on reset.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Give the day each picker dialog opens on and the start for the end-after-start check; reset
     * replaces both with fresh instances set to now.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    /**
     * Opens this screen; onDataBindingCreated reads the same four keys and falls back to receive
     * mode when the type extra is missing.
     */
    public static Intent buildIntent(Context context, String projectId, String projectName, String projectRootId, int type) {
        Intent intent = new Intent(context, TaskSelectSpaceActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("PROJECT_ROOTID", projectRootId);
        intent.putExtra("TASK_CHECK_TYPE", type);
        return intent;
    }

    /**
     * Builds an intent for TaskCheckCheckableActivity, not this class, for one collection in one
     * space, adding the collection number, space id and name, and a false cross flag.
     */
    public static Intent buildIntent(Context context, String projectId, String projectName, String projectRootId,
                                     String taskCollectNo, String spaceId, String spaceName, int type) {
        Intent intent = new Intent(context, TaskCheckCheckableActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("PROJECT_ROOTID", projectRootId);
        intent.putExtra("TASK_COLLECTNO", taskCollectNo);
        intent.putExtra("SPACE_ID", spaceId);
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("TASK_CHECK_TYPE", type);
        intent.putExtra(" IS_CROSS", false);
        return intent;
    }

    /**
     * Reads the extras, sets the title and which controls show for the mode, and wires listeners,
     * the adapter and the empty view; EventBus registration here is paired with the unregister in
     * onDestroy.
     */
    @Override
    protected void onDataBindingCreated(ActivityTaskselectspaceBinding binding) {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mProjectId = intent.getStringExtra("PROJECT_ID");
        mProjectName = intent.getStringExtra("project_name");
        projcetRootId = intent.getStringExtra("PROJECT_ROOTID");
        mTaskCheckType = intent.getIntExtra("TASK_CHECK_TYPE", Constant.TASK_CHECK_TYPE_RECEIVE);
        // Receive mode hides the skill filter and shows the plain commit button; the other three
        // modes do the reverse, and a mode matching none of them leaves the title and visibility
        // as the layout defines them.
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
            binding.titleBar.tvTitle.setText(R.string.task_receive_task);
            binding.skillLayout.setVisibility(View.GONE);
            binding.taskcheckableBtCommit.setVisibility(View.VISIBLE);
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            binding.titleBar.tvTitle.setText(R.string.task_assign_task);
            binding.skillLayout.setVisibility(View.VISIBLE);
            binding.taskcheckableBtCommit.setVisibility(View.GONE);
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_INSPECT) {
            binding.titleBar.tvTitle.setText(R.string.task_inspect_task);
            binding.taskcheckableBtCommit.setVisibility(View.GONE);
            binding.skillLayout.setVisibility(View.VISIBLE);
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            binding.titleBar.tvTitle.setText(R.string.task_ensure_task);
            binding.taskcheckableBtCommit.setVisibility(View.GONE);
            binding.skillLayout.setVisibility(View.VISIBLE);
        }
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.taskcheckableRlRefresh.setRefreshEnable(true);
        binding.taskcheckableRlRefresh.setLoadMoreEnable(true);
        binding.taskcheckableRlRefresh.setOnRefreshListener(this);
        binding.taskcheckableRlRefresh.setOnLoadMoreListener(this);
        binding.skillLayout.setOnClickListener(this);
        binding.rvTaskCheck.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the mode, and this activity serves as both listeners: the list callback
        // for child picks and the single-row callback for parent rows.
        taskSelectAdapter = new TaskSelectAdapter(this, mTaskCheckType);

        taskSelectAdapter.setOnChildItemSelectListener(this);
        taskSelectAdapter.setOnItemSelectListener(this);
        binding.rvTaskCheck.setAdapter(taskSelectAdapter);
        binding.rvTaskCheck.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.transparent).size(DisplayUtils.dip2px(14.0F)).build());
        binding.rvTaskCheck.setPadding(0, DisplayUtils.dip2px(12.0F), 0, 0);

        binding.taskcheckableTvSelectall.setOnClickListener(this);
        binding.taskcheckableBtCommit.setOnClickListener(this);
        binding.dateLayout.setOnClickListener(this);
        binding.taskcheckableBtCommitdone.setOnClickListener(this);
        // Both commit buttons start disabled; setCommitText enables them only while the selection
        // is not empty.
        getDataBinding().taskcheckableBtCommit.setEnabled(false);
        getDataBinding().taskcheckableBtCommitdone.setEnabled(false);

        binding.taskLayout.setOnClickListener(this);
        getDataBinding().classifyLayout.setOnClickListener(this);
        getDataBinding().spaceLayout.setOnClickListener(this);

        binding.setIsSelectedAll(mIsSelectedAll);
        // 空视图布局
        binding.layoutEmptyView.addState(2147483645,
                CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644,
                        CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1).setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int emptyState, int btnRes) {
                onRefresh();
            }
        });

    }

    /**
     * Clears the select-all flag and the selection and resets the button labels; run for every
     * first-page result, so a selection never outlives a reload.
     */
    private void reset() {
        mIsSelectedAll.set(false);
        mSelectedList.clear();
        setCommitText();
    }

    @Override
    protected void initData() {
        // View models are scoped to this activity, so their results survive configuration changes
        // while the observers below are re-added.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        mTaskManagerViewModel = viewModelProvider.get(TaskManagerViewModel.class);
        mSpaceViewModel = viewModelProvider.get(SpaceViewModel.class);
        mSkillLabelViewModel = viewModelProvider.get(SkillLabelViewModel.class);
        //领取任务结果
        mTaskManagerViewModel.getReceiveTasksResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> response) {

                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        if (isgoto) {
                            goToHandleTask();
                        } else {
                            onRefresh();

                        }
                        com.aldevia.device_manage.utils.ToastUtil.getInstance().longToast(TaskSelectSpaceActivity.this, "领取成功");
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        break;
                }
            }

        });
        //技能标签获取结果
        mSkillLabelViewModel.getParentSkillLabelsResult().observe(this, response -> {
            switch (response.state) {
                case SUCCESS:
                    if (response.data != null) {
                        mParentSkillLabelList.clear();
                        mParentSkillLabelList.addAll(response.data);
                        if (mSkillLabelScreenPopupWindow != null) {
                            mSkillLabelScreenPopupWindow.resetData(mParentSkillLabelList);
                        }
                    }
                    break;
                case FAILED:
                    showToast("获取技能标签失败：" + response.message);
                    break;
            }
        });

        // Children of the parent chosen in the skill window: non-empty ids are stored on
        // mCurrentSkillLabel and the full list fills the second column at
        // mCurrentParentSkillLabelIndex. Children with ids "a", "" and "b" give childLabelIds [a,
        // b] but three rows. Ignored while the window does not exist.
        mSkillLabelViewModel.getSkillLabelsResult().observe(this, new Observer<ApiResponse<List<SkillLabel>>>() {
            @Override
            public void onChanged(ApiResponse<List<SkillLabel>> response) {
                switch (response.state) {
                    case SUCCESS:
                        if (response.data != null && mSkillLabelScreenPopupWindow != null) {
                            List<String> childLabelIds = new ArrayList<>();
                            for (SkillLabel item : response.data) {
                                if (!TextUtils.isEmpty(item.getId())) {
                                    childLabelIds.add(item.getId());
                                }
                            }
                            mCurrentSkillLabel.setChildLabelIds(childLabelIds);
                            mSkillLabelScreenPopupWindow.setSecondColumnData(mCurrentParentSkillLabelIndex,
                                    new ArrayList<>(response.data));
                        }
                        break;
                    case FAILED:
                        showToast("获取技能标签失败：" + response.message);
                        break;
                }
            }
        });



        // All three result streams share one handler, so whichever one getClassifySpaceList posts
        // to updates the list the same way.
        mTaskManagerViewModel.getClassifySpacesWithUnreceivedResult().observe(this, new Observer<ApiResponse<List<TaskShow>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskShow>> o) {
                dealClassifySpaceResult(o);
            }
        });
        mTaskManagerViewModel.getClassifySpacesWithCompletedResult().observe(this, new Observer<ApiResponse<List<TaskShow>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskShow>> o) {
                dealClassifySpaceResult(o);
            }
        });
        mTaskManagerViewModel.getClassifySpacesResult().observe(this, new Observer<ApiResponse<List<TaskShow>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskShow>> o) {
                dealClassifySpaceResult(o);
            }
        });

        // These placeholders must exist before the onRefresh below, which reads their ids to build
        // the query.
        mCurrentSpace = new Space("", "全部");
        taskCategory = new TaskCategory("", "全部");
        mCurrentSkillLabel = new SkillLabel("", "技能标签");

        // The skill filter is hidden in receive mode, so parent labels are only fetched in the
        // other modes.
        if (mTaskCheckType != Constant.TASK_CHECK_TYPE_RECEIVE) {
            mSkillLabelViewModel.getParentSkillLabels(mProjectId);

        }
        onRefresh();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; request 1001 is the scan screen started from goToHandleTask,
        // and 1003 from the handle screen is not handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (data == null || data.getStringExtra("data") == null) {
                    showToast(getString(R.string.qr_code_invalid));
                } else {
                    // A missing "data" extra and a code that parseDeviceQrCode rejects both end in
                    // the same invalid-code toast.
                    DeviceQrCode deviceQrCode = DeviceQrCode.parseDeviceQrCode(data.getStringExtra("data"));
                    if (deviceQrCode == null) {
                        showToast(getString(R.string.qr_code_invalid));
                    } else {
                        scanFilterData(deviceQrCode.getParam().getQrCodeNo());
                    }
                }
            } else if (requestCode == STARTACTIVITYCODE) { //分配完成后 刷新
                onRefresh();
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Reports the click to the tracker before dispatching by view id.
        ClickTracker.onClick(v);
        int id = v.getId();   //接待秘书 1  运维中心 2  检查 -1  确认 4
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.taskcheckable_tv_selectall) {
            // The adapter gets the new state before the flag flips; when turning select-all off,
            // the selection is also cleared and the buttons relabelled here.
            taskSelectAdapter.selectAll(!mIsSelectedAll.get());
            if (mIsSelectedAll.get()) {
                mSelectedList.clear();
                setCommitText();
            }
            mIsSelectedAll.set(!mIsSelectedAll.get());
        } else if (id == R.id.task_layout) {
            showTaskAllWindow();
        } else if (id == R.id.space_layout) {
            showTaskSpaceFoldPopupWindow();
        } else if (id == R.id.skill_layout) {
            showSkillLabelScreenPopupWindow();
        } else if (id == R.id.classify_layout) {
            showTaskCategoryFoldPopupWindow();
        } else if (id == R.id.taskcheckable_bt_commitdone) {
            // Both commit buttons go through commitData; only the flag set here differs, and it
            // only matters for the receive result observer.
            isgoto = true;
            commitData();
        } else if (id == R.id.taskcheckable_bt_commit) {
            isgoto = false;
            commitData();
        } else if (id == R.id.date_layout) {
            showDateFilterWindow();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lets the select-all checkbox follow selection changes made elsewhere, such as within the
     * list rows.
     */
    @Subscribe
    public void onFirstNodeSelectChangedEvent(FirstNodeSelectAllChangedEvent event) {
        mIsSelectedAll.set(event.isSelectedAll);
    }

    /**
     * Refreshes only for event task types -1, 4 and 2; any other type, such as 1, is ignored.
     */
    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        int taskType = event.taskType;
        if (taskType == -1 || taskType == 4 || taskType == 2) {
            onRefresh();
        }
    }

    /**
     * Fetches the next page: the offset is the adapter's current item count and the page size is
     * 20, so with 40 rows shown the request starts at 40.
     */
    @Override
    public void onLoadMore() {
        //接待秘书 1  运维中心 2 检查 -1 确认 4
        String task_state = "check";
        // Mode-to-query mapping, repeated in onRefresh and to be kept in step with it: receive
        // gives "receive"/1, assign "assign"/2, ensure "confirm"/3, and inspect or any other mode
        // falls back to "check"/4.
        int status = 4;
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
            task_state = "receive";
            status = 1;
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            task_state = "assign";
            status = 2;
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            task_state = "confirm";
            status = 3;
        }
        isLoadmore = true;
        mTaskManagerViewModel.getClassifySpaceList(mProjectId, mCurrentSpace.getId(),
                taskCategory.getId(), taskCategory.getType(), isToday, task_state, status,
                mCurrentSkillLabel.getId(), taskSelectAdapter.getItemCount(), 20, null, startDate, endDate);
    }

    /**
     * Requests the first page from offset 0 and turns load-more back on, since an empty page turns
     * it off in dealClassifySpaceResult.
     */
    @Override
    public void onRefresh() {
        String task_state = "check";
        int status = 4;
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
            task_state = "receive";
            status = 1;
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            task_state = "assign";
            status = 2;
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            task_state = "confirm";
            status = 3;
        }
        getDataBinding().taskcheckableRlRefresh.setLoadMoreEnable(true);
        isLoadmore = false;

        mTaskManagerViewModel.getClassifySpaceList(mProjectId, mCurrentSpace.getId(),
                taskCategory.getId(), taskCategory.getType(), isToday, task_state, status,
                mCurrentSkillLabel.getId(), 0, 20, null, startDate, endDate);

    }


    /**
     * Applies a list result: a success with data replaces the rows and resets the selection unless
     * it answers load-more; failures only toast unless the list is empty.
     */
    private void dealClassifySpaceResult(ApiResponse<List<TaskShow>> replicateTasksResult) {
        switch (replicateTasksResult.state) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                cancelLoading();
                getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                getDataBinding().taskcheckableRlRefresh.setLoadingMore(false);
                if (replicateTasksResult.data != null) {
                    getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                    mClassifySpaceList = replicateTasksResult.data;
                    // After a refresh the selection is reset; after load-more the bottom footer is
                    // hidden instead and the selection is kept.
                    if (!isLoadmore) {
                        reset();
                    } else {
                        getDataBinding().taskcheckableRlRefresh.setLoadMoreEnableShowBottom(false);
                    }

                    // setList receives only this result's rows; how they combine with rows already
                    // shown is decided by the adapter.
                    taskSelectAdapter.setList(mClassifySpaceList);
                }
                // A null or empty result stops load-more until the next onRefresh. The no-data
                // view shows only when mClassifySpaceList is empty, so an empty first page shows
                // it, while a null result keeps the previous rows list and shows nothing.
                if (replicateTasksResult.data == null || (replicateTasksResult.data != null
                        && replicateTasksResult.data.isEmpty())) {
                    getDataBinding().taskcheckableRlRefresh.setLoadMoreEnable(false);
                    if (mClassifySpaceList.size() == 0) {
                        getDataBinding().layoutEmptyView.changedState(2147483645)
                                .setVisibility(View.VISIBLE);
                    }
                }
                break;
            case FAILED:
                cancelLoading();
                getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                getDataBinding().taskcheckableRlRefresh.setLoadingMore(false);
                showToast(replicateTasksResult.message);
                // The reload state appears only when the adapter has no rows, so a failed
                // load-more keeps the rows already on screen.
                if (taskSelectAdapter.getItemCount() == 0) {
                    getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //扫码
    private void scanFilterData(String qrcodeNo) {
        // The scan time and code go into static Constant fields so goToHandleTask can accept this
        // scan on a later commit without asking for a new one.
        Constant.SCAN_TAME = DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss);
        Constant.QR_CODE = qrcodeNo;
        // Rebuilt on every scan, so it only ever lists the spaces of the latest code.
        Constant.SPACEID.clear();
        List<String> spaceIdList = new ArrayList<>();
        // Collects distinct space ids of loaded rows listing the scanned code: rows in spaces s1
        // [q1, q2], s1 [q1] and s2 [q3] scanned with q1 give [s1].
        for (TaskShow taskShow : mClassifySpaceList) {
            if (taskShow.getQrcode_no_list().contains(qrcodeNo)) {
                if (!spaceIdList.contains(taskShow.getSpace_id())) {
                    spaceIdList.add(taskShow.getSpace_id());
                }
            }
        }
        //筛选设备二维码属于的空间id
        Constant.SPACEID.addAll(spaceIdList);

        // Only the first selected row is checked; if its space matches, the handle screen opens
        // for that row with request code 1003, and an empty selection gets the same toast as a
        // mismatch.
        if (mSelectedList != null && mSelectedList.size() > 0) {
            if (spaceIdList.contains(mSelectedList.get(0).getSpace_id())) {
                startActivityForResult(TaskHandleActivity.buildIntent(this, mProjectId, mProjectName,
                        mSelectedList.get(0).getReceive_by(), mSelectedList.get(0).getTask_collect_no(),
                        mSelectedList.get(0).getSpace_name(),mSelectedList.get(0).getTask_label(),
                        "taskselect"), 1003);
            } else {
                //扫码的二维码不属于所选任务的空间
                showToast(getString(R.string.scan_device_noto_project));
            }
        } else {
            showToast(getString(R.string.scan_device_noto_project));
        }
        // Refreshes in every case, which resets the selection once the result arrives.
        onRefresh();
    }

    /**
     * Called only from the receive result observer when isgoto is set; it reads mSelectedList,
     * whose first row decides the space and task passed on.
     */
    private void goToHandleTask() {
        //所选任务的空间id与任务编号
        ArrayList<String> checkspacelist = new ArrayList<>();
        ArrayList<String> taskCollectNoList = new ArrayList<>();
        for (TaskShow item : mSelectedList) {
            checkspacelist.add(item.getSpace_id());
            taskCollectNoList.add(item.getTask_collect_no());
        }
        //接待秘书 1  运维中心 2 检查 -1  确认 4
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) { //扫码到该 跳转到 任务处理 待领取
            String scanTime = Constant.SCAN_TAME;
            if (scanTime != null && !scanTime.equals("")) {
                long expiredSecond = DateUtil.getExpiredSecond(Constant.SCAN_TAME);
                if (expiredSecond > 600) { //扫码已超时，重新扫码
                    startActivityForResult(ScanCodeActivity.buildIntent(this, getString(R.string.scan_code_please)), 1001);
                } else if (Constant.SPACEID != null && Constant.SPACEID.size() > 0 && Constant.SPACEID.contains(mSelectedList.get(0).getSpace_id())) {
                    startActivityForResult(TaskHandleActivity.buildIntent(this, mProjectId, mProjectName,
                            mSelectedList.get(0).getReceive_by(), mSelectedList.get(0).getTask_collect_no(),
                            mSelectedList.get(0).getSpace_name(),mSelectedList.get(0).getTask_label(),
                            "taskselect"), 1003);
                    onRefresh();
                } else {
                    startActivityForResult(ScanCodeActivity.buildIntent(this, getString(R.string.scan_code_please)), 1001);
                }
            } else {
                startActivityForResult(ScanCodeActivity.buildIntent(this, getString(R.string.scan_code_please)), 1001);
            }

        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) { //跳转到任务分配
            startActivity(TaskCheckAssignActivity.buildIntent(this, mProjectId, checkspacelist));
            onRefresh();
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {//跳转到确认处理

            startActivity(TaskCheckCheckableActivity.buildIntent(this, mProjectId,
                    projcetRootId, taskCollectNoList, checkspacelist,
                    Constant.TASK_CHECK_TYPE_ENSURE));
            onRefresh();
        }

    }

    /**
     * 提交
     * 接待秘书 1  运维中心 2 检查 -1 确认 4
     */
    private void commitData() {
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) { //接待秘书 领取
            // Each selected row becomes one TaskSpaceRequest pairing its space id with its
            // collection number, all sent in one receive call for the project.
            TaskReceiveRequest request = new TaskReceiveRequest();
            List<TaskSpaceRequest> spaceList = new ArrayList<>();
            for (TaskShow item : mSelectedList) {
                TaskSpaceRequest spaceRequest = new TaskSpaceRequest(item.getSpace_id(), item.getTask_collect_no());
                spaceList.add(spaceRequest);
            }
            request = new TaskReceiveRequest(mProjectId, spaceList);
            mTaskManagerViewModel.receiveTasks(request);
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_INSPECT) { //检查 任务  需要自评
            //拿到task_collect_no
            ArrayList<String> taskCollectNoList = new ArrayList<>();
            for (TaskShow item : mSelectedList) {
                taskCollectNoList.add(item.getTask_collect_no());
            }
            Intent assignStaffActivity = TaskInspectEvaluateActivity
                    .buildIntent(TaskSelectSpaceActivity.this, taskCollectNoList, mProjectId);
            // Started for result with STARTACTIVITYCODE so a RESULT_OK return refreshes the list.
            startActivityForResult(assignStaffActivity, STARTACTIVITYCODE);

        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) { //确认 任务  需要签字
            //拿到task_collect_no
            ArrayList<String> taskCollectNoList = new ArrayList<>();
            for (TaskShow item : mSelectedList) {
                taskCollectNoList.add(item.getTask_collect_no());
            }

            Intent assignStaffActivity = TaskSignActivity
                    .buildIntent(TaskSelectSpaceActivity.this, taskCollectNoList, mProjectId);
            startActivityForResult(assignStaffActivity, STARTACTIVITYCODE);

        } else {
            //指派任务，运维跳到指派员工
            ArrayList<String> taskSkillList = new ArrayList<>();
            ArrayList<String> taskCollectNoList = new ArrayList<>();
            for (TaskShow item : mSelectedList) {
                taskCollectNoList.add(item.getTask_collect_no());

                if (item.getTask_label() != null) {
                    for (TaskLabel taskLabel : item.getTask_label()) {
                        taskSkillList.add(taskLabel.getId());
                    }

                }
            }
            //任务分派
            startActivityForResult(AssignStaffActivity.buildIntent(TaskSelectSpaceActivity.this, mProjectId,
                    taskCollectNoList, taskSkillList), STARTACTIVITYCODE);//跳转指派员工
        }
    }

    /**
     * 任务分配子节点 选择回调
     */
    @Override
    public void onSelected(List<TaskShow> taskShowList) {
        mSelectedList.clear();
        for (TaskShow item : taskShowList) {
            mSelectedList.add(item);

        }

        setCommitText();
    }


    /**
     * Sets both button labels from the selection count: with 3 rows picked the plain button reads
     * the receive text plus "(3)" and the done button its next-step or receive-done text plus
     * "(3)"; with none both are grey, uncounted and disabled.
     */
    private void setCommitText() {
        String commitBtText = getString(R.string.next_step);
        if (Constant.TASK_CHECK_TYPE_RECEIVE == mTaskCheckType) {
            commitBtText = getString(R.string.receible_done);
        }
        String commitButtonText = getString(R.string.receive);


        if (!mSelectedList.isEmpty()) {
            commitBtText = commitBtText + "(" + mSelectedList.size() + ")";
            commitButtonText = commitButtonText + "(" + mSelectedList.size() + ")";
        }

        if (mSelectedList.isEmpty()) {
            getDataBinding().taskcheckableBtCommit.setTextColor(Color.parseColor("#AAAAAA"));
            getDataBinding().taskcheckableBtCommitdone.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            getDataBinding().taskcheckableBtCommit.setTextColor(Color.parseColor("#D97F00"));
            getDataBinding().taskcheckableBtCommitdone.setTextColor(Color.parseColor("#000000"));
        }

        getDataBinding().taskcheckableBtCommit.setText(commitButtonText);
        getDataBinding().taskcheckableBtCommit.setEnabled(!mSelectedList.isEmpty());
        getDataBinding().taskcheckableBtCommitdone.setText(commitBtText);
        getDataBinding().taskcheckableBtCommitdone.setEnabled(!mSelectedList.isEmpty());

    }

    /**
     * 任务分配父节点选择回调
     */
    @Override
    public void onSelected(TaskShow taskShow) {
        // Opening a parent row shows its single collection; type 66 is passed in receive and
        // assign modes, 33 otherwise, together with the row itself.
        int type = 33;
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE ||
                mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            type = 66;
        }
        startActivity(TaskCheckInitActivity.buildIntent(this, mProjectId, mProjectName, taskShow.getTask_collect_no(), taskShow.getSpace_name(), type, taskShow.getQrcode_no_list(), taskShow));
    }

    /**
     * 初始化时间过滤窗口
     */
    private void showDateFilterWindow() {
        // The popup is built once and reused, so its field texts and the date values survive
        // between openings.
        if (mDateFilterWindow == null) {
            View view = View.inflate(TaskSelectSpaceActivity.this, R.layout.popup_date_chooser, null);
            TextView startDateTv = view.findViewById(R.id.start_date);
            TextView endDateTv = view.findViewById(R.id.end_date);
            startDateTv.setText(startDateTxt);
            endDateTv.setText(endDateTxt);
            TextView confirmBtn = view.findViewById(R.id.confirm_btn);
            TextView resetBtn = view.findViewById(R.id.reset_btn);
            // Clears the dates and calendars and restores the field placeholders, but leaves the
            // toolbar date label and the list unchanged until confirm is tapped.
            resetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)  {
                    ClickTracker.onClick(v);
                    startDate = "";
                    endDate = "";
                    startDateTxt = "选择日期";
                    endDateTxt = "选择日期";
                    startCalendar = Calendar.getInstance();
                    endCalendar = Calendar.getInstance();
                    startDateTv.setText(startDateTxt);
                    startDateTv.setTextColor(getResources().getColor(R.color.color_767676));
                    endDateTv.setText(endDateTxt);
                    endDateTv.setTextColor(getResources().getColor(R.color.color_767676));
                }
            });
            // Always refreshes and closes the popup. With no start date the toolbar label returns
            // to its default text; with a start but no end a toast shows, yet the query still goes
            // out with startDate set and endDate empty.
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (TextUtils.isEmpty(startDate)) {
                        getDataBinding().taskDate.setText("完成日期");
                    } else {
                        if (TextUtils.isEmpty(endDate)) {
                            ToastUtil.showCenter("请选择结束时间");
                        } else {
                            getDataBinding().taskDate.setText(DateUtil2.formatDateRange(startDate, endDate));

                        }
                    }
                    onRefresh();
                    mDateFilterWindow.dismiss();
                }
            });
            startDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    showDatePicker(true, startDateTv, endDateTv);
                }
            });
            // The end field opens no dialog until a start date is set.
            endDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (TextUtils.isEmpty(startDate)) {
                        ToastUtil.showCenter("请选择开始时间");
                        return;
                    }
                    showDatePicker(false, startDateTv, endDateTv);
                }
            });
            mDateFilterWindow = new CommonPopupWindow.Builder().setView(view)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.popup_anim_top_right).build(TaskSelectSpaceActivity.this);
            // On close the date toolbar stays highlighted unless its label is back to the default
            // text.
            mDateFilterWindow.setDisMissDone(() -> {
                if (getDataBinding().taskDate.getText().toString().equals("完成日期")) {
                    getDataBinding().taskDate.setSelected(false);
                    getDataBinding().taskImage.setSelected(false);
                } else {
                    getDataBinding().taskDate.setSelected(true);
                    getDataBinding().taskImage.setSelected(true);
                }
            });
        }
        mDateFilterWindow.showAsDown(getDataBinding().clScreen);
        getDataBinding().taskDate.setSelected(true);
        getDataBinding().taskImage.setSelected(true);
    }

    /**
     * The chosen calendar is the field itself, so the dialog callback writes directly into
     * startCalendar or endCalendar. Start days are pinned to 00:00:00 and end days to 23:59:59,
     * which lets a one-day range pass the after() check in setEndDate.
     */
    public void showDatePicker(boolean isStart, TextView startDateTv, TextView endDateTv) {
        Calendar calendar = isStart ? startCalendar : endCalendar;
        new DatePickerDialog(TaskSelectSpaceActivity.this, (view1, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (!isStart) {
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                setEndDate(calendar, endDateTv);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                setStartDate(calendar, startDateTv);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * Copies the calendar, formats it as "yyyy-MM-dd HH:mm:ss" for the query, and shows only the
     * first 10 characters, the "yyyy-MM-dd" part, in the field.
     */
    public void setStartDate(Calendar calendar, TextView text) {
        startCalendar.setTimeInMillis(calendar.getTimeInMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        startDate = sdf.format(new Date(calendar.getTimeInMillis()));
        startDateTxt = startDate.substring(0, 10);
        text.setText(startDateTxt);
        text.setTextColor(getResources().getColor(R.color.color_434343));
    }


    public void setEndDate(Calendar calendarEnd, TextView text) {
        // The check is strictly after: the same day picked for both passes because 23:59:59
        // follows 00:00:00, an earlier day fails. On failure endCalendar already holds the
        // rejected day, since showDatePicker wrote into it, but endDate and the field keep their
        // previous values.
        if (calendarEnd.after(startCalendar)) {
            endCalendar.setTimeInMillis(calendarEnd.getTimeInMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            endDate = sdf.format(new Date(calendarEnd.getTimeInMillis()));
            endDateTxt = endDate.substring(0, 10);
            text.setText(endDateTxt);
            text.setTextColor(getResources().getColor(R.color.color_434343));

        } else {
            ToastUtil.showCenter("结束时间不能小于开始时间");
        }
    }

    /**
     * 初始化技能标签筛选窗口
     */
    private void showSkillLabelScreenPopupWindow() {
        // Built once as a two-column window over the shared parent list, which the parent-label
        // observer keeps current.
        if (mSkillLabelScreenPopupWindow == null) {
            mSkillLabelScreenPopupWindow = new ScreenPopupWindow(TaskSelectSpaceActivity.this,
                    2, mParentSkillLabelList,
                    new OnScreenSelectListener<IScreenViewData>() {
                        @Override
                        public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData viewData,
                                                        int level1EntityIndex, boolean isFirstSelected) {
                            // Selecting a parent already changes the filter used by the next
                            // refresh, even if the window then closes without confirm.
                            mCurrentParentSkillLabelIndex = level1EntityIndex;
                            if (mCurrentSkillLabel == null || !viewData.getItemId()
                                    .equals(mCurrentSkillLabel.getId())) {
                                mCurrentSkillLabel = (SkillLabel) viewData;
                            }
                            // Children are fetched only on a parent's first selection; the child
                            // observer fills the second column at the stored index.
                            if (isFirstSelected) {
                                mSkillLabelViewModel.getSkillLabels(mProjectId,
                                        mCurrentSkillLabel.getId());
                            }
                        }

                        @Override
                        public void onSecondColumnSelect(ScreenPopupWindow window,
                                                         IScreenViewData viewData, int level1EntityIndex, int level2EntityIndex,
                                                         boolean isFirstSelected) {
                        }

                        @Override
                        public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData viewData,
                                                        int level1EntityIndex, int level2EntityIndex, int level3EntityIndex) {
                        }
                    });
            mSkillLabelScreenPopupWindow.setOnDismissListener(() -> {
                if (getDataBinding().taskcheckableTvSkill.getText().toString().equals("技能标签")) {
                    getDataBinding().taskcheckableTvSkill.setSelected(false);
                    getDataBinding().taskcheckableImgSkill.setSelected(false);
                }
            });
            // Confirm keeps the selected entry as the filter unless it has the same id, shows its
            // text on the toolbar and refreshes.
            mSkillLabelScreenPopupWindow.setOnConfirmListener((popupWindow, selectedPair) -> {
                if (mCurrentSkillLabel == null || !selectedPair.getItemId()
                        .equals(mCurrentSkillLabel.getId())) {
                    SkillLabel selectedLabel = (SkillLabel) selectedPair;
                    mCurrentSkillLabel = selectedLabel;
                }
                popupWindow.dismiss();
                getDataBinding().taskcheckableTvSkill.setText(selectedPair.getScreenViewText());
                getDataBinding().taskcheckableTvSkill.setSelected(true);
                getDataBinding().taskcheckableImgSkill.setSelected(true);
                onRefresh();
            });
            // Reset restores a placeholder label with an empty id, shows its name on the toolbar
            // and refreshes without a skill filter.
            mSkillLabelScreenPopupWindow.setOnResetListener(popupWindow -> {
                mCurrentSkillLabel = new SkillLabel("", "技能标签");
                popupWindow.dismiss();
                getDataBinding().taskcheckableTvSkill.setText(mCurrentSkillLabel.getName());
                onRefresh();
            });

        }
        mSkillLabelScreenPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvSkill.setSelected(true);
        getDataBinding().taskcheckableImgSkill.setSelected(true);
    }


    /**
     * 初始化任务分类筛选窗口
     */
    private void showTaskCategoryFoldPopupWindow() {

        // Without a project id the category window cannot be built, so the tap is ignored.
        if (mProjectId == null) {
            return;
        }
        if (kindsFoldPopupWindow == null) {
            kindsFoldPopupWindow = new KindsFoldPopupWindow(TaskSelectSpaceActivity.this, mProjectId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int level, FilterEntity entity) {
                    // A level 4 tap takes the category from the entity's source; a level 3 tap
                    // resets it to a placeholder with an empty id; other levels change nothing.
                    if (level == 4) {
                        String name = entity.getName();
                        taskCategory = (TaskCategory) entity.getSource();
                        getDataBinding().taskcheckableTvClassify.setText(name);
                        onRefresh();
                    } else if (level == 3) {
                        taskCategory = new TaskCategory("", "分类");
                        getDataBinding().taskcheckableTvClassify.setText(taskCategory.getName());
                        onRefresh();
                    }
                }
            });
            kindsFoldPopupWindow.setOnDismissListener(() -> {
                if (getDataBinding().taskcheckableTvClassify.getText().toString().equals("分类")) {
                    getDataBinding().taskcheckableTvClassify.setSelected(false);
                    getDataBinding().taskcheckableImgClassify.setSelected(false);
                }
            });
        }
        kindsFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvClassify.setSelected(true);
        getDataBinding().taskcheckableImgClassify.setSelected(true);

    }

    /**
     * 初始化空间筛选窗口
     */
    private void showTaskSpaceFoldPopupWindow() {
        // Without a root id the space tree cannot be loaded, so the tap is ignored.
        if (projcetRootId == null) {
            return;
        }
        if (mTaskSpaceFoldPopupWindow == null) {
            mTaskSpaceFoldPopupWindow = new SpaceFoldPopupWindow(this, projcetRootId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int level, FilterEntity entity) {
                    // Same rule as the category window: level 4 picks the entity's Space, level 3
                    // resets to a placeholder with an empty id, and both refresh.
                    if (level == 4) {
                        String name = entity.getName();
                        mCurrentSpace = (Space) entity.getSource();
                        getDataBinding().taskcheckableTvSpace.setText(name);
                        onRefresh();
                    } else if (level == 3) {
                        mCurrentSpace = new Space("", "空间");
                        getDataBinding().taskcheckableTvSpace.setText(mCurrentSpace.getName());
                        onRefresh();
                    }
                }
            });
            mTaskSpaceFoldPopupWindow.setOnDismissListener(() -> {
                if (getDataBinding().taskcheckableTvSpace.getText().toString().equals("空间")) {
                    getDataBinding().taskcheckableTvSpace.setSelected(false);
                    getDataBinding().taskcheckableImgSpace.setSelected(false);
                }
            });
        }
        mTaskSpaceFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvSpace.setSelected(true);
        getDataBinding().taskcheckableImgSpace.setSelected(true);
    }

    /**
     * 初始化任务状态筛选窗口
     */
    private void showTaskAllWindow() {

        if (mTaslAllWindow == null) {
            List<TaskKinds> mAllTaskTypeList = new ArrayList<>();
            // The status list depends on the mode: receive and assign have their own lists and
            // every other mode shares one.
            if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
                mAllTaskTypeList = AllTaskTypeList.getReceiveAllTaskList();
            } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
                mAllTaskTypeList = AllTaskTypeList.getAssignTaskList();
            } else {
                mAllTaskTypeList = AllTaskTypeList.getFaultTaskList();
            }

            BaseDataBoundListAdapter<TaskKinds, ItemTaskAllKindBinding> mMoreAdaper = new AllTaskAdapter();
            View view = View.inflate(this, R.layout.popup_task_check_init_more, null);
            RecyclerView rvMore = view.findViewById(R.id.rv_more);

            rvMore.setLayoutManager(new LinearLayoutManager(this));
            rvMore.setAdapter(mMoreAdaper);

            mMoreAdaper.replace(mAllTaskTypeList);
            mMoreAdaper.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                    TaskKinds currentSelected = (TaskKinds) adapter.getItem(position);

                    getDataBinding().taskcheckableTvAll.setText(currentSelected.getDesc());
                    // The picked item's code becomes the status filter, and its description
                    // becomes the toolbar label.
                    isToday = currentSelected.getCode();
                    onRefresh();
                    mTaslAllWindow.dismiss();
                }
            });

            mTaslAllWindow = new CommonPopupWindow.Builder()
                    .setView(view)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.popup_anim_top_right)
                    .build(this);
            mTaslAllWindow.setDisMissDone(() -> {
                if (getDataBinding().taskcheckableTvAll.getText().toString().equals("状态")) {
                    getDataBinding().taskcheckableTvAll.setSelected(false);
                    getDataBinding().taskcheckableImgAll.setSelected(false);
                }
            });
        }
        mTaslAllWindow.showAsDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvAll.setSelected(true);
        getDataBinding().taskcheckableImgAll.setSelected(true);
    }

}
