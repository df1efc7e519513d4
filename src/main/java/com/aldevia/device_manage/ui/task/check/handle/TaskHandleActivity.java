/*
 * Runs the per-space inspection screen: it loads a list of TaskDetail devices, each holding
 * Standard check items, and lets the user mark each item normal or abnormal with photos, a remark
 * and a fault reason, then submits the whole list online or saves it for later. Item clicks and
 * EventBus input events lead into a bottom dialog, mHandleErrorDialog, whose steps are reason,
 * then remark and images. The chosen values are written into the Standard, merged back into
 * mTaskDeviceList by updataCashData and stored through the view model's updateTask. The set
 * standarids counts processed items and is compared with alltask to allow submitting and to pick
 * each device's status. Camera capture runs through a runtime permission, a file-provider URI and
 * onActivityResult, and mTakePhotoSponsor routes the photo either to the dialog's image list or to
 * the item's own result.
 */
package com.aldevia.device_manage.ui.task.check.handle;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.google.gson.Gson;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ActivityTaskHandleBinding;
import com.aldevia.device_manage.databinding.DialogHandleErrorBinding;
import com.aldevia.device_manage.databinding.ItemSingleChoiceBinding;
import com.aldevia.device_manage.databinding.ItemTaskCheckInitMoreBinding;
import com.aldevia.device_manage.event.AddStaffEvent;
import com.aldevia.device_manage.event.DownloadTaskImageEvent;
import com.aldevia.device_manage.event.InputValueAbnormalEvent;
import com.aldevia.device_manage.event.InputValueClearEvent;
import com.aldevia.device_manage.event.InputValueNormalEvent;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.interfaces.ISingleChoiceData;
import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.network.BaseConstant;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.FaultReasonConverter;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.FaultReason;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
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
import com.aldevia.device_manage.ui.task.check.assign.AssignStaffActivity;
import com.aldevia.device_manage.ui.task.check.handle.adapter.TaskDetailHandleAdapter;
import com.aldevia.device_manage.ui.task.check.init.adapter.TaskCheckInitMoreAdapter;
import com.aldevia.device_manage.ui.task.model.SpaceScanRecord;
import com.aldevia.device_manage.ui.task.model.Staff;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.CloneUtil;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.utils.ImageLoaderUtil;
import com.aldevia.device_manage.utils.ImagePickHelper;
import com.aldevia.device_manage.utils.NetworkUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.vm.task.TaskHandleViewModel;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.widgets.BottomMenuDialog;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.CommonPopupWindow;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import app.util.LoadingDialogHelper;
import app.util.NetworkUtils2;
import app.util.PermissionHintHelper;
import app.util.RequestBuilder2;
import app.util.ToastHelper;

import dialog2.StyledConfirmDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

/**
 * 说明：任务处理
 */
@Route(path = "/device_manage/task_manage/task_process")
public class TaskHandleActivity extends BaseDataBoundActivity<ActivityTaskHandleBinding> implements View.OnClickListener, TaskDetailHandleAdapter.OnItemChildClickListener, TaskDetailHandleAdapter.OnItemClickListener {

    /**
     * Values for mTakePhotoSponsor: ITEM sends a new photo into dealStandard's saved result,
     * DIALOG sends it into mDialogErrorImageList, which the open handle dialog shows.
     */
    private static final int TAKE_PHOTO_SPONSOR_ITEM = 0;
    private static final int TAKE_PHOTO_SPONSOR_DIALOG = 1;
    private TaskDetailHandleAdapter mAdapter;
    private TaskManagerViewModel mViewModel;
    private TaskHandleViewModel mTaskHandleViewModel;
    private DialogHandleErrorBinding mDialogErrorBinding;
    private CommonPopupWindow mMoreWindow;
    /**
     * Working copy of the images in the handle dialog; it is cleared each time the dialog opens
     * and copied into the check result on confirm, so later clearing does not touch a saved
     * result.
     */
    private final List<TaskImage> mDialogErrorImageList = new ArrayList<>();
    /**
     * The Standard the user last acted on; item clicks and handleError set it, and the
     * fault-reason observer, showImage and the photo-removal dialog read it later, after the
     * asynchronous steps in between.
     */
    private Standard dealStandard;
    private File mTakePhotoImage;
    /**
     * The one list shared with the adapter and the view model: results are merged into it by
     * updataCashData, and it is what submitTask and updateTasks receive.
     */
    private List<TaskDetail> mTaskDeviceList = new ArrayList<>();
    private CocoaDialog mHandleErrorDialog;
    private String mProjectId;
    private String mProjectName;
    private String mDeviceId;
    private String mSpaceName;
    private String taskCollectNo;
    private String stringExtra;
    /**
     * Adapter index of the device being handled, found from the device id; dealCapture and the
     * offline branch of handleError read it.
     */
    private int mCurrentItemPosition = 0;
    private int mTakePhotoSponsor;
    /**
     * Slot the next photo fills: an index below the list size replaces that image, the size itself
     * appends. It is stored before the permission check so the permission callback can retake into
     * the same slot.
     */
    private int mCurrentPhotoPosition = 0;
    private int mScanCodeFailedCount = 0;
    //是否已处理过设备是否有当前任务
    private boolean hasDealDeviceHasTask = false;
    /**
     * Filled by ARouter injection from a routed launch; when set, it replaces the intent extras as
     * the source of project id, collect number and space name.
     */
    @Autowired(name = "payload")
    public String payload;

