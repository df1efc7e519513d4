/*
 * Lets a user work through the inspection standards of an offline task collection, device by
 * device, marking each standard normal or abnormal with photos, a remark and a fault reason, and
 * then submit the whole collection. onDataBindingCreated reads the intent extras and builds the
 * list, and initData wires the LiveData observers and starts the first load, which fills
 * mTaskDeviceList and the set of finished standard ids. Row clicks and EventBus events lead into a
 * bottom dialog with a reason page and a remark/photo page, or straight into setNormalCheckResult
 * or setAbnormalCheckResult. Each change is written into the cached TaskDetail by updataCashData
 * and saved with saveHandleResult. The commit button is enabled only when the number of finished
 * standard ids equals the total count from the load; dealStandard and mTakePhotoSponsor decide
 * where a new photo is stored.
 */
package com.aldevia.device_manage.ui.task.check.handle;

import com.berwin.cocoadialog.CocoaDialogStyle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ActivityTaskHandleofflineBinding;
import com.aldevia.device_manage.databinding.DialogHandleErrorBinding;
import com.aldevia.device_manage.databinding.ItemSingleChoiceBinding;
import com.aldevia.device_manage.event.AddStaffEvent;
import com.aldevia.device_manage.event.DownloadTaskImageEvent;
import com.aldevia.device_manage.event.InputValueAbnormalEvent;
import com.aldevia.device_manage.event.InputValueClearEvent;
import com.aldevia.device_manage.event.InputValueNormalEvent;
import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.interfaces.ISingleChoiceData;
import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.receiver.NetworkConnectChangedReceiver;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.knowledge.model.TaskCheckResult;
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.TaskClassifyActivity;
import com.aldevia.device_manage.ui.task.adapter.SingleChoiceAdapter;
import com.aldevia.device_manage.ui.task.check.TaskCheckItemDecoration;
import com.aldevia.device_manage.ui.task.check.handle.adapter.TaskDetailHandleAdapter;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.CloneUtil;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.utils.ImageLoaderUtil;
import com.aldevia.device_manage.utils.ImagePickHelper;
import com.aldevia.device_manage.utils.NetworkUtil;
import com.aldevia.device_manage.utils.ToastUtil;
import com.aldevia.device_manage.vm.task.TaskHandleViewModel;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.widgets.BottomMenuDialog;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

/**
 * Screen controller for one offline task collection. It serves as the click listener for the title
 * back button and the commit button, and receives the adapter's callbacks for child views inside
 * each standard row.
 */
public class TaskHandleOfflineActivity extends BaseDataBoundActivity<ActivityTaskHandleofflineBinding> implements View.OnClickListener, TaskDetailHandleAdapter.OnItemChildClickListener, TaskDetailHandleAdapter.OnItemClickListener {
    /**
     * Records who started a photo capture: ITEM (0) puts the photo into dealStandard's own check
     * result, and DIALOG (1) puts it into mDialogErrorImageList. The DIALOG value also serves as
     * the request code that onActivityResult handles as a finished capture.
     */
    private static final int TAKE_PHOTO_SPONSOR_ITEM = 0;
    private static final int TAKE_PHOTO_SPONSOR_DIALOG = 1;

    private TaskHandleViewModel mTaskHandleViewModel;
    private TaskDetailHandleAdapter mAdapter;
    private TaskManagerViewModel mViewModel;
    private String mProjectId, mSpaceName,mDeviceId;
    /**
     * Index of the current device in mTaskDeviceList, set through getTaskDetailPosition. It is
     * read back through mAdapter.getItem, whose list was set to mTaskDeviceList, so both share the
     * same order.
     */
    private int mCurrentItemPosition = 0;
    private int mTakePhotoSponsor;
    /**
     * Slot that the next captured photo fills. If the target list is already longer than this
     * value, the photo replaces the image at this index; otherwise it is appended.
     */
    private int mCurrentPhotoPosition = 0;
    private int mScanCodeFailedCount = 0;
    /**
     * Makes sure the check that the scanned device has a task runs only once, after the first
     * successful load, and not after every reload.
     */
    private boolean hasDealDeviceHasTask = false;
    /**
     * Camera output file created in takePhoto and read by dealCapture once the capture result
     * comes back.
     */
    private File mTakePhotoImage;
    private CocoaDialog mHandleErrorDialog;
    /**
     * Device list owned by this screen. Check results are edited in place inside it, and
     * commitHandleResult submits it as a whole.
     */
    private List<TaskDetail> mTaskDeviceList = new ArrayList<>();//定义更新的数据结构
    /**
     * Working copy of the photos shown in the handle dialog. It is copied into a new list only
     * when the user confirms, so cancelling leaves the standard's own image list untouched.
     */
    private final List<TaskImage> mDialogErrorImageList = new ArrayList<>();
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    /**
     * dealStandard is the standard currently being handled, and the fault-reason and photo
     * callbacks read it. mTempTask is a deep copy taken when the handle dialog opens, and is used
     * to restore the result when an abnormal result is cancelled.
     */
    private Standard dealStandard, mTempTask;
    private DialogHandleErrorBinding mDialogErrorBinding;
    /**
     * Total number of standards to finish. It stays -1 until a load reports a positive total, and
     * a set size can never equal -1.
     */
    private int alltask=-1;
    /**
     * task_info_id values of the standards that have a result. Its size is compared with alltask
     * to enable committing, and duplicates collapse because it is a set.
     */
    Set<String> standarids = new HashSet<>();
    private String taskCollectNo;//离线任务用的是taskcollectno

    /**
     * Convenience overload that leaves out the device id, so no DEVICE_ID extra is written.
     */
    public static Intent buildIntent(Context context, String projectId, String taskCollectNo, String spaceName) {
        return buildIntent(context, projectId, taskCollectNo, spaceName, null);
    }

