/*
 * Shows the device check items of one task space and offers a popup of task actions (receive,
 * assign, sign, inspect) that depends on the task state. onDataBindingCreated reads the intent
 * extras, sets up the list and empty view and registers with EventBus. initData then attaches the
 * view model observers, fills the popup entries from finishState and permissions, and loads the
 * list, so it relies on the fields set earlier. Receiving a task leads either straight to
 * TaskHandleActivity or to the scanner, whose result passes through onActivityResult and
 * scanFilterData. The static scan time, QR code and space list in Constant carry an accepted scan
 * over to the receive observer.
 */
package com.aldevia.device_manage.ui.task.check.init;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.databinding.ActivityTaskCheckNormalBinding;
import com.aldevia.device_manage.databinding.ItemTaskCheckInitMoreBinding;
import com.aldevia.device_manage.event.DownloadTaskImageEvent;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.BaseConstant;
import com.aldevia.device_manage.network.model.request.TaskReceiveRequest;
import com.aldevia.device_manage.network.model.request.TaskSpaceRequest;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.check.TaskCheckItemDecoration;
import com.aldevia.device_manage.ui.task.check.assign.AssignStaffActivity;
import com.aldevia.device_manage.ui.task.check.handle.TaskHandleActivity;
import com.aldevia.device_manage.ui.task.check.handle.adapter.TaskDetailHandleAdapter;
import com.aldevia.device_manage.ui.task.check.init.adapter.TaskCheckInitMoreAdapter;
import com.aldevia.device_manage.ui.task.check.inspect.TaskInspectEvaluateActivity;
import com.aldevia.device_manage.ui.task.check.sign.TaskSignActivity;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.PageInfoHelper;
import com.aldevia.device_manage.utils.ToastUtil;
import com.aldevia.device_manage.utils.showphone.ImagePrevActivity;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.CommonPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import v2.ClickTracker;

/**
 * Serves as the click listener for the title bar icons and as the adapter's child-click listener
 * for check-result photos.
 */
public class TaskCheckInitActivity extends BaseDataBoundActivity<ActivityTaskCheckNormalBinding> implements View.OnClickListener, TaskDetailHandleAdapter.OnItemChildClickListener {


    /**
     * Reset on each refresh and advanced by the space-device observer; the detail list request
     * itself does not take its offset.
     */
    private PageInfoHelper mPageInfoHelper = new PageInfoHelper();
    /**
     * ViewModelProvider returns one instance per class for this activity, so mViewModel and
     * mTaskManagerViewModel refer to the same TaskManagerViewModel.
     */
    private TaskManagerViewModel mViewModel;
    private TaskManagerViewModel mTaskManagerViewModel;

    /**
     * Project id used for permission checks, the receive request, the list request and every
     * launched screen.
     */
    private String mProjectId;
    private String mProjectName;
    private String mSpaceId;
    private String mSpaceName;
    /**
     * Task collect number, null when the intent lacks TASK_COLLECTNO; sent with receive, sign and
     * inspect and used to load the detail list.
     */
    private String mMaskcollectNo;

    private String projcetRootId;

    private String mDeviceId;
    private TaskDetailHandleAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is replaced in place only on a non-empty successful
     * load, so an empty result keeps the earlier rows.
     */
    private List<TaskDetail> mTaskDeviceList = new ArrayList<>();

    /**
     * Cleared at the start of every successful list load.
     */
    private Set<Standard> mHandledTaskSet = new HashSet<>();
    /**
     * A new popup is built on each tap of the right icon; the latest one is kept so the assign
     * action and onDestroy can dismiss it.
     */
    private CommonPopupWindow mMoreWindow;
    /**
     * Task state code from TASK_FINISHSTATE, 0 when absent; it decides the right icon, the popup
     * entries, whether the popup opens and whether rows are editable.
     */
    private int finishState;
    /**
     * QR codes that count as belonging to this task's space; scanFilterData accepts a scan only if
     * it is in this list. It is replaced by the QRCODE extra, which the seven- and eight-argument
     * builders do not write.
     */
    private ArrayList<String> qrlist = new ArrayList<>();

