/*
 * Shows a paged, filterable list of classified spaces with tasks, lets the user select several of
 * them, and acts on the selection according to the check type read from the launching Intent. In
 * receive mode it sends a receive request. Otherwise it opens the inspect, sign or assign-staff
 * screen. onDataBindingCreated reads the extras and wires the views, and initData then attaches
 * the view-model observers and runs the first onRefresh. initData relies on mTaskCheckType,
 * mProjectId and taskSelectAdapter, which onDataBindingCreated sets. onRefresh and onLoadMore
 * build the same query from the current space, category, skill label and quick-filter code. All
 * three classify-space results are handled by dealClassifySpaceResult. The selection reported by
 * TaskSelectAdapter drives the commit buttons and every submit path, and QR scan state is kept in
 * static fields of Constant.
 */
package com.aldevia.device_manage.ui.task.check.cross;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.databinding.ActivityReceiveTaskBinding;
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
import com.aldevia.device_manage.utils.ToastUtil;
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
import com.aldevia.device_manage.widgets.screen.OnConfirmListener;
import com.aldevia.device_manage.widgets.screen.OnResetListener;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import v2.ClickTracker;

/**
 * 跨专业
 */
public class ReceiveTaskActivity extends BaseDataBoundActivity<ActivityReceiveTaskBinding> implements View.OnClickListener, THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener, TaskSelectAdapter.OnChildItemSelectListener, TaskSelectAdapter.OnItemSelectListener {
    /**
     * Read from the PROJECT_ID extra and passed to every list, label and receive request and to
     * every screen started from here.
     */
    private String mProjectId;
    private String mProjectName;
    private TaskSelectAdapter taskSelectAdapter;
    /**
     * Bound to the layout through setIsSelectedAll. It is toggled by the select-all click, cleared
     * by reset and on load-more pages, and overwritten by FirstNodeSelectAllChangedEvent.
     */
    private ObservableBoolean mIsSelectedAll = new ObservableBoolean(false);
    private TaskManagerViewModel mTaskManagerViewModel;
    private SpaceFoldPopupWindow mTaskSpaceFoldPopupWindow;
    /**
     * Filled only by onSelected(List), which replaces its contents. commitData reads every item,
     * while goToHandleTask and scanFilterData open the handle screen for its first item only.
     */
    private List<TaskShow> mSelectedList = new ArrayList<>();//选中的数据
    private SpaceViewModel mSpaceViewModel;
    private List<IScreenViewData> mTaskCategoryList = new ArrayList<>();
    private List<IScreenViewData> mLevel1SpaceList = new ArrayList<>();
    private ScreenPopupWindow mSkillLabelScreenPopupWindow;
    private SkillLabelViewModel mSkillLabelViewModel;
    /**
     * Final list whose contents are replaced in place by the parent-label observer. It is the
     * first-column data of the skill label popup.
     */
    private final List<IScreenViewData> mParentSkillLabelList = new ArrayList<>();
    /**
     * One of the Constant.TASK_CHECK_TYPE_* values. It defaults to the receive type when the
     * Intent has no TASK_CHECK_TYPE extra, and it selects titles, visible buttons, query strings
     * and the commit path.
     */
    private int mTaskCheckType;
    /**
     * Set by the two commit buttons just before commitData. The receive observer reads it after
     * success to choose between goToHandleTask and a plain refresh.
     */
    private boolean isgoto = false;// 领取成功后是否前往执行
    /**
     * Request code for the inspect, sign and assign-staff screens. Any RESULT_OK returned under it
     * triggers onRefresh.
     */
    private int STARTACTIVITYCODE = 111;
    /**
     * Built on first use by showTaskAllWindow and reused afterwards, so its item list reflects the
     * check type at that first build.
     */
    private CommonPopupWindow mTaslAllWindow;//筛选(全部)
    /**
     * Starts as a placeholder with an empty id from initData. Its id and type are sent with every
     * list request.
     */
    private TaskCategory taskCategory;//二级分类
    /**
     * Starts as a placeholder with an empty id from initData. The space popup replaces it, and its
     * id goes into every list request.
     */
    private Space mCurrentSpace;//空间导航
    /**
     * Starts as a placeholder with an empty id. The first skill column replaces it when a
     * different id is picked, and the child-label observer stores child ids on it.
     */
    private SkillLabel mCurrentSkillLabel;//技能标签
    /**
     * Index of the last picked first-column row, used to place fetched child labels in the
     * matching second-column slot.
     */
    private int mCurrentParentSkillLabelIndex = 0;
    /**
     * True while the pending request is a load-more page. dealClassifySpaceResult uses it to keep
     * the current selection instead of clearing it.
     */
    private boolean isLoadmore = false;
    /**
     * Code of the quick filter picked in the "all" popup, sent with each list request. It starts
     * as "0" until an item is picked.
     */
    private String isToday = "0"; //筛选条件的编码

    private int mCurrentLevel1SpacePosition = 0;
    private int mCurrentLevel2SpacePosition = 0;
    /**
     * Root id from the PROJECT_ROOTID extra. While it is null the space navigation popup never
     * opens.
     */
    private String projcetRootId;
    /**
     * 管理分类折叠弹窗
     */
    private KindsFoldPopupWindow kindsFoldPopupWindow;
    /**
     * Holds only the latest page delivered, not the accumulated list. scanFilterData searches this
     * page for spaces matching a scanned code.
     */
    private List<TaskShow> mClassifySpaceList;//获取到的分类空间数据