    /**
     * Packs the launch arguments under the keys that onDataBindingCreated reads. DEVICE_ID is
     * added only when it is non-null, so a launch without it reads null and dealDeviceHasTask does
     * nothing.
     */
    public static Intent buildIntent(Context context, String projectId, String taskCollectNo, String spaceName, String deviceId) {
        Intent intent = new Intent(context, TaskHandleOfflineActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("TASK_COLLECTNO", taskCollectNo);
        intent.putExtra("SPACE_NAME", spaceName);
        if (deviceId != null){
            intent.putExtra("DEVICE_ID", deviceId);
        }
        return intent;
    }

    @Override
    protected void onDataBindingCreated(ActivityTaskHandleofflineBinding binding) {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events only while the screen exists.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        taskCollectNo = getIntent().getStringExtra("TASK_COLLECTNO");
        mSpaceName = getIntent().getStringExtra("SPACE_NAME");
        mDeviceId  = getIntent().getStringExtra("DEVICE_ID");

        // A missing space name shows an empty title instead of "null".
        binding.teskhandleofflineTitleBar.tvTitle.setText(mSpaceName == null ? "" : mSpaceName);
        binding.teskhandleofflineTitleBar.ivBack.setOnClickListener(this);

        binding.teskhandleofflineRvTask.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskDetailHandleAdapter(this, true, false);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        binding.teskhandleofflineRvTask.setAdapter(mAdapter);
        binding.teskhandleofflineRvTask.addItemDecoration(new TaskCheckItemDecoration(DisplayUtils.dip2px(0), DisplayUtils.dip2px(10)));

        binding.teskhandleofflineLayoutNextStep.btnNextStep.setOnClickListener(this);


        // Registers two empty-view states: 2147483645 shows "no data" with no action, and
        // 2147483644 shows "load failed" with a reload button. A click on registered view 1 in any
        // state reloads the list through onRefresh.
        binding.teskhandleofflineLayoutEmptyView.addState(2147483645,
                CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int viewId, int state) {
                        onRefresh();
                    }
                });

        // Called before any data arrives: the set is empty and alltask is -1, so the commit button
        // starts disabled.
        setCommitText();
        initNetworkReceiver();