    /**
     * Builds the launch intent without PROJECT_ROOTID or IS_FROM_TASK_CENTER; SPACE_ID comes from
     * taskShow, so taskShow must be non-null.
     */
    public static Intent buildIntent(Context context, String projectId, String project_name, String maskcollectNo, String spaceName, int finishState, ArrayList<String> qrlist, TaskShow taskShow) {
        Intent intent = new Intent(context, TaskCheckInitActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", project_name);
        intent.putExtra("TASK_COLLECTNO", maskcollectNo);
        intent.putExtra("TASK_FINISHSTATE", finishState);
        intent.putExtra("SPACE_ID", taskShow.getSpace_id());
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("TASKSHOW", taskShow);
        intent.putStringArrayListExtra("QRCODE", qrlist);
        return intent;
    }

    /**
     * Same extras as the first overload plus PROJECT_ROOTID; IS_FROM_TASK_CENTER stays unset and
     * reads as false.
     */
    public static Intent buildIntent(Context context, String projectId, String project_name, String projcetRootId, String maskcollectNo, String spaceName, int finishState, ArrayList<String> qrlist, TaskShow taskShow) {
        Intent intent = new Intent(context, TaskCheckInitActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", project_name);
        intent.putExtra("PROJECT_ROOTID", projcetRootId);
        intent.putExtra("TASK_COLLECTNO", maskcollectNo);
        intent.putExtra("TASK_FINISHSTATE", finishState);
        intent.putExtra("SPACE_ID", taskShow.getSpace_id());
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("TASKSHOW", taskShow);
        intent.putStringArrayListExtra("QRCODE", qrlist);
        return intent;
    }

    /**
     * True only when launched through the ten-argument builder with true; it suppresses the assign
     * and inspect entries and makes this screen finish once a scan opens TaskHandleActivity.
     */
    private boolean isFromTaskCenter;
    /**
     * Task summary from TASKSHOW, null for the seven- and eight-argument builders; states 8 and 1
     * in getMoreWindowData and scanFilterData need it non-null.
     */
    private TaskShow taskShow;

    /**
     * Delegates with a null deviceId, so DEVICE_ID is not written.
     */
    public static Intent buildIntent(Context context, String projectId, String project_name, String root_id, String spaceId, String taskCollectNo, String spacename) {
        return buildIntent(context, projectId, project_name, root_id, spaceId, taskCollectNo, spacename, null);
    }

    /**
     * The device id is written only when deviceId is non-null, so the seven-argument overload
     * leaves it absent. None of these extras set TASK_FINISHSTATE, TASKSHOW or QRCODE, so
     * finishState reads as 0.
     */
    public static Intent buildIntent(Context context, String projectId, String project_name, String root_id, String spaceId, String taskCollectNo, String spacename, String deviceId) {
        Intent intent = new Intent(context, TaskCheckInitActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", project_name);
        intent.putExtra("PROJECT_ROOTID", root_id);
        intent.putExtra("TASK_COLLECTNO", taskCollectNo);
        intent.putExtra("SPACE_ID", spaceId);
        intent.putExtra("SPACE_NAME", spacename);
        if (deviceId != null) {
            intent.putExtra("DEVICE_ID", deviceId);
        }
        return intent;
    }

    /**
     * The only builder that writes IS_FROM_TASK_CENTER; otherwise it matches the nine-argument
     * overload.
     */
    public static Intent buildIntent(Context context, String projectId, String project_name, String projcetRootId, String maskcollectNo, String spaceName, int finishState, ArrayList<String> qrlist, TaskShow taskShow, boolean isFromTaskCenter) {
        Intent intent = new Intent(context, TaskCheckInitActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", project_name);
        intent.putExtra("PROJECT_ROOTID", projcetRootId);
        intent.putExtra("TASK_COLLECTNO", maskcollectNo);
        intent.putExtra("TASK_FINISHSTATE", finishState);
        intent.putExtra("SPACE_ID", taskShow.getSpace_id());
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("TASKSHOW", taskShow);
        intent.putStringArrayListExtra("QRCODE", qrlist);
        intent.putExtra("IS_FROM_TASK_CENTER", isFromTaskCenter);
        return intent;
    }

    /**
     * Handles a popup tap by comparing the tapped string with the action labels, so itemList must
     * hold exactly those resource strings. Receive stays on this screen and waits for the receive
     * observer; assign, sign and inspect open their screen and finish this one.
     */
    private void dealDone(BaseDataBoundListAdapter adapter, int position) {
        if (adapter.getItem(position).equals(getResources().getString(R.string.task_receivethis_task))) {
            TaskReceiveRequest taskReceiveRequest = new TaskReceiveRequest();
            List<TaskSpaceRequest> spaceList = new ArrayList<>();
            // The receive request names a single space with its collect number under the project.
            spaceList.add(new TaskSpaceRequest(mSpaceId, mMaskcollectNo));
            TaskReceiveRequest request = new TaskReceiveRequest(mProjectId, spaceList);
            mTaskManagerViewModel.receiveTasks(request);
        }
        if (adapter.getItem(position).equals(getResources().getString(R.string.task_assignthis_task))) {
            // Dismissed before finishing so the popup does not outlive the activity's window.
            if (mMoreWindow != null) {
                mMoreWindow.dismiss();
            }
            ArrayList<String> labelIds = new ArrayList<>();
            ArrayList<String> taskCollectNo = new ArrayList<>();
            // With a null taskShow both lists stay empty and AssignStaffActivity gets no collect
            // number and no labels.
            if (taskShow != null) {
                taskCollectNo.add(taskShow.getTask_collect_no());
                if (taskShow.getTask_label() != null) {
                    for (TaskLabel taskLabel : taskShow.getTask_label()) {
                        labelIds.add(taskLabel.getId());
                    }
                }
            }
            startActivity(AssignStaffActivity.buildIntent(TaskCheckInitActivity.this, mProjectId, taskCollectNo, labelIds));
            finish();
        }
        if (adapter.getItem(position).equals(getResources().getString(R.string.task_ensurethis_task))) {
            ArrayList<String> taskCollectNos = new ArrayList<>();
            taskCollectNos.add(mMaskcollectNo);
            ArrayList<String> spaceIdList = new ArrayList<>();
            spaceIdList.add(mSpaceId);
            startActivity(TaskSignActivity.buildIntent(TaskCheckInitActivity.this, taskCollectNos, mProjectId));
            finish();
        }
        if (adapter.getItem(position).equals(getResources().getString(R.string.task_inspectthis_task))) {
            ArrayList<String> taskCollectNos = new ArrayList<>();
            taskCollectNos.add(mMaskcollectNo);
            startActivity(TaskInspectEvaluateActivity.buildIntent(TaskCheckInitActivity.this, taskCollectNos, mProjectId));
            finish();
        }
    }


    /**
     * 更多弹窗中的数据
     */
    private List<String> itemList = new ArrayList<>();

    /**
     * 获取更多弹窗中的数据
     */
    private void getMoreWindowData() {

        // Fills itemList with the actions allowed for finishState, the user's role and
        // permissions, and hides the right icon when none are allowed. It runs once from initData;
        // the popup reads the list on each later tap.
        boolean canSpotCheck = DeviceManagePermission.hasTaskSpotCheckPermission(mProjectId);
        // State 33 gets no actions; onDataBindingCreated has already hidden the icon for it.
        if (finishState == 33) {
            return;
        }
        // Without a current user the toast is posted to the main thread and no entries are added;
        // the icon keeps the visibility set in onDataBindingCreated.
        if (UserInfo.getCurrentUserInfo() == null) {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                }
            });
            return;
        }
        switch (finishState) {
            // onDataBindingCreated hides the icon for state 8, so it is shown again here only when
            // a role-2 user can receive an available task.
            case 8:
                if (UserInfo.getCurrentUserInfo().getRole() == 2 && taskShow.getIs_available() == 1) {
                    itemList.add(getString(R.string.task_receivethis_task));
                    getDataBinding().titleBar.ivRight.setVisibility(View.VISIBLE);
                }
                break;
            // State 1 can offer both receive and assign, in that order; for example, an available
            // task seen outside the task center by a user with manager permission yields two
            // entries.
            case 1:
                if (taskShow.getIs_available() == 1) {
                    itemList.add(getString(R.string.task_receivethis_task));
                }
                if (DeviceManagePermission.hasTaskManagerPermission(mProjectId) && !isFromTaskCenter) {
                    itemList.add(getString(R.string.task_assignthis_task));
                }
                break;
            case 3:
                if (!isFromTaskCenter) {
                    // Arrays.asList gives a fixed-size list holding one entry, which replaces the
                    // earlier list.
                    itemList = Arrays.asList(getString(R.string.task_assignthis_task));
                }
                break;
            // States 2 and 6 offer inspection only with spot-check permission and outside the task
            // center.
            case 2:
            case 6:
                if (canSpotCheck && !isFromTaskCenter) {
                    itemList = Arrays.asList(getString(R.string.task_inspectthis_task));
                }
                break;
            case 11:
                // State 11 checks the global manager flag rather than the project permission.
                if (!isFromTaskCenter && BaseConstant.isManager) {
                    itemList = Arrays.asList(getString(R.string.task_assignthis_task));
                }
                break;
            default:
                break;
        }
        // Any other state, or unmet conditions above, leaves the list empty and hides the icon;
        // for example, finishState 0 shows the icon in onDataBindingCreated but ends up hidden
        // here.
        if (itemList == null || itemList.size() == 0) {
            getDataBinding().titleBar.ivRight.setVisibility(View.GONE);
        }
    }


    /**
     * Checks a scanned QR code against this task. It records the scan time and code in Constant
     * and rebuilds Constant.SPACEID with the task's space, but only when the code is in qrlist. It
     * opens TaskHandleActivity if the result covers mSpaceId, and otherwise shows a not-in-project
     * toast.
     */
    private void scanFilterData(String qrCodeNo) {

        // The saved scan time lets the receive observer reuse this scan within its limit instead
        // of asking for a new one.
        Constant.SCAN_TAME = DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss);
        Constant.QR_CODE = qrCodeNo;
        // Cleared first so that spaces from a previous scan cannot make this code pass.
        Constant.SPACEID.clear();
        List<String> SpaceList = new ArrayList<>();
        // For example, a code in qrlist adds taskShow's space id. With the taskShow builders,
        // mSpaceId is that same id, so the check below passes. A code not in qrlist leaves SPACEID
        // empty and gives the toast.
        if (qrlist.contains(qrCodeNo)) {
            if (!SpaceList.contains(taskShow.getSpace_id())) {
                SpaceList.add(taskShow.getSpace_id());
            }
        }
        Constant.SPACEID.addAll(SpaceList);
        if (Constant.SPACEID == null || !Constant.SPACEID.contains(mSpaceId)) {
            showToast(getString(R.string.scan_device_noto_project));
        } else {
            Constant.SPACEID.add(taskShow.getSpace_id());
            // Uses request code 1003, while onActivityResult acts only on 1001.
            startActivityForResult(TaskHandleActivity.buildIntent(this, mProjectId, mProjectName,
                    taskShow.getReceive_by(), taskShow.getTask_collect_no(),
                    taskShow.getSpace_name(), taskShow.getTask_label(), "checkint", isFromTaskCenter
            ), 1003);
            // When opened from the task center, this screen closes as soon as handling starts.
            if (isFromTaskCenter) {
                finish();
            }
        }
    }

