/*
 * Lists a project's offline tasks in one of two modes, chosen by the "type" intent extra: tasks
 * waiting to be submitted, or tasks to be done offline. From the list the user can upload tasks,
 * scan a QR code, open a task, or sync tasks from the server. onDataBindingCreated reads the
 * extras, wires the listeners and registers EventBus and a connectivity receiver, and onDestroy
 * undoes both registrations. initData attaches the LiveData observers that react to every request
 * and then loads the list through onRefresh. Scan results go to scanFilterData, which stores the
 * scan time, code and matching space ids in shared Constant fields; goToHandleTask reads those
 * fields to decide whether to ask for a new scan before opening TaskHandleActivity.
 */
package com.aldevia.device_manage.ui.offline;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.constant.TaskStates;
import com.aldevia.device_manage.databinding.ActivityOfflintaskClassifyBinding;
import com.aldevia.device_manage.databinding.ItemTaskCheckInitMoreBinding;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.receiver.NetworkConnectChangedReceiver;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.adapter.TaskClassifyAdapter;
import com.aldevia.device_manage.ui.task.check.handle.TaskHandleActivity;
import com.aldevia.device_manage.ui.task.check.init.adapter.TaskCheckInitMoreAdapter;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.ui.task.model.TaskOfflineData;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.NetworkUtil;
import com.aldevia.device_manage.utils.ToastUtil;
import com.aldevia.device_manage.vm.task.TaskHandleViewModel;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.widgets.CommonPopupWindow;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.TaskuploadMenuDialog;

import app.util.NetworkUtils2;
import app.util.RequestBuilder2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import v2.ClickTracker;