    /**
     * @param context
     * @param projectId 工程ID
     * @return Intent
     */
    public static Intent buildIntent(Context context, String projectId, String project_name, String rootId, int taskCheckType) {
        // The extra keys written here must match the keys read in onDataBindingCreated, which
        // falls back to the receive type when TASK_CHECK_TYPE is absent.
        Intent intent = new Intent(context, ReceiveTaskActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", project_name);
        intent.putExtra("PROJECT_ROOTID", rootId);
        intent.putExtra("TASK_CHECK_TYPE", taskCheckType);
        return intent;
    }

    @Override
    protected void initData() {
        // The provider is scoped to this activity, so the three view models and their results are
        // shared by all observers registered below.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mTaskManagerViewModel = viewModelProvider.get(TaskManagerViewModel.class);
        mSpaceViewModel = viewModelProvider.get(SpaceViewModel.class);
        mSkillLabelViewModel = viewModelProvider.get(SkillLabelViewModel.class);
        // Receive result. LOADING shows the loading view, SUCCESS either continues to the handle
        // flow or reloads the list, and FAILED shows the server message.
        mTaskManagerViewModel.getReceiveTasksResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> stringApiResponse) {
                switch (stringApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        // isgoto was set by whichever commit button started this receive, so the
                        // same success leads to different screens.
                        if (isgoto) {
                            goToHandleTask();
                        } else {
                            // The refresh reloads from offset 0. Because isLoadmore becomes false,
                            // the next list result clears the selection through reset.
                            onRefresh();
                        }
                        // The toast is shown after either branch, so it appears even when
                        // goToHandleTask has already started another screen.
                        ToastUtil.getInstance().longToast(ReceiveTaskActivity.this, "领取成功");
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(stringApiResponse.message);
                        break;
                }

            }
        });
        // Parent skill labels. On success the shared list is refilled and pushed to the popup if
        // it already exists; otherwise the popup picks the list up when first built.
        mSkillLabelViewModel.getParentSkillLabelsResult().observe(this, new Observer<ApiResponse<List<SkillLabel>>>() {
            @Override
            public void onChanged(ApiResponse<List<SkillLabel>> listApiResponse) {
                switch (listApiResponse.state) {
                    case SUCCESS:
                        // A null data payload leaves the previous labels untouched, as does any
                        // LOADING state, which this switch ignores.
                        if (listApiResponse.data != null) {
                            mParentSkillLabelList.clear();
                            mParentSkillLabelList.addAll(listApiResponse.data);
                            if (mSkillLabelScreenPopupWindow != null) {
                                mSkillLabelScreenPopupWindow.resetData(mParentSkillLabelList);
                            }
                        }
                        break;

                    case FAILED:
                        showToast("获取技能标签失败：" + listApiResponse.message);
                        break;
                }
            }
        });
        // Child labels for the parent picked in the first column. The result is applied only if
        // the popup exists, which it does once a column selection has triggered this request.
        mSkillLabelViewModel.getSkillLabelsResult().observe(this, new Observer<ApiResponse<List<SkillLabel>>>() {
            @Override
            public void onChanged(ApiResponse<List<SkillLabel>> listApiResponse) {
                switch (listApiResponse.state) {
                    case SUCCESS:
                        if (listApiResponse.data != null) {
                            if (mSkillLabelScreenPopupWindow != null) {
                                // Collects the non-empty ids, so children without an id are still
                                // shown in the column but not recorded on the parent label.
                                List<String> childLabelIds = new ArrayList<>();
                                for (SkillLabel skillLabel : listApiResponse.data) {
                                    if (!TextUtils.isEmpty(skillLabel.getId())) {
                                        childLabelIds.add(skillLabel.getId());
                                    }
                                }
                                // mCurrentSkillLabel was set to the picked parent in
                                // onFirstColumnSelect before getSkillLabels was called, so the
                                // child ids are stored on that parent.
                                mCurrentSkillLabel.setChildLabelIds(childLabelIds);
                                // A new list is passed so the popup does not share the response's
                                // list object.
                                mSkillLabelScreenPopupWindow.setSecondColumnData(mCurrentParentSkillLabelIndex, new ArrayList<>(listApiResponse.data));
                            }
                        }
                        break;

                    case FAILED:
                        showToast("获取技能标签失败：" + listApiResponse.message);
                        break;
                }
            }
        });
        //分类空间未领取
        mTaskManagerViewModel.getClassifySpacesWithUnreceivedResult().observe(this, new Observer<ApiResponse<List<TaskShow>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskShow>> responseListApiResponse) {
                dealClassifySpaceResult(responseListApiResponse);
            }
        });
        //分类空间已完成
        mTaskManagerViewModel.getClassifySpacesWithCompletedResult().observe(this, new Observer<ApiResponse<List<TaskShow>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskShow>> responseListApiResponse) {
                dealClassifySpaceResult(responseListApiResponse);
            }
        });
        mTaskManagerViewModel.getClassifySpacesResult().observe(this, new Observer<ApiResponse<List<TaskShow>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskShow>> responseListApiResponse) {
                dealClassifySpaceResult(responseListApiResponse);
            }
        });
        // These placeholders must exist before the onRefresh below, since both onRefresh and
        // onLoadMore call getId on them. Their empty ids stand for no filter on space, category or
        // skill label.
        mCurrentSpace = new Space("", "全部");
        taskCategory = new TaskCategory("", "全部");
        mCurrentSkillLabel = new SkillLabel("", "技能标签");
        // Parent skill labels are only fetched outside receive mode, because onDataBindingCreated
        // hides the skill label header in that mode.
        if (mTaskCheckType != Constant.TASK_CHECK_TYPE_RECEIVE) {
            mSkillLabelViewModel.getParentSkillLabels(mProjectId);
        }
        // First page load, from offset 0 with the default filters.
        onRefresh();
    }

    /**
     * Clears the select-all flag and the selection, then greys out and disables both commit
     * buttons through setCommitText.
     */
    private void reset() {
        mIsSelectedAll.set(false);
        mSelectedList.clear();
        setCommitText();
    }

    /**
     * 处理获取分类空间结果
     *
     * @param responseListApiResponse
     */
    private void dealClassifySpaceResult(ApiResponse<List<TaskShow>> responseListApiResponse) {
        // Both refresh and load-more indicators are stopped on SUCCESS and FAILED because the same
        // handler serves both kinds of request.
        switch (responseListApiResponse.state) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                cancelLoading();
                getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                getDataBinding().taskcheckableRlRefresh.setLoadingMore(false);
                if (responseListApiResponse.data != null) {
                    getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                    //获取准备数据
                    mClassifySpaceList = responseListApiResponse.data;
                    // On a load-more page the current selection is kept, but the select-all flag
                    // is cleared because the new rows are not yet selected.
                    if (isLoadmore) {
                        // 如果是加载更多操作,居然非选择性可选择，那么在此位置重置一下全选按钮
                        mIsSelectedAll.set(false);
                    } else {
                        reset();
                    }
                    // The adapter gets only this page. Load-more offsets come from
                    // taskSelectAdapter.getItemCount.
                    taskSelectAdapter.setList(mClassifySpaceList);
                }
                // Null or empty data disables load more. For example, a refresh returning []
                // leaves mClassifySpaceList empty and shows the no-data state. A load-more
                // returning null keeps the previous page in mClassifySpaceList, so the no-data
                // state is not shown.
                if (responseListApiResponse.data == null || responseListApiResponse.data.isEmpty()) {
                    getDataBinding().taskcheckableRlRefresh.setLoadMoreEnable(false);
                    boolean isEmpty = mClassifySpaceList == null || mClassifySpaceList.size() == 0;
                    if (isEmpty) {
                        // This key was registered in onDataBindingCreated with the no-data state.
                        getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case FAILED:
                cancelLoading();
                getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                getDataBinding().taskcheckableRlRefresh.setLoadingMore(false);

                showToast(responseListApiResponse.message);
                // The failure state only replaces an empty list. If rows are already shown they
                // stay, and only the toast reports the error.
                if (taskSelectAdapter.getItemCount() == 0) {
                    // This key is the reload state registered in onDataBindingCreated, and its
                    // click calls onRefresh.
                    getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any started screen are ignored.
        if (resultCode == RESULT_OK) {
            // 1001 is the scanner request started from goToHandleTask. Its result must carry the
            // scanned text under the "data" extra.
            if (requestCode == 1001) {
                if (data == null || data.getStringExtra("data") == null) {
                    showToast(getString(R.string.qr_code_invalid));
                    return;
                }
                String resultExtra = data.getStringExtra("data");
                // A null parse result means the text is not a device code, and the same
                // invalid-code toast is shown as for a missing extra.
                DeviceQrCode deviceQrCodeData = DeviceQrCode.parseDeviceQrCode(resultExtra);
                if (deviceQrCodeData == null) {
                    showToast(getString(R.string.qr_code_invalid));
                    return;
                }
                scanFilterData(deviceQrCodeData.getParam().getQrCodeNo());
            } else if (requestCode == STARTACTIVITYCODE) {//  APP内部的对应填写activity的 回传  不管接受还是填写，刷新列表
                onRefresh();
            }
        }
    }


    /**
     * 二维码扫描进行过滤数据
     *
     * @param qrCode
     */
    private void scanFilterData(String qrCode) {
        // The scan time and code are stored in static Constant fields. goToHandleTask uses the
        // time to decide whether a new scan is needed.
        Constant.SCAN_TAME = DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss);
        Constant.QR_CODE = qrCode;
        // SPACEID is cleared before being refilled, so it only ever holds the spaces matched by
        // the latest scan.
        Constant.SPACEID.clear();
        List<String> aa = new ArrayList<>();
        // Collects each distinct space id whose QR code list contains the scanned code. For
        // example, with items A(space s1, codes q1,q2), B(s1, q1) and C(s2, q3), scanning q1
        // yields [s1].
        for (TaskShow mTaskShow : mClassifySpaceList) {
            if (mTaskShow.getQrcode_no_list()
                    .contains(qrCode)) {
                if (!aa.contains(mTaskShow.getSpace_id())) {
                    aa.add(mTaskShow.getSpace_id());
                }
            }
        }
        Constant.SPACEID.addAll(aa);
        // Only the first selected item is checked. The handle screen opens when its space is among
        // the matched spaces. onActivityResult has no branch for request 1003, so returning from
        // it does not refresh by itself.
        if (mSelectedList != null && mSelectedList.size() > 0 && aa.contains(mSelectedList.get(0).getSpace_id())) {
            startActivityForResult(TaskHandleActivity.buildIntent(ReceiveTaskActivity.this, mProjectId, mProjectName, mSelectedList.get(0).getReceive_by(),
                    mSelectedList.get(0).getTask_collect_no(), mSelectedList.get(0).getSpace_name(), mSelectedList.get(0).getTask_label(), "taskselect"), 1003);
        } else {
            showToast(getString(R.string.scan_device_noto_project));
        }
        // The list is refreshed whether or not the handle screen was opened.
        onRefresh();
    }


    private void commitData() {
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
            TaskReceiveRequest param = new TaskReceiveRequest();
            // One request entry per selected item, pairing its space id with its task collect
            // number. The order follows mSelectedList.
            List<TaskSpaceRequest> spacelist = new ArrayList<>();
            for (TaskShow mTaskShow : mSelectedList) {
                TaskSpaceRequest taskSpace = new TaskSpaceRequest(mTaskShow.getSpace_id(), mTaskShow.getTask_collect_no());
                spacelist.add(taskSpace);
            }
            param = new TaskReceiveRequest(mProjectId, spacelist);
            //领取按钮
            mTaskManagerViewModel.receiveTasks(param);
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_INSPECT) {
            // Inspect mode sends only task collect numbers. The screen's OK result refreshes the
            // list through STARTACTIVITYCODE.
            ArrayList<String> taskselectList = new ArrayList<>();
            for (TaskShow mTaskShow : mSelectedList) {
                taskselectList.add(mTaskShow.getTask_collect_no());
            }
            startActivityForResult(TaskInspectEvaluateActivity.buildIntent(ReceiveTaskActivity.this, taskselectList, mProjectId), STARTACTIVITYCODE);

        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            // Ensure mode opens the sign screen with the same list of task collect numbers.
            ArrayList<String> taskselectList = new ArrayList<>();
            for (TaskShow mTaskShow : mSelectedList) {
                taskselectList.add(mTaskShow.getTask_collect_no());
            }
            startActivityForResult(TaskSignActivity.buildIntent(ReceiveTaskActivity.this, taskselectList, mProjectId), STARTACTIVITYCODE);
        } else {
            // Every other type, including assign, opens the assign-staff screen. Label ids from
            // all selected items are flattened into one list without removing duplicates.
            ArrayList<String> taskLabelList = new ArrayList<>();
            ArrayList<String> taskselectList = new ArrayList<>();
            for (TaskShow mTaskShow : mSelectedList) {
                taskselectList.add(mTaskShow.getTask_collect_no());
                // Items without a label list add no label ids but still add their task collect
                // number.
                if (mTaskShow.getTask_label() != null) {
                    for (TaskLabel label : mTaskShow.getTask_label()) {
                        taskLabelList.add(label.getId());
                    }
                }
            }
            //分配给同事
            startActivityForResult(AssignStaffActivity.buildIntent(ReceiveTaskActivity.this, mProjectId, taskselectList, taskLabelList), STARTACTIVITYCODE);
        }
    }

    @Override
    public void onClick(View v) {
        // Records the click before it is dispatched by view id.
        ClickTracker.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.taskcheckable_tv_selectall) {
            // The adapter is told the opposite of the current flag. When the flag was true
            // (deselect all), the selection is cleared here at once; in either case the flag is
            // flipped afterwards.
            taskSelectAdapter.selectAll(!mIsSelectedAll.get());
            if (mIsSelectedAll.get()) {
                mSelectedList.clear();
                setCommitText();
            }
            mIsSelectedAll.set(!mIsSelectedAll.get());
        } else if (viewId == R.id.taskcheckable_lin_all) {
            /**
             * 筛选(全部)
             */
            showTaskAllWindow();
        } else if (viewId == R.id.taskcheckable_lin_space) {
            /**
             * 选择空间导航
             */
            showTaskSpaceFoldPopupWindow();
        } else if (viewId == R.id.taskcheckable_lin_skill) {
            /**
             * 选择技能标签
             */
            showSkillLabelScreenPopupWindow();
        } else if (viewId == R.id.taskcheckable_lin_classify) {
            /**
             * 选择任务分类
             */
            showTaskCategoryFoldPopupWindow();
        } else if (viewId == R.id.taskcheckable_bt_commitdone) {
            /**
             * 领取并前往执行
             */
            isgoto = true;
            // isgoto must be set before commitData, because the receive observer reads it when the
            // request succeeds.
            commitData();
        } else if (viewId == R.id.taskcheckable_bt_commit) {
            /**
             * 完成领取
             */
            isgoto = false;
            // With isgoto false, a successful receive only reloads the list.
            commitData();
        }

    }

    /**
     * 显示全部弹窗
     */
    private void showTaskAllWindow() {
        // The popup and its list are built once. The item list is fixed by the check type at that
        // moment.
        if (mTaslAllWindow == null) {
            List<TaskKinds> kindlist = new ArrayList();
            // Receive and assign have their own item lists, and any other type gets the fault
            // list.
            if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
                kindlist = AllTaskTypeList.getReceiveAllTaskList();
            } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
                kindlist = AllTaskTypeList.getAssignTaskList();
            } else {
                kindlist = AllTaskTypeList.getFaultTaskList();
            }
            BaseDataBoundListAdapter<TaskKinds, ItemTaskAllKindBinding> adapter = new AllTaskAdapter();
            View view = View.inflate(this, R.layout.popup_task_check_init_more, null);
            RecyclerView mRv_more = (RecyclerView) view.findViewById(R.id.rv_more);
            mRv_more.setLayoutManager(new LinearLayoutManager(this));
            mRv_more.setAdapter(adapter);
            adapter.replace(kindlist);
            adapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                    // The picked item's code becomes the quick-filter code and its description
                    // becomes the header text. The list is then reloaded from offset 0 before the
                    // popup closes.
                    TaskKinds ObjectItem = (TaskKinds) adapter.getItem(position);
                    getDataBinding().taskcheckableTvAll.setText(ObjectItem.getDesc());
                    isToday = ObjectItem.getCode();
                    onRefresh();
                    mTaslAllWindow.dismiss();
                }
            });

            mTaslAllWindow = new CommonPopupWindow.Builder()
                    .setView(view)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.popup_anim_top_right).build(this);
            // On dismiss the header loses its selected look and the arrow returns to 0 degrees,
            // undoing what the show call below applies.
            mTaslAllWindow.setDisMissDone(new CommonPopupWindow.DismissDone() {
                @Override
                public void dimissDone() {
                    getDataBinding().taskcheckableTvAll.setSelected(false);
                    getDataBinding().taskcheckableImgAll.setSelected(false);
                    getDataBinding().taskcheckableImgAll.setRotation(0);
                }
            });
        }
        // Each show highlights the header and rotates the arrow to -90 degrees until the dismiss
        // callback resets them.
        mTaslAllWindow.showAsDown(getDataBinding().taskcheckableTvAll);
        getDataBinding().taskcheckableTvAll.setSelected(true);
        getDataBinding().taskcheckableImgAll.setSelected(true);
        getDataBinding().taskcheckableImgAll.setRotation(-90);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in
        // onDataBindingCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFirstNodeSelectChangedEvent(FirstNodeSelectAllChangedEvent event) {
        // Lets the adapter side report whether all first-level rows are selected, keeping the
        // bound select-all view in step.
        mIsSelectedAll.set(event.isSelectedAll);
    }

    /**
     * 显示空间导航
     */
    private void showTaskSpaceFoldPopupWindow() {
        // Without a root id from the Intent the click does nothing.
        if (projcetRootId == null) {
            return;
        }
        if (mTaskSpaceFoldPopupWindow == null) {
            // Type 4 takes the picked entity's Space as the filter and shows its name. Type 3
            // replaces the filter with a placeholder Space whose id is empty. Any other type
            // changes nothing.
            mTaskSpaceFoldPopupWindow = new SpaceFoldPopupWindow(this, projcetRootId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int type, FilterEntity filterEntity) {
                    if (type == 4) {
                        String spaceName = filterEntity.getName();
                        mCurrentSpace = (Space) filterEntity.getSource();
                        getDataBinding().taskcheckableTvSpace.setText(spaceName);
                        onRefresh();
                    } else if (type == 3) {
                        mCurrentSpace = new Space("", "全部空间");
                        getDataBinding().taskcheckableTvSpace.setText(mCurrentSpace.getName());
                        onRefresh();
                    }
                }
            });
            mTaskSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().taskcheckableTvSpace.setSelected(false);
                    getDataBinding().taskcheckableImgSpace.setSelected(false);
                    getDataBinding().taskcheckableImgSpace.setRotation(0);
                }
            });
        }
        // Built once and anchored under the filter bar clScreen each time, with the same header
        // highlight and arrow rotation pattern as the other popups.
        mTaskSpaceFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvSpace.setSelected(true);
        getDataBinding().taskcheckableImgSpace.setSelected(true);
        getDataBinding().taskcheckableImgSpace.setRotation(-90);
    }

    /**
     * 显示技能标签筛选弹窗
     */
    private void showSkillLabelScreenPopupWindow() {
        if (mSkillLabelScreenPopupWindow == null) {
            // The first column is the shared parent list, which may still be empty if the
            // parent-label request has not finished.
            mSkillLabelScreenPopupWindow = new ScreenPopupWindow(this, 2, mParentSkillLabelList, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow, IScreenViewData screenViewData, int firstColumnIndex, boolean isLast) {
                    // The index is kept so the child-label observer can place the fetched children
                    // under this row.
                    mCurrentParentSkillLabelIndex = firstColumnIndex;
                    // The label object is replaced only when the id differs. Re-picking the same
                    // parent keeps the child ids already stored on it.
                    if (mCurrentSkillLabel == null || !screenViewData.getItemId().equals(mCurrentSkillLabel.getId())) {
                        mCurrentSkillLabel = (SkillLabel) screenViewData;
                    }
                    // Only a row flagged as last triggers the child request. Its answer arrives in
                    // the getSkillLabelsResult observer.
                    if (isLast) {
                        //当前选中的为底层数据，直接查询
                        mSkillLabelViewModel.getSkillLabels(mProjectId, mCurrentSkillLabel.getId());
                    }
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow screenPopupWindow, IScreenViewData screenViewData, int firstColumnIndex, int secondColumnIndex, boolean isLast) {

                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow, IScreenViewData screenViewData, int firstColumnIndex, int secondColumnIndex, int thirdColumnIndex) {

                }
            });
            mSkillLabelScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().taskcheckableTvSkill.setSelected(false);
                    getDataBinding().taskcheckableImgSkill.setSelected(false);
                    getDataBinding().taskcheckableImgSkill.setRotation(0);
                }
            });
            mSkillLabelScreenPopupWindow.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm(ScreenPopupWindow screenPopupWindow, IScreenViewData screenViewData) {
                    // Confirm applies the same id check as the first column, then shows the
                    // confirmed item's text and reloads from offset 0.
                    if (mCurrentSkillLabel == null || !screenViewData.getItemId().equals(mCurrentSkillLabel.getId())) {
                        mCurrentSkillLabel = (SkillLabel) screenViewData;
                    }
                    screenPopupWindow.dismiss();
                    getDataBinding().taskcheckableTvSkill.setText(screenViewData.getScreenViewText());
                    onRefresh();
                }
            });
            mSkillLabelScreenPopupWindow.setOnResetListener(new OnResetListener() {
                @Override
                public void onReset(ScreenPopupWindow screenPopupWindow) {
                    // Reset restores a placeholder label with an empty id, which removes the skill
                    // filter from the next request.
                    mCurrentSkillLabel = new SkillLabel("", "技能标签");
                    screenPopupWindow.dismiss();
                    getDataBinding().taskcheckableTvSkill.setText(mCurrentSkillLabel.getName());
                    onRefresh();
                }
            });
        }
        mSkillLabelScreenPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvSkill.setSelected(true);
        getDataBinding().taskcheckableImgSkill.setSelected(true);
        getDataBinding().taskcheckableImgSkill.setRotation(-90);
    }

    /**
     * Requests the next page of 20. The offset is the adapter's current row count, for example 40
     * after two full pages.
     */
    @Override
    public void onLoadMore() {
        // Check types map to a state string and type code: receive gives "receive" and 1, assign
        // gives "assign" and 2, ensure gives "confirm" and 3, and anything else keeps "check" and
        // 4. onRefresh repeats this mapping, and the two must stay in step.
        String taskCheckState = "check";
        int type = 4;
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
            taskCheckState = "receive";
            type = 1;
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            taskCheckState = "assign";
            type = 2;
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            taskCheckState = "confirm";
            type = 3;
        }
        // Set before the request so dealClassifySpaceResult keeps the current selection when this
        // page arrives.
        isLoadmore = true; //记录是进入的  加载更多
        mTaskManagerViewModel.getClassifySpaceList(mProjectId, mCurrentSpace.getId(), taskCategory.getId(), taskCategory.getType(), isToday, taskCheckState,
                type, mCurrentSkillLabel.getId(), taskSelectAdapter.getItemCount(), 20, null);
    }

    @Override
    public void onRefresh() {
        String taskCheckState = "check";
        int type = 4;
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
            taskCheckState = "receive";
            type = 1;
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            taskCheckState = "assign";
            type = 2;
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            taskCheckState = "confirm";
            type = 3;
        }
        // Load more is re-enabled here because an empty or null page in dealClassifySpaceResult
        // turns it off.
        getDataBinding().taskcheckableRlRefresh.setLoadMoreEnable(true);
        isLoadmore = false;
        // Same query as onLoadMore but from offset 0, and isLoadmore is false, so the result
        // clears the selection.
        mTaskManagerViewModel.getClassifySpaceList(mProjectId, mCurrentSpace.getId(), taskCategory.getId(), taskCategory.getType(), isToday, taskCheckState,
                type, mCurrentSkillLabel.getId(), 0, 20, null);
    }


    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        // Only these taskType values refresh the list; events with any other value are ignored.
        if (event.taskType == -1 || event.taskType == 4 || event.taskType == 2) {
            onRefresh();
        }
    }

    @Override
    public void onSelected(List<TaskShow> taskShows) {
        // The adapter's list is copied item by item into mSelectedList, so later changes to the
        // adapter's list object do not alter the selection.
        mSelectedList.clear();
        // 多选
        for (TaskShow mTaskShow : taskShows) {
            mSelectedList.add(mTaskShow);
        }
        setCommitText();
    }

    /**
     * 选择="领取并执行","完成领取"
     */
    private void setCommitText() {
        // Receive mode labels the go-on button with the receive-done string, and other modes use
        // the next-step string. A count is appended when the selection is not empty; for example,
        // three selected items give "label(3)" on both buttons.
        String maintainTag = getString(R.string.next_step);
        if (Constant.TASK_CHECK_TYPE_RECEIVE == mTaskCheckType) {
            maintainTag = getString(R.string.receible_done);
        }
        String commitTxt = getString(R.string.receive);
        if (!mSelectedList.isEmpty()) {
            maintainTag += "(" + mSelectedList.size() + ")";
            commitTxt += "(" + mSelectedList.size() + ")";
        }
        if (mSelectedList.isEmpty()) {
            // With nothing selected both buttons are greyed out. Otherwise the receive button and
            // the go-on button get their own active colours.
            getDataBinding().taskcheckableBtCommit.setTextColor(Color.parseColor("#AAAAAA"));
            getDataBinding().taskcheckableBtCommitdone.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            getDataBinding().taskcheckableBtCommit.setTextColor(Color.parseColor("#D97F00"));
            getDataBinding().taskcheckableBtCommitdone.setTextColor(Color.parseColor("#000000"));
        }
        getDataBinding().taskcheckableBtCommit.setText(commitTxt);
        // Both buttons are disabled while the selection is empty, so their clicks never reach
        // commitData with no items.
        getDataBinding().taskcheckableBtCommit.setEnabled(!mSelectedList.isEmpty());

        getDataBinding().taskcheckableBtCommitdone.setText(maintainTag);
        getDataBinding().taskcheckableBtCommitdone.setEnabled(!mSelectedList.isEmpty());
    }

    @Override
    protected void onDataBindingCreated(ActivityReceiveTaskBinding binding) {
        // Registered here and unregistered in onDestroy, so both event subscribers are active for
        // the activity's whole life.
        EventBus.getDefault().register(this);
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        mProjectName = getIntent().getStringExtra("project_name");
        projcetRootId = getIntent().getStringExtra("PROJECT_ROOTID");
        // A missing TASK_CHECK_TYPE extra falls back to receive mode.
        mTaskCheckType = getIntent().getIntExtra("TASK_CHECK_TYPE", Constant.TASK_CHECK_TYPE_RECEIVE);
        binding.titleBar.ivBack.setOnClickListener(this);
        // Receive mode shows the receive button and hides the skill label header. Assign, inspect
        // and ensure hide the receive button and show the header. The header's click listener is
        // set below in every mode.
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
            binding.titleBar.tvTitle.setText(R.string.task_receive_task);
            binding.taskcheckableLinSkill.setVisibility(View.GONE);
            binding.taskcheckableBtCommit.setVisibility(View.VISIBLE);

        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            binding.titleBar.tvTitle.setText(R.string.task_assign_task);
            binding.taskcheckableLinSkill.setVisibility(View.VISIBLE);
            binding.taskcheckableBtCommit.setVisibility(View.GONE);

        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_INSPECT) {
            binding.titleBar.tvTitle.setText(R.string.task_inspect_task);
            binding.taskcheckableBtCommit.setVisibility(View.GONE);
            binding.taskcheckableLinSkill.setVisibility(View.VISIBLE);
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            binding.titleBar.tvTitle.setText(R.string.task_ensure_task);
            binding.taskcheckableBtCommit.setVisibility(View.GONE);
            binding.taskcheckableLinSkill.setVisibility(View.VISIBLE);

        }


        binding.taskcheckableRlRefresh.setRefreshEnable(true);
        binding.taskcheckableRlRefresh.setLoadMoreEnable(true);
        binding.taskcheckableRlRefresh.setOnRefreshListener(this);
        binding.taskcheckableRlRefresh.setOnLoadMoreListener(this);
        binding.taskcheckableLinSkill.setOnClickListener(this);
        binding.rvTaskCheck.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the check type, and this activity receives both its group-selection and
        // single-item callbacks.
        taskSelectAdapter = new TaskSelectAdapter(this, mTaskCheckType);
        taskSelectAdapter.setOnChildItemSelectListener(this);
        taskSelectAdapter.setOnItemSelectListener(this);
        binding.rvTaskCheck.setAdapter(taskSelectAdapter);
        // Adds a transparent 14dp gap between rows, plus 12dp of top padding on the list.
        binding.rvTaskCheck.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.transparent).size(DisplayUtils.dip2px(14f)).build());
        binding.rvTaskCheck.setPadding(0, DisplayUtils.dip2px(12), 0, 0);

        binding.taskcheckableTvSelectall.setOnClickListener(this);
        binding.taskcheckableBtCommit.setOnClickListener(this);
        binding.taskcheckableBtCommitdone.setOnClickListener(this);
        // Both commit buttons start disabled until setCommitText enables them for a non-empty
        // selection.
        getDataBinding().taskcheckableBtCommit.setEnabled(false);
        getDataBinding().taskcheckableBtCommitdone.setEnabled(false);
        binding.taskcheckableLinAll.setOnClickListener(this);
        getDataBinding().taskcheckableLinClassify.setOnClickListener(this);
        getDataBinding().taskcheckableLinSpace.setOnClickListener(this);
        // Binds mIsSelectedAll so the layout follows every later set call on it.
        binding.setIsSelectedAll(mIsSelectedAll);
        // Registers the no-data and load-failed states under the keys dealClassifySpaceResult
        // passes to changedState. A click on the registered view reloads the list from offset 0.
        binding.layoutEmptyView.addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int type, int currentState) {
                        onRefresh();
                    }
                });
    }

    /**
     * 管理分类空间弹窗
     */
    private void showTaskCategoryFoldPopupWindow() {
        // Without a project id the category popup is never built or shown.
        if (mProjectId == null) {
            return;
        }
        if (kindsFoldPopupWindow == null) {
            // Type 4 takes the picked entity's TaskCategory and shows its name. Type 3 restores a
            // placeholder category with an empty id. Other types change nothing, and each change
            // reloads from offset 0.
            kindsFoldPopupWindow = new KindsFoldPopupWindow(this, mProjectId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int type, FilterEntity filterEntity) {
                    if (type == 4) {
                        String taskName = filterEntity.getName();
                        taskCategory = (TaskCategory) filterEntity.getSource();
                        getDataBinding().taskcheckableTvClassify.setText(taskName);
                        onRefresh();
                    } else if (type == 3) {
                        taskCategory = new TaskCategory("", "全部空间");
                        getDataBinding().taskcheckableTvClassify.setText(taskCategory.getName());
                        onRefresh();
                    }
                }
            });
            kindsFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().taskcheckableTvClassify.setSelected(false);
                    getDataBinding().taskcheckableImgClassify.setSelected(false);
                    getDataBinding().taskcheckableImgClassify.setRotation(0);
                }
            });
        }
        // Anchored under the filter bar like the other popups, with the same highlight and -90
        // degree arrow until dismissed.
        kindsFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvClassify.setSelected(true);
        getDataBinding().taskcheckableImgClassify.setSelected(true);
        getDataBinding().taskcheckableImgClassify.setRotation(-90);
    }

    // 跳转到任务详情页
    @Override
    public void onSelected(TaskShow taskShow) {
        // Receive and assign modes pass 66 as the task type, and every other mode passes 33. The
        // detail screen is started without a request code, so returning from it does not refresh
        // this list.
        int taskType = 0;
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE || mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            taskType = 66;
        } else {
            taskType = 33;
        }
        startActivity(TaskCheckInitActivity.buildIntent(this, mProjectId, mProjectName, taskShow.getTask_collect_no(), taskShow.getSpace_name(), taskType, taskShow.getQrcode_no_list(), taskShow));
    }

    // 领取后跳转
    private void goToHandleTask() {
        // Both lists follow mSelectedList order, one entry per selected item.
        ArrayList<String> selectlist = new ArrayList<>();// 二级空间
        ArrayList<String> taskselectList = new ArrayList<>();//任务id
        for (TaskShow mTaskShow : mSelectedList) {
            selectlist.add(mTaskShow.getSpace_id());
            taskselectList.add(mTaskShow.getTask_collect_no());
        }
        // Receive mode needs a recent matching scan before the handle screen can be opened.
        if (mTaskCheckType == Constant.TASK_CHECK_TYPE_RECEIVE) {
            // 没有扫码记录或扫码已超过 600 秒时需要重新扫码
            if ((Constant.SCAN_TAME == null || Constant.SCAN_TAME.equals("")) || (DateUtil.getExpiredSecond(Constant.SCAN_TAME) > 600)) {
                /*二维码扫描*/
                startActivityForResult(ScanCodeActivity.buildIntent(ReceiveTaskActivity.this, getString(R.string.scan_code_please)), 1001);
            } else {
                // A recent scan must have matched the first selected item's space. Only that first
                // item is opened, and the list is refreshed right after starting the screen.
                if (Constant.SPACEID != null && Constant.SPACEID.size() > 0 && Constant.SPACEID.contains(mSelectedList.get(0).getSpace_id())) {
                    startActivityForResult(TaskHandleActivity.buildIntent(ReceiveTaskActivity.this, mProjectId, mProjectName, mSelectedList.get(0).getReceive_by(),
                            mSelectedList.get(0).getTask_collect_no(), mSelectedList.get(0).getSpace_name(), mSelectedList.get(0).getTask_label(), "taskselect"), 1003);
                    onRefresh();
                } else {//如果有扫描过的数据 但是扫描的不是本任务，继续扫码
                    startActivityForResult(ScanCodeActivity.buildIntent(ReceiveTaskActivity.this, getString(R.string.scan_code_please)), 1001);
                }

            }
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ASSIGN) {
            // Assign mode opens the assign screen with the selected space ids and then reloads the
            // list.
            startActivity(TaskCheckAssignActivity.buildIntent(ReceiveTaskActivity.this, mProjectId, selectlist));
            onRefresh();
        } else if (mTaskCheckType == Constant.TASK_CHECK_TYPE_ENSURE) {
            // Ensure mode passes both the task numbers and the space ids to
            // TaskCheckCheckableActivity, then reloads the list.
            startActivity(TaskCheckCheckableActivity.buildIntent(ReceiveTaskActivity.this, mProjectId, projcetRootId, taskselectList, selectlist, Constant.TASK_CHECK_TYPE_ENSURE));
            onRefresh();
        }

    }

    /**
     * Unlike the other buildIntent, this overload targets TaskCheckCheckableActivity and adds task
     * collect number, space id and space name extras, plus a boolean false under the key written
     * here.
     */
    public static Intent buildIntent(Context context, String projectId, String projectName, String rootId, String taskCollectNo, String spaceId, String spaceName,
                                     int taskCheckType) {
        Intent intent = new Intent(context, TaskCheckCheckableActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("PROJECT_ROOTID", rootId);
        intent.putExtra("TASK_COLLECTNO", taskCollectNo);
        intent.putExtra("SPACE_ID", spaceId);
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("TASK_CHECK_TYPE", taskCheckType);
        intent.putExtra(" IS_CROSS", false);
        return intent;
    }
}