    /**
     * Acts only on successful scanner results with request code 1001. The scanned text is parsed
     * as a device QR code; missing text or a code that cannot be parsed gives a toast instead of
     * reaching scanFilterData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null && data.hasExtra("data") && data.getStringExtra("data") != null) {
                    DeviceQrCode deviceQrCode = DeviceQrCode.parseDeviceQrCode(data.getStringExtra("data"));
                    if (deviceQrCode == null) {
                        showToast(getString(R.string.qr_code_invalid));
                        return;
                    } else {
                        scanFilterData(deviceQrCode.getParam().getQrCodeNo());
                    }
                } else {
                    showToast(getString(R.string.qr_code_fail));
                    return;

                }

            }
        }
    }

    /**
     * Builds a new popup from the current itemList each time, anchors it below the right icon and
     * routes taps to dealDone.
     */
    private void showMoreWindow() {
        BaseDataBoundListAdapter<String, ItemTaskCheckInitMoreBinding> adapter = new TaskCheckInitMoreAdapter();
        View moreView = View.inflate(this, R.layout.popup_task_check_init_more, null);
        RecyclerView rvMore = moreView.findViewById(R.id.rv_more);
        rvMore.setLayoutManager(new LinearLayoutManager(this));
        rvMore.setAdapter(adapter);
        adapter.replace(itemList);
        adapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                dealDone(adapter, position);
            }
        });
        mMoreWindow = new CommonPopupWindow.Builder()
                .setView(moreView)
                .setAnimationStyle(R.style.popup_anim_top_right)
                .build(this);
        mMoreWindow.showAsDown(getDataBinding().titleBar.ivRight);
    }


    /**
     * Resets paging and reloads the whole task detail list; used at start-up and by the empty
     * view's reload action.
     */
    public void onRefresh() {
        mPageInfoHelper.reset();
        mViewModel.getTaskDetailList(mProjectId, mMaskcollectNo, false);
    }


    @Override
    protected void initData() {
        ViewModelProvider vm = new ViewModelProvider(this);
        mViewModel = vm.get(TaskManagerViewModel.class);
        mTaskManagerViewModel = vm.get(TaskManagerViewModel.class);

        //领取任务监听
        mTaskManagerViewModel.getReceiveTasksResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> response) {
                // After a successful receive, the task is marked status 2 and saved through the
                // view model, and the user moves on to handling. A recorded scan is reused only if
                // getExpiredSecond reports at most 600 for it and Constant.SPACEID holds this
                // task's space; otherwise the scanner opens with request code 1001.
                switch (response.state) {
                    case SUCCESS:
                        cancelLoading();
                        // A null taskShow from the seven- or eight-argument builders stops here
                        // once the loading indicator closes.
                        if (taskShow == null) {
                            return;
                        }
                        taskShow.setStatus(2);
                        mTaskManagerViewModel.updateTaskShow(taskShow);
                        // For example, a scan already accepted for this space by scanFilterData,
                        // followed by a receive within the limit, opens TaskHandleActivity without
                        // scanning again.
                        if (Constant.SCAN_TAME != null && !Constant.SCAN_TAME.equals("") && DateUtil.getExpiredSecond(Constant.SCAN_TAME) <= 600) {
                            if (Constant.SPACEID != null && Constant.SPACEID.size() > 0 && Constant.SPACEID.contains(taskShow.getSpace_id())) {
                                startActivityForResult(TaskHandleActivity.buildIntent(TaskCheckInitActivity.this, mProjectId, mProjectName,
                                        taskShow.getReceive_by(), taskShow.getTask_collect_no(),
                                        taskShow.getSpace_name(), taskShow.getTask_label(), "checkint", isFromTaskCenter
                                ), 1003);
                            } else {
                                startActivityForResult(ScanCodeActivity.buildIntent(
                                        TaskCheckInitActivity.this, getString(R.string.scan_code_please)
                                ), 1001);
                            }
                        } else {
                            startActivityForResult(ScanCodeActivity.buildIntent(
                                    TaskCheckInitActivity.this, getString(R.string.scan_code_please)
                            ), 1001);
                        }

                        break;

                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        break;

                    case LOADING:
                        showLoading();
                        break;

                    default:
                        break;
                }
            }
        });

        mViewModel.getTaskDetailListResult().observe(this, new Observer<ApiResponse<List<TaskDetail>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskDetail>> response) {
                // On success, the rows are replaced only when data is non-empty; otherwise the
                // no-data state shows. On failure, the reload state shows only while the adapter
                // is still empty, so rows from an earlier load stay visible.
                switch (response.state) {
                    case SUCCESS:
                        cancelLoading();
                        mHandledTaskSet.clear();
                        if (response.data != null && !response.data.isEmpty()) {
                            mTaskDeviceList.clear();
                            mTaskDeviceList.addAll(response.data);
                            mAdapter.setList(mTaskDeviceList);
                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                            // Hides the right icon when the first row is already checked or
                            // confirmed; the list is non-empty here, so get(0) is in range.
                            if (mTaskDeviceList.size() > 0 && mTaskDeviceList.get(0).getIs_check() == 1 || mTaskDeviceList.get(0).getIs_confirm() == 1) {
                                getDataBinding().titleBar.ivRight.setVisibility(View.GONE);
                            }
                        }
                        if (response.data == null || response.data.isEmpty()) {
                            // State key registered in onDataBindingCreated as the no-data view
                            // without an action.
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        }
                        break;

                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        if (mAdapter.getItemCount() == 0) {
                            // State key for the load-failed view, whose reload button calls
                            // onRefresh.
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        break;

                    case LOADING:
                        showLoading();
                        break;

                    default:
                        break;
                }
            }
        });

        mViewModel.getTaskSpaceDevicesResult().observe(this, new Observer<ApiResponse<List<TaskSpaceDevice>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskSpaceDevice>> response) {
                // Space-device results never reach the adapter; they only drive the empty view and
                // the paging helper.
                switch (response.state) {
                    case SUCCESS:
                        if (response.data != null) {
                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                            mPageInfoHelper.isFirstPage();
                            mPageInfoHelper.nextPage();
                        }
                        if (response.data == null || response.data.isEmpty()) {
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        }
                        break;

                    case FAILED:
                        if (mAdapter.getItemCount() == 0) {
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        showToast(response.message);
                        break;

                    case LOADING:
                        mPageInfoHelper.getOffset();
                        break;

                    default:
                        break;
                }
            }
        });

        mViewModel.getDownloadImageResult().observe(this, new Observer<ApiResponse<Standard>>() {
            @Override
            public void onChanged(ApiResponse<Standard> apiResponse) {
                // Downloaded image data is handed to the adapter for the matching Standard;
                // failures are ignored.
                if (apiResponse.state == ApiResponse.NetworkState.SUCCESS) {
                    mAdapter.notifyChildAdapterOne(apiResponse.data);
                }
            }
        });


        getMoreWindowData();
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_right) {
            // State 0 never opens the popup, and state 2 opens it only with task manager
            // permission before falling through to the default. Every other state opens it.
            switch (finishState) {
                case 0:
                    return;
                case 2:
                    if (!DeviceManagePermission.hasTaskManagerPermission(mProjectId)) {
                        return;
                    }
                default:
                    break;
            }
            showMoreWindow();
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the register call in onDataBindingCreated, then dismisses any open popup before
        // the window goes away.
        EventBus.getDefault().unregister(this);
        if (mMoreWindow != null) {
            mMoreWindow.dismiss();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onDownloadImageEvent(DownloadTaskImageEvent event) {
        // Forwards download requests posted on EventBus to the view model; the result comes back
        // through the download observer in initData.
        mViewModel.downloadImage(event.task, event.imageId);
    }

    @Override
    public void onItemChildClick(Standard standardId, View itemView, int colorResultIndex) {
        itemView.getId();
        int selectedIndex = 0;
        if (itemView.getId() == R.id.itemtaskdetailinfo_iv_photo_2) {
            selectedIndex = 1;
        }
        if (itemView.getId() == R.id.itemtaskdetailinfo_iv_photo_3) {
            selectedIndex = 2;
        }
        ArrayList<String> list = new ArrayList<>();
        if (standardId.getTask_check_result() != null && standardId.getTask_check_result().getImage() != null) {
            List<TaskImage> result_images = standardId.getTask_check_result().getImage();
            for (TaskImage image : result_images) {
                // Each image contributes its load resource string, keeping the order of the
                // result's image list.
                list.add(image.getLoadResource());
            }
            Intent intent = new Intent(TaskCheckInitActivity.this, ImagePrevActivity.class);
            intent.putStringArrayListExtra("image_list", list);
            intent.putExtra("image_index", selectedIndex);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        int taskType = event.taskType;
        if (taskType == -1 || taskType == 4 || taskType == 2) {
            finish();
        }
    }

    @Override
    protected void onDataBindingCreated(ActivityTaskCheckNormalBinding binding) {
        EventBus.getDefault().register(this);
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        mProjectName = getIntent().getStringExtra("project_name");
        mSpaceId = getIntent().getStringExtra("SPACE_ID");
        mSpaceName = getIntent().getStringExtra("SPACE_NAME");
        // Defaults to 0 when absent, as with the seven- and eight-argument builders.
        finishState = getIntent().getIntExtra("TASK_FINISHSTATE", 0);
        mDeviceId = getIntent().getStringExtra("DEVICE_ID");
        taskShow = getIntent().getParcelableExtra("TASKSHOW");
        qrlist = getIntent().getStringArrayListExtra("QRCODE");
        isFromTaskCenter = getIntent().getBooleanExtra("IS_FROM_TASK_CENTER", false);
        // Read only when present, so mMaskcollectNo otherwise stays null.
        if (getIntent().hasExtra("TASK_COLLECTNO")) {
            mMaskcollectNo = getIntent().getStringExtra("TASK_COLLECTNO");
        }
        projcetRootId = getIntent().getStringExtra("PROJECT_ROOTID");
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(mSpaceName == null ? "" : mSpaceName);
        // These states start with the right icon hidden; getMoreWindowData may show it again for
        // state 8, or hide it for any state that has no actions.
        switch (finishState) {
            case 99:
            case 8:
            case 66:
            case 33:
            case 22:
            case 5:
                binding.titleBar.ivRight.setVisibility(View.GONE);
                break;
            default:
                binding.titleBar.ivRight.setVisibility(View.VISIBLE);
                break;
        }
        binding.titleBar.ivRight.setOnClickListener(this);
        binding.rvTaskCheck.setLayoutManager(new LinearLayoutManager(this));
        // Rows are editable and checkable only in states 2, 33, 6 and 5, and the two flags passed
        // to the adapter are always equal.
        boolean isCanModify = finishState == 2 || finishState == 33 || finishState == 6
                || finishState == 5;
        boolean isCanCheck = isCanModify;
        mAdapter = new TaskDetailHandleAdapter(this, isCanCheck, isCanModify);
        mAdapter.setOnItemChildClickListener(this);
        binding.rvTaskCheck.setAdapter(mAdapter);
        binding.rvTaskCheck.addItemDecoration(new TaskCheckItemDecoration(DisplayUtils.dip2px(0f), DisplayUtils.dip2px(10f)));
        // Registers the two states the observers switch between: no data without an action, and
        // load failed with a reload button whose click calls onRefresh.
        binding.layoutEmptyView.addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int id, int state) {
                        onRefresh();
                    }
                });
    }
}
