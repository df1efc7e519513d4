/*
 * Shows the current project's task groups as a list that can be filtered by space, by category and
 * by a period code, and lets the user receive tasks and open them to check or handle them. Loading
 * runs as a chain: initData registers the LiveData observers and then asks for projects. The
 * project result picks the current project and runs getPermissions, and that ends in getData,
 * which asks for the list, the tasks assigned to me and the upload count. Handling a task depends
 * on static scan state in Constant (SCAN_TAME, QR_CODE, SPACEID), which scanFilterData,
 * setRecyclerView and goToHandleTask share. A task can only be handled after a scan within the
 * last ten minutes that matched its space.
 */
package com.aldevia.device_manage.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.databinding.ActivityTaskClassifyBinding;
import com.aldevia.device_manage.databinding.ItemTaskCheckInitMoreBinding;
import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.BaseConstant;
import com.aldevia.device_manage.network.model.request.TaskReceiveRequest;
import com.aldevia.device_manage.network.model.request.TaskSpaceRequest;
import com.aldevia.device_manage.receiver.NetworkConnectChangedReceiver;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.offline.OfflineTaskClassifyActivity;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.adapter.TaskClassifyAdapter;
import com.aldevia.device_manage.ui.task.check.cross.ReceiveTaskActivity;
import com.aldevia.device_manage.ui.task.check.cross.TaskSelectSpaceActivity;
import com.aldevia.device_manage.ui.task.check.handle.TaskHandleActivity;
import com.aldevia.device_manage.ui.task.check.init.TaskCheckInitActivity;
import com.aldevia.device_manage.ui.task.check.init.adapter.AllTaskAdapter;
import com.aldevia.device_manage.ui.task.check.init.adapter.TaskCheckInitMoreAdapter;
import com.aldevia.device_manage.ui.task.model.AllTaskTypeList;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.ui.task.model.TaskCategory;
import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.ui.task.model.TaskKinds;
import com.aldevia.device_manage.ui.task.model.TaskOfflineData;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.NetworkUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.utils.ToastUtil;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.vm.permission.PermissionViewModel;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.vm.taskcategory.TaskCategoryViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.CommonPopupWindow;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.LongClickItemDialog;
import com.aldevia.device_manage.widgets.ReconfirmPopupWindow;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.KindsFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import app.config.AppConfig;
import app.util.LocationCache;
import app.util.NetworkUtils2;
import app.util.SurveyHelper;
import dialog2.StyledConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

/**
 * @explain 任务分类
 */