        // Marks the result OK at creation, so the calling screen receives RESULT_OK even if the
        // user leaves with the back button.
        setResult(Activity.RESULT_OK);
    }

    /**
     * Enables commit only when the count of finished ids equals alltask. For example, with alltask
     * 5 and 4 ids the button is disabled, and a fifth id enables it. The label is reset to the
     * same commit text each time.
     */
    private void setCommitText(){//设置提交按钮的文案
        String commitText = getString(R.string.commit);
        getDataBinding().teskhandleofflineLayoutNextStep.btnNextStep.setEnabled(standarids.size() == alltask);
        getDataBinding().teskhandleofflineLayoutNextStep.btnNextStep.setText(commitText);
    }
    /**
     * 网络变化广播
     */
    private void initNetworkReceiver() {
        // Listens for connectivity broadcasts; the receiver is unregistered in onDestroy. The
        // on-screen network warning is driven by NetworkChangeEvent in onNetworkChangeEvent.
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkConnectChangedReceiver, intentFilter);


    }

    @Override
    protected void initData() {
        // Both view models are scoped to this activity, so their LiveData outlives configuration
        // changes, and the observers below are tied to this activity's lifecycle.
        ViewModelProvider provider = new ViewModelProvider(this);
        mViewModel = provider.get(TaskManagerViewModel.class);
        mTaskHandleViewModel = provider.get(TaskHandleViewModel.class);

        // Receives the offline device list. On success it sums the totals, collects the finished
        // ids, fills the list and decides whether the empty view is shown.
        mViewModel.getTaskDetailListOfflineResult().observe(this, new Observer<ApiResponse<List<TaskDetail>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskDetail>> listApiResponse) {
                switch (listApiResponse.state) {
                    case SUCCESS:
                        if (listApiResponse.data != null) {
                            // Negative needdone values are skipped. For example, devices reporting
                            // 3, -1 and 2 give a total of 5. A total of 0 leaves alltask
                            // unchanged.
                            int needdone = 0;//具体的总任务数量
                            for (TaskDetail e : listApiResponse.data) {
                                if (e.getNeeddone() >= 0) {
                                    needdone += e.getNeeddone();
                                }
                                // Ids already finished in stored data are merged into the set, so
                                // a standard done in an earlier session counts toward the commit
                                // button.
                                if (e.getDoneids() != null) {
                                    standarids.addAll(e.getDoneids());
                                }
                            }
                            if (needdone > 0) {
                                alltask = needdone;
                            }
                            // The existing list is cleared and refilled instead of being replaced,
                            // so positions from getTaskDetailPosition keep matching the adapter's
                            // items.
                            mTaskDeviceList.clear();
                            mTaskDeviceList.addAll(listApiResponse.data);
                            mAdapter.setList(mTaskDeviceList);
                            setCommitText();
                            getDataBinding().teskhandleofflineLayoutEmptyView.setVisibility(View.GONE);
                        }
                        // Runs after the block above, so an empty but non-null list first hides
                        // the empty view and then shows it again in the no-data state.
                        if (listApiResponse.data == null || listApiResponse.data.isEmpty()) {
                            getDataBinding().teskhandleofflineLayoutEmptyView
                                    .changedState(2147483645)
                                    .setVisibility(View.VISIBLE);
                        }
                        dealDeviceHasTask();
                        break;
                    // The reload state appears only when nothing is listed yet; an already shown
                    // list stays visible, with only a toast.
                    case FAILED:
                        showToast(listApiResponse.message);
                        if (mAdapter.getItemCount() == 0) {
                            getDataBinding().teskhandleofflineLayoutEmptyView
                                    .changedState(2147483644)
                                    .setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        // Result of submitting the whole collection. On success it posts RefreshDataEvent(1),
        // opens TaskClassifyActivity and closes this screen; on failure the user stays here and
        // can try again.
        mTaskHandleViewModel.getHandleTaskResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> stringApiResponse) {
                switch (stringApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        showToast("任务执行成功");
                        setResult(Activity.RESULT_OK);
                        EventBus.getDefault().post(new RefreshDataEvent(1));
                        startActivity(new Intent(TaskHandleOfflineActivity.this, TaskClassifyActivity.class));
                        finish();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(stringApiResponse.message);
                        break;
                }
            }
        });

        // Answer to the fault-reason request made in handleError. The dialog opens for
        // dealStandard if reasons came back, the device is online or offline knowledge was
        // downloaded; otherwise the user is asked to connect.
        mViewModel.getFaultReasonsResult().observe(this, new Observer<ApiResponse<List<FaultData>>> () {
            @Override
            public void onChanged(ApiResponse<List<FaultData>> faultReasonsApiResponse) {
                switch (faultReasonsApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        // 有缓存数据可以显示或者联网状态下获取到缓存数据继续进行处理
                        if ((faultReasonsApiResponse.data != null && ! faultReasonsApiResponse.data.isEmpty())
                                || NetworkUtil.isNetworkConnected(TaskHandleOfflineActivity.this)
                                || mViewModel.hasDownloadOfflineKnowledge()) {
                            // An empty list here makes showHandleDialog skip the reason page and
                            // go straight to remarks and photos.
                            List<ISingleChoiceData> errorReasons = new ArrayList<>();
                            if (faultReasonsApiResponse.data != null) {
                                errorReasons.addAll(faultReasonsApiResponse.data);
                            }
                            showHandleDialog(dealStandard, errorReasons, true);
                        } else {
                            showNoKnowledgeCacheDialog();
                        }
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(faultReasonsApiResponse.message);
                        break;
                }
            }
        });

        // Answer to the operating-standards request from the row's more-actions menu. With no
        // content, the user sees a toast saying there is no standard if online or knowledge is
        // cached, and the no-cache dialog otherwise.
        mViewModel.getStandardDetailResult().observe(this, new Observer<ApiResponse<QuestionInfo>> () {
            @Override
            public void onChanged(ApiResponse<QuestionInfo> div) {
                switch (div.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        // 有缓存数据可以显示或者联网状态下获取到缓存数据继续进行处理
                        if (div.data == null || div.data.getContent() == null) {
                            if (NetworkUtil.isNetworkConnected(TaskHandleOfflineActivity.this)
                                    || mViewModel.hasDownloadOfflineKnowledge()) {
                                showToast(getString(R.string.task_no_standard));
                            } else {
                                showNoKnowledgeCacheDialog();
                            }
                        } else {
                            // The HTML from the server is converted to plain text, because the
                            // dialog shows it as an ordinary message.
                            String content = Html.fromHtml(div.data.getContent()).toString();
                            showOperatingStandardsDialog(content);
                        }
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(div.message);
                        break;
                }
            }
        });

        onRefresh();
    }

    /**
     * Returns the index of the first device whose device_id equals the argument, or 0 when none
     * matches, so an unknown id points at the first device. For example, with devices A, B, C and
     * id "B" the result is 1; with "X" it is 0.
     */
    public int getTaskDetailPosition(String device_id) {
        int currentItemPosition = 0;
        for (int ll = 0; ll < mTaskDeviceList.size(); ll++) {
            if (mTaskDeviceList.get(ll).getDevice_id().equals(device_id)) {
                currentItemPosition = ll;
                break;
            }
        }
        return currentItemPosition;
    }

    /**
     * 无离线知识缓存情况下提示用户去联网
     */
    private void showNoKnowledgeCacheDialog() {
        // A single confirm button only closes the dialog; nothing is retried.
        new CustomDialog.Builder(this)
                .messageRes(R.string.question_info_no_cache)
                .button2Res(R.string.ensure)
                .button1ClickListener(null)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 处理设备任务
     */
    private void dealDeviceHasTask() {
        // Compares each device's qrcode_no with the DEVICE_ID extra and shows a toast if no device
        // in the collection matches. The flag is set after the first run, so later reloads stay
        // silent.
        if (mDeviceId != null && !hasDealDeviceHasTask) {
            boolean hasTask = false;
            for (TaskDetail taskDetail : mTaskDeviceList) {
                if (Objects.equals(taskDetail.getQrcode_no(), mDeviceId)) {
                    hasTask = true;
                }
            }
            if (!hasTask) {
                showToast(getString(R.string.scan_device_not_task));
            }
            hasDealDeviceHasTask = true;
        }
    }

    /**
     * 扫一扫，进入设备检查业务
     */
    private void goScanCode() {
        // The scan result returns under request code 1001, handled in onActivityResult.
        Intent intent = ScanCodeActivity.buildIntent(TaskHandleOfflineActivity.this, getString(R.string.task_scan_to_start_task));
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled scan or capture is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        String content = data.getStringExtra("data");
                        if (content != null) {
                            DeviceQrCode deviceQrCode = DeviceQrCode.parseDeviceQrCode(content);
                            if (deviceQrCode != null) {
                                String deviceId = deviceQrCode.getParam().getQrcodeId();
                            }

                        }
                    }
                    break;
                // Code 1 equals TAKE_PHOTO_SPONSOR_DIALOG and is treated as a finished camera
                // capture, whichever target mTakePhotoSponsor names.
                case TAKE_PHOTO_SPONSOR_DIALOG:
                    dealCapture();
                    break;
            }
        }
    }

    /**
     * Asks before discarding a typed remark or photos. Confirming clears the standard's result,
     * which also removes its id, and closes both dialogs; cancelling keeps the edit dialog open.
     */
    private void showCancelRemarkDialog(CocoaDialog handleErrorDialog, Standard task) {
        new CustomDialog.Builder(this)
                .messageRes(R.string.task_cancel_input_remark)
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        clearCheckResult(task);
                        handleErrorDialog.dismiss();
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 异常处理完成对话框
     */
    private void showErrorHandleCompletelyDialog(Standard task, TaskDetail tt) {
        // Not cancelable, so the user must pick a button. "Done" refreshes the row and saves the
        // device. The second button depends on whether a fault reason was recorded.
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .messageRes(R.string.task_error_handle_completely)
                .button2Res(R.string.task_status_done)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        mAdapter.notifyChildAdapterOne(task);
                        saveHandleResult(tt);//保存下
                        dialog.dismiss();
                    }
                })
                .cancelable(false);
        // With at least one fault reason, the second button transmits: is_work_order is set to 1
        // before saving, so the flag is stored with the device.
        if (task.getTask_check_result() != null && task.getTask_check_result().getFault_reason() != null && task.getTask_check_result().getFault_reason().size() != 0) {
            //显示这个按钮,故障详细参数 不为空
            builder.button1Res(R.string.task_transmit)
                    .button1ClickListener(new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            mAdapter.notifyChildAdapterOne(task);
                            task.setIs_work_order(1);
                            saveHandleResult(tt);//保存下
                            showToast(getString(R.string.task_transmit_tips));
                            dialog.dismiss();
                        }
                    });
        } else {
            // Without a fault reason, cancelling hands the standard and the snapshot taken when
            // the dialog opened to resetTaskCheckResult, and nothing is saved here.
            builder.button1Res(R.string.cancel).button1ClickListener(new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog dialog) {
                    dialog.dismiss();
                    if (mTempTask != null) { // 检点异常 点击取消事件
                        mTaskHandleViewModel.resetTaskCheckResult(task, mTempTask);
                    }
                }
            });
        }
        builder.build().show();
    }

    /**
     * 清除检点结果
     */
    private void clearCheckResult(Standard task) {
        // The check result is set to null and its id removed from the set; the commit button is
        // recounted before the device is updated and saved, so the stored status follows the
        // smaller count.
        task.setTask_check_result(null);
        mAdapter.notifyChildAdapterOne(task);//检点状态改完状态,按钮状态需要变化
        if (standarids.contains(task.getTask_info_id())) {//条目id
            standarids.remove(task.getTask_info_id());
        }
        setCommitText();
        saveHandleResult(updataCashData(task));
    }


    /**
     * 检点异常
     */
    private void handleError(Standard task) {
        //通过设备id查找实例id
        String dt_id ="";
        // Finds the device's dt_id for the fault-reason query; if no device matches, an empty id
        // is sent.
        for (TaskDetail item : mTaskDeviceList) {
            if (item.getDevice_id().equals(task.getDevice_id())) {
                dt_id =item.getDt_id();
                break;
            }
        }
        //判断是不是已经完成了巡检条目
        if (!standarids.contains(task.getTask_info_id())) {//条目id
            // The id is counted as soon as an abnormal check starts, before any result is
            // confirmed. Cancelling through clearCheckResult removes it again.
            standarids.add(task.getTask_info_id());
        }
        // Stored for the fault-reason observer, which opens the dialog for this standard when the
        // answer arrives.
        dealStandard = task;
        //判断连没连网
        if (NetworkUtil.isNetworkConnected(this)) {
            // 联网查询故障原因
            mViewModel.getFaultReasons(dt_id,task.getDp_id());
        } else {
            // 离线模式不带故障原因
            showHandleDialog(dealStandard, null, true);
        }
    }


    private void showHandleDialog(Standard task, List<ISingleChoiceData> faultDataList, boolean isError) {
        // A second request while the dialog is open is ignored, so a duplicate event or double tap
        // cannot stack dialogs.
        if (mHandleErrorDialog != null && mHandleErrorDialog.isShowing()) {
            return;
        }
        // Snapshot of the standard before any editing, used later to restore the result if an
        // abnormal result is cancelled.
        mTempTask = CloneUtil.deepCopy(task);//避免污染数据
        // A fresh binding is inflated for every dialog, so listeners and text from an earlier
        // dialog do not carry over.
        mDialogErrorBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_handle_error, null, false);
        // Half the screen tall, full width, with gravity 80 (Android's Gravity.BOTTOM). It ignores
        // outside touches and the back key, so it closes only through its own buttons.
        mHandleErrorDialog = new CocoaDialog.Builder(this, CocoaDialogStyle.custom)
                .setCustomContentView(mDialogErrorBinding.getRoot()).setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT).setCustomHeight(DisplayUtils.getScreenHeight(this) / 2).setGravity(80).setCanceledOnTouchOutside(false).setCancelable(false).build();
        mHandleErrorDialog.show();


        //关联离线知识库数据展示第一项为选中状态
        if (faultDataList != null && !faultDataList.isEmpty()) {//当前集合不为空
            // The first reason is preselected so that getSelectedItem has a value when the user
            // presses next without choosing.
            faultDataList.get(0).setSelected(true);
            BaseDataBoundListAdapter<ISingleChoiceData, ItemSingleChoiceBinding> mSingleChoiceAdapter = new SingleChoiceAdapter();
            mDialogErrorBinding.rvErrorReason.setAdapter(mSingleChoiceAdapter);
            mSingleChoiceAdapter.replace(faultDataList);
            showHandleErrorReasons(task);//只需要展示单选的数据
        } else {
            showHandleRemarkAndImages(task, null, isError);
        }
    }

    /**
     * 点击异常 点击选择故障原因
     */
    private void showHandleErrorReasons(Standard task) {
        // Without a window the height cannot be set, so the page is not built.
        if (mHandleErrorDialog.getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams lp = mHandleErrorDialog.getWindow().getAttributes();
        // The height is reset to half the screen because the remark/photo page switches it to
        // WRAP_CONTENT, and the user can come back here with the previous-step button.
        lp.height = DisplayUtils.getScreenHeight(this) / 2;
        mHandleErrorDialog.getWindow().setAttributes(lp);

        mDialogErrorBinding.tvTitle.setText(R.string.task_add_error_reason);
        mDialogErrorBinding.tvBack.setText(R.string.cancel);
        mDialogErrorBinding.tvNextStep.setText(R.string.next_step);
        mDialogErrorBinding.rvErrorReason.setLayoutManager(new LinearLayoutManager(this));
        // The divider is added only once, since this page can be shown again on the same
        // RecyclerView.
        if (mDialogErrorBinding.rvErrorReason.getItemDecorationCount() == 0) {
            mDialogErrorBinding.rvErrorReason.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).build());
        }
        mDialogErrorBinding.rvErrorReason.setVisibility(View.VISIBLE);
        mDialogErrorBinding.clRemark.setVisibility(View.GONE);
        mDialogErrorBinding.llImage.setVisibility(View.GONE);
        mDialogErrorBinding.ivAdd.setVisibility(View.GONE);
        mDialogErrorBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Leaving with a remark or photos asks first; otherwise the started abnormal check
                // is cleared at once, which removes the id added in handleError.
                if (mDialogErrorBinding.etRemark.getText().length() > 0 || !mDialogErrorImageList.isEmpty()) {
                    showCancelRemarkDialog(mHandleErrorDialog, task);
                } else {
                    clearCheckResult(task);
                    mHandleErrorDialog.dismiss();
                }
            }
        });
        mDialogErrorBinding.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The cast assumes the single-choice list holds FaultData, as the fault-reason
                // observer fills it.
                if (mDialogErrorBinding.rvErrorReason.getAdapter() instanceof SingleChoiceAdapter) {
                    FaultData selectedFaultData = (FaultData) ((SingleChoiceAdapter) mDialogErrorBinding.rvErrorReason.getAdapter()).getSelectedItem();
                    showHandleRemarkAndImages(task, selectedFaultData, true);
                }
            }
        });
    }

    /**
     * 故障原因或正常或异常拍照或填写备注(点击)
     */
    private void showHandleRemarkAndImages(Standard task, FaultData selectedFaultData, boolean isError) {
        // Second page of the handle dialog. It either records an abnormal result at once when no
        // photo is needed, or shows the remark field, the thumbnails and the add button.
        if (mHandleErrorDialog == null || mHandleErrorDialog.getWindow() == null) {
            return;
        }
        TaskCheckResult checkResult = task.getTask_check_result();
        // The photo flag that applies is must_upload_image for a normal check and is_upload_image
        // for an abnormal one. When it is 0 the page is skipped: setAbnormalCheckResult records
        // the chosen reason with no images or remark, and the dialog closes.
        if (!isError && task.getMust_upload_image() == 0 || isError && task.getIs_upload_image() == 0) {
            setAbnormalCheckResult(task, selectedFaultData, null, null);
            mHandleErrorDialog.dismiss();
            return;
        }
        WindowManager.LayoutParams lp = mHandleErrorDialog.getWindow().getAttributes();
        // The height wraps its content so the remark field and thumbnails fit instead of keeping
        // the half-screen height of the reason page.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mHandleErrorDialog.getWindow().setAttributes(lp);

        // Seeded from the standard's existing images so that editing again keeps earlier photos;
        // the standard's own list is not changed until confirm.
        mDialogErrorImageList.clear();
        if (checkResult != null && checkResult.getImage() != null) {
            mDialogErrorImageList.addAll(checkResult.getImage());
        }
        // The remark field appears only for an abnormal check whose is_fault_remark is 1. The
        // counter shows the current length against 100, for example "12/100".
        if (isError && task.getIs_fault_remark() == 1) {
            mDialogErrorBinding.tvTitle.setText(R.string.input_please);
            mDialogErrorBinding.clRemark.setVisibility(View.VISIBLE);
            mDialogErrorBinding.etRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String countText = s.length() + "/" + 100;
                    mDialogErrorBinding.tvRemarkCount.setText(countText);
                }
            });
            // The text is set after the watcher is attached, so a stored remark also updates the
            // counter at once.
            mDialogErrorBinding.etRemark.setText(checkResult == null ? "" : checkResult.getFault_remark());
        } else {
            mDialogErrorBinding.tvTitle.setText(R.string.task_take_photo_please);
            mDialogErrorBinding.clRemark.setVisibility(View.GONE);
        }
        // When a reason was chosen, the back button returns to the reason list instead of
        // cancelling.
        mDialogErrorBinding.tvBack.setText(selectedFaultData != null ? R.string.previous_step : R.string.cancel);
        mDialogErrorBinding.tvNextStep.setText(R.string.ensure);
        mDialogErrorBinding.rvErrorReason.setVisibility(View.GONE);
        mDialogErrorBinding.llImage.setVisibility(View.VISIBLE);
        mDialogErrorBinding.ivAdd.setVisibility(View.VISIBLE);

        // 展示已有图片
        showErrorDialogImageList();

        // 返回上一步或取消
        mDialogErrorBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Back has three outcomes: return to the reason page if a reason was chosen; ask
                // before discarding if a remark (abnormal only) or photos exist; otherwise close,
                // clearing the result only for an abnormal check.
                if (selectedFaultData != null) {
                    showHandleErrorReasons(task);
                } else if (isError && mDialogErrorBinding.etRemark.getText().length() > 0 || !mDialogErrorImageList.isEmpty()
                ) {
                    showCancelRemarkDialog(mHandleErrorDialog, task);
                } else {
                    if (isError) {
                        clearCheckResult(task);
                    }
                    mHandleErrorDialog.dismiss();
                }
            }
        });

        // 确认保存
        mDialogErrorBinding.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Checked in order: a required remark must not be empty, then at least one photo
                // must exist; either failure shows a toast and keeps the dialog open.
                if (isError && task.getIs_fault_remark() == 1 && TextUtils.isEmpty(mDialogErrorBinding.etRemark.getText().toString())) {
                    showToast(getString(R.string.task_input_remark_please));
                } else if (mDialogErrorImageList.isEmpty()) {
                    showToast(getString(R.string.task_add_photo_please));
                } else {
                    if (isError) {
                        setAbnormalCheckResult(task, selectedFaultData, mDialogErrorImageList, mDialogErrorBinding.etRemark.getText().toString());
                    } else {
                        setNormalCheckResult(task, mDialogErrorImageList, mDialogErrorBinding.etRemark.getText().toString());
                    }
                    mHandleErrorDialog.dismiss();
                }
            }
        });
        mDialogErrorBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The photo goes into the dialog's working list, at the slot just past its current
                // end.
                mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_DIALOG;
                takePhoto(mDialogErrorImageList.size());
            }
        });
    }

    /**
     * 点击拍照 展示图片集合
     */
    private void showErrorDialogImageList() {
        // Rebuilds the thumbnails from scratch. Each one is added in a one-time layout listener,
        // so that llImage already has its height, which is then used as the square width of the
        // thumbnail.
        mDialogErrorBinding.llImage.removeAllViews();
        for (int i = 0; i < mDialogErrorImageList.size(); i++) {
            TaskImage org = mDialogErrorImageList.get(i);
            // Captured as final so that every thumbnail's click opens the photo menu for its own
            // index.
            final int position = i;
            mDialogErrorBinding.llImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mDialogErrorBinding.llImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ImageView imageView = new ImageView(TaskHandleOfflineActivity.this);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDialogErrorBinding.llImage.getHeight(), ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMarginEnd((int) getResources().getDimension(R.dimen.size_6));
                    imageView.setLayoutParams(params);
                    ImageLoaderUtil.loadCenterCropCornerImage(org.getLoadResource(), null, imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClickTracker.onClick(view);
                            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_DIALOG;
                            showDealPhotoDialog(mDialogErrorImageList, position, mCurrentItemPosition);
                        }
                    });

                    mDialogErrorBinding.llImage.addView(imageView);

                }
            });
        }
        // The add button is hidden once three photos exist, the limit also used by the row's
        // more-actions menu.
        mDialogErrorBinding.ivAdd.setVisibility(mDialogErrorImageList.size() >= 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * 相机类请求
     */
    private void takePhoto(int position) {
        // Kept so that a permission grant in onRequestPermissionsResult can retry the capture into
        // the same slot.
        mCurrentPhotoPosition = position;
        if ((checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                && checkPermission(Manifest.permission.CAMERA)) {
            // A new file named by the current time in milliseconds is made in the app cache
            // directory for every capture.
            mTakePhotoImage = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(TaskHandleOfflineActivity.this));
            Uri imgUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imgUri = FileProvider.getUriForFile(TaskHandleOfflineActivity.this, DeviceManagerConfig.getInstance().getPackageName() + ".fileProvider", mTakePhotoImage);
            } else {
                imgUri = Uri.fromFile(mTakePhotoImage);
            }
            ImagePickHelper.startCapture(TaskHandleOfflineActivity.this, imgUri);
        } else {
            requestCapturePermission();
        }
    }

    private void requestCapturePermission() {
        // Request code 16 is matched in onRequestPermissionsResult. Before API 23 there is no
        // runtime request, so the user is sent to the settings dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 16);
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * 设置检点正常结果
     */
    private void setNormalCheckResult(Standard task, List<TaskImage> checkImages, String checkRemark) {
        // Marks the standard normal: check_result and result_choose are both 1. The remark ends as
        // an empty string whatever was passed, because it is set to "" after the optional remark.
        TaskCheckResult checkResult = task.getTask_check_result();
        if (checkResult == null) {
            checkResult = new TaskCheckResult();
        }
        if (checkImages != null) {
            checkResult.setImage(new ArrayList<>(checkImages));
        }
        if (checkRemark != null) {
            checkResult.setFault_remark(checkRemark);
        }
        checkResult.setCheck_result(1);
        checkResult.setResult_choose(1);

        checkResult.setFault_remark("");//需要清除
        task.setTask_check_result(checkResult);
        //报表时间
        for (int i = 0; i < mTaskDeviceList.size(); i++) {
            if (mTaskDeviceList.get(i).getDevice_id().equals(task.getDevice_id())) {
                if (mTaskDeviceList.get(i).getReal_work_start_time() == null || mTaskDeviceList.get(i).getReal_work_start_time().equals("")) {
                    mTaskDeviceList.get(i).setReal_work_start_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                }
                mTaskDeviceList.get(i).setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                break;
            }
        }//在改之前判断下是不是已经在集合里面
        if (!standarids.contains(task.getTask_info_id())) {//条目id
            standarids.add(task.getTask_info_id());
        }

        // The cache is updated before the button is recounted, the row refreshed and the device
        // saved, so the saved status already includes this id.
        TaskDetail tt = updataCashData(task);
        setCommitText();
        mAdapter.notifyChildAdapterOne(task);//检点状态改完需要马上作出回顾.(操作选择)
        saveHandleResult(tt);
    }

    /**
     * 显示检点异常
     */
    private void setAbnormalCheckResult(Standard task, FaultData selectedFaultData, List<TaskImage> checkImages, String checkRemark) {
        // Marks the standard abnormal with check_result 2. Only the selected reason is stored, as
        // a one-element list, and a null reason keeps any reason already stored.
        TaskCheckResult checkResult = task.getTask_check_result();
        if (checkResult == null) {
            checkResult = new TaskCheckResult();
            task.setTask_check_result(checkResult);
        }
        if (selectedFaultData != null) {
            List<FaultData> faultDataList = new ArrayList<>();
            faultDataList.add(selectedFaultData);
            checkResult.setFault_reason(faultDataList);
        }
        if (checkImages != null) {
            checkResult.setImage(new ArrayList<>(checkImages));
        }
        if (checkRemark != null) {
            checkResult.setFault_remark(checkRemark);
        }
        checkResult.setCheck_result(2);
        for (int i = 0; i < mTaskDeviceList.size(); i++) {
            if (mTaskDeviceList.get(i).getDevice_id().equals(task.getDevice_id())) {
                if (mTaskDeviceList.get(i).getReal_work_start_time() == null || mTaskDeviceList.get(i).getReal_work_start_time().equals("")) {
                    mTaskDeviceList.get(i).setReal_work_start_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                }
                mTaskDeviceList.get(i).setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                break;
            }
        }
        // The completion dialog does the saving, and only after the user picks a button; the id is
        // added and the button recounted right away.
        TaskDetail tt = updataCashData(task);
        showErrorHandleCompletelyDialog(task, tt);
        if (!standarids.contains(task.getTask_info_id())) {//条目id
            standarids.add(task.getTask_info_id());
        }
        setCommitText();
    }

    /**
     * 点击提交
     */
    private void commitHandleResult() {
        // Submission is blocked while the network warning is visible, which onNetworkChangeEvent
        // controls.
        if (getDataBinding().tvNetworkError.getVisibility() == View.VISIBLE) {
            ToastUtil.getInstance().longToast(this, "当前网格差，请待网络恢复再次提交");
            return;
        }
        // Sends every device with its edited standards in one call; the outcome arrives in the
        // handle-result observer.
        mTaskHandleViewModel.updateTasks(mTaskDeviceList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both storage and camera must be granted, in the order they were requested; the capture
        // is then retried into the saved slot.
        if (requestCode == 16 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePhoto(mCurrentPhotoPosition);
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    private void showPermissionDeniedDialog() {
        // The second button opens this app's system settings page so the user can grant the
        // permissions by hand.
        new CustomDialog.Builder(TaskHandleOfflineActivity.this)
                .messageRes(R.string.error_need_camera_permission)
                .button1Res(R.string.cancel)
                .button2Res(R.string.go_to_open)
                .button1ClickListener(null)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.fromParts("package", TaskHandleOfflineActivity.this.getPackageName(), null));
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(localIntent);
                    }
                })
                .build()
                .show();
    }

    /**
     * Bottom menu for one standard. Take photo is offered while it has fewer than 3 images, add
     * staff only when the user identity is 0, and operating standards always. The chosen entry is
     * matched by its text.
     */
    private void showTaskMoreActionDialog(Standard task) {
        List<String> actions = new ArrayList<>();
        if (task.getTask_check_result() == null || task.getTask_check_result().getImage() == null
                || task.getTask_check_result().getImage().size() < 3) {
            actions.add(getString(R.string.task_take_photo));
        }
        if (UserManager.getInstance().getIdentity() == 0) {
            actions.add(getString(R.string.task_action_add_staff));
        }
        actions.add(getString(R.string.task_operating_standards));
        BottomMenuDialog dialog = new BottomMenuDialog(this, actions.toArray(new String[0]));
        dialog.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                String item = (String) adapter.getItem(position);
                if (Objects.equals(getString(R.string.task_take_photo), item)) {
                    // The result and image list are created if missing, and the photo is appended
                    // to the standard's own images.
                    TaskCheckResult taskCheckResult = task.getTask_check_result();
                    if (taskCheckResult == null) {
                        taskCheckResult = new TaskCheckResult();
                        task.setTask_check_result(taskCheckResult);
                    }
                    mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
                    if (taskCheckResult.getImage() == null) {
                        taskCheckResult.setImage(new ArrayList<>());
                    }
                    takePhoto(taskCheckResult.getImage().size());
                } else if (Objects.equals(getString(R.string.task_action_add_staff), item)) {
                    // The label ids are collected into a set, so a label listed twice is passed to
                    // AddStaffActivity once.
                    Set<String> labelIds = new HashSet<>();
                    for (TaskLabel taskLabel : task.getTask_label()) {
                        labelIds.add(taskLabel.getId());
                    }
                    ArrayList<String> otherMember = new ArrayList<>();
                    if (task.getOther_member() != null) {
                        for (String s : task.getOther_member()) {
                            otherMember.add(s);
                        }
                    }
                    startActivity(AddStaffActivity.buildIntent(TaskHandleOfflineActivity.this,
                            mProjectId, new ArrayList<>(labelIds), otherMember, 3));

                } else if (Objects.equals(getString(R.string.task_operating_standards), item)) {
                    // The answer is shown by the standard-detail observer in initData.
                    mViewModel.getStandardDetail(task.getId());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showOperatingStandardsDialog(String content) {
        new CustomDialog.Builder(this)
                .titleRes(R.string.task_operating_standards)
                .messageText(content)
                .button2Res(R.string.close)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Menu for one existing photo, chosen by index: 0 views the original, 1 retakes into the same
     * slot so the new photo replaces it, and 2 asks before removing it. The last parameter hides
     * the field of the same name.
     */
    private void showDealPhotoDialog(List<TaskImage> images, int position, int mCurrentItemPosition) {
        String[] items = new String[]{getString(R.string.task_check_original_photo), getString(R.string.task_take_photo_again),
                getString(R.string.task_remove_photo)};
        BottomMenuDialog dealPhotoDialog = new BottomMenuDialog(TaskHandleOfflineActivity.this, items);
        dealPhotoDialog.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        // 查看原图
                        startActivity(PictureActivity.buildIntent(TaskHandleOfflineActivity.this, images.get(position).getLoadResource()));
                        dealPhotoDialog.dismiss();
                        break;
                    case 1:
                        // 再拍一张
                        takePhoto(position);
                        dealPhotoDialog.dismiss();
                        break;
                    case 2:
                        // 移除照片
                        showRemoveImageDialog(dealPhotoDialog, images, position, mCurrentItemPosition);
                        break;
                    default:
                        break;
                }
            }
        });
        dealPhotoDialog.show();
    }

    /**
     * 移除图片
     */
    private void showRemoveImageDialog(BottomMenuDialog dealPhotoDialog, List<TaskImage> images, int position, int mCurrentItemPosition) {
        new CustomDialog.Builder(TaskHandleOfflineActivity.this)
                .messageText("是否确认移除照片？")
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // Removes the photo from the list that was passed in and, for item photos,
                        // deletes its local file if it has a path.
                        TaskImage taskImage = images.remove(position);
                        if (mTakePhotoSponsor != TAKE_PHOTO_SPONSOR_DIALOG && !TextUtils.isEmpty(taskImage.getPath())) {
                            FileUtil.delete(new File(taskImage.getPath()));
                        }

                        // A dialog photo only needs the thumbnails redrawn; a row photo also
                        // updates the device, may downgrade the result and saves.
                        if (mTakePhotoSponsor == TAKE_PHOTO_SPONSOR_DIALOG) {
                            showErrorDialogImageList();
                        } else {
                            TaskDetail tt = mAdapter.getItem(mCurrentItemPosition);
                            // The end time is refreshed only when work on the device has already
                            // been recorded.
                            if (!TextUtils.isEmpty(tt.getReal_work_end_time())) {
                                tt.setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                            }
                            if (tt.getStandard_list() != null) {
                                if (dealStandard.getTask_check_result().getImage() != null && dealStandard.getTask_check_result().getImage().contains(taskImage)) {
                                    dealStandard.getTask_check_result().getImage().remove(taskImage);
                                }
                                //结果的值要变
                                if (dealStandard.getTask_check_result().getCheck_result() == 2 && dealStandard.getIs_upload_image() == 1 && (dealStandard.getTask_check_result().getImage() == null || dealStandard.getTask_check_result().getImage().size() == 0)) {
                                    dealStandard.getTask_check_result().setCheck_result(3);
                                    if (standarids.contains(dealStandard.getTask_info_id())) {//条目id
                                        standarids.remove(dealStandard.getTask_info_id());//把已选的id也要减一
                                    }
                                }
                                //结果的值要变
                                if (dealStandard.getTask_check_result().getCheck_result() == 1 && dealStandard.getMust_upload_image() == 1 && (dealStandard.getTask_check_result().getImage() == null || dealStandard.getTask_check_result().getImage().size() == 0)) {
                                    dealStandard.getTask_check_result().setCheck_result(3);
                                    if (standarids.contains(dealStandard.getTask_info_id())) {//条目id
                                        standarids.remove(dealStandard.getTask_info_id());//把已选的id也要减一
                                    }
                                }
                            }
                            setCommitText();
                            mAdapter.notifyChildAdapterOne(dealStandard);
                            saveHandleResult(tt);
                        }
                        dialog.dismiss();
                        dealPhotoDialog.dismiss();
                    }
                })
                .build()
                .show();
    }


    private void dealCapture() {
        // Does nothing if no capture file was prepared.
        if (mTakePhotoImage != null) {
            showLoading();
            String pictureTime = ImageLoaderUtil.readPictureTime(mTakePhotoImage.getAbsolutePath());
            // Without capture time metadata, fixed fallback text is stamped instead.
            if (TextUtils.isEmpty(pictureTime)) {
                pictureTime = "未获取到拍摄时间";
            }
            UserInfo userInfo = UserInfo.getCurrentUserInfo();
            TaskDetail task = mAdapter.getItem(mCurrentItemPosition);
            String waterMarkText = "";
            // The watermark is "name  phone time" only when a user is logged in and the current
            // device exists; otherwise an empty text is passed.
            if (userInfo != null && task != null) {
                waterMarkText = userInfo.getName() + "  " +
                        userInfo.getPhone() + " " + pictureTime;
            }

            ImageLoaderUtil.addWaterMark(this, mTakePhotoImage, waterMarkText, new OnResponseCallback<String>() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    cancelLoading();
                }

                @Override
                public void onSuccess(String path) {
                    cancelLoading();
                    // The image is built from the capture file's own path and name, not from the
                    // path the callback passes in.
                    TaskImage taskImage = new TaskImage(mTakePhotoImage.getAbsolutePath(), mTakePhotoImage.getName());
                    showImage(taskImage);
                }
            });
        }
    }

    private void showImage(TaskImage taskImage) {
        // Where the photo goes depends on who started the capture. For example, with 2 images and
        // slot 1 the photo replaces the second image; with slot 2 it is appended.
        if (mTakePhotoSponsor == TAKE_PHOTO_SPONSOR_DIALOG) {
            // 正常或异常的拍照
            if (mDialogErrorImageList.size() > mCurrentPhotoPosition) {
                mDialogErrorImageList.set(mCurrentPhotoPosition, taskImage);
            } else {
                mDialogErrorImageList.add(taskImage);
            }
            showErrorDialogImageList();
        } else {
            // A row capture updates dealStandard's images, creating the list if needed, then
            // updates the cache, refreshes the row and saves the device.
            TaskCheckResult taskCheckResult = dealStandard.getTask_check_result();
            if (taskCheckResult == null) {
                taskCheckResult = new TaskCheckResult();
            }
            List<TaskImage> checkImages = taskCheckResult.getImage();
            if (checkImages == null) {
                checkImages = new ArrayList<>();
            }
            if (checkImages.size() > mCurrentPhotoPosition) {
                checkImages.set(mCurrentPhotoPosition, taskImage);
            } else {
                checkImages.add(taskImage);
            }
            taskCheckResult.setImage(checkImages);
            TaskDetail tt = updataCashData(dealStandard);
            mAdapter.notifyChildAdapterOne(dealStandard);//检点状态改完需要马上作出回顾.(拍摄照)
            saveHandleResult(tt);
        }
    }


    private void saveHandleResult(TaskDetail taskDetail) {
        // Saves one device's current state through the task view model; the list is submitted only
        // in commitHandleResult.
        mViewModel.updateTask(taskDetail);
    }

    /**
     * 更新缓存中对应设备的检点条目，并刷新设备任务状态
     */
    private TaskDetail updataCashData(Standard standard) {
        // Finds the standard's device, stamps its start time once and its end time now, and puts
        // the edited standard object into the device's list at the index of the entry with the
        // same task_info_id. The standard's done time uses a format with milliseconds and a zone.
        TaskDetail detail = null;
        for (int i1 = 0; i1 < mTaskDeviceList.size(); i1++) {
            if (mTaskDeviceList.get(i1).getDevice_id().equals(standard.getDevice_id())) {
                detail = mTaskDeviceList.get(i1);
                if (detail.getReal_work_start_time() == null || detail.getReal_work_start_time().equals("")) {
                    detail.setReal_work_start_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                }
                mTaskDeviceList.get(i1).setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                for (int i = 0; i < detail.getStandard_list().size(); i++) {
                    if (standard.getTask_info_id().equals(detail.getStandard_list().get(i).getTask_info_id())) {
                        if (standard.getWork_sart_time() == null || standard.getWork_sart_time().equals("")) {
                            standard.setWork_sart_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                        }
                        standard.setWork_done_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z));
                        mTaskDeviceList.get(i1).getStandard_list().remove(i);
                        mTaskDeviceList.get(i1).getStandard_list().add(i, standard);
                        break;
                    }
                }
                break;
            }
        }
        // Device status follows the overall count: 4 when every standard is done, 3 when a total
        // is known but not reached, 2 otherwise. For example, alltask 6 with 6 ids gives 4, with 2
        // ids gives 3, and -1 gives 2. The standard's device must be in mTaskDeviceList, since
        // detail is used after the loop.
        if (standarids.size() == alltask) {
            detail.setStatus(4);
        } else if (alltask > 0) {
            detail.setStatus(3);
        } else {
            detail.setStatus(2);
        }
        return detail;
    }

    public void onRefresh() {
        // Loads the devices of this project and task collection; the result arrives in the list
        // observer.
        mViewModel.getTaskDetailListOffline(mProjectId, taskCollectNo);
    }

    @Override
    protected void onDestroy() {
        // Both registrations made at creation are removed before the activity is torn down.
        EventBus.getDefault().unregister(this);
        if (mNetworkConnectChangedReceiver != null) {
            unregisterReceiver(mNetworkConnectChangedReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Leaving with back keeps the RESULT_OK set at creation.
            finish();
        } else if (id == R.id.btn_next_step) {
            commitHandleResult();
        }
    }

    /**
     * Runs on the posting thread (EventBus's default mode). It points the current device at the
     * event's standard and starts an abnormal check.
     */
    @Subscribe
    public void onInputValueAbnormalEvent(InputValueAbnormalEvent event) {
        mCurrentItemPosition = getTaskDetailPosition(event.task.getDevice_id());
        handleError(event.task);
    }

    @Subscribe
    public void onInputValueClearEvent(InputValueClearEvent event) {
        mCurrentItemPosition = getTaskDetailPosition(event.task.getDevice_id());
        // Clears the standard's result, removes its id from the finished set and saves.
        clearCheckResult(event.task);

    }

    @Subscribe
    public void onInputValueNormalEvent(InputValueNormalEvent event) {
        mCurrentItemPosition = getTaskDetailPosition(event.task.getDevice_id());
        // 检点正常
        if (event.task.getMust_upload_image() == 1) {
            showHandleDialog(event.task, null, false);
        } else {
            setNormalCheckResult(event.task, null, null);
        }

    }

    @Subscribe
    public void onDownloadImageEvent(DownloadTaskImageEvent event) {
        // Hands the standard and image id to the view model's downloadImage.
        mViewModel.downloadImage(event.task, event.imageId);
    }

    @Subscribe
    public void onAddStaffEvent(AddStaffEvent event) {
        TaskDetail task = mAdapter.getItem(mCurrentItemPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only the network event is forced onto the main thread, since it changes views; the
        // commit check relies on this visibility.
        if (event.isNetworkConnected) {//用于网络切换时做一些事情
            getDataBinding().tvNetworkError.setVisibility(View.GONE);
        } else {
            getDataBinding().tvNetworkError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(Standard task, View childView, int position) {
        // The standard is stored for later photo callbacks, and the result is created if missing
        // so the checks below can read check_result.
        dealStandard = task;
        mCurrentItemPosition = getTaskDetailPosition(task.getDevice_id());
        TaskCheckResult taskCheckResult = task.getTask_check_result();
        if (taskCheckResult == null) {//任务状态
            taskCheckResult = new TaskCheckResult();
            task.setTask_check_result(taskCheckResult);
        }

        int i = childView.getId();
        if (i == R.id.itemtaskdetailinfo_imv_more) {
            showTaskMoreActionDialog(task);
        } else if (i == R.id.itemtaskdetailinfo_tv_abnormal) {
            handleError(task);
        } else if (i == R.id.itemtaskdetailinfo_tv_normal) {
            // Tapping normal on an abnormal result asks before clearing it; on a result that is
            // already normal (1) nothing happens; otherwise it follows the same photo rule as a
            // normal event.
            if (taskCheckResult.getCheck_result() == 2) {
                // 异常 --> 正常 清空异常和异常图片集合
                showClearErrorInfoDialog(task);
            } else if (taskCheckResult.getCheck_result() != 1) {
                // 未检点 --> 正常
                if (task.getMust_upload_image() == 1) {
                    showHandleDialog(task, null, false);
                } else {
                    setNormalCheckResult(task, null, null);
                }
            }
        } else if (i == R.id.itemtaskdetailinfo_iv_photo_1) {
            // The three thumbnails map to image slots 0 to 2, and the photo menu works directly on
            // the standard's own image list.
            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
            showDealPhotoDialog(taskCheckResult.getImage(), 0, position);
        } else if (i == R.id.itemtaskdetailinfo_iv_photo_2) {
            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
            showDealPhotoDialog(taskCheckResult.getImage(), 1, position);
        } else if (i == R.id.itemtaskdetailinfo_iv_photo_3) {
            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
            showDealPhotoDialog(taskCheckResult.getImage(), 2, position);
        } else if (i == R.id.itemtaskdetailinfo_iv_add) {
            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
            // A new row photo is appended after the existing ones.
            takePhoto(taskCheckResult.getImage().size());
        }
    }

    /**
     * Clicks on the row itself are ignored; only the child views act.
     */
    @Override
    public void onItemClick(Standard taskDetail,int position) {
    }

    /**
     * 异常时点击正常 清空异常和异常图片集合
     */
    private void showClearErrorInfoDialog(Standard task) {
        new CustomDialog.Builder(TaskHandleOfflineActivity.this)
                .messageRes(R.string.task_clear_error_info)
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // After the result is cleared in the view model, the standard follows the
                        // same normal path as a fresh check: the photo dialog if images are
                        // required, otherwise a direct normal result.
                        mTaskHandleViewModel.clearTaskCheckResult(task.getTask_check_result());
                        if (task.getMust_upload_image() == 1) {
                            // 弹出图片确认框
                            showHandleDialog(task, null, false);
                        } else {
                            // 不需要保存图片直接结果记为正常
                            setNormalCheckResult(task, null, null);
                        }
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

}