public class OfflineTaskClassifyActivity extends BaseDataBoundActivity<ActivityOfflintaskClassifyBinding> implements View.OnClickListener, BaseDataBoundListAdapter.OnItemClickListener, BaseDataBoundListAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the "type" extra; it picks the list onRefresh requests and the title, tips and
     * buttons onDataBindingCreated shows.
     */
    private int type;
    private String isToday = "0";
    private int clickPosition = 0;
    private TaskClassifyAdapter mAdapter;
    /**
     * Bound into the layout through setIsManager; nothing in this class changes it from true.
     */
    private ObservableBoolean mIsManager = new ObservableBoolean(true);
    private CommonPopupWindow mMoreWindow;
    private TaskManagerViewModel mTaskManagerViewModel;
    private TaskHandleViewModel mTaskHandleViewModel;
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    /**
     * Starts false and is set true by gotoScan; scanFilterData uses it to choose between opening
     * mCurrentClassifySpace and filtering the list.
     */
    private boolean isGotoDeal = false;
    /**
     * The item last tapped or whose upload button was last tapped; scanFilterData compares the
     * scanned spaces against it.
     */
    private TaskShow mCurrentClassifySpace;
    private TaskManagerViewModel mViewModel;
    private String projectId;
    private String projectName;

    /**
     * Opens the task only when a scan in the last 600 seconds put the task's space id into
     * Constant.SPACEID. For example, a scan 720 seconds old, or a scan of a different space, leads
     * to a new scan.
     */
    private void goToHandleTask(TaskShow item) {
        // A scan older than 10 minutes has to be repeated
        if (Constant.SCAN_TAME == null || Constant.SCAN_TAME.equals("") || DateUtil.getExpiredSecond(Constant.SCAN_TAME) > 10 * 60) {
            gotoScan();
        } else if (Constant.SPACEID != null && Constant.SPACEID.size() > 0 && Constant.SPACEID.contains(item.getSpace_id())) {
            // An upload status of 1 opens the handle screen as "completed"; any other status opens
            // it as "offline".
            String stat;
            if (item.getUploadStatus() == 1) {
                stat = "completed";
            } else {
                stat = "offline";
            }
            // Request code 1003 makes onActivityResult reload the list when the handle screen
            // returns RESULT_OK.
            startActivityForResult(TaskHandleActivity.buildIntent(this, projectId, projectName, item.getReceive_by(), item.getTask_collect_no(), item.getSpace_name(), item.getTask_label(), stat), 1003);
        } else {
            gotoScan();
        }
    }

    /**
     * Marks the coming scan result so that it opens the selected task instead of filtering the
     * list; request code 1001 routes the result to scanFilterData.
     */
    private void gotoScan() {
        isGotoDeal = true;
        startActivityForResult(ScanCodeActivity.buildIntent(this,getString(R.string.scan_code_please)),
                1001);

    }

    /**
     * Listens for the connectivity-change broadcast; the receiver is kept in a field so onDestroy
     * can unregister it.
     */
    private void initNetworkReceiver() {
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetworkConnectChangedReceiver, filter);
    }


    /**
     * Records the scan time in yyyy-MM-dd HH:mm:ss form, which goToHandleTask later ages. It
     * clears SPACEID so that spaces from an earlier scan no longer count as scanned.
     */
    private void scanFilterData(String qrcode) {
        Constant.SCAN_TAME = DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss);
        Constant.QR_CODE = qrcode;
        Constant.SPACEID.clear();

        // Space ids of the tasks whose QR codes contain the scanned code
        List<String> tmpids = new ArrayList<>();

        // Reads the adapter currently shown, so after an earlier filter only the filtered items
        // are searched.
        List<TaskShow> items = mAdapter.getItems();
        if (isGotoDeal) {
            for (TaskShow task : items) {
                // The contains check keeps each space id once, even when several tasks in the same
                // space carry the code.
                if (task.getQrcode_no_list().contains(qrcode) && !tmpids.contains(task.getSpace_id())) {
                    tmpids.add(task.getSpace_id());
                }
            }
            Constant.SPACEID.addAll(tmpids);
            // Opens the selected task, always with "offline" status, only if its space was among
            // the matches; otherwise a toast says the device is not in the project.
            if (tmpids.contains(mCurrentClassifySpace.getSpace_id())) {
                startActivityForResult(TaskHandleActivity.buildIntent(this, mCurrentClassifySpace.getProject_id(), projectName, mCurrentClassifySpace.getReceive_by(), mCurrentClassifySpace.getTask_collect_no(), mCurrentClassifySpace.getSpace_name(), mCurrentClassifySpace.getTask_label(), "offline"), 1003);
            } else {
                showToast(getString(R.string.scan_device_noto_project));
            }
        } else {
            // Keeps the matching tasks plus any later task in a space that has already matched.
            // With A (space 1, match), B (space 1, no match) and C (space 2, no match), the list
            // becomes [A, B]. If B came before A, B would be dropped, because space 1 was not yet
            // in tmpids when B was checked.
            List<TaskShow> tasks = new ArrayList<>();
            for (TaskShow task : items) {
                if (task.getQrcode_no_list().contains(qrcode)) {
                    if (!tmpids.contains(task.getSpace_id())) tmpids.add(task.getSpace_id());
                    tasks.add(task);
                } else {
                    if (tmpids.contains(task.getSpace_id())) tasks.add(task);
                }
            }
            Constant.SPACEID.addAll(tmpids);
            // Replaces the adapter with the filtered list; the full list returns only on the next
            // onRefresh.
            setRecyclerView(tasks);
            getDataBinding().offlinetaskRvTask.smoothScrollToPosition(0);
        }
    }

    /**
     * State 1 shows the load-failed text without the image; any other state shows the
     * no-offline-tasks text with the image. Both states disable the commit button.
     */
    private void setEmptyText(int state) {
        getDataBinding().emptyLayout.setVisibility(View.VISIBLE);
        getDataBinding().offlinetaskBtnCommit.setEnabled(false);
        if (state == 1) {
            getDataBinding().offlinetaskLayoutEmptyView.setText(getResources().getString(R.string.load_failed));
            getDataBinding().emptyImg.setVisibility(View.GONE);
        } else {
            getDataBinding().offlinetaskLayoutEmptyView.setText("当前项目暂无离线任务");
            getDataBinding().emptyImg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds a new adapter on each call and attaches the listeners again, so mAdapter always holds
     * what is on screen, which scanFilterData and onItemClick rely on.
     */
    private void setRecyclerView(List<TaskShow> items) {
        mAdapter = new TaskClassifyAdapter(this, true, type);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.replace(items);
        getDataBinding().offlinetaskRvTask.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        ViewModelProvider provider = new ViewModelProvider(this);
        mTaskManagerViewModel = provider.get(TaskManagerViewModel.class);
        mTaskHandleViewModel = provider.get(TaskHandleViewModel.class);
        // ViewModelProvider returns the same instance for the same class, so this is the object
        // held in mTaskManagerViewModel.
        mViewModel = provider.get(TaskManagerViewModel.class);
        mTaskManagerViewModel.getTaskListOfflineResult().observe(this, (ApiResponse<List<TaskShow>> resource) -> {
            switch (resource.state) {
                case LOADING:
                    getDataBinding().offlinetaskRefresh.setRefreshing(true);
                    break;
                case FAILED:
                    getDataBinding().offlinetaskRefresh.setRefreshing(false);
                    showToast(resource.message);
                    // A failed reload keeps the list already shown; the failure empty state
                    // appears only when nothing is displayed.
                    if (!(mAdapter == null || mAdapter.getItemCount() == 0)) {
                        getDataBinding().emptyLayout.setVisibility(View.GONE);
                    } else {
                        setEmptyText(1);
                    }
                    break;
                case SUCCESS:
                    getDataBinding().offlinetaskRefresh.setRefreshing(false);

                    if (resource.data != null) {
                        setRecyclerView(resource.data);
                        getDataBinding().offlinetaskRvTask.smoothScrollToPosition(0);
                        getDataBinding().emptyLayout.setVisibility(View.GONE);
                        // The commit button label carries the number of tasks returned.
                        getDataBinding().offlinetaskBtnCommit.setText(getString(R.string.commitnum, "" + resource.data.size()));
                        getDataBinding().offlinetaskBtnCommit.setEnabled(true);

                    }
                    // An empty but non-null list first enables the commit button, then
                    // setEmptyText disables it again and shows the no-tasks state.
                    if (resource.data == null || resource.data.isEmpty()) {
                        setEmptyText(0);
                    }
                    break;
            }
        });
        mTaskHandleViewModel.getHandleTaskResult().observe(this, (ApiResponse<String> resource) -> {
            // Without a network, every state just ends the loading indicator and reloads the list,
            // and no dialog is shown.
            if (!NetworkUtil.isNetworkConnected(this)) {
                cancelLoading();
                onRefresh();
            } else {
                switch (resource.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        // Code 403 shows only the message and returns, so the list is not
                        // reloaded.
                        if (resource.code == 403) {
                            showDealDialog(resource.message, "");
                            return;
                        }
                        // The length check holds for any string, so any non-null data is shown as
                        // the title, with the message as its content.
                        if (resource.data != null && resource.data.length() >= 0) {
                            showDealDialog(resource.data, resource.message);
                        }
                        // Unless the code is -110011, another dialog reports the code as the
                        // number of failed tasks, so one failure can open two dialogs.
                        if (resource.code != -110011L) {
                            showDealDialog(resource.code + "条任务提交失败，请重新提交", "");
                        }
                        onRefresh();

                        break;
                    case SUCCESS:
                        cancelLoading();
                        showDealDialog(resource.data + "条任务上传成功", "");
                        // Marks this screen's result as OK for the activity that started it; the
                        // list is not reloaded here.
                        setResult(RESULT_OK);
                        break;
                }
            }

        });
        mTaskManagerViewModel.getTaskCollectToMeResult().observe(this, (ApiResponse<List<TaskOfflineData>> resource) -> {
            switch (resource.state) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    // Sync is two steps: once the collect list succeeds, the detail request
                    // follows. The loading shown for the first step is cancelled when either step
                    // fails or the detail request succeeds.
                    mTaskManagerViewModel.taskCollectDetailToMe(projectId);
                    break;
                case FAILED:
                    cancelLoading();
                    // Codes in LOGOUTBACKCODES get a login-expired message in place of the
                    // server's message.
                    if (TaskStates.LOGOUTBACKCODES.contains(resource.code)) {
                        showDealDialog("登录过期,请重新登录", "");
                    } else {
                        showDealDialog(resource.message, "");
                    }
                    onRefresh();
                    break;
            }
        });
        // Second step of the sync. LOADING does nothing, because the loading view from the first
        // step is still showing. Success reloads the list so the synced tasks appear.
        mTaskManagerViewModel.gettaskCollectDetailToMeResult().observe(this, (ApiResponse<List<TaskDetail>> resource) -> {
            switch (resource.state) {
                case LOADING:
                    break;
                case SUCCESS:
                    cancelLoading();
                    showToast("同步成功");
                    onRefresh();
                    break;
                case FAILED:
                    cancelLoading();
                    if (TaskStates.LOGOUTBACKCODES.contains(resource.code)) {
                        showDealDialog("登录过期,请重新登录", "");
                    } else {
                        showDealDialog(resource.message, "");
                    }
                    onRefresh();
                    break;
            }
        });
        // Only failures of this request are handled; its other states are ignored.
        mTaskManagerViewModel.getTaskCollectResult().observe(this, (ApiResponse<String> resource) -> {
            switch (resource.state) {
                case FAILED:
                    cancelLoading();
                    showDealDialog(resource.message, "");
                    break;
            }
        });
        // First load, run after every observer is attached so the LOADING state is seen.
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled scan, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The scanner returns its raw text under the "data" extra.
                    if (data == null || data.getStringExtra("data") == null) {
                        return;
                    }
                    DeviceQrCode qrCode = DeviceQrCode.parseDeviceQrCode(data.getStringExtra("data"));
                    // A null parse result means the text is not a device QR code.
                    if (qrCode == null) {
                        showToast(getString(R.string.qr_code_invalid));
                        return;
                    }
                    // Only the code number from the parsed QR code is matched against each task's
                    // QR list.
                    scanFilterData(qrCode.getParam().getQrCodeNo());
                    break;
                case 1003:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to ClickTracker before it is handled.
        ClickTracker.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.offlinetask_btn_commit) {
            // The upload is blocked without a network, and only a toast is shown.
            if (!NetworkUtils2.isNetworkConnected()) {
                ToastUtil.getInstance().longToast(this, "当前网格差，请待网络恢复再次提交");
                return;
            }
            // Passes null for the space id and the collect number, with only the project id;
            // onItemChildClick passes the tapped item's values.
            mTaskHandleViewModel.handleTaskUpload(null, null, projectId);

        } else if (i == R.id.iv_right) {
            showMoreWindow();

        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with EventBus.getDefault().register(this) in onDataBindingCreated.
        EventBus.getDefault().unregister(this);
        // The receiver is only unregistered if initNetworkReceiver ran.
        if (mNetworkConnectChangedReceiver != null) {
            unregisterReceiver(mNetworkConnectChangedReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseDataBoundListAdapter adapter, View view, int position) {
        if (!NetworkUtils2.isNetworkConnected()) {
            ToastUtil.getInstance().longToast(this, "当前网格差，请待网络恢复再次提交");
            return;
        }
        // Storing the item here also sets the space that a later scanFilterData compares against.
        mCurrentClassifySpace = (TaskShow) adapter.getItem(position);
        mTaskHandleViewModel.handleTaskUpload(mCurrentClassifySpace.getSpace_id(), mCurrentClassifySpace.getTask_collect_no(), mCurrentClassifySpace.getProject_id());

    }


    @Override
    public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
        // Reads from mAdapter rather than the adapter argument; they are the same, because
        // setRecyclerView registers this listener on mAdapter.
        TaskShow item = mAdapter.getItem(position);
        mCurrentClassifySpace = item;
        clickPosition = position;
        // The null check comes after both fields are assigned, so a null item still clears
        // mCurrentClassifySpace.
        if (item == null) return;
        goToHandleTask(item);
    }

    @Override
    public void onRefresh() {
        // The submit mode requests "upload" and the offline mode requests "offlindo"; any other
        // type sends no request.
        if (type == Constant.TASK_CHECK_TYPE_SUBMITT) {
            mTaskManagerViewModel.getTaskListOffline("upload", projectId);
        } else if (type == Constant.TASK_CHECK_TYPE_OFFLINE) {
            mTaskManagerViewModel.getTaskListOffline("offlindo", projectId);
        }

    }

    @Override
    protected void onDataBindingCreated(ActivityOfflintaskClassifyBinding binding) {
        // Registered here and unregistered in onDestroy, so onRefreshDataEvent only gets events
        // while the activity exists.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        binding.offlinetaskTitleBar.ivBack.setOnClickListener(this);
        // Without the extra, the type is 0.
        type = getIntent().getIntExtra("type", 0);
        String tips = "";
        // Without these extras, projectId and projectName stay null and are passed on as null.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().hasExtra("project_name")) {
            projectName = getIntent().getStringExtra("project_name");
        }
        // Only the submit mode shows the commit bar, and only the offline mode shows the right
        // icon, which opens showMoreWindow.
        if (type == Constant.TASK_CHECK_TYPE_SUBMITT) {
            binding.offlinetaskTitleBar.tvTitle.setText("待提交任务");
            binding.offlinetaskLinCommit.setVisibility(View.VISIBLE);
            tips = "注意\n1、若“完成时间”未超期，则在“提交时限”前提交不算超期，提交时限为完成时限当天23:59:59\n 2、卸载App或清除缓存将清除以下任务及已填写的内容，任务回到“待处理”状态";
        } else if (type == Constant.TASK_CHECK_TYPE_OFFLINE) {
            binding.offlinetaskLinCommit.setVisibility(View.GONE);
            binding.offlinetaskTitleBar.tvTitle.setText(R.string.offline_task_manage);
            binding.offlinetaskTitleBar.ivRight.setVisibility(View.VISIBLE);
            tips = "说明\n1、任务会在您领取和被指派后自动加入离线任务，无网时也能扫码做任务\n 2、卸载App或清除缓存将清除离线任务及已填写的内容";
        }
        binding.topTipsTv.setText(tips);
        binding.offlinetaskBtnCommit.setOnClickListener(this);
        binding.offlinetaskRefresh.setOnRefreshListener(this);
        binding.offlinetaskTitleBar.ivRight.setOnClickListener(this);
        binding.offlinetaskRvTask.setLayoutManager(new LinearLayoutManager(this));
        binding.offlinetaskRvTask.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent).size(DisplayUtils.dip2px(14)).build());
        initNetworkReceiver();
        binding.setIsManager(mIsManager);
    }

    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        int status = event.taskType;
        // Only task types 1, 2, -1 and 4 trigger a reload; other events are ignored.
        if (status == 1 || status == 2 || status == -1 || status == 4) {
            onRefresh();
        }

    }


    /**
     * Builds the popup menu under the right title-bar icon from the task_download string array.
     */
    private void showMoreWindow() {
        String[] strings = getResources().getStringArray(R.array.task_download);
        List<String> list = Arrays.asList(strings);

        BaseDataBoundListAdapter<String, ItemTaskCheckInitMoreBinding> moreAdapter = new TaskCheckInitMoreAdapter();
        View popupView = View.inflate(this, R.layout.popup_task_check_init_more, null);
        RecyclerView rvMore = popupView.findViewById(R.id.rv_more);
        rvMore.setLayoutManager(new LinearLayoutManager(this));
        rvMore.setAdapter(moreAdapter);
        moreAdapter.replace(list);
        // Every row leads to the same action, whichever position is tapped.
        moreAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {

                showRemindWindow();
                mMoreWindow.dismiss();

            }
        });
        mMoreWindow = new CommonPopupWindow.Builder()
                .setView(popupView)
                .setAnimationStyle(R.style.popup_anim_top_right)
                .build(this);
        mMoreWindow.showAsDown(getDataBinding().offlinetaskTitleBar.ivRight);
    }

    private void showRemindWindow() {
        // Posts a "task_synchronous" record with the project name before the dialog opens, so it
        // is sent even if the user cancels.
        new RequestBuilder2()
                .setKey("task_synchronous")
                .put("project_name", projectName)
                .post();

        CustomDialog dialog = new CustomDialog.Builder(this)
                .messageText(getString(R.string.synchronization_task))
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button1ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                        // Confirming starts the two-step sync that the observers in initData
                        // complete.
                        mTaskManagerViewModel.getTaskCollectToMe(projectId);
                    }
                })
                .build();
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * A new dialog is built on each call with a single fixed button label; the click listener set
     * here does nothing.
     */
    private void showDealDialog(String title, String content) {
        TaskuploadMenuDialog menuDialog = new TaskuploadMenuDialog(this, title, content);
        menuDialog.setOnDialogClickListener(new TaskuploadMenuDialog.OnDialogClickListener() {

            @Override
            public void onDialogClick() {

            }
        });
        menuDialog.setButtonText("知道了");
        menuDialog.show();
    }

}