@Route(path = "/device_manage/task_manage/task_collect_list")
public class TaskClassifyActivity extends BaseDataBoundActivity<ActivityTaskClassifyBinding> implements View.OnClickListener,
        BaseDataBoundListAdapter.OnItemClickListener,
        BaseDataBoundListAdapter.OnItemChildClickListener,
        THRefreshLayout.OnRefreshListener,
        THRefreshLayout.OnLoadMoreListener {

    private List<TaskCategory> taskCategories;
    //专业
    private KindsFoldPopupWindow kindsFoldPopupWindow;
    /**
     * Is reused for both the first-level category lookup and the root-level category lookup when
     * the project changes.
     */
    private TaskCategoryViewModel taskCategoryViewModel;
    /**
     * The active category filter. Its id and type go into every getClassifySpaceList call. It
     * starts as an empty-id "全部" placeholder and is replaced from the category fold popup.
     */
    private TaskCategory taskCategory;
    //分组类型
    private String isToday = "0";
    //筛选项目集合
    private List<IScreenViewData> mProjectList = new ArrayList<>();
    //分组适配器
    private TaskClassifyAdapter mAdapter;
    //当前选中的分组
    private int mCurrentClassifySpacePosition = 0;
    /**
     * The group the user last tapped, child-clicked or chose from the long-press dialog. The
     * receive-result observer, the reconfirm popup and the handling branch of scanFilterData all
     * act on it, so it must be set before those run.
     */
    private TaskShow mCurrentClassifySpace;
    //更多弹窗
    private CommonPopupWindow mMoreWindow;
    //任务列表展开弹窗
    private CommonPopupWindow mTaslAllWindow;
    /**
     * Is created together with mTaslAllWindow the first time that window opens and holds the fixed
     * list from AllTaskTypeList.
     */
    private AllTaskAdapter allTaskAdapter;
    // 网络异常弹窗
    private StyledConfirmDialog confirmDialogNetError;
    // 新指派任务提示弹窗
    private StyledConfirmDialog confirmDialogReceiveMe;
    /**
     * Is bound into the layout through setIsManager and also copied into BaseConstant.isManager
     * each time it changes. It decides which entries the more-menu shows, and it starts as true
     * until permissions are worked out.
     */
    private ObservableBoolean mIsManager = new ObservableBoolean(true);
    //当前选择的项目
    private Project mCurrentProject;
    //当前选择的空间
    private Space mCurrentSpace;
    //项目筛选
    private ScreenPopupWindow mProjectScreenPopupWindow;
    /**
     * Is registered in onDataBindingCreated and unregistered in onDestroy; it listens for
     * connectivity broadcasts.
     */
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    //空间筛选
    private SpaceFoldPopupWindow mTaskSpaceFoldPopupWindow;
    private ScreenPopupWindow mTaskSpacePopupWindow;
    /**
     * Each view model is taken from one ViewModelProvider scoped to this activity in initData, so
     * these fields are null until initData runs.
     */
    private PermissionViewModel mPermissionViewModel;
    private ProjectViewModel mProjectViewModel;
    private SpaceViewModel mSpaceViewModel;
    private TaskManagerViewModel mTaskManagerViewModel;
    private LedgerViewModel mLedgerViewModel;

    /**
     * Is created once, on the first qualifying long press, and then reused. Its click listener
     * reads the taskShowitem field rather than a captured value, so the reused dialog always acts
     * on the latest long-pressed row.
     */
    private LongClickItemDialog chooseItemDialog;
    /**
     * The row of the latest long press. The shared chooseItemDialog listener reads it.
     */
    TaskShow taskShowitem;
    /**
     * Records the position of the last tapped row; onItemClick writes it.
     */
    private int clickPosition = 0;
    /**
     * When true, setRecyclerView keeps the current adapter instead of building a new one.
     * onLoadMore and getData(true) set it; getData() clears it.
     */
    private boolean isLoadmore = false;
    /**
     * Set by the scan button and cleared by pull-to-refresh. While true, a scan result filters the
     * list on the server by QR code, load-more keeps sending Constant.QR_CODE, and setRecyclerView
     * adds matching space ids to Constant.SPACEID.
     */
    private boolean isfilter = false;
    /**
     * Tells the receive-result observer whether to go straight on to handling the group ("领取并处理")
     * or only show a toast ("领取").
     */
    private boolean isgoto = false;
    /**
     * Shows where the shared scan request 1001 came from. gotoScan sets it true and the scan
     * button sets it false, and scanFilterData branches on it.
     */
    private boolean isGotoDeal = false;
    private ReconfirmPopupWindow reconfirmPopupWindow;

    /**
     * On each lookup, resets the resources' configuration to a default Configuration before
     * returning them. As a result, values such as font scale stay at their defaults (font scale
     * 1.0) whatever the system setting is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Registers all result observers first and only then starts the chain with getProjects.
     * Because of that order, the project, permission and list results arrive while their handlers
     * are in place.
     */
    @Override
    protected void initData() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mPermissionViewModel = viewModelProvider.get(PermissionViewModel.class);
        mProjectViewModel = viewModelProvider.get(ProjectViewModel.class);
        mSpaceViewModel = viewModelProvider.get(SpaceViewModel.class);
        mTaskManagerViewModel = viewModelProvider.get(TaskManagerViewModel.class);
        mLedgerViewModel = viewModelProvider.get(LedgerViewModel.class);

        // The survey is offered only when the location cache does not report offline mode.
        if (!LocationCache.INSTANCE.getOffline()) {
            showSurvey();
        }
        taskCategoryViewModel = viewModelProvider.get(TaskCategoryViewModel.class);

        // 权限管理
        mPermissionViewModel.getPermissionsResult().observe(this, new Observer<ApiResponse<List<DeviceManagePermission>>>() {
            @Override
            public void onChanged(ApiResponse<List<DeviceManagePermission>> listApiResponse) {

                switch (listApiResponse.state) {
                    case SUCCESS://成功
                        cancelLoading();
                        if (mCurrentProject != null && !TextUtils.isEmpty(mCurrentProject.getId())) {
                            mIsManager.set(DeviceManagePermission.hasTaskManagerPermission(mCurrentProject.getId()));
                            BaseConstant.isManager = mIsManager.get();
                        }
                        getData();
                        break;
                    case FAILED://失败
                        showToast("获取权限失败");
                        cancelLoading();
                        break;
                    default:
                        break;
                }
            }
        });


        // 项目
        mProjectViewModel.getProjectsResult().observe(this, new Observer<ApiResponse<List<Project>>>() {
            @Override
            public void onChanged(ApiResponse<List<Project>> listApiResponse) {
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS) {
                    if (listApiResponse.data != null && !listApiResponse.data.isEmpty()) {
                        mCurrentProject = mProjectViewModel.getCurrentProject(listApiResponse.data, 0);
                        getDataBinding().tvProjectClassification.setText(mCurrentProject.getName());
                        mProjectList = new ArrayList<>(listApiResponse.data);
                        if (mProjectScreenPopupWindow != null) {
                            mProjectScreenPopupWindow.resetData(mProjectList);
                            mProjectScreenPopupWindow.setFirstCurrentSelectItem(mCurrentProject);
                        }
                        mSpaceViewModel.getSpacesByRootId(mCurrentProject.getRootId());
                        getPermissions();
                    } else {
                        showToast("暂无项目");
                    }
                }
            }
        });

        // 根据空间id查询分类列表（树形）
        mTaskManagerViewModel.getClassifySpacesResult().observe(this, new Observer<ApiResponse<List<TaskShow>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskShow>> listApiResponse) {
                switch (listApiResponse.state) {
                    case LOADING://加载中
                        showLoading();
                        break;
                    case SUCCESS://成功
                        cancelLoading();
                        getDataBinding().taskclassifyRlRefresh.setRefreshing(false);
                        getDataBinding().taskclassifyRlRefresh.setLoadingMore(false);
                        setRecyclerView(listApiResponse.data);
                        // An empty or null page turns load-more off until the next refresh turns
                        // it back on. Only a non-empty page hides the empty view.
                        if (listApiResponse.data == null || listApiResponse.data.isEmpty()) {
                            getDataBinding().taskclassifyRlRefresh.setLoadMoreEnable(false);
                            if (mAdapter.getItemCount() == 0) {
                                // This state key is registered in onDataBindingCreated as the
                                // no-data state without an action.
                                getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                            }
                        } else {
                            getDataBinding().taskclassifyRlRefresh.setLoadMoreEnable(true);
                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                        }
                        break;
                    case FAILED://失败
                        cancelLoading();
                        getDataBinding().taskclassifyRlRefresh.setRefreshing(false);
                        getDataBinding().taskclassifyRlRefresh.setLoadingMore(false);
                        showToast(listApiResponse.message);
                        if (mAdapter.getItemCount() == 0) {
                            // This state key is registered in onDataBindingCreated as the
                            // load-failed state with a reload button, whose click runs getData.
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        // 领取任务
        mTaskManagerViewModel.getReceiveTasksResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> stringApiResponse) {
                switch (stringApiResponse.state) {
                    case LOADING://加载中
                        showLoading();
                        break;
                    case SUCCESS://成功
                        cancelLoading();
                        if (mCurrentClassifySpace == null) {
                            return;
                        }
                        // Setting status 2 here lets the row be handled at once, without reloading
                        // the list.
                        mCurrentClassifySpace.setStatus(2);
                        mTaskManagerViewModel.updateTaskShow(mCurrentClassifySpace);
                        mAdapter.replaceOne(mCurrentClassifySpace);
                        //领取并处理时直接去处理任务
                        if (isgoto) {
                            // goToHandleTask may still start a scan first if no recent matching
                            // scan exists.
                            goToHandleTask(mCurrentClassifySpace);
                        } else {
                            showToast("领取成功");
                        }
                        break;
                    case FAILED://失败
                        cancelLoading();
                        showToast(stringApiResponse.message);
                        break;
                }
            }
        });

        // 设备信息
        mLedgerViewModel.getLedgerInfoResult().observe(this, new Observer<ApiResponse<LedgerDevice>>() {
            @Override
            public void onChanged(ApiResponse<LedgerDevice> ledgerDeviceApiResponse) {
                switch (ledgerDeviceApiResponse.state) {
                    case LOADING://加载中
                        showLoading();
                        break;
                    case SUCCESS://成功
                        cancelLoading();
                        dealLedgerDeviceInfo(ledgerDeviceApiResponse.data);
                        break;
                    case FAILED://失败
                        cancelLoading();
                        showToast(ledgerDeviceApiResponse.message);
                        break;
                }
            }
        });

        //获取上传任务数量
        mTaskManagerViewModel.getUploadTaskListResult().observe(this, new Observer<ApiResponse<List<TaskShow>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskShow>> listApiResponse) {

                // Only success is handled. Loading and failure leave the banner as it was.
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS) {
                    if (listApiResponse.data.size() > 0) {
                        getDataBinding().taskclassifyTvUploadshow.setVisibility(View.VISIBLE);
                        getDataBinding().taskclassifyTvUploadTips.setText(getString(R.string.task_upload_show, listApiResponse.data.size() + ""));
                    } else {
                        getDataBinding().taskclassifyTvUploadshow.setVisibility(View.GONE);

                    }
                }
            }
        });

        //领取我的任务
        mTaskManagerViewModel.receiveAssignToMeResult().observe(this, new Observer<ApiResponse<List<TaskDetail>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskDetail>> listApiResponse) {
                switch (listApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        showToast("获取指派任务成功");
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(listApiResponse.message);
                        break;
                }
            }
        });


        // getData triggers this on every load. It gathers the distinct task collect numbers among
        // the records assigned to me. For records with codes A, A and B the list is [A, B]; that
        // list is received in one call, and the dialog reports 2. With no records, nothing is
        // received and no dialog appears.
        mTaskManagerViewModel.getAssignToMeResult().observe(this, new Observer<ApiResponse<List<TaskOfflineData>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskOfflineData>> listApiResponse) {
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS) {
                    List<String> taskCodeList = new ArrayList<>();
                    if (null != listApiResponse.data) {
                        for (TaskOfflineData offlineData1 : listApiResponse.data) {
                            if (!taskCodeList.contains(offlineData1.getTask_collect_no())) {
                                taskCodeList.add(offlineData1.getTask_collect_no());
                            }
                        }
                        if (taskCodeList.size() > 0) {
                            // mCurrentProject is set whenever getData has sent the request that
                            // leads here.
                            mTaskManagerViewModel.receiveAssignToMe(mCurrentProject.getId(), taskCodeList);
                            showReceiveTaskPopupWindow(taskCodeList);
                        }
                    }
                }
            }
        });



        // Installs an empty adapter at once, so observers that call mAdapter.getItemCount() never
        // meet a null adapter. isLoadmore is still false here, so a fresh adapter is built.
        setRecyclerView(new ArrayList<>());
        // Empty-id placeholders let getData read mCurrentSpace.getId() and taskCategory.getId()
        // before the user picks any filter.
        mCurrentSpace = new Space("", "全部");
        taskCategory = new TaskCategory("", "全部");

        // Starts the load chain: projects, then permissions, then list.
        mProjectViewModel.getProjects();
        // History is deleted only while the "iscleaned" flag in the "cleandata" preferences is
        // false. This class reads the flag but never writes it.
        boolean cleaned = SharedPreferencesUtil.getInstance("cleandata").queryBooleanValue("iscleaned");
        if (!cleaned) {
            //删除历史任务
            mTaskManagerViewModel.deleteHistoryTask();
        }

    }

    @Override
    public void onClick(View view) {
        // Every click is passed to ClickTracker before it is dispatched.
        ClickTracker.onClick(view);
        if (view.getId() == R.id.iv_back) {//返回
            finish();
        } else if (view.getId() == R.id.iv_more) {//更多
            showMoreWindow();
        } else if (view.getId() == R.id.iv_scan) {//扫描
            // A scan started from this button is a filtering scan. Clearing isGotoDeal and setting
            // isfilter sends the result to the server-filter branch of scanFilterData.
            isGotoDeal = false;
            isfilter = true;
            // Uses the same request code as gotoScan. Only the two flags set above tell the two
            // scan purposes apart when the result arrives.
            startActivityForResult(ScanCodeActivity.buildIntent(TaskClassifyActivity.this, getString(R.string.scan_code_please)), 1001);
        } else if (view.getId() == R.id.classification_lin_project) {//项目选择
            showProjectScreenPopupWindow();
        } else if (view.getId() == R.id.classification_lin_profession) {//专业筛选
            showTaskCategoryFoldPopupWindow();
        } else if (view.getId() == R.id.classification_lin_space) {//空间筛选
            showTaskSpaceFoldPopupWindow();
        } else if (view.getId() == R.id.classification_lin_all) {//全部展开
            showTaskAllWindow();
        } else if (view.getId() == R.id.taskclassify_tv_uploadshow) {
            if (mCurrentProject == null) {
                showToast("当前没有项目");
                return;
            }
            // The upload banner opens the offline list in submit mode for the current project.
            startOfflineTaskClassifyActivity(Constant.TASK_CHECK_TYPE_SUBMITT, mCurrentProject.getId(), mCurrentProject.getName());

        }
    }

    //子项点击
    @Override
    public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
        // The row and its position are stored before any check, so later callbacks such as the
        // scan result see this row as the current group.
        mCurrentClassifySpace = mAdapter.getItem(position);
        clickPosition = position;
        if (mCurrentClassifySpace == null) {
            showToast("当前任务数据异常");
            return;
        }
        // Needs a logged-in user because the ownership check below compares the receiver with the
        // current user's id. Without one, the toast is posted on the main-thread executor and
        // nothing opens.
        if (UserInfo.getCurrentUserInfo() == null) {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().shortToast("登录失效，请重新登录");
                }
            });
            return;
        }
        // Only a group in status 2 or 3 that the current user received goes to handling. Every
        // other group, including groups received by someone else, goes to the init screen, where
        // goToInitTask works out the mode.
        if ((mCurrentClassifySpace.getStatus() == 2
                || mCurrentClassifySpace.getStatus() == 3) && mCurrentClassifySpace.getReceive_by() != null
                && mCurrentClassifySpace.getReceive_by().equals(UserInfo.getCurrentUserInfo().getId())) {
            goToHandleTask(mCurrentClassifySpace);
        } else {
            goToActivity(mCurrentClassifySpace);
        }
    }


    //领取并处理任务
    @Override
    public void onItemChildClick(BaseDataBoundListAdapter adapter, View view, int position) {

        // The reconfirm popup builds its request from mCurrentClassifySpace, so the row must be
        // stored here before the popup shows. isgoto is reset so a plain receive is assumed until
        // the popup says otherwise.
        mCurrentClassifySpace = mAdapter.getItem(position);
        isgoto = false;
        if (mCurrentClassifySpace == null) {
            showToast("当前任务数据异常");
            return;
        }

        //先判断是否有网络连接
        if (!NetworkUtils2.isNetworkConnected()) {
            showNoNetworkDialog();
            return;
        }
        showReconfirmPopuWindow();
    }

    @Override
    public void onRefresh() {
        // Clearing isfilter ends any scan filter. The reloaded first page no longer adds to
        // Constant.SPACEID, and load-more stops sending the QR code.
        isfilter = false;
        getDataBinding().taskclassifyRlRefresh.setLoadMoreEnable(true);
        getData();
    }

    /**
     * Asks for the next page of 20, starting at the number of rows already shown. With 40 rows the
     * request offset is 40. isLoadmore is set first so setRecyclerView keeps the current adapter
     * when the page arrives.
     */
    @Override
    public void onLoadMore() {

        if (mCurrentProject == null) {
            showToast("当前没有项目");
            return;
        }

        isLoadmore = true;
        getDataBinding().taskclassifyRlRefresh.setLoadingMore(true);
        String qrcode = null;
        // During a scan filter, the QR code from the last scan is sent again so later pages stay
        // filtered the same way.
        if (isfilter) {//项目筛选领取设备
            qrcode = Constant.QR_CODE;
        }
        mTaskManagerViewModel.getClassifySpaceList(mCurrentProject.getId(),
                mCurrentSpace.getId(), taskCategory.getId(), taskCategory.getType(),
                isToday, "index", 1, null, mAdapter.getItemCount(), 20, qrcode);
    }

    /**
     * A normal, non-load-more load that rebuilds the adapter.
     */
    private void getData() {
        getData(false);
    }

    /**
     * Sends three requests for the current project: assigned-to-me (which may auto-receive and
     * show a dialog), the first page of groups (offset 0, size 20, no QR code, so any scan filter
     * is dropped), and the upload count. Without a project it only shows a toast and stops the
     * refresh spinner.
     */
    private void getData(boolean isloadmore) {
        isLoadmore = isloadmore;
        if (mCurrentProject != null) {
            mTaskManagerViewModel.getAssignToMe(mCurrentProject.getId());
            mTaskManagerViewModel.getClassifySpaceList(mCurrentProject.getId(),
                    mCurrentSpace.getId(), taskCategory.getId(), taskCategory.getType(),
                    isToday, "index", 1, null, 0, 20, null);
            //获取上传任务数量
            mTaskManagerViewModel.getUploadTaskList(mCurrentProject.getId());
        } else {

            showToast("当前没有项目");
            getDataBinding().taskclassifyRlRefresh.setRefreshing(false);
        }

    }

    /**
     * Fetches permissions from the server only when the user's identity is not 1, no permissions
     * are stored for the project and the device is online. Otherwise the manager flag comes from
     * stored permissions at once. Both paths end in getData: the remote one through the permission
     * observer, and only on success.
     */
    private void getPermissions() {
        if (mCurrentProject == null) {
            showToast("当前没有项目");
            return;
        }
        if (UserManager.getInstance().getIdentity() != 1
                && !DeviceManagePermission.hasPermissions(mCurrentProject.getId())
                && NetworkUtil.isNetworkConnected(TaskClassifyActivity.this)) {
            mPermissionViewModel.getPermissions(mCurrentProject.getId());
        } else {
            mIsManager.set(DeviceManagePermission.hasTaskManagerPermission(mCurrentProject.getId()));
            // Logs the resolved manager flag at error level.
            Log.e("######", "" + mIsManager.get());
            BaseConstant.isManager = mIsManager.get();
            getData();
        }
    }

    /**
     * Wires the views once the binding exists. EventBus is registered here and unregistered in
     * onDestroy, which pairs registration with the activity's life. ARouter injection also runs
     * here.
     */
    @Override
    protected void onDataBindingCreated(ActivityTaskClassifyBinding binding) {
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(R.string.task_manage);
        binding.ivScan.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.taskclassifyRlRefresh.setRefreshEnable(true);
        binding.taskclassifyRlRefresh.setLoadMoreEnable(true);
        binding.taskclassifyRlRefresh.setOnRefreshListener(this);
        binding.taskclassifyRlRefresh.setOnLoadMoreListener(this);
        binding.taskclassifyRvTask.setLayoutManager(new LinearLayoutManager(this));
        binding.taskclassifyRvTask.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent).size(DisplayUtils.dip2px(14)).build());
        binding.classificationLinProject.setOnClickListener(this);
        binding.classificationLinProfession.setOnClickListener(this);
        binding.classificationLinSpace.setOnClickListener(this);
        binding.classificationLinAll.setOnClickListener(this);
        binding.taskclassifyTvUploadshow.setOnClickListener(this);
        // Registers the two empty-view states whose keys the list observer switches between.
        // Clicking a registered view in either state runs getData again.
        binding.layoutEmptyView.addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                            @Override
                            public void onViewClick(View view, int state, int xyid) {
                                getData();
                            }
                        }
                );
        DeviceManagerConfig.init(this.getApplication(), 0);
        // The receiver is registered here and unregistered in onDestroy.
        initNetworkReceiver();
        // Binding the ObservableBoolean lets layout parts follow the manager flag as the
        // permission step updates it.
        binding.setIsManager(mIsManager);

        // The network-error banner opens the offline task list for the current project. Without a
        // project the tap does nothing.
        binding.tvNetworkError.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (mCurrentProject != null) {
                startOfflineTaskClassifyActivity(Constant.TASK_CHECK_TYPE_OFFLINE, mCurrentProject.getId(), mCurrentProject.getName());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so a dismissed scan
        // changes no scan state.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                if (data != null && data.getStringExtra("data") != null) {
                    // 解析二维码内容
                    DeviceQrCode qrCode = DeviceQrCode.parseDeviceQrCode(data.getStringExtra("data"));
                    if (null != qrCode) {
                        // Only the code number goes on. scanFilterData then decides, from isfilter
                        // and isGotoDeal, whether to filter or to handle.
                        scanFilterData(qrCode.getParam().getQrCodeNo());
                    } else {
                        showToast(getString(R.string.qr_code_invalid));
                        return;
                    }
                }
                break;
            // The handling screen was opened with request 1003, so a successful return from it
            // reloads the list.
            case 1003:
                getData();
                break;
        }
    }

    //项目整列表的刷新和展示
    private void setRecyclerView(List<TaskShow> data) {

        if (!isLoadmore || mAdapter == null) {
            mAdapter = new TaskClassifyAdapter(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemLongClickListener(new BaseDataBoundListAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(BaseDataBoundListAdapter adapter, int clickPosition) {

                    taskShowitem = mAdapter.getItem(clickPosition);
                    // The long-press menu opens only for a group in status 2 or 3 that the current
                    // user received, the same rule onItemClick uses to allow handling. Other long
                    // presses do nothing.
                    if ((taskShowitem.getStatus() == 2
                            || taskShowitem.getStatus() == 3) && taskShowitem.getReceive_by() != null
                            && taskShowitem.getReceive_by().equals(UserInfo.getCurrentUserInfo().getId())) {
                        if (chooseItemDialog == null) {

                            chooseItemDialog = new LongClickItemDialog(TaskClassifyActivity.this);
                            chooseItemDialog.setOnItemClickListener(new LongClickItemDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view) {

                                    // The first option opens the init screen for the row. The
                                    // second checks ownership again, makes the row the current
                                    // group, because scanFilterData reads it after a scan, and
                                    // starts handling.
                                    if (view.getId() == R.id.btnChoosePicture) {
                                        goToActivity(taskShowitem);
                                    } else if (view.getId() == R.id.btnTakePicture) {
                                        if ((taskShowitem.getStatus() == 2
                                                || taskShowitem.getStatus() == 3) && taskShowitem.getReceive_by() != null
                                                && taskShowitem.getReceive_by().equals(UserInfo.getCurrentUserInfo().getId())) {
                                            mCurrentClassifySpace = taskShowitem;
                                            goToHandleTask(taskShowitem);
                                        }
                                    }

                                }

                            });
                        }
                        chooseItemDialog.show();
                    }
                }
            });
            getDataBinding().taskclassifyRvTask.setAdapter(mAdapter);
        }
        // After the adapter choice, the data replace goes through replaceDats on whichever adapter
        // is now current.
        mAdapter.replaceDats(data);
        if (isfilter && data != null) {//项目筛选领取设备,设备上的空间id 加上到空间id
            List<String> list = new ArrayList<>();
            for (TaskShow showTask : data) {
                if (showTask.getQrcode_no_list().contains(Constant.QR_CODE) && !list.contains(showTask.getSpace_id())) {
                    list.add(showTask.getSpace_id());
                }
            }
            // Space ids are added without clearing. Clearing happens in scanFilterData at each new
            // scan, so one scan's results build up across pages.
            Constant.SPACEID.addAll(list);

        }
    }

    //更多弹窗
    private void showMoreWindow() {

        if (mCurrentProject == null) {

            showToast("获取项目失败");
            return;
        }

        List<String> entities = new ArrayList();
        boolean hasSpotCheckPermission = DeviceManagePermission.hasTaskSpotCheckPermission(mCurrentProject.getId());

        // The spot check entry is added only when the project grants the spot check permission.
        if (mIsManager.get()) {
            entities.add("领取任务");
            entities.add("指派任务");
            if (hasSpotCheckPermission) {
                entities.add("抽查任务");
            }
            entities.add("离线任务");
            entities.add("提交任务");
        } else {
            entities = Arrays.asList(getResources().getStringArray(R.array.task_check_init_more_p));
        }

        BaseDataBoundListAdapter<String, ItemTaskCheckInitMoreBinding> moreAdapter = new TaskCheckInitMoreAdapter();
        View view = View.inflate(this, R.layout.popup_task_check_init_more, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(moreAdapter);
        moreAdapter.replace(entities);
        moreAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                //任务类型：1 领取任务; 2 指派任务; 6 离线任务; 7 提交任务; 其余为 -1
                if (mCurrentProject == null) {
                    showToast("当前没有项目");
                    return;
                }

                String s = "";
                if (null != adapter.getItem(position)) {
                    s = adapter.getItem(position).toString();
                }
                // Labels that match none of the four texts below, including "抽查任务" and any array
                // label that differs, keep this default type.
                int taskType = Constant.TASK_CHECK_TYPE_INSPECT;
                if ("领取任务".equals(s)) {
                    taskType = Constant.TASK_CHECK_TYPE_RECEIVE;
                } else if ("指派任务".equals(s)) {
                    taskType = Constant.TASK_CHECK_TYPE_ASSIGN;
                } else if ("离线任务".equals(s)) {
                    taskType = Constant.TASK_CHECK_TYPE_OFFLINE;
                } else if ("提交任务".equals(s)) {
                    taskType = Constant.TASK_CHECK_TYPE_SUBMITT;
                }
                // Submit and offline go to the offline list. Of the rest, only receive opens
                // ReceiveTaskActivity; every other type, the default included, opens
                // TaskSelectSpaceActivity.
                if (taskType == Constant.TASK_CHECK_TYPE_SUBMITT || taskType == Constant.TASK_CHECK_TYPE_OFFLINE) {

                    if (mCurrentProject == null) {

                        showToast("获取项目失败");
                        return;
                    }
                    startOfflineTaskClassifyActivity(taskType, mCurrentProject.getId(), mCurrentProject.getName());
                } else {

                    if (taskType == Constant.TASK_CHECK_TYPE_RECEIVE) {
                        startActivity(ReceiveTaskActivity.buildIntent(TaskClassifyActivity.this, mCurrentProject.getId(), mCurrentProject.getName(), mCurrentProject.getRootId(), taskType));
                    } else {
                        startActivity(TaskSelectSpaceActivity.buildIntent(TaskClassifyActivity.this, mCurrentProject.getId(), mCurrentProject.getName(), mCurrentProject.getRootId(), taskType));
                    }
                }


            }
        });


        mMoreWindow = new CommonPopupWindow.Builder()
                .setView(view)
                .setAnimationStyle(R.style.popup_anim_top_right)
                .build(this);

        mMoreWindow.showAsDown(getDataBinding().ivMore);
    }

    //项目展开弹窗
    private void showProjectScreenPopupWindow() {

        if (mProjectScreenPopupWindow == null) {
            mProjectScreenPopupWindow = new ScreenPopupWindow(TaskClassifyActivity.this, 1, mProjectList, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData selectItem, int position, boolean selectRefresh) {
                    window.dismiss();

                    // Picking the project already selected skips every reload and only rewrites
                    // the label.
                    if (!selectItem.getItemId().equals(mCurrentProject.getId())) {
                        mCurrentProject = (Project) selectItem;
                        getDataBinding().tvTaskSpace.setText(R.string.task_all_space);
                        getDataBinding().tvTaskProfession.setText(R.string.task_all_taskcategroy);

                        // Saves the new choice through Project.saveCurrentProject, the same store
                        // that getCurrentProject reads when projects load.
                        Project.saveCurrentProject(mCurrentProject, 0);

                        mSpaceViewModel.getLevel1Spaces(mCurrentProject.getRootId());
                        mSpaceViewModel.getSpacesByRootId(mCurrentProject.getRootId());

                        taskCategoryViewModel.getLevel1TaskCategorys(mCurrentProject.getId());
                        taskCategoryViewModel.getTaskCategorysByRootId(mCurrentProject.getId());
                        // Clears the rows at once, so groups from the old project never stay on
                        // screen while the new project's data load.
                        setRecyclerView(new ArrayList<>());
                        getPermissions();
                    }

                    getDataBinding().tvProjectClassification.setText(selectItem.getScreenViewText());
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData selectItem, int firstItemPosition, int position, boolean selectRefresh) {

                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData selectItem, int firstItemPosition, int secondItemPosition, int position) {

                }
            });
            mProjectScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().tvProjectClassification.setSelected(false);
                    getDataBinding().classificationImgProject.setSelected(false);
                    getDataBinding().classificationImgProject.setRotation(0f);
                }
            });
        }
        mProjectScreenPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().tvProjectClassification.setSelected(true);
        getDataBinding().classificationImgProject.setSelected(true);
        getDataBinding().classificationImgProject.setRotation(-90f);
    }


    //空间筛选
    private void showTaskSpaceFoldPopupWindow() {

        if (mCurrentProject == null) {
            return;
        }

        if (mTaskSpaceFoldPopupWindow == null) {
            mTaskSpaceFoldPopupWindow = new SpaceFoldPopupWindow(this,

                    mCurrentProject.getRootId(), new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int firstItemPosition, FilterEntity selectFilterEntry) {

                    if (firstItemPosition == 4) {
                        String name = selectFilterEntry.getName();
                        mCurrentSpace = (Space) selectFilterEntry.getSource();
                        getDataBinding().tvTaskSpace.setText(name);
                        getData();
                    } else if (firstItemPosition == 3) {
                        mCurrentSpace = new Space("", "全部空间");
                        getDataBinding().tvTaskSpace.setText(mCurrentSpace.getName());
                        getData();
                    }

                }
            });
            mTaskSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().tvTaskSpace.setSelected(false);
                    getDataBinding().classificationImgSpace.setSelected(false);
                    getDataBinding().classificationImgSpace.setRotation(0f);
                }
            });
        }
        mTaskSpaceFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().tvTaskSpace.setSelected(true);
        getDataBinding().classificationImgSpace.setSelected(true);
        getDataBinding().classificationImgSpace.setRotation(-90f);
    }


    /**
     * Category filter, built the same way as the space popup but keyed by project id. Position 4
     * takes the entry's source TaskCategory. Position 3 resets to an empty-id "全部" category.
     * Either reloads page one.
     */
    private void showTaskCategoryFoldPopupWindow() {

        if (mCurrentProject == null) {
            return;
        }

        if (kindsFoldPopupWindow == null) {
            kindsFoldPopupWindow = new KindsFoldPopupWindow(this, mCurrentProject.getId(), new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int firstItemPosition, FilterEntity selectFilterEntry) {

                    if (firstItemPosition == 4) {
                        String name = selectFilterEntry.getName();
                        taskCategory = (TaskCategory) selectFilterEntry.getSource();
                        getDataBinding().tvTaskProfession.setText(name);
                        getData();
                    } else if (firstItemPosition == 3) {
                        taskCategory = new TaskCategory("", "全部");
                        getDataBinding().tvTaskProfession.setText(taskCategory.getName());
                        getData();
                    }
                }
            });
            kindsFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().tvTaskProfession.setSelected(false);
                    getDataBinding().classificationImgProfession.setSelected(false);
                    getDataBinding().classificationImgProfession.setRotation(0f);
                }
            });
        }
        kindsFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().tvTaskProfession.setSelected(true);
        getDataBinding().classificationImgProfession.setSelected(true);
        getDataBinding().classificationImgProfession.setRotation(-90f);
    }

    //网络异常弹窗
    private void showNoNetworkDialog() {

        confirmDialogNetError = new StyledConfirmDialog(this);
        confirmDialogNetError.setMessageText("当前网络较差，请在有网时领取任务，无网时即可在“离线任务”中扫码做任务");

        confirmDialogNetError.setTitleTextHidden(true);
        confirmDialogNetError.setCancelText("知道了", v -> {
            ClickTracker.onClick(v);
            confirmDialogNetError.dismiss();
        });
        confirmDialogNetError.show();
        confirmDialogNetError.setConfirmVisible(false);
    }


    //提示框 领取或领取并处理任务
    private void showReconfirmPopuWindow() {


        if (reconfirmPopupWindow == null) {


            reconfirmPopupWindow = new ReconfirmPopupWindow(TaskClassifyActivity.this, new ReconfirmPopupWindow.OnViewClickListener() {
                @Override
                public void onViewClick(int resId) {

                    if (resId == R.id.reconfirmpopuwindow_tv_receivedone) {

                        isgoto = true;
                        TaskSpaceRequest taskSpaceRequest = new TaskSpaceRequest(mCurrentClassifySpace.getSpace_id(),
                                mCurrentClassifySpace.getTask_collect_no());
                        List<TaskSpaceRequest> list = new ArrayList<>();
                        list.add(taskSpaceRequest);
                        TaskReceiveRequest taskReceiveRequest = new TaskReceiveRequest(mCurrentClassifySpace.getProject_id(),
                                list);
                        mTaskManagerViewModel.receiveTasks(taskReceiveRequest);
                    } else if (resId == R.id.reconfirmpopuwindow_tv_receive) {
                        isgoto = false;
                        TaskSpaceRequest taskSpaceRequest = new TaskSpaceRequest(mCurrentClassifySpace.getSpace_id(),
                                mCurrentClassifySpace.getTask_collect_no());
                        List<TaskSpaceRequest> list = new ArrayList<>();
                        list.add(taskSpaceRequest);
                        TaskReceiveRequest taskReceiveRequest = new TaskReceiveRequest(mCurrentClassifySpace.getProject_id(),
                                list);
                        mTaskManagerViewModel.receiveTasks(taskReceiveRequest);
                    }
                }
            });
        }

        // Dims the whole window to 0.6 alpha behind the centred popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        reconfirmPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
    }

    //任务展开，总位置弹窗
    private void showTaskAllWindow() {

        if (mTaslAllWindow == null) {
            List<TaskKinds> taskKindsList = AllTaskTypeList.getAllTaskList();
            allTaskAdapter = new AllTaskAdapter();
            View view = View.inflate(this, R.layout.popup_task_check_init_more, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_more);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .color(getResources().getColor(R.color.grey_EF)).build());
            recyclerView.setAdapter(allTaskAdapter);
            allTaskAdapter.replace(taskKindsList);
            allTaskAdapter.setOnItemClickListener((adapter, position) -> {
                TaskKinds taskKinds = (TaskKinds) adapter.getItem(position);
                getDataBinding().tvTaskAll.setText(taskKinds.getDesc());
                isToday = taskKinds.getCode();
                getData();
                mTaslAllWindow.dismiss();
            });
            mTaslAllWindow = new CommonPopupWindow.Builder()
                    .setView(view)
                    .setSize(-1, -2)
                    .setAnimationStyle(R.style.popup_anim_top_right)
                    .build(this);
            mTaslAllWindow.setDisMissDone(new CommonPopupWindow.DismissDone() {
                @Override
                public void dimissDone() {
                    getDataBinding().tvTaskAll.setSelected(false);
                    getDataBinding().classificationImgAll.setSelected(false);
                    getDataBinding().classificationImgAll.setRotation(0f);
                }
            });
        }
        // The label and arrow are marked selected while the window is open. The dismiss callback
        // puts them back.
        getDataBinding().tvTaskAll.setSelected(true);
        mTaslAllWindow.showAsDown(getDataBinding().tvTaskAll);
        getDataBinding().classificationImgAll.setSelected(true);
        getDataBinding().classificationImgAll.setRotation(-90f);
    }

    /**
     * 处理设备实体
     */
    private void dealLedgerDeviceInfo(LedgerDevice entity) {

        if (entity == null || entity.baseInfo == null || mAdapter.getItems() == null) {
            //未查到
            showToast(getString(R.string.scan_device_not_found));
        } else {
            TaskShow taskShow = null;
            for (TaskShow taskShow1 : mAdapter.getItems()) {
                if (Objects.equals(taskShow1.getSpace_id(), entity.baseInfo.spaceId)) {
                    taskShow = taskShow1;
                }
            }
            if (taskShow == null) {
                showToast(getString(R.string.scan_device_task_not_found));

            } else {
                // Handling still goes through the ten-minute scan check in goToHandleTask.
                goToHandleTask(taskShow);
            }
        }
    }


    /**
     * Runs on the main thread, so the banner can be shown or hidden directly. The banner is
     * visible exactly while the event reports no connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event.isNetworkConnected) {
            getDataBinding().tvNetworkError.setVisibility(View.GONE);
        } else {
            getDataBinding().tvNetworkError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 去处理任务
     *
     * @param taskShow 需要做任务的分组
     */
    private void goToHandleTask(TaskShow taskShow) {
        //没有扫码数据或扫码已超过10分钟时重新扫码
        if (Constant.SCAN_TAME == null || Constant.SCAN_TAME.equals("") || DateUtil.getExpiredSecond(Constant.SCAN_TAME) > (long) (10 * 60)) {
            //重新扫码
            gotoScan();
            return;
        }

        //如果 空间分组里包含有扫码的空间，那么显示设备列表
        if (Constant.SPACEID != null && Constant.SPACEID.size() > 0) {
            if (Constant.SPACEID.contains(taskShow.getSpace_id())) {
                // Request 1003 makes a successful return reload the list in onActivityResult.
                startActivityForResult(TaskHandleActivity.buildIntent(
                        TaskClassifyActivity.this,
                        mCurrentProject.getId(),
                        mCurrentProject.getName(),
                        taskShow.getReceive_by(),
                        taskShow.getTask_collect_no(),
                        taskShow.getSpace_name(),
                        taskShow.getTask_label(), "taskclass"),
                        1003);
            } else {
                gotoScan();
            }
        } else {
            gotoScan();
        }

    }

    /**
     * Marks the scan as a handling scan, so scanFilterData opens the current group rather than
     * filtering the list. isfilter is left as it was.
     */
    private void gotoScan() {
        isGotoDeal = true;
        //跳转扫码
        startActivityForResult(ScanCodeActivity.buildIntent(TaskClassifyActivity.this, getString(R.string.scan_code_please)), 1001);
    }


    //是否领取完成跳转页面
    private void goToActivity(TaskShow classifySpacesBean) {
        goToInitTask(classifySpacesBean, classifySpacesBean.getTask_collect_no(), null);
    }

    /**
     * 去初始化任务
     *
     * @param taskCollectNo 任务编号
     * @param spaceName     空间名称
     */
    private void goToInitTask(TaskShow classifySpacesBean, String taskCollectNo, String spaceName) {
        int taskType = 2;
        if (classifySpacesBean.getStatus() == 2 && classifySpacesBean.getIs_available() == 1) {
            goToHandleTask(classifySpacesBean);
            return;
        }

        if (classifySpacesBean.getStatus() == 1 && classifySpacesBean.getType() != 3) {
            taskType = 1;
        } else if (classifySpacesBean.getStatus() == 2 && classifySpacesBean.getIs_available() != 1) {
            if (classifySpacesBean.getType() == 3) {
                taskType = 22;

            } else {
                taskType = 3;
            }
        } else if (classifySpacesBean.getStatus() == 4) {
            //抽查任务可重做 type=3
            if (classifySpacesBean.getType() == 3) {
                taskType = 6;
            }

        } else if (classifySpacesBean.getStatus() == 5) {
            taskType = 5;
        } else if (classifySpacesBean.getType() == 3 && (classifySpacesBean.getStatus() == 1 || classifySpacesBean.getStatus() == 2 || classifySpacesBean.getStatus() == 3)) {
            // 抽查任务
            taskType = 8;
        } else {
            taskType = 0;
        }

        // Logs the whole group at error level before navigating.
        Log.e("@@@@@@@@", "11  " + classifySpacesBean.toString());
        startActivity(TaskCheckInitActivity.buildIntent(this, mCurrentProject.getId(), mCurrentProject.getName(), mCurrentProject.getRootId(), taskCollectNo, classifySpacesBean.getSpace_name(), taskType, classifySpacesBean.getQrcode_no_list(), classifySpacesBean));
    }


    /**
     * 任务筛选项目空间数据
     *
     * @param qrCodeNo 扫码得到的二维码编号
     */
    private void scanFilterData(String qrCodeNo) {
        if (mCurrentProject == null) {
            showToast("当前没有项目");
            return;
        }
        // The stored timestamp is what goToHandleTask later measures against the 600-second limit.
        Constant.SCAN_TAME = DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss);
        Constant.QR_CODE = qrCodeNo;
        Constant.SPACEID.clear();

        // A filter scan from the scan button returns here. SPACEID stays empty until the filtered
        // page reaches setRecyclerView.
        if (isfilter && !isGotoDeal) {//项目筛选领取设备
            mTaskManagerViewModel.getClassifySpaceList(mCurrentProject.getId(),
                    mCurrentSpace.getId(), taskCategory.getId(), taskCategory.getType(),
                    isToday, "index", 1, null, 0, 20, qrCodeNo);

            return;
        }

        List<String> list = new ArrayList<>();
        List<TaskShow> records = mAdapter.getItems();

        // Handling path from gotoScan. mCurrentClassifySpace must have been set by the tap, the
        // long-press option or the receive that led here.
        if (isGotoDeal) {
            //查找空间分组拿到所有空间id
            for (TaskShow showTask : records) {
                if (showTask.getQrcode_no_list().contains(qrCodeNo) && !list.contains(showTask.getSpace_id())) {
                    list.add(showTask.getSpace_id());
                }
            }
            // Filling SPACEID means that later goToHandleTask calls for groups in these spaces
            // skip scanning until the ten minutes pass.
            Constant.SPACEID.addAll(list);
            //去处理任务页面
            //扫码的设备所在空间是否是当前的空间

            if (mCurrentClassifySpace.getQrcode_no_list().contains(qrCodeNo)) {
                if (mCurrentProject != null) {

                    startActivityForResult(TaskHandleActivity.buildIntent(
                            TaskClassifyActivity.this,
                            mCurrentProject.getId(),
                            mCurrentProject.getName(),
                            mCurrentClassifySpace.getReceive_by(),
                            mCurrentClassifySpace.getTask_collect_no(),
                            mCurrentClassifySpace.getSpace_name(),
                            mCurrentClassifySpace.getTask_label(),
                            "taskclass"
                    ), 1003);
                }
            } else {
                showToast(getString(R.string.scan_device_noto_project));
            }
        } else {

            // 需要展示的部分
            List<TaskShow> records1 = new ArrayList<>();

            for (TaskShow showTask : records) {
                if (showTask.getQrcode_no_list().contains(qrCodeNo)) {
                    if (!list.contains(showTask.getSpace_id())) {
                        list.add(showTask.getSpace_id());
                    }
                    records1.add(showTask);
                } else {
                    if (list.contains(showTask.getSpace_id())) {
                        records1.add(showTask);
                    }

                }

            }
            Constant.SPACEID.addAll(list);
            // Shows the filtered rows, through a new adapter unless a load-more is under way, and
            // scrolls back to the top.
            setRecyclerView(records1);
            getDataBinding().taskclassifyRvTask.smoothScrollToPosition(0);
        }
    }

    /**
     * Listens for the system connectivity-change broadcast. The registration is undone in
     * onDestroy.
     */
    private void initNetworkReceiver() {
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(mNetworkConnectChangedReceiver, intentFilter);
    }

    /**
     * Both registrations made in onDataBindingCreated are undone before the activity is destroyed.
     * The null check covers a destroy that happens before the receiver was created.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mNetworkConnectChangedReceiver != null) {
            unregisterReceiver(mNetworkConnectChangedReceiver);
        }
        super.onDestroy();
    }


    /**
     * The survey needs a logged-in user. Without one, only the login-expired toast is shown.
     */
    private void showSurvey() {
        if (UserInfo.getCurrentUserInfo() != null) {
            SurveyHelper.INSTANCE.showSurveyIfAlive(this, AppConfig.formId9, AppConfig.formId10);
        } else {
            ToastUtil.getInstance().shortToast("登录失效，请重新登录");
        }
    }


    // 收到任务
    private void showReceiveTaskPopupWindow(List<String> list) {
        confirmDialogReceiveMe = new StyledConfirmDialog(this);
        confirmDialogReceiveMe.setTitleTextHidden(true);
        confirmDialogReceiveMe.setMessageText("您有" + list.size() + "条新的指派任务在“待我处理”，请及时处理");
        confirmDialogReceiveMe.setConfirmText("查看", v -> {
            ClickTracker.onClick(v);
            confirmDialogReceiveMe.dismiss();
            getDataBinding().tvTaskAll.setText("待我处理");
            isToday = "2";
            getData();
        });
        confirmDialogReceiveMe.setCancelText("知道了", v -> {
            ClickTracker.onClick(v);
            confirmDialogReceiveMe.dismiss();
        });
        confirmDialogReceiveMe.show();
    }

    /**
     * The offline list reads the mode and project from the extras "type", "projectId" and
     * "project_name".
     */
    private void startOfflineTaskClassifyActivity(int type, String projectId, String projectName) {

        Intent intent = new Intent(TaskClassifyActivity.this, OfflineTaskClassifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("projectId", projectId);
        intent.putExtra("project_name", projectName);
        startActivity(intent);

    }

    /**
     * No thread mode is given, so EventBus calls this on the poster's thread. Only the task types
     * 1, 2, -1 and 4 reload. They reload through getData(true), which keeps the current adapter
     * instead of building a new one.
     */
    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        int taskType = event.taskType;
        if (taskType == 1 || taskType == 2 || taskType == -1 || taskType == 4) {
            getData(true);
        }
    }
}