    /**
     * Smallest launch form; it carries no device id, labels or from-type, so the screen opens
     * editable and without the completed-task menu entries.
     */
    public static Intent buildIntent(Context context, String projectId, String projectName, String collectNo, String spaceName) {
        final Intent intent = new Intent(context, TaskHandleActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("TASK_COLLECTNO", collectNo);
        intent.putExtra("SPACE_NAME", spaceName);
        return intent;
    }

    public static final int SINGLE_ADD_STAF = 1;
    public static final int ALL_ADD_STAF = 2;

    /**
     * Adds DEVICE_ID only when given; a present id makes dealDeviceHasTask check after loading
     * that the scanned device has a task in this list.
     */
    public static Intent buildIntent(Context context, String projectId, String projectName, String collectNo, String spaceName, String deviceId) {
        final Intent intent = new Intent(context, TaskHandleActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("TASK_COLLECTNO", collectNo);
        intent.putExtra("SPACE_NAME", spaceName);
        if (deviceId != null) {
            intent.putExtra("DEVICE_ID", deviceId);
        }
        return intent;
    }
    /**
     * Carries the receiver id, which decides whether the add-staff menu entry appears, and
     * FROM_TYPE, where "completed" makes the screen read-only until edit is chosen.
     */
    public static Intent buildIntent(Context context, String projectId, String projectName,String task_recieve_by, String collectNo, String spaceName,List<TaskLabel> spaceObject,String fromtype) {
        final Intent intent = new Intent(context, TaskHandleActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("task_recieve_by", task_recieve_by);
        intent.putExtra("TASK_COLLECTNO", collectNo);
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("FROM_TYPE", fromtype);
        intent.putExtra("SPACE_OBJECT", (Serializable) spaceObject);
        return intent;
    }

    /**
     * Same as the previous form plus IS_FROM_TASK_CENTER, which makes commitHandleResult submit
     * online even without network and makes the offline tip return to the task classify screen.
     */
    public static Intent buildIntent(Context context, String projectId, String projectName,String task_recieve_by, String collectNo, String spaceName,List<TaskLabel> spaceObject,String fromtype,boolean isFromTaskCenter) {
        final Intent intent = new Intent(context, TaskHandleActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("task_recieve_by", task_recieve_by);
        intent.putExtra("TASK_COLLECTNO", collectNo);
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("SPACE_OBJECT", (Serializable) spaceObject);
        intent.putExtra("FROM_TYPE", fromtype);
        intent.putExtra("IS_FROM_TASK_CENTER", isFromTaskCenter);
        return intent;
    }

    @Override
    protected void onDataBindingCreated(final ActivityTaskHandleBinding dataBinding) {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // input, image and staff events only while this screen exists.
        EventBus.getDefault().register(this);
        // Injection must run before payload is read below, or a routed launch would fall through
        // to the intent-extra branch.
        ARouter.getInstance().inject(this);
        if (payload != null) {
            try {
                // JSONObject.getString throws when a key is missing; the catch only logs, so
                // fields read before the missing key keep their values and later ones stay null.
                JSONObject jsonObject = new JSONObject(payload);
                mProjectId = jsonObject.getString("project_id");
                taskCollectNo = jsonObject.getString("task_collectno");
                mSpaceName = jsonObject.getString("space_name");
            } catch (JSONException e) {
                Log.e("error", e.toString());
            }
        } else {
            // Only this branch reads device id, from-type, labels and the task-center flag, so a
            // routed launch leaves them at their defaults and stays editable.
            mProjectId = getIntent().getStringExtra("PROJECT_ID");
            taskCollectNo = getIntent().getStringExtra("TASK_COLLECTNO");
            mSpaceName = getIntent().getStringExtra("SPACE_NAME");
            mDeviceId = getIntent().getStringExtra("DEVICE_ID");
            fromtype = getIntent().getStringExtra("FROM_TYPE");
            taskLabels = (List<TaskLabel>) getIntent().getSerializableExtra("SPACE_OBJECT");
            isFromTaskCenter = getIntent().getBooleanExtra("IS_FROM_TASK_CENTER", false);
            // A completed task opens read-only; onItemChildClick ignores item taps until the edit
            // menu entry sets isEditable back to true.
            if (!TextUtils.isEmpty(fromtype)) if ("completed".equals(fromtype)) isEditable = false;
        }

        // Read from the intent on both launch paths, so a routed launch gets null here and for
        // receiveBy.
        mProjectName = getIntent().getStringExtra("project_name");
        receiveBy = getIntent().getStringExtra("task_recieve_by");
        //处理流程引导遮罩问题，如果已经点击过蒙版直接移除
        boolean showClickGuide = SharedPreferencesUtil.getInstance("guide_show").queryBooleanValue("guide_show_click");
        if (showClickGuide) {
            dataBinding.taskhandleLinGuide.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(fromtype)) if ("completed".equals(fromtype))
            dataBinding.taskhandleLinGuide.setVisibility(View.VISIBLE);
        dataBinding.taskhandleBtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Persists the dismissal in the "guide_show" preferences so later visits hide the
                // mask at once.
                SharedPreferencesUtil.getInstance("guide_show").keepShared("guide_show_click", true);
                dataBinding.taskhandleLinGuide.setVisibility(View.GONE);
            }
        });
        dataBinding.titleBar.tvTitle.setText(mSpaceName == null ? "" : mSpaceName);
        dataBinding.titleBar.ivBack.setOnClickListener(this);
        Log.e("######11111", "" + BaseConstant.isManager);

        // Builds the top-right menu: assign for managers, edit for completed tasks, and add staff
        // only when editable and the logged-in member id equals the task receiver. A completed
        // task starts not editable, so it never gets add staff here.
        if (BaseConstant.isManager == true) itemList.add(getString(R.string.task_assignthis_task));
        if ("completed".equals(fromtype))
            itemList.add(getString(R.string.task_transfer_task_edit));
        if (isEditable && UserManager.getInstance() != null && !TextUtils.isEmpty(UserManager.getInstance().getMid()) && UserManager.getInstance().getMid().equals(receiveBy)) {
            itemList.add(getString(R.string.task_add_staff));
        }
        // With no entries the menu icon is hidden, so showMoreWindow is only reachable with at
        // least one item.
        dataBinding.titleBar.ivRight.setVisibility(itemList.size() > 0 ? View.VISIBLE : View.GONE);
        dataBinding.titleBar.ivRight.setOnClickListener(this);
        dataBinding.taskhandleRvTask.setLayoutManager(new LinearLayoutManager(this));
        // Item taps arrive in onItemChildClick; the list decoration adds no left or right spacing
        // and a vertical gap of 10 dp converted to pixels.
        mAdapter = new TaskDetailHandleAdapter(this, true, false);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        dataBinding.taskhandleRvTask.setAdapter(mAdapter);
        dataBinding.taskhandleRvTask.addItemDecoration(new TaskCheckItemDecoration(DisplayUtils.dip2px(0), DisplayUtils.dip2px(10)));
        dataBinding.btnNextStep.setOnClickListener(this);

        // Registers two empty-view states by numeric key; the load observers later switch to one
        // of these keys, so the keys here and there must match. Tapping the registered view
        // reloads through onRefresh.
        dataBinding.layoutEmptyView
                .addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1).setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
            @Override
            public void onViewClick(View item, int state, int action) {
                onRefresh();
            }
        });
        //设置Result值，用于A activity启动B activity后
        setResult(RESULT_OK);
    }

    /**
     * 刷新
     */
    public void onRefresh() {
        // Relies on mViewModel created in initData; the result arrives in the
        // getTaskDetailListResult observer, which rebuilds the list and standarids.
        mViewModel.getTaskDetailList(mProjectId, taskCollectNo, true);
    }

    /**
     * 根据设备 id 获取任务在列表中的位置
     */
    public int getTaskDetailPosition(String device_id) {

        // Returns the adapter index of the device with this id; callers store it in
        // mCurrentItemPosition.
        return mAdapter.getPosition(device_id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 16 comes from requestCapturePermission; the photo is retaken only when both
        // requested permissions, storage and camera, were granted, in that order.
        switch (requestCode) {
            case 16:
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto(mCurrentPhotoPosition);
                } else {
                    showPermissionDeniedDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示没有授权的提示
     */
    private void showPermissionDeniedDialog() {
        // Button 1 only closes; button 2 opens the system app-details settings page for this
        // package so the user can grant the camera permission by hand.
        new CustomDialog.Builder(this).messageRes(R.string.error_need_camera_permission).button1Res(R.string.cancel).button2Res(R.string.go_to_open)
                .button1ClickListener(null)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // NEW_TASK lets the settings page open as its own task rather than inside
                        // this screen's stack.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).build().show();
    }

    /**
     * Task_info_id values of processed check items; a set so repeated marking counts once.
     * Submitting needs its size to equal alltask, and items absent from it are flagged as undone.
     */
    private Set<String> standarids = new HashSet<>();//已经处理过的项

    @Override
    protected void initData() {
        // Both view models are scoped to this activity, so they survive configuration changes and
        // their LiveData is observed with this lifecycle.
        ViewModelProvider provider = new ViewModelProvider(this);
        mViewModel = provider.get(TaskManagerViewModel.class);
        mTaskHandleViewModel = provider.get(TaskHandleViewModel.class);
//        获取任务详情列表
        mViewModel.getTaskDetailListResult().observe(this, new Observer<ApiResponse<List<TaskDetail>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskDetail>> response) {
                // Only FAILED and SUCCESS are handled; a loading state changes nothing on screen.
                switch (response.state) {
                    case FAILED:
                        showToast(response.message);
                        // The reload state is shown only with an empty list, so a failed refresh
                        // keeps already loaded data visible.
                        if (mAdapter.getItemCount() == 0) {
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        break;
                    case SUCCESS:
                        if (response.data != null) {
                            // Sums each device's needdone, skipping negatives, to get the count of
                            // items to process; for needdone 2, -1 and 3 the total is 5.
                            int alldoenetasks = 0;
                            for (TaskDetail taskDetail : response.data) {
                                if (taskDetail.getNeeddone() >= 0) {
                                    alldoenetasks += taskDetail.getNeeddone();
                                }
                                // Ids already done on the server count as processed from the
                                // start, so submitting only needs the remaining items.
                                if (taskDetail.getDoneids() != null) {
                                    standarids.addAll(taskDetail.getDoneids());
                                }
                                List<Standard> standards = taskDetail.getStandard_list();
                                if (standards != null && !standards.isEmpty()) {
                                    for (Standard standard : standards) {
                                        if (standard != null) {
                                            // Every loaded item starts flagged as done;
                                            // setUndoneTask later clears the flag on items missing
                                            // from standarids before the undone ones are
                                            // highlighted.
                                            standard.setHaveDone(true);
                                        }
                                    }
                                }
                            }
                            // A total of 0 leaves alltask at its previous value, starting at -1,
                            // so the size check in handleNextStep and updataCashData cannot match
                            // a fresh empty sum.
                            if (alldoenetasks > 0)
                                alltask = alldoenetasks;
                            // The list object stays the same and is refilled, so the adapter and
                            // the merge code keep pointing at the current data.
                            mTaskDeviceList.clear();
                            mTaskDeviceList.addAll(response.data);
                            mAdapter.setList(mTaskDeviceList);

                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                        }

                        // Runs for a null or empty payload and switches to the no-data key
                        // registered in onDataBindingCreated.
                        if (response.data == null || response.data.isEmpty()) {
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        }
                        // Called on every successful load, but the flag inside lets it act only on
                        // the first one.
                        dealDeviceHasTask();
                        break;
                    default:
                        break;
                }
            }
        });
        //离线保存处理结果
        mTaskHandleViewModel.updateTasksResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> response) {
                // Result of the offline save started by commitHandleResult; success opens the tip
                // dialog whose button finishes the screen.
                switch (response.state) {
                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        break;
                    case SUCCESS:
                        showOfflineDialogTips();
                        break;
                    default:
                        break;
                }
            }
        });
        //获取整合处理结果成功
        mTaskHandleViewModel.getHandleTaskResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> response) {
                // Result of the online submit; it closes the loading dialog opened by
                // commitHandleResult on both outcomes.
                switch (response.state) {
                    case FAILED:
                        LoadingDialogHelper.INSTANCE.dismissLoading();
                        showToast(response.message);
                        break;
                    case SUCCESS:
                        LoadingDialogHelper.INSTANCE.dismissLoading();
                        ToastHelper.INSTANCE.showToast(TaskHandleActivity.this, "提交成功", "success", true, 0);
                        // Sets OK for the caller, posts a refresh for other screens, opens the
                        // task classify screen and closes this one.
                        setResult(Activity.RESULT_OK);
                        EventBus.getDefault().post(new RefreshDataEvent(1));
                        startActivity(new Intent(TaskHandleActivity.this, TaskClassifyActivity.class));
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
//        异常原因数据
        mViewModel.getFaultReasonsResult().observe(this, new Observer<ApiResponse<List<FaultData>>>() {
            @Override
            public void onChanged(ApiResponse<List<FaultData>> response) {
                // Fault reasons requested by handleError arrive here, and success opens the handle
                // dialog for dealStandard.
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        // handleError marks the item processed before the reasons load, so a
                        // failed request takes the mark back unless the item already had a result
                        // of 1 or 2.
                        if (dealStandard != null && !hasRecordedResult(dealStandard)) {
                            standarids.remove(dealStandard.getTask_info_id());
                        }
                        break;
                    case SUCCESS:
                        cancelLoading();
                        boolean isNullTips = true;
                        // The dialog opens when reasons came back, when online, or when the
                        // offline knowledge base was downloaded; only offline with no reasons and
                        // no download does it show the no-cache dialog and stop.
                        if ((response.data != null && !response.data.isEmpty()) || com.aldevia.device_manage.utils.NetworkUtil.isNetworkConnected(TaskHandleActivity.this) || mViewModel.hasDownloadOfflineKnowledge()) {
                            isNullTips = false;
                        } else {
                            // 无网络且未下载离线知识库时提示无缓存
                            showNoKnowledgeCacheDialog();
                        }

                        if (isNullTips) {
                            break;
                        }

                        // An empty reason list is allowed; showHandleDialog then skips the reason
                        // step and goes straight to remark and images.
                        List<ISingleChoiceData> singleChoiceData = new ArrayList<>();

                        if (response.data != null) {
                            singleChoiceData.addAll(response.data);
                        }
                        showHandleDialog(dealStandard, singleChoiceData, true);
                        break;
                    default:
                        break;
                }
            }
        });
//        知识库数据显示
        mViewModel.getStandardDetailResult().observe(this, new Observer<ApiResponse<QuestionInfo>>() {
            @Override
            public void onChanged(ApiResponse<QuestionInfo> response) {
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
                        // The standard's content is HTML; Html.fromHtml turns it into plain text
                        // for the message dialog.
                        if (response.data != null && response.data.getContent() != null) {
                            showOperatingStandardsDialog(Html.fromHtml(response.data.getContent()).toString());
                        } else {
                            // A missing standard is told apart: offline without the downloaded
                            // knowledge base gets the no-cache dialog, otherwise a no-standard
                            // toast.
                            boolean online = com.aldevia.device_manage.utils.NetworkUtil.isNetworkConnected(TaskHandleActivity.this);
                            if (!online && !mViewModel.hasDownloadOfflineKnowledge()) {
                                showNoKnowledgeCacheDialog();
                            } else {
                                showToast(getString(R.string.task_no_standard));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
//        下载图片
        mViewModel.getDownloadImageResult().observe(this, new Observer<ApiResponse<Standard>>() {
            @Override
            public void onChanged(ApiResponse<Standard> standardApiResponse) {
                switch (standardApiResponse.state) {
                    case LOADING:
                        break;
                    case FAILED:
                        break;
                    case SUCCESS:
                        // Only success refreshes the one Standard that came back, so that item's
                        // row redraws with the downloaded image.
                        mAdapter.notifyChildAdapterOne(standardApiResponse.data);
                        break;
                    default:
                        break;
                }


            }
        });
//        扫码
        mTaskHandleViewModel.getGetScanRecordResult().observe(this, new Observer<SpaceScanRecord>() {
            @Override
            public void onChanged(SpaceScanRecord spaceScanRecord) {
                // Asks for a new scan when no record exists or the last scan is over one hour old,
                // that is 1000 × 60 × 60 = 3,600,000 ms.
                if (spaceScanRecord == null || (System.currentTimeMillis() - spaceScanRecord.getScanTime() > 1000 * 60 * 60)) {
                    //没有扫码记录或已超过一小时，重新扫码
                    goScanCode();
                }
            }
        });
        // Runs after every observer is attached, so the first list result is delivered to them.
        onRefresh();
    }

    /**
     * 去扫码
     */
    private void goScanCode() {
        // The scanner returns with request code 1001, handled in onActivityResult.
        startActivityForResult(ScanCodeActivity.buildIntent(this, getString(R.string.task_scan_to_start_task)), 1001);
    }

    private void commitHandleResult() {
        // Coming from the task center always submits online with a loading dialog; otherwise a
        // missing network saves the list locally through updateTasks and the success observer
        // shows the offline tip.
        if (isFromTaskCenter || NetworkUtils2.isNetworkConnected()) {
            LoadingDialogHelper.INSTANCE.showLoading(this, "提交中", false);
            mTaskHandleViewModel.submitTask(mProjectId, mTaskDeviceList);
        } else {
            mTaskHandleViewModel.updateTasks(mTaskDeviceList);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so a cancelled camera leaves mTakePhotoImage
        // without adding an image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 is treated as the camera return; the picture is read from the file
                // prepared in takePhoto.
                case 1:
                    dealCapture();
                    break;
                // Scanner result; the string under "data" is passed to
                // DeviceQrCode.parseDeviceQrCode, and a null intent or value is skipped.
                case 1001://开始任务的
                    if (data != null) {
                        String result = data.getStringExtra("data");
                        if (result != null) {
                            DeviceQrCode.parseDeviceQrCode(result);
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Compares each device's qrcode_no with mDeviceId; when none matches, a toast tells the user
     * the scanned device has no task here.
     */
    private void dealDeviceHasTask() {
        //扫码进入时检查该设备是否有当前任务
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
            // Set even when a match is found, so later refreshes never repeat the check.
            hasDealDeviceHasTask = true;
        }
    }

    /**
     * Stamps the captured file with a watermark and then routes it through showImage; the loading
     * dialog stays open until the watermark callback returns.
     */
    private void dealCapture() {
        if (mTakePhotoImage != null) {
            showLoading();
            String time = ImageLoaderUtil.readPictureTime(mTakePhotoImage.getAbsolutePath());
            if (TextUtils.isEmpty(time)) {
                time = "未获取到拍摄时间";
            }
            String watermart = "";
            UserInfo userInfo = UserInfo.getCurrentUserInfo();
            TaskDetail task = mAdapter.getItem(mCurrentItemPosition);
            if (userInfo != null && task != null) {
                // The watermark holds the user's name, phone and capture time read from the
                // picture; without a user or a task at mCurrentItemPosition it stays an empty
                // string.
                watermart = userInfo.getName() + "  " + userInfo.getPhone() + " " + time;
            }
            // On failure the image is dropped and only the loading dialog closes; on success the
            // same file path becomes a new TaskImage.
            ImageLoaderUtil.addWaterMark(this, mTakePhotoImage, watermart, new OnResponseCallback<String>() {
                @Override
                public void onFailed(int code, String message) {
                    cancelLoading();
                }

                @Override
                public void onSuccess(String s) {
                    cancelLoading();
                    showImage(new TaskImage(mTakePhotoImage.getAbsolutePath(), mTakePhotoImage.getName()));
                }
            });
        }
    }

    /**
     * 展示拍到的/选直到的图片
     */
    private void showImage(TaskImage taskImage) {
        // Dialog photos go only into mDialogErrorImageList and stay unsaved until the dialog is
        // confirmed; item photos are merged into dealStandard's result and stored at once.
        if (mTakePhotoSponsor == TAKE_PHOTO_SPONSOR_DIALOG) {
            if (mDialogErrorImageList.size() > mCurrentPhotoPosition) {
                mDialogErrorImageList.set(mCurrentPhotoPosition, taskImage);
            } else {
                mDialogErrorImageList.add(taskImage);
            }
            showErrorDialogImageList();
        } else {
            TaskCheckResult checkResult = dealStandard.getTask_check_result();
            if (checkResult == null) {
                checkResult = new TaskCheckResult();
            }
            List<TaskImage> taskImageList = checkResult.getImage();
            if (taskImageList == null) {
                taskImageList = new ArrayList<>();
            }
            // With three images and position 1 the second image is replaced; position 3 equals the
            // size and appends a fourth entry.
            if (taskImageList.size() > mCurrentPhotoPosition) {
                taskImageList.set(mCurrentPhotoPosition, taskImage);
            } else {
                taskImageList.add(taskImage);
            }
            checkResult.setImage(taskImageList);
            // Merge into mTaskDeviceList first, redraw the one item, then store the updated device
            // through the view model.
            TaskDetail TaskDetail = updataCashData(dealStandard);
            mAdapter.notifyChildAdapterOne(dealStandard);
            saveHandleResult(TaskDetail);
        }
    }

    /**
     * 清除错误原因
     */
    private void clearCheckResult(Standard standard) {
        // Drops the result entirely and removes the processed mark, so the item counts as undone
        // again and the status derived in updataCashData goes back down.
        standard.setTask_check_result(null);
        mAdapter.notifyChildAdapterOne(standard);
        if (standarids.contains(standard.getTask_info_id())) {
            standarids.remove(standard.getTask_info_id());
        }
        TaskDetail TaskDetail = updataCashData(standard);
        saveHandleResult(TaskDetail);

    }

    /**
     * True only for result codes 1 and 2, the codes written by setNormalCheckResult and
     * setAbnormalCheckResult; other codes such as 3 or -1 count as nothing recorded.
     */
    private boolean hasRecordedResult(Standard standard) {
        TaskCheckResult result = standard.getTask_check_result();
        return result != null && (result.getCheck_result() == 1 || result.getCheck_result() == 2);
    }

    /**
     * 请求拍照权限
     */
    private void requestCapturePermission() {
        // Runtime permissions exist only from Android 6 (M); below it the request cannot be made
        // here and the settings dialog is shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 16);
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * 拍摄照片
     *
     * @param currentPhotoPosition 当前照片位置
     */
    private void takePhoto(int currentPhotoPosition) {
        // Needs both storage and camera permission; without them it hides the permission hint
        // popup and requests them, and the result callback calls this method again with the same
        // slot.
        mCurrentPhotoPosition = currentPhotoPosition;
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkPermission(Manifest.permission.CAMERA)) {
            // The file is named from the current time in milliseconds, for example
            // 1700000000000.jpg, inside the app cache directory, so two captures do not share a
            // name.
            mTakePhotoImage = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(this));
            // From Android 7 (N) a file URI cannot be handed to the camera app, so a FileProvider
            // content URI with the authority package name plus ".fileProvider" is used; older
            // versions use Uri.fromFile.
            Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(TaskHandleActivity.this, DeviceManagerConfig.getInstance().getPackageName() + ".fileProvider", mTakePhotoImage) : Uri.fromFile(mTakePhotoImage);
            //这个方法会调到系统相机去拍照
            ImagePickHelper.startCapture(this,outputUri);
        } else {
            PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
            requestCapturePermission();
        }
    }

    /**
     * Rebuilds the dialog thumbnails from mDialogErrorImageList; the add button shows only while
     * fewer than 3 images exist.
     */
    private void showErrorDialogImageList() {
        mDialogErrorBinding.llImage.removeAllViews();
        for (int i = 0; i < mDialogErrorImageList.size(); i++) {
            TaskImage taskImage = mDialogErrorImageList.get(i);
            int finalI = i;
            // Each thumbnail is added in a one-shot layout listener that removes itself, because
            // its width is taken from the strip's height, which is known only after layout.
            mDialogErrorBinding.llImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mDialogErrorBinding.llImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ImageView mImageView = new ImageView(TaskHandleActivity.this);
                    // Width equal to the strip height gives square thumbnails, with a margin of
                    // size_6 between them.
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(mDialogErrorBinding.llImage.getHeight(), ViewGroup.LayoutParams.MATCH_PARENT);
                    mParams.setMarginEnd((int) getResources().getDimension(R.dimen.size_6));
                    mImageView.setLayoutParams(mParams);
                    ImageLoaderUtil.loadCenterCropCornerImage(taskImage.getLoadResource(), null, mImageView);
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClickTracker.onClick(view);
                            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_DIALOG;
                            // finalI keeps this thumbnail's index so the photo menu acts on the
                            // right slot.
                            showDealPhotoDialog(mDialogErrorImageList, finalI, mCurrentItemPosition);
                        }
                    });
                    mDialogErrorBinding.llImage.addView(mImageView);
                }
            });

        }
        mDialogErrorBinding.ivAdd.setVisibility(mDialogErrorImageList.size() < 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示处理照片对话框
     *
     * @param imageList           图片列表
     * @param photoPosition       照片位置
     * @param taskdetailadPosition 任务处理位置
     */
    private void showDealPhotoDialog(List<TaskImage> imageList, int photoPosition, int taskdetailadPosition) {
        // Menu index 0 opens the full picture, 1 retakes into the same slot, 2 asks before
        // removing; the caller sets mTakePhotoSponsor first, which decides where the retake and
        // removal apply.
        String[] menu = {getString(R.string.task_check_original_photo), getString(R.string.task_take_photo_again), getString(R.string.task_remove_photo)};
        BottomMenuDialog dialog = new BottomMenuDialog(this, menu);
        dialog.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                switch (position) {
                    case 0:
                        startActivity(PictureActivity.buildIntent(TaskHandleActivity.this, imageList.get(photoPosition).getLoadResource()));
                        dialog.dismiss();
                        break;
                    case 1:
                        takePhoto(photoPosition);
                        dialog.dismiss();
                        break;
                    case 2:
                        // The bottom menu stays open until the removal is confirmed; the confirm
                        // handler closes both dialogs.
                        showRemoveImageDialog(dialog, imageList, photoPosition, taskdetailadPosition);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示移除图片对话框
     *
     * @param imageList           图片列表
     * @param photoPosition       照片位置
     * @param taskdetailadPosition 任务处理位置
     */
    private void showRemoveImageDialog(BottomMenuDialog mDialog, List<TaskImage> imageList, int photoPosition, int taskdetailadPosition) {
        // Removes from the given list after a range check; only item photos with a local path also
        // have their file deleted, while dialog photos just redraw the strip.
        new CustomDialog.Builder(this).messageText("是否确认移除照片？").button1Res(R.string.cancel).button2Res(R.string.ensure).button2ClickListener(new CocoaDialogAction.OnClickListener() {
            @Override
            public void onClick(CocoaDialog dialog) {
                // The position is checked against the list before removing. An item photo's file is
                // deleted only when it has a local path.
                if (imageList != null && photoPosition >= 0 && photoPosition < imageList.size()) {
                    TaskImage image = imageList.remove(photoPosition);
                    // Dialog photos are not deleted from storage here.
                    if (mTakePhotoSponsor != TAKE_PHOTO_SPONSOR_DIALOG && !TextUtils.isEmpty(image.getPath())) {
                        FileUtil.delete(new File(image.getPath()));
                    }
                    if (mTakePhotoSponsor == TAKE_PHOTO_SPONSOR_DIALOG) {
                        showErrorDialogImageList();
                    } else {
                        // The row comes from the adapter at the given index; an end time already
                        // set is moved to now, an empty one stays empty.
                        TaskDetail TaskDetail = mAdapter.getItem(taskdetailadPosition);
                        if (!TextUtils.isEmpty(TaskDetail.getReal_work_end_time())) {
                            TaskDetail.setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                        }
                        if (TaskDetail.getStandard_list() != null) {
                            if (dealStandard.getTask_check_result().getImage() != null && dealStandard.getTask_check_result().getImage().contains(image)) {
                                dealStandard.getTask_check_result().getImage().remove(image);
                            }
                            // An abnormal result that needs images and has none left drops to code
                            // 3 and loses its processed mark.
                            if (dealStandard.getTask_check_result().getCheck_result() == 2 && dealStandard.getIs_upload_image() == 1 && (dealStandard.getTask_check_result().getImage() == null || dealStandard.getTask_check_result().getImage().size() == 0)) {
                                dealStandard.getTask_check_result().setCheck_result(3);
                                if (standarids.contains(dealStandard.getTask_info_id())) {
                                    standarids.remove(dealStandard.getTask_info_id());
                                }
                            }
                            // Same for a normal result whose images are mandatory: removing the
                            // last photo demotes it to code 3 and unmarks the item.
                            if (dealStandard.getTask_check_result().getCheck_result() == 1 && dealStandard.getMust_upload_image() == 1 && (dealStandard.getTask_check_result().getImage() == null || dealStandard.getTask_check_result().getImage().size() == 0)) {
                                dealStandard.getTask_check_result().setCheck_result(3);
                                if (standarids.contains(dealStandard.getTask_info_id())) {
                                    standarids.remove(dealStandard.getTask_info_id());
                                }
                            }
                            // With no images left the fault remark is also cleared.
                            if (dealStandard.getTask_check_result() != null && (dealStandard.getTask_check_result().getImage() == null || dealStandard.getTask_check_result().getImage().isEmpty())) {
                                dealStandard.getTask_check_result().setFault_remark("");
                            }
                        }
                        mAdapter.notifyChildAdapterOne(dealStandard);
                        saveHandleResult(TaskDetail);
                    }
                }
                dialog.dismiss();
                mDialog.dismiss();
            }
        }).build().show();
    }

    /**
     * 显示处理对话框
     */
    private void showHandleDialog(Standard task, List<ISingleChoiceData> data, boolean isAbnormal) {
        // Returns when the dialog is already showing, so repeated taps or events do not stack
        // dialogs over the shared mDialogErrorBinding.
        if (mHandleErrorDialog != null && mHandleErrorDialog.isShowing()) {
            return;
        }
        // Deep copy taken before any change; the cancel button of the completion dialog restores
        // the item from it.
        mTempTask = CloneUtil.deepCopy(task);
        mDialogErrorImageList.clear();
        mDialogErrorBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_handle_error, null, false);
        // Bottom sheet at half the screen height that can't be cancelled by touch outside or back,
        // so it closes only through its own buttons.
        mHandleErrorDialog = new CocoaDialog.Builder(this, CocoaDialogStyle.custom).setCustomContentView(mDialogErrorBinding.getRoot()).setCustomWidth(WindowManager.LayoutParams.MATCH_PARENT).setCustomHeight(DisplayUtils.getScreenHeight(this) / 2).setGravity(Gravity.BOTTOM).setCanceledOnTouchOutside(false).setCancelable(false).build();
        mHandleErrorDialog.show();
        // Without reasons it goes straight to remark and images; with reasons the first one is
        // preselected so the next button always has a selection.
        if (data == null || data.isEmpty()) {
            showHandleRemarkAndImages(task, null, isAbnormal);
        } else {
            data.get(0).setSelected(true);
            BaseDataBoundListAdapter<ISingleChoiceData, ItemSingleChoiceBinding> adapter = new SingleChoiceAdapter();
            mDialogErrorBinding.rvErrorReason.setAdapter(adapter);
            adapter.replace(data);
            showHandleErrorReasons(task);
        }
    }

    /**
     * 显示处理错误原因
     */
    private void showHandleErrorReasons(Standard task) {
        // Reason step: restores the half-screen height, since the remark step switches the window
        // to wrap content, and shows only the reason list.
        if (mHandleErrorDialog.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = mHandleErrorDialog.getWindow().getAttributes();
        layoutParams.height = DisplayUtils.getScreenHeight(this) / 2;
        mHandleErrorDialog.getWindow().setAttributes(layoutParams);
        mDialogErrorBinding.tvTitle.setText(R.string.task_add_error_reason);
        mDialogErrorBinding.tvBack.setText(R.string.cancel);
        mDialogErrorBinding.tvNextStep.setText(R.string.next_step);
        mDialogErrorBinding.rvErrorReason.setLayoutManager(new LinearLayoutManager(this));
        // The binding is inflated again each time the dialog opens, but the check still keeps a
        // single divider when this step is shown twice in the same dialog.
        if (mDialogErrorBinding.rvErrorReason.getItemDecorationCount() == 0) {
            mDialogErrorBinding.rvErrorReason.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).build());
        }
        mDialogErrorBinding.rvErrorReason.setVisibility(View.VISIBLE);
        mDialogErrorBinding.clRemark.setVisibility(View.GONE);
        mDialogErrorBinding.llImage.setVisibility(View.GONE);
        mDialogErrorBinding.ivAdd.setVisibility(View.GONE);
        mDialogErrorBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Anything typed or photographed asks before discarding; with nothing entered the
                // item's result is cleared and its processed mark removed.
                if (mDialogErrorBinding.etRemark.getText().length() > 0 || !mDialogErrorImageList.isEmpty()) {
                    showCancelRemarkDialog(mHandleErrorDialog, task);
                } else {
                    //用户什么都没输入就直接返回的话， 把已完成任务扣除
                    clearCheckResult(task);
                    mHandleErrorDialog.dismiss();
                }
            }
        });
        mDialogErrorBinding.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The selected FaultData is passed on to the remark and image step, which can then
                // go back to this step.
                if (mDialogErrorBinding.rvErrorReason.getAdapter() instanceof SingleChoiceAdapter) {
                    //                    上传异常信息相关
                    FaultData reason = (FaultData) ((SingleChoiceAdapter) mDialogErrorBinding.rvErrorReason.getAdapter()).getSelectedItem();
                    showHandleRemarkAndImages(task, reason, true);
                }
            }
        });
    }

    /**
     * 显示取消备注对话框
     */
    private void showCancelRemarkDialog(CocoaDialog mHandleErrorDialog, Standard task) {
        new CustomDialog.Builder(this).messageRes(R.string.task_cancel_input_remark).button1Res(R.string.cancel).button2Res(R.string.ensure).button2ClickListener(new CocoaDialogAction.OnClickListener() {
            @Override
            public void onClick(CocoaDialog dialog) {
                mHandleErrorDialog.dismiss();
                dialog.dismiss();
            }
        }).build().show();
    }

    private String fromtype;
    private boolean isFromTaskCenter;
    private boolean isEditable = true;
    private Standard mTempTask;

    /**
     * 显示处理备注和图片
     *
     * @param task         任务
     * @param errorReason  错误原因
     * @param isAbnormal 是否异常
     */
    private void showHandleRemarkAndImages(Standard task, FaultData errorReason, boolean isAbnormal) {
        // Items that need no images for this kind of result are recorded at once and the dialog
        // closes; otherwise the dialog shows the remark and image step.
        if (mHandleErrorDialog == null || mHandleErrorDialog.getWindow() == null) {
            return;
        }
        TaskCheckResult checkResult = task.getTask_check_result();
        // Normal results look at must_upload_image, abnormal ones at is_upload_image; a 0 on the
        // matching flag skips the photo step.
        if ((!isAbnormal && task.getMust_upload_image() == 0) || (isAbnormal && task.getIs_upload_image() == 0)) {
            setAbnormalCheckResult(task, errorReason, null, null);
            mHandleErrorDialog.dismiss();
            return;
        }
        // Wrap content makes the sheet shrink or grow to the remark box and image strip.
        WindowManager.LayoutParams layoutParams = mHandleErrorDialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mHandleErrorDialog.getWindow().setAttributes(layoutParams);
        mDialogErrorImageList.clear();
        if (checkResult != null && checkResult.getImage() != null) {
            mDialogErrorImageList.addAll(checkResult.getImage());
        }
        // The remark box shows only for abnormal results of items with is_fault_remark 1;
        // otherwise the step only asks for photos.
        if (isAbnormal && task.getIs_fault_remark() == 1) {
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
                    // Counter shown as length over 100, for example 12/100 after 12 characters.
                    String content = s.length() + "/100";
                    mDialogErrorBinding.tvRemarkCount.setText(content);
                }
            });
            mDialogErrorBinding.etRemark.setText(checkResult == null ? "" : checkResult.getFault_remark());
        } else {
            mDialogErrorBinding.tvTitle.setText(R.string.task_take_photo_please);
            mDialogErrorBinding.clRemark.setVisibility(View.GONE);
        }
        // The back button reads previous step when a reason was chosen and cancel otherwise.
        mDialogErrorBinding.tvBack.setText(errorReason != null ? R.string.previous_step : R.string.cancel);
        mDialogErrorBinding.tvNextStep.setText(R.string.ensure);
        mDialogErrorBinding.rvErrorReason.setVisibility(View.GONE);
        mDialogErrorBinding.llImage.setVisibility(View.VISIBLE);
        mDialogErrorBinding.ivAdd.setVisibility(View.VISIBLE);
        showErrorDialogImageList();
        mDialogErrorBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (errorReason != null) {
                    showHandleErrorReasons(task);
                } else {
                    // Java's && binds tighter than ||, so this asks for confirmation when an
                    // abnormal remark was typed or any image was added, whatever the result kind.
                    if (isAbnormal && mDialogErrorBinding.etRemark.getText().length() > 0 || !mDialogErrorImageList.isEmpty()) {
                        showCancelRemarkDialog(mHandleErrorDialog, task);
                    } else {
                        // With nothing entered, an item marked processed is unmarked; if its
                        // images are required and none exist its code becomes -1, and the change
                        // is merged and stored.
                        if (standarids.contains(task.getTask_info_id())) {
                            standarids.remove(task.getTask_info_id());
                            if (task.getTask_check_result() != null && (task.getMust_upload_image() == 1 || task.getIs_upload_image() == 1) && (task.getTask_check_result().getImage() == null || task.getTask_check_result().getImage().isEmpty())) {
                                task.getTask_check_result().setCheck_result(-1);
                            }
                            TaskDetail TaskDetail = updataCashData(task);
                            saveHandleResult(TaskDetail);
                        }
                        mHandleErrorDialog.dismiss();
                    }

                }
            }
        });
        mDialogErrorBinding.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Checked in order: a required remark first, then at least one image; each failure
                // only shows a toast and keeps the dialog open.
                if (isAbnormal && task.getIs_fault_remark() == 1 && TextUtils.isEmpty(mDialogErrorBinding.etRemark.getText().toString())) {
                    showToast(getString(R.string.task_input_remark_please));
                    return;
                }
                // This step is reached only when images are required, so an empty image list
                // always blocks confirming.
                if (mDialogErrorImageList.isEmpty()) {
                    showToast(getString(R.string.task_add_photo_please));
                    return;
                }

                // The dialog's own list and remark are passed; the setters copy the list before
                // the dialog is cleared next time.
                if (isAbnormal) {
                    setAbnormalCheckResult(task, errorReason, mDialogErrorImageList, mDialogErrorBinding.etRemark.getText().toString());
                } else {
                    setNormalCheckResult(task, mDialogErrorImageList, mDialogErrorBinding.etRemark.getText().toString());
                }
                mHandleErrorDialog.dismiss();
            }
        });
        mDialogErrorBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Appending uses the current size as the slot, so the photo returns through
                // showImage into mDialogErrorImageList.
                mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_DIALOG;
                takePhoto(mDialogErrorImageList.size());
            }
        });
    }

    /**
     * 设置异常查看结果
     *
     * @param task        任务
     * @param errorReason 错误原因
     * @param images      图片
     * @param remark      备注
     */
    private void setAbnormalCheckResult(Standard task, FaultData errorReason, List<TaskImage> images, String remark) {
        // A new result object is attached to the task here, so the later steps can count on a
        // non-null result.
        TaskCheckResult checkResult = task.getTask_check_result();
        if (checkResult == null) {
            checkResult = new TaskCheckResult();
            task.setTask_check_result(checkResult);
        }
        // A chosen reason replaces any earlier ones as a one-element list; with no reason the old
        // list is kept.
        if (errorReason != null) {
            List<FaultData> faultReasonList = new ArrayList<>();
            faultReasonList.add(errorReason);
            checkResult.setFault_reason(faultReasonList);
        }
        // Null images or remark leave the earlier values unchanged, as in the no-photo path of
        // showHandleRemarkAndImages.
        if (images != null) {
            checkResult.setImage(new ArrayList<>(images));
        }
        if (remark != null) {
            checkResult.setFault_remark(remark);
        }
        // Code 2 marks an abnormal result; hasRecordedResult and the normal button read it.
        checkResult.setCheck_result(2);
        // Stamps the first device with the same device id: start time only when empty, end time
        // always now.
        int findIndex = 0;
        //            先找到任务
        for (int i = 0; i < mTaskDeviceList.size(); i++) {
            if (!TextUtils.isEmpty(mTaskDeviceList.get(i).getDevice_id()) && mTaskDeviceList.get(i).getDevice_id().equals(task.getDevice_id())) {
                findIndex = i;

                if (TextUtils.isEmpty(mTaskDeviceList.get(findIndex).getReal_work_start_time())) {
                    mTaskDeviceList.get(findIndex).setReal_work_start_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                }
                mTaskDeviceList.get(findIndex).setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                break;
            }
        }

        // The completion dialog gets the TaskDetail already updated here. The item is marked
        // processed right below; its cancel button removes the mark again when the rolled-back
        // result records nothing.
        showErrorHandleCompletelyDialog(task, updataCashData(task));
//        标记点位已处理过
        if (!standarids.contains(task.getTask_info_id())) {
            // Marked processed after the completion dialog is built; its cancel button unmarks
            // again when the snapshot had no recorded result.
            standarids.add(task.getTask_info_id());
        }

    }

    /**
     * 设置正常查看结果
     *
     * @param task   任务
     * @param images 图片
     * @param remark 备注
     */
    private void setNormalCheckResult(Standard task, List<TaskImage> images, String remark) {
        // Records a normal result, code 1 with result_choose 1, merges it, redraws the item and
        // stores it right away without a completion dialog.
        TaskCheckResult checkResult = task.getTask_check_result();
        if (checkResult == null) {
            checkResult = new TaskCheckResult();
        }
        if (images != null) {
            checkResult.setImage(new ArrayList<>(images));
        }
        if (remark != null) {
            checkResult.setFault_remark(remark);
        }
        // After these lines the remark is always empty, so a normal result carries no remark even
        // when one was passed in.
        checkResult.setCheck_result(1);
        checkResult.setResult_choose(1);
        checkResult.setFault_remark("");
        task.setTask_check_result(checkResult);
        // 找到任务对应的位置，把数据填补到缓存中
        int findIndex = 0;
        //            先找到任务
        for (int i = 0; i < mTaskDeviceList.size(); i++) {
            if (!TextUtils.isEmpty(mTaskDeviceList.get(i).getDevice_id()) && mTaskDeviceList.get(i).getDevice_id().equals(task.getDevice_id())) {
                findIndex = i;
                if (TextUtils.isEmpty(mTaskDeviceList.get(findIndex).getReal_work_start_time())) {
                    mTaskDeviceList.get(findIndex).setReal_work_start_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                }
                mTaskDeviceList.get(findIndex).setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                break;
            }
        }

        // The set keeps one entry per task_info_id, so marking the same item twice counts once
        // toward alltask.
        if (!standarids.contains(task.getTask_info_id())) {
            standarids.add(task.getTask_info_id());
        }
        // The merge also recomputes the device status from standarids, which was just updated.
        TaskDetail TaskDetail = updataCashData(task);
        mAdapter.notifyChildAdapterOne(task);
        saveHandleResult(TaskDetail);
    }

    /**
     * 显示错误处理完成对话框
     *
     * @param task       任务
     * @param TaskDetail 任务处理
     */
    private void showErrorHandleCompletelyDialog(Standard task, TaskDetail TaskDetail) {
        // Can't be cancelled outside its buttons, so the user must store the result, transmit it
        // or cancel it; the done button redraws the item and stores the device.
        CustomDialog.Builder builder = new CustomDialog.Builder(this).messageRes(R.string.task_error_handle_completely).button2Res(R.string.task_status_done).button2ClickListener(new CocoaDialogAction.OnClickListener() {
            @Override
            public void onClick(CocoaDialog dialog) {
                mAdapter.notifyChildAdapterOne(task);
                saveHandleResult(TaskDetail);
                dialog.dismiss();
            }
        }).cancelable(false);
        // With fault reasons, button 1 transmits: it sets is_work_order to 1 on the item and then
        // stores it. Without reasons, button 1 cancels.
        if (task.getTask_check_result() != null && task.getTask_check_result().getFault_reason() != null && task.getTask_check_result().getFault_reason().size() != 0) {
            builder.button1Res(R.string.task_transmit).button1ClickListener(new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog dialog) {
                    mAdapter.notifyChildAdapterOne(task);
                    // Set after the redraw and before saving, so it is part of the stored device.
                    task.setIs_work_order(1);
                    saveHandleResult(TaskDetail);
                    showToast(getString(R.string.task_transmit_tips));
                    dialog.dismiss();
                }
            });

        } else {
            builder.button1Res(R.string.cancel).button1ClickListener(new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog dialog) {
                    dialog.dismiss();
                    // 取消时回滚检查结果

                    if (mTempTask != null) {
                        // Restores the item from the snapshot taken when the handle dialog opened;
                        // the device already merged into mTaskDeviceList is not saved again here.
                        mTaskHandleViewModel.resetTaskCheckResult(task, mTempTask);
                        if (!hasRecordedResult(mTempTask)) {
                            standarids.remove(task.getTask_info_id());
                        }
                    }
                }
            });
        }

        builder.build().show();
    }

    /**
     * Finds the first device whose device id matches, stamps its start and end times, replaces the
     * matching standard in its list with this task object and sets the device status; returns that
     * device.
     */
    private TaskDetail updataCashData(Standard task) {
        TaskDetail TaskDetail = null;
        int findIndex = 0;
//            先找到任务
        for (int i = 0; i < mTaskDeviceList.size(); i++) {
            if (!TextUtils.isEmpty(mTaskDeviceList.get(i).getDevice_id()) && mTaskDeviceList.get(i).getDevice_id().equals(task.getDevice_id())) {
                //                    然后找对应的点位
                findIndex = i;
                TaskDetail = mTaskDeviceList.get(findIndex);
                if (TextUtils.isEmpty(TaskDetail.getReal_work_start_time())) {
                    TaskDetail.setReal_work_start_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                }
                mTaskDeviceList.get(findIndex).setReal_work_end_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));

                // The match is by task_info_id, and the list entry is replaced by the passed
                // object, so the item and the list share one instance afterwards.
                for (int k = 0; k < TaskDetail.getStandard_list().size(); k++) {
                    if (!TextUtils.isEmpty(task.getTask_info_id()) && task.getTask_info_id().equals(TaskDetail.getStandard_list().get(k).getTask_info_id())) {
                        if (TextUtils.isEmpty(task.getWork_sart_time())) {
                            task.setWork_sart_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
                        }
                        // The done time uses the ISO-style format with T, milliseconds and zone,
                        // unlike the plain start time format.
                        task.setWork_done_time(DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z));
                        // Removing and re-inserting at the same index k keeps the item's position
                        // in the list.
                        mTaskDeviceList.get(findIndex).getStandard_list().remove(k);
                        mTaskDeviceList.get(findIndex).getStandard_list().add(k, task);
                        break;
                    }
                }
                break;
            }
        }

        // Status 4 when the processed count equals alltask, 3 when alltask is positive but not
        // reached, 2 otherwise; with alltask 5 and 3 processed ids the status is 3.
        if (standarids.size() == alltask) {
            TaskDetail.setStatus(4);
        } else if (alltask > 0) {
            TaskDetail.setStatus(3);
        } else {
            TaskDetail.setStatus(2);
        }
        return TaskDetail;
    }

    /**
     * Entries for the top-right popup, filled once in onDataBindingCreated and matched by string
     * in showMoreWindow.
     */
    private List<String> itemList = new ArrayList<>();  //右上角的对话框
    /**
     * Member ids chosen for the whole task; seeded from device members before the add-staff screen
     * opens and replaced by type-2 add-staff events.
     */
    private ArrayList<String> mAllStaffSelectedIds = new ArrayList<>();
    /**
     * Ids from single add-staff events of type SINGLE_ADD_STAF; stored here and not sent to the
     * view model.
     */
    private ArrayList<String> mSingleStaffSelectedIds = new ArrayList<>();
    /**
     * Task receiver's member id; add staff is offered only when it equals the logged-in member id.
     */
    private String receiveBy = "";
    private List<TaskLabel> taskLabels = new ArrayList<>();

    /**
     * Entry point for taps inside a row; it does nothing while read-only, otherwise sets
     * dealStandard and mCurrentItemPosition and makes sure the item has a result object before
     * branching by the tapped view id.
     */
    @Override
    public void onItemChildClick(Standard task, View view, int position) {
        if (!isEditable) return;

        dealStandard = task;
        mCurrentItemPosition = getTaskDetailPosition(task.getDevice_id());
        TaskCheckResult checkResult = task.getTask_check_result();
        if (checkResult == null) {
            checkResult = new TaskCheckResult();
            task.setTask_check_result(checkResult);
        }
        int id = view.getId();
        if (id == R.id.itemtaskdetailinfo_imv_more) {

            showTaskMoreActionDialog(task);

        } else if (id == R.id.itemtaskdetailinfo_tv_abnormal) {
            handleError(task); //异常的检查
        } else if (id == R.id.itemtaskdetailinfo_tv_normal) {
            // Normal on an abnormal item first asks to clear it; on an item already normal it does
            // nothing; otherwise items with mandatory photos open the photo dialog and others are
            // recorded at once.
            if (checkResult.getCheck_result() == 2) {
                showClearErrorInfoDialog(task);
            } else if (checkResult.getCheck_result() != 1) {
                if (task.getMust_upload_image() == 1) {
                    showHandleDialog(task, null, false);
                } else {
                    setNormalCheckResult(task, null, null);
                }
            }
        } else if (id == R.id.itemtaskdetailinfo_iv_photo_1) {
            // The three photo slots map to indexes 0, 1 and 2 of the item's image list, and the
            // sponsor is set so retake and removal act on the item.
            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
            showDealPhotoDialog(checkResult.getImage(), 0, position);
        } else if (id == R.id.itemtaskdetailinfo_iv_photo_2) {
            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
            showDealPhotoDialog(checkResult.getImage(), 1, position);
        } else if (id == R.id.itemtaskdetailinfo_iv_photo_3) {
            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
            showDealPhotoDialog(checkResult.getImage(), 2, position);
        } else if (id == R.id.itemtaskdetailinfo_iv_add) {
            mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
            if (checkResult.getImage() == null) {
                checkResult.setImage(new ArrayList<>());
            }
            // Appends a photo at the end of the item's image list.
            takePhoto(checkResult.getImage().size());
        }

    }

    //    处理异常的任务
    private void handleError(Standard task) {
        // Looks up the device's dt_id for the reason request, marks the item processed, and loads
        // reasons online or builds them offline from the device data; either way showHandleDialog
        // opens next.
        String dt_id = "";
        for (TaskDetail detail : mTaskDeviceList) {
            if (!TextUtils.isEmpty(detail.getDevice_id()) && detail.getDevice_id().equals(task.getDevice_id())) {
                dt_id = detail.getDt_id();//这个是点位的任务id
                break;
            }
        }

        // Marked before the reasons arrive; the FAILED branch of the reason observer takes the
        // mark back when nothing was recorded.
        if (!standarids.contains(task.getTask_info_id())) {
            standarids.add(task.getTask_info_id());
        }
        dealStandard = task;
        // Online, the reasons come through the getFaultReasonsResult observer, which opens the
        // dialog.
        if (NetworkUtil.isNetworkConnected(this)) {
            mViewModel.getFaultReasons(dt_id, task.getDp_id());
        } else {
            // 优先展示本条点位已带回的异常原因
            List<ISingleChoiceData> offlineReasons = new ArrayList<>();
            // Range-checked read of the current row; an index that is out of range yields no
            // offline reasons.
            TaskDetail currentDetail = (mAdapter != null && mCurrentItemPosition >= 0 && mCurrentItemPosition < mAdapter.getItemCount()) ? mAdapter.getItem(mCurrentItemPosition) : null;
            if (currentDetail != null && currentDetail.getQuestion_fault_reason_list() != null && !currentDetail.getQuestion_fault_reason_list().isEmpty()) {
                List<FaultReason> reasons = currentDetail.getQuestion_fault_reason_list();
                List<KnowledgeEntry.FaultReason> converted = new ArrayList<>();
                for (FaultReason reason : reasons) {
                    KnowledgeEntry.FaultReason entry = new KnowledgeEntry.FaultReason();
                    entry.setId(reason.getItemId());
                    entry.setName(reason.getName());
                    entry.setSelected(reason.isSelected());
                    entry.setSurveyDegree(reason.getSurvey_degree());
                    converted.add(entry);
                }
                // Converts the knowledge-style reasons into the choice list the dialog shows; a
                // null or empty result leaves the list empty and the dialog skips the reason step.
                List formatted = EntityConverter.getConverter(FaultReasonConverter.class).convertList(converted);
                if (formatted != null && !formatted.isEmpty()) {
                    offlineReasons.addAll(formatted);
                }
            }
            // Offline, the dialog opens directly with whatever reasons were found, possibly none.
            showHandleDialog(dealStandard, offlineReasons, true);
        }
    }

    /**
     * 显示清除错误信息对话框
     */
    private void showClearErrorInfoDialog(Standard task) {
        new CustomDialog.Builder(this).messageRes(R.string.task_clear_error_info).button1Res(R.string.cancel).button2Res(R.string.ensure).button2ClickListener(new CocoaDialogAction.OnClickListener() {
            @Override
            public void onClick(CocoaDialog dialog) {
                // After the confirmed clear, the item is marked normal the same way as a tap on
                // the normal button.
                mTaskHandleViewModel.clearTaskCheckResult(task.getTask_check_result());
                if (task.getMust_upload_image() == 1) {
                    showHandleDialog(task, null, false);
                } else {
                    setNormalCheckResult(task, null, null);
                }
                dialog.dismiss();
            }
        }).build().show();
    }

    //更多的选项
    private void showTaskMoreActionDialog(Standard task) {
        // Take photo is offered only below 3 images, add staff only for identity 0, and operating
        // standards always, so menu positions vary and clicks are matched by label.
        List<String> menu = new ArrayList<>();
        if (task.getTask_check_result() == null || task.getTask_check_result().getImage() == null || task.getTask_check_result().getImage().size() < 3) {
            menu.add(getString(R.string.task_take_photo));
        }
        if (UserManager.getInstance().getIdentity() == 0) {
            menu.add(getString(R.string.task_action_add_staff));
        }
        menu.add(getString(R.string.task_operating_standards));
        BottomMenuDialog dialog = new BottomMenuDialog(this, menu.toArray(new String[0]));
        dialog.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                // Comparing the label text instead of the position keeps clicks right however many
                // entries were added.
                if (Objects.equals(getString(R.string.task_take_photo), adapter.getItem(position))) {
                    TaskCheckResult checkResult = task.getTask_check_result();
                    if (checkResult == null) {
                        checkResult = new TaskCheckResult();
                        task.setTask_check_result(checkResult);
                    }
                    mTakePhotoSponsor = TAKE_PHOTO_SPONSOR_ITEM;
                    if (checkResult.getImage() == null) {
                        checkResult.setImage(new ArrayList<>());
                    }
                    takePhoto(checkResult.getImage().size());
                } else if (Objects.equals(getString(R.string.task_action_add_staff), adapter.getItem(position))) {
                    // A set drops duplicate label ids before they go to the add-staff screen,
                    // which gets type 3 and the item's other members as preselected.
                    Set<String> staff = new HashSet<>();
                    for (TaskLabel taskLabel : task.getTask_label()) {
                        staff.add(taskLabel.getId());
                    }

                    List<String> selectedStaff = new ArrayList<>();
                    if (task.getOther_member() != null) {
                        for (String other : task.getOther_member()) {
                            selectedStaff.add(other);
                        }
                    }
                    startActivity(AddStaffActivity.buildIntent(TaskHandleActivity.this, mProjectId, new ArrayList<>(staff), new ArrayList<>(selectedStaff), 3));
                } else if (Objects.equals(getString(R.string.task_operating_standards), adapter.getItem(position))) {
                    // Result arrives in the getStandardDetailResult observer, which shows the text
                    // dialog.
                    mViewModel.getStandardDetail(task.getId());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示操作规范对话框
     */
    private void showOperatingStandardsDialog(String standards) {
        // Only the close button is set, and it just dismisses.
        new CustomDialog.Builder(this).titleRes(R.string.task_operating_standards).messageText(standards).button2Res(R.string.close).button2ClickListener(new CocoaDialogAction.OnClickListener() {
            @Override
            public void onClick(CocoaDialog dialog) {
                dialog.dismiss();
            }
        }).build().show();
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in onDataBindingCreated, so no events reach a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(Standard task, int position) {
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_next_step) {
            //拿出未完成的任务
            handleNextStep();
        } else if (id == R.id.iv_right) {//右上角
            showMoreWindow();
        }
    }

    //右上角下角的对话框
    private void showMoreWindow() {
        // Builds the popup each time from itemList and keeps a reference in mMoreWindow so the
        // edit entry can close it.
        BaseDataBoundListAdapter<String, ItemTaskCheckInitMoreBinding> adapter = new TaskCheckInitMoreAdapter();
        View view = View.inflate(this, R.layout.popup_task_check_init_more, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.replace(itemList);
        adapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {  //右上角的文字
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                // Clicks without an item are ignored before the labels are compared.
                if (adapter == null || adapter.getItem(position) == null) return;
                if (getString(R.string.task_assignthis_task).equals(adapter.getItem(position))) {

                    // 分配此任务
                    ArrayList<String> taskLabelsStr = new ArrayList<>();
                    ArrayList<String> taskCollectNumStr = new ArrayList<>();


                    // Without a collect number neither the number nor the space labels are sent to
                    // the assign screen; this screen finishes after opening it.
                    if (taskCollectNo != null) {
                        taskCollectNumStr.add(taskCollectNo);

                        if (taskLabels != null) {
                            for (TaskLabel taskLabel : taskLabels) {
                                taskLabelsStr.add(taskLabel.getId());
                            }
                        }
                    }
                    startActivity(AssignStaffActivity.buildIntent(TaskHandleActivity.this, mProjectId, taskCollectNumStr, taskLabelsStr));
                    finish();
                } else if (getString(R.string.task_transfer_task_edit).equals(adapter.getItem(position))) {//编辑
                    new RequestBuilder2().setKey("task_editing").put("project_name", mProjectName).post();
                    // Turns item editing back on for a completed task, so onItemChildClick reacts
                    // to taps again.
                    isEditable = true;//点击了编辑，可以改加点位人
                    if (mMoreWindow != null)
                        mMoreWindow.dismiss();

                } else if ((getString(R.string.task_add_staff)).equals(adapter.getItem(position))) {//添加人员
                    // 收集当前列表中所有任务标签的 id
                    Set<String> selectedIds = new HashSet<>();
                    // Gathers the label ids of all devices; the set removes duplicates shared
                    // between devices.
                    for (int k = 0; k < mTaskDeviceList.size(); k++) {
                        for (TaskLabel label : mTaskDeviceList.get(k).getTask_label()) {
                            selectedIds.add(label.getId());
                        }
                    }

                    // 如果已选人员为空，从现有空间中获取
                    if (mAllStaffSelectedIds.isEmpty()) {
                        // Seeds the preselection only once, from every device's member ids; later
                        // events replace it.
                        for (int i = 0; i < mTaskDeviceList.size(); i++) {
                            if (mTaskDeviceList.get(i) != null && mTaskDeviceList.get(i).getMember_ids() != null && mTaskDeviceList.get(i).getMember_ids().size() > 0) {
                                mAllStaffSelectedIds.addAll(mTaskDeviceList.get(i).getMember_ids());
                            }
                        }
                    }
                    // Type 5 marks this as the whole-task selection; its result returns through
                    // onAddStaffEvent.
                    startActivity(AddStaffActivity.buildIntent(TaskHandleActivity.this, mProjectId, new ArrayList<>(selectedIds), mAllStaffSelectedIds, 5));
                }
            }
        });
        // Anchored below the right title icon with the top-right animation style.
        mMoreWindow = new CommonPopupWindow.Builder().setView(view).
                setAnimationStyle(R.style.popup_anim_top_right).
                build(this);
        mMoreWindow.showAsDown(getDataBinding().titleBar.ivRight);
    }

    /**
     * 弹窗提示知识库离线缓存缺失
     */
    private void showNoKnowledgeCacheDialog() {
        // Shows only a confirm button that dismisses; button 1 gets no listener.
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
     * Input rows post this event for abnormal values; the position is refreshed first because
     * handleError's offline branch reads it.
     */
    @Subscribe
    public void onInputValueAbnormalEvent(InputValueAbnormalEvent event) {
        mCurrentItemPosition = getTaskDetailPosition(event.task.getDevice_id());
        handleError(event.task);
    }

    /**
     * Same choice as the normal button: mandatory photos open the photo dialog, otherwise the
     * result is recorded directly.
     */
    @Subscribe
    public void onInputValueNormalEvent(InputValueNormalEvent event) {
        mCurrentItemPosition = getTaskDetailPosition(event.task.getDevice_id());
        if (event.task.getMust_upload_image() == 1) {
            showHandleDialog(event.task, null, false);
        } else {
            setNormalCheckResult(event.task, null, null);
        }
    }

    /**
     * Clearing through an event removes the result and the processed mark like a direct clear.
     */
    @Subscribe
    public void onInputValueClearEvent(InputValueClearEvent event) {
        mCurrentItemPosition = getTaskDetailPosition(event.task.getDevice_id());
        clearCheckResult(event.task);
    }

    /**
     * The downloaded image comes back through the getDownloadImageResult observer, which redraws
     * that item.
     */
    @Subscribe
    public void onDownloadImageEvent(DownloadTaskImageEvent event) {
        mViewModel.downloadImage(event.task, event.imageId);
    }

    /**
     * 离线提交二次弹窗
     */
    private void showOfflineDialogTips() {
        // Confirms an offline save; its only button finishes the screen and, for a task-center
        // launch, first posts a refresh and opens the task classify screen.
        final StyledConfirmDialog dialog = new StyledConfirmDialog(this);
        dialog.setContentText("已按“当前时间”作为任务“完成时间”。若当前未超期，则在任务“完成时限”当天24点前提交不算超期");
        dialog.setCancelText("知道了", clickedView -> {
            ClickTracker.onClick(clickedView);
            dialog.dismiss();
            if (isFromTaskCenter) {
                EventBus.getDefault().post(new RefreshDataEvent(1));
                startActivity(new Intent(this, TaskClassifyActivity.class));
            }
            finish();
        });
        dialog.show();
        dialog.setConfirmVisible(false);
        SpannableString message = new SpannableString("当前网络较差，任务已保存到待提交，请最晚在任务完成时限当天24点前提交");
        // The first 17 characters of the title are black and characters 17 to 34 use the parsed
        // hex color; the ranges are fixed indexes into this string.
        message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new ForegroundColorSpan(Color.parseColor("#D91D00")), 17, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = dialog.getTitleView();
        if (tv != null) {
            tv.setText(message);
            tv.setGravity(Gravity.LEFT);
        }


    }

    // 添加人员后的回调
    @Subscribe
    public void onAddStaffEvent(AddStaffEvent event) {
        // Keeps only the staff ids; type SINGLE_ADD_STAF stores them for the single case, any
        // other type replaces the whole-task list and applies it to every device.
        List<String> staffs = new ArrayList<>();  //只包含 id
        for (Staff staff : event.staffList) {
            staffs.add(staff.getId());
        }
        if (event.type == SINGLE_ADD_STAF) {
            mSingleStaffSelectedIds.clear();
            mSingleStaffSelectedIds.addAll(staffs);
        } else {
            mAllStaffSelectedIds.clear();
            mAllStaffSelectedIds.addAll(staffs);
            if (mTaskDeviceList != null && !mTaskDeviceList.isEmpty()) {
                for (int i = 0; i < mTaskDeviceList.size(); i++) {
                    // Each device gets the new member ids and is stored through updateTask one by
                    // one; the ids are logged as JSON.
                    mTaskDeviceList.get(i).setMember_ids(mAllStaffSelectedIds);
                    mViewModel.updateTask(mTaskDeviceList.get(i));
                    List<String> Ids = mTaskDeviceList.get(i).getMember_ids();
                    Gson gson = new Gson();
                    String json = gson.toJson(Ids);
                    Log.e("member_ids", json);
                }
            }
        }
    }

    /**
     * Number of items to process; -1 until a load brings a positive needdone sum. Submitting needs
     * standarids to reach exactly this size.
     */
    private int alltask = -1;  //需处理的点位总数，全部处理完才可提交

    // 保存任务处理结果
    private void saveHandleResult(TaskDetail taskDetail) {
        // Stores one device through the task view model; every result change in this screen ends
        // here.
        mViewModel.updateTask(taskDetail);
    }

    /**
     * Syncs each item's haveDone flag with standarids, skipping null lists and items, then redraws
     * every row so undone ones show.
     */
    private void setUndoneTask() {
        if (mTaskDeviceList == null || mTaskDeviceList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mTaskDeviceList.size(); i++) {
            List<Standard> standards = mTaskDeviceList.get(i).getStandard_list();
            if (standards == null || standards.isEmpty()) {
                continue;
            }
            for (int k = 0; k < standards.size(); k++) {
                Standard standard = standards.get(k);
                if (standard == null) {
                    continue;
                }
                String id = standard.getTask_info_id();
                if (!standarids.contains(id)) {
                    standard.setHaveDone(false);
                } else {
                    standard.setHaveDone(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 查找首个未完成的任务，返回 {groupIndex, standardIndex}，未找到两者均为 -1
     */
    private int[] findFirstUndoneTask() {
        // Scans devices in order and items within each; the first id missing from standarids gives
        // {device index, item index}, otherwise {-1, -1}.
        int groupIndex = -1;
        int standardIndex = -1;
        boolean found = false;
        for (int i = 0; i < mTaskDeviceList.size(); i++) {
            List<Standard> standards = mTaskDeviceList.get(i).getStandard_list();
            for (int k = 0; k < standards.size(); k++) {
                String id = standards.get(k).getTask_info_id();
                if (!standarids.contains(id)) {
                    groupIndex = i;
                    standardIndex = k;
                    found = true;
                    break;
                }
            }
            if (found) break;
        }
        return new int[]{groupIndex, standardIndex};
    }

    /**
     * 下一步：必须全部点位处理完才允许提交
     */
    private void handleNextStep() {
        // Submits only when every item counts as processed; otherwise it flags undone items and
        // scrolls to the first.
        if (standarids.size() == alltask) {  //所有点位均已处理
            commitHandleResult();
        } else {
            // 标记各点位是否已完成
            setUndoneTask();
            // 跳转到未完成的点位
            int[] location = findFirstUndoneTask();
            int groupIndex = location[0];
            int standardIndex = location[1];
            // -1 means no undone item was found even though the count differs, so nothing scrolls.
            if (groupIndex != -1) {
                scrollToPosition(groupIndex, standardIndex);
            }
        }
    }

    private void scrollToPosition(int groupIndex, int standardIndex) {
        // Scrolls the device row into view and asks the adapter to highlight the undone item, then
        // redraws that row.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getDataBinding().taskhandleRvTask.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemHeight = 400; // 每个点位的偏移高度
        // A fixed 400 px per item moves the row up past earlier items; the third item, index 2,
        // gives an offset of -800.
        int offset = -standardIndex * itemHeight;
        layoutManager.scrollToPositionWithOffset(groupIndex, offset);
        //高亮要标红的项
        mAdapter.setUnDonePosition(groupIndex, standardIndex);
        //刷新界面
        mAdapter.notifyItemChanged(groupIndex);
    }

}
