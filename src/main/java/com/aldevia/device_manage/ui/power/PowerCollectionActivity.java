/*
 * Shows the power-collection task list for one project and lets the user filter it, receive tasks
 * and open task details. initData registers every observer and then requests the projects, which
 * sets off a chain: the first project becomes current, its permissions are checked,
 * updateAssignButtonAndCheckLabel asks whether the user has the energy label, and a successful
 * answer calls onRefresh to load the task list. When the list is not a status-filter result,
 * loopForDetails requests details for each in-progress task and uses mDetailCount to close the
 * loading dialog after the last answer. Two tabs open popup filters (project and status) that
 * rewrite the shared current-project, root-id and status fields and restart parts of that chain.
 * Receiving a task updates a local copy on an IO thread and then opens the detail screen.
 */
package com.aldevia.device_manage.ui.power;

import com.berwin.cocoadialog.CocoaDialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityPowerCollectionBinding;
import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.netutils.NetUtil;
import com.aldevia.device_manage.ui.LoginActivity;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.power.adapter.PowerTaskAdapter;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;
import com.aldevia.device_manage.ui.power.vm.EnergyCollectionViewModel;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.utils.NetworkUtil;
import com.aldevia.device_manage.vm.permission.PermissionViewModel;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.SpaceItemDecoration;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import util.log.KLog;

import v2.ClickTracker;

/**
 * 电量采集-任务列表
 */
@Route(path = "/device_manage/ec_collection/task_list")
public class PowerCollectionActivity extends BaseDataBoundActivity<ActivityPowerCollectionBinding>
    implements View.OnClickListener, TabLayout.OnTabSelectedListener,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, PowerTaskAdapter.OnReceiveTaskListener {
    /**
     * Passed to startActivityForResult when the assign button opens the task chooser in onClick.
     */
    private static final int REQUEST_CODE_ASSIGN_TASK = 3;// 任务指派请求码
    /**
     * Id of the logged-in user, set once in onDataBindingCreated; it is used to fetch tasks,
     * filter them, check the label and mark a received task.
     */
    private String mMemberId;
    /**
     * Name of the logged-in user; it is only written into a received task as its recorder.
     */
    private String mMemberName;
    //适配器
    private PowerTaskAdapter mAdapter;
    //tab栏
    private TabLayout mPickTab;
    //设备管理权限类
    private PermissionViewModel mPermissionViewModel;
    /**
     * Whether the user may assign tasks in the current project; updateAssignButtonAndCheckLabel
     * sets it and reads it straight away to show or hide the assign button.
     */
    private ObservableBoolean mIsManager = new ObservableBoolean(false);
    //电量采集任务相关ViewModel
    private EnergyCollectionViewModel mEnergyViewModel;
    //项目数据管理类
    private ProjectViewModel mProjectViewModel;
    /**
     * Asked for the spaces under mCurrentRootId each time the current project changes, both on the
     * first load and on a popup pick.
     */
    private SpaceViewModel mSpaceViewModel;
    //项目筛选弹窗
    private ScreenPopupWindow mProjectScreenPopupWindow;
    //任务状态弹窗
    private ScreenPopupWindow mTaskStateScreenPopupWindow;
    //所有项目数据
    private List<Project> mAllProjects;
    //项目筛选数据
    private List<IScreenViewData> mProjectData = new ArrayList<>();
    //选中的项目ID
    private String mCurrentProjectId;
    //项目对应的rootId
    private String mCurrentRootId;
    //筛选出的项目Id
    private String mCurrentClickProjectId;
    //网络状态
    private boolean mNetworkEnable;
    //当前待领取的任务实体类
    private PowerTaskEntity mTargetPowerTask;
    //当前选中的状态
    private int mStatus;
    //正在获取详情的任务数量
    private int mDetailCount;
    //是否是筛选返回结果
    private boolean mIsFilter = false;
    //是否有电量标签权限
    private boolean mHasEnergyLabel = false;
    /**
     * Null means no logged-in user; both onDataBindingCreated and initData stop early in that
     * case.
     */
    private UserInfo mUserInfo;

    /**
     * Stops with a toast and finish() when there is no user; otherwise wires the title bar, list,
     * tabs and view models, registers for EventBus and sets up the empty-view states. The view
     * models are created only past the user check, so initData must repeat that check before it
     * touches them.
     */
    @Override
    protected void onDataBindingCreated(ActivityPowerCollectionBinding binding) {
        mUserInfo = UserInfo.getCurrentUserInfo();
        if (mUserInfo == null) {
            showToast(getString(R.string.please_login_first));
            finish();
            return;
        }
        mMemberId = mUserInfo.getId();
        mMemberName = mUserInfo.getName();
        // Network state is read once here; delNetworkChangedEvent keeps both this flag and the
        // error banner up to date afterwards.
        mNetworkEnable = NetUtil.isNetworkEnable();
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.refresh.setOnRefreshListener(this);
        binding.titleBar.tvTitle.setText(R.string.power_collection);
        binding.titleBar.tvRight.setText(R.string.task_assign_task);
        binding.networkError.setVisibility(mNetworkEnable ? View.GONE : View.VISIBLE);
        binding.rvTask.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTask.addItemDecoration(new SpaceItemDecoration(0, 14));
        mAdapter = new PowerTaskAdapter();
        mAdapter.setReceiveTaskListener(this);
        mAdapter.setOnItemClickListener(this);
        binding.rvTask.setAdapter(mAdapter);
        mPickTab = binding.tbPickTitle;
        initPickTabs();
        // Scoping the provider to this activity makes every view model below live as long as the
        // activity, including across configuration changes.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mPermissionViewModel = viewModelProvider.get(PermissionViewModel.class);
        mEnergyViewModel = viewModelProvider.get(EnergyCollectionViewModel.class);
        mProjectViewModel = viewModelProvider.get(ProjectViewModel.class);
        mSpaceViewModel = viewModelProvider.get(SpaceViewModel.class);
        initEventBus();
        //自定义空白页：暂无数据 / 加载失败
        binding.layoutEmptyView.addState(
            2147483645,
            CommonEmptyView.State.createNoActionState(
                R.string.no_data,
                R.drawable.icon_data_n))
            .addState(
                2147483644,
                CommonEmptyView.State.createReloadActionState(
                    R.string.load_failed,
                    R.string.reload,
                    R.drawable.icon_loadfailed_n))
            .registerClickView(1)
            .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                @Override
                public void onViewClick(View view, int state, int btnIndex) {
                    // Every registered click reloads through onRefresh, whatever the state or
                    // button index, so the load-failed button retries the fetch with the current
                    // project and label flag.
                    onRefresh();
                }
            });
    }

    /**
     * EventBus throws if the same subscriber registers twice, so registration happens only when it
     * is not already registered; onDestroy unregisters.
     */
    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 显示暂无数据布局
     */
    private void showNoDataView() {
        // The state key must match the one given to addState in onDataBindingCreated for the
        // no-data page.
        getDataBinding().layoutEmptyView
            .changedState(2147483645)
            .setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏暂无数据布局
     */
    private void hideNoDataView() {
        // Hides the empty view whatever state it is currently in.
        getDataBinding().layoutEmptyView.setVisibility(View.GONE);
    }

    /**
     * 显示加载失败需要重新加载布局
     */
    private void showReloadView() {
        // Uses the reload state key registered in onDataBindingCreated; its button leads back to
        // onRefresh.
        getDataBinding().layoutEmptyView
            .changedState(2147483644)
            .setVisibility(View.VISIBLE);
    }

    /**
     * 从资源文件中获取筛选数据
     *
     * @return 筛选标题列表
     */
    private List<String> getPickTitle() {
        // The order of this string array fixes the tab positions: position 0 is treated as the
        // project tab and 1 as the status tab in onTabSelected and setTargetTabText.
        return Arrays.asList(getResources().getStringArray(R.array.power_collection_main_category));
    }

    /**
     * Each tab gets a custom item_pick view whose text is later replaced by the chosen filter.
     * Tabs are added unselected and the listener is attached only afterwards, so building the tabs
     * fires no selection callback and the first tap on either tab reaches onTabSelected.
     */
    private void initPickTabs() {
        List<String> pickTitles = getPickTitle();
        for (String title : pickTitles) {
            TabLayout.Tab tab = mPickTab.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_pick, null);
            TextView pickTv = view.findViewById(R.id.tv_pick);
            pickTv.setText(title);
            tab.setCustomView(view);
            mPickTab.addTab(tab, false);
        }
        //绑定事件
        mPickTab.addOnTabSelectedListener(this);
    }

    /**
     * 显示项目筛选框
     */
    private void showProjectScreenPopupWindow() {
        // The popup is built from mProjectData the first time; later project loads push new data
        // into it through resetData in the projects observer.
        initProjectPopupWindow(mProjectData);
    }

    /**
     * 显示任务状态筛选弹窗
     */
    private void showTaskStateScreenPopupWindow() {
        // Created once with the task types from the view model and reused on later taps.
        if (mTaskStateScreenPopupWindow == null) {
            mTaskStateScreenPopupWindow = new ScreenPopupWindow(
                this,
                1,
                mEnergyViewModel.getTaskTypes(),
                new OnScreenSelectListener<IScreenViewData>() {
                    @Override
                    public void onFirstColumnSelect(
                        ScreenPopupWindow window,
                        IScreenViewData selected,
                        int selectPos,
                        boolean fromUser) {
                        window.dismiss();
                        // The status tab label changes to the chosen status.
                        setTargetTabText(1, selected.getScreenViewText());
                        //更新任务状态
                        mStatus = Integer.parseInt(selected.getItemId());
                        // With mIsFilter true, later task-list results skip loopForDetails until a
                        // project is picked again, which resets the flag.
                        mIsFilter = true;
                        // Uses the project picked in the popup when there is one, otherwise the
                        // first project chosen when the projects loaded.
                        filterTasksByCondition(
                            TextUtils.isEmpty(mCurrentClickProjectId) ? mCurrentProjectId : mCurrentClickProjectId,
                            mStatus);
                    }

                    @Override
                    public void onSecondColumnSelect(
                        ScreenPopupWindow window,
                        IScreenViewData selectedValue,
                        int firstSelectedPos,
                        int secondSelectedPos,
                        boolean secondClick) {
                    }

                    @Override
                    public void onThirdColumnSelect(
                        ScreenPopupWindow window,
                        IScreenViewData selectedValue,
                        int firstSelectedPos, int secondSelectedPos, int thirdSelectedPos) {

                    }
                });

            // Dismissing clears only the custom view's selected look; TabLayout still counts the
            // tab as selected, so a second tap arrives through onTabReselected.
            mTaskStateScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //取消tab选中状态
                    setTargetPosUnSelected(1);
                }
            });
        }
        mTaskStateScreenPopupWindow.showAsDropDown(mPickTab);
    }

    /**
     * 通过项目和状态筛选任务
     *
     * @param projectId 项目id
     * @param status    状态
     */
    private void filterTasksByCondition(String projectId, int status) {
        // Each call observes the LiveData the view model returns for this project and status,
        // under this activity's lifecycle. The list goes through filterTask with the member id
        // before it reaches the adapter, and the empty check runs on that same list afterwards.
        mEnergyViewModel.filterTasksByCondition(projectId, status)
            .observe(this, new Observer<List<PowerTaskEntity>>() {
                @Override
                public void onChanged(List<PowerTaskEntity> entities) {
                    //筛选权限
                    mEnergyViewModel.filterTask(entities, mMemberId);
                    //刷新adapter
                    mAdapter.setList(entities);
                    if (entities.isEmpty()) {
                        showNoDataView();
                    } else {
                        hideNoDataView();
                    }
                }
            });
    }

    /**
     * 项目筛选初始化弹窗
     *
     * @param data 数据
     */
    private void initProjectPopupWindow(List<IScreenViewData> data) {
        if (mProjectScreenPopupWindow == null) {
            mProjectScreenPopupWindow = new ScreenPopupWindow(
                this,
                1,
                data,
                new OnScreenSelectListener<IScreenViewData>() {
                    @Override
                    public void onFirstColumnSelect(
                        ScreenPopupWindow window,
                        IScreenViewData selected,
                        int selectPos,
                        boolean fromUser) {
                        window.dismiss();
                        // The project tab label changes to the picked project.
                        setTargetTabText(0, selected.getScreenViewText());
                        //更新项目rootId，同时需要更新下空间列表
                        mCurrentRootId = mAllProjects.get(selectPos).getRootId();
                        mCurrentProjectId = mAllProjects.get(selectPos).getId();
                        mCurrentClickProjectId = mAllProjects.get(selectPos).getId();
                        mSpaceViewModel.getSpacesByRootId(mCurrentRootId);
                        // Clearing the filter flag lets the next list load fetch details again;
                        // getPermissions then runs the permission, label and task-list chain for
                        // the new project.
                        mIsFilter = false;
                        getPermissions();

                    }

                    @Override
                    public void onSecondColumnSelect(
                        ScreenPopupWindow window,
                        IScreenViewData selectedValue,
                        int firstSelectedPos,
                        int secondSelectedPos,
                        boolean secondClick) {
                    }

                    @Override
                    public void onThirdColumnSelect(
                        ScreenPopupWindow window,
                        IScreenViewData selectedValue,
                        int firstSelectedPos, int secondSelectedPos, int thirdSelectedPos) {

                    }
                });
            //重新赋值
            mProjectScreenPopupWindow.resetData(data);
            mProjectScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //取消tab选中状态
                    setTargetPosUnSelected(0);
                }
            });
        }
        // Both popups are anchored below the tab row.
        mProjectScreenPopupWindow.showAsDropDown(mPickTab);
    }

    /**
     * 设置tab的数据
     *
     * @param position 设置第几个item
     * @param text     内容
     */
    private void setTargetTabText(int position, String text) {
        // position must be an existing tab (0 or 1), otherwise getTabAt returns null; the text
        // goes into the custom view created in initPickTabs.
        TabLayout.Tab targetTabAt = mPickTab.getTabAt(position);
        TextView textView = targetTabAt.getCustomView().findViewById(R.id.tv_pick);
        textView.setText(text);
    }

    /**
     * tab取消选中
     *
     * @param position 位置
     */
    private void setTargetPosUnSelected(int position) {
        // Only the custom view's selected flag changes; TabLayout keeps its own selected tab.
        mPickTab.getTabAt(position).getCustomView().setSelected(false);
    }

    /**
     * Every observer is registered before the single request at the end, getProjects, which starts
     * the chain: projects, then permissions, then the energy label, then the task list.
     */
    @Override
    protected void initData() {
        if (mUserInfo == null) {
            return;
        }
        mAllProjects = new ArrayList<>();
        mPermissionViewModel.getPermissionsResult()
            .observe(this, new Observer<ApiResponse<List<DeviceManagePermission>>>() {
                @Override
                public void onChanged(ApiResponse<List<DeviceManagePermission>> listApiResponse) {
                    // A fetched permission set on SUCCESS leads to the assign-button update and
                    // the label check; on FAILED only a toast appears, and no label check or task
                    // load follows from this answer.
                    switch (listApiResponse.state) {
                        case LOADING:
                            showLoading();
                            break;
                        case FAILED:
                            showToast("获取权限失败");
                            cancelLoading();
                            break;
                        case SUCCESS:
                            cancelLoading();
                            updateAssignButtonAndCheckLabel();
                            break;
                        default:
                            break;
                    }
                }
            });
        mProjectViewModel.getProjectsResult().observe(
            this,
            new Observer<ApiResponse<List<Project>>>() {
                @Override
                public void onChanged(ApiResponse<List<Project>> response) {
                    // A failed or data-less project response changes nothing here.
                    if (response.state == ApiResponse.NetworkState.SUCCESS
                        && response.data != null) {
                        List<Project> projects = response.data;
                        // The popup data is rebuilt from the response before the empty check, so
                        // even an empty result replaces what the popup showed.
                        mProjectData = new ArrayList<>(projects);
                        // A popup opened before the projects arrived was built from the empty list.
                        if (mProjectScreenPopupWindow != null) {
                            mProjectScreenPopupWindow.resetData(mProjectData);
                        }
                        // With no projects, the current ids stay null, so getPermissions is not
                        // reached and no task list is requested.
                        if (projects.isEmpty()) {
                            return;
                        }
                        // The first project becomes the default: its root id drives the space load
                        // and its id drives permissions and tasks.
                        mCurrentRootId = projects.get(0).getRootId();
                        setTargetTabText(0, projects.get(0).getName());
                        //记录当前项目的rootId和id
                        mCurrentProjectId = projects.get(0).getId();
                        //将获取到的数据储存起来
                        mAllProjects.addAll(projects);
                        mSpaceViewModel.getSpacesByRootId(mCurrentRootId);
                        getPermissions();
                    }
                }
            });
        mEnergyViewModel.getHasEnergyLabelResult()
            .observe(this, new Observer<ApiResponse<Boolean>>() {
                @Override
                public void onChanged(ApiResponse<Boolean> booleanApiResponse) {
                    // On SUCCESS with a value, the flag is stored before onRefresh because
                    // onRefresh sends it with the task request. A null value does nothing. FAILED
                    // forces the flag to false but requests no tasks.
                    switch (booleanApiResponse.state) {
                        case SUCCESS:
                            if (booleanApiResponse.data != null) {
                                mHasEnergyLabel = booleanApiResponse.data;
                                //刷新数据
                                onRefresh();
                                // The empty view is hidden while the new request runs; the task
                                // observers show it again if the list comes back empty.
                                hideNoDataView();
                            }
                            break;
                        case FAILED:
                            showToast(booleanApiResponse.message);
                            mHasEnergyLabel = false;
                            break;
                        default:
                            break;
                    }
                }
            });
        mEnergyViewModel.getConsumptionResult().observe(this, new Observer<ApiResponse<List<PowerTaskEntity>>>() {
            @Override
            public void onChanged(ApiResponse<List<PowerTaskEntity>> response) {
                // The swipe indicator is stopped for every state, LOADING included; the loading
                // dialog takes over from there.
                getDataBinding().refresh.setRefreshing(false);
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        // On failure the reload page appears only when nothing is listed yet, so a
                        // list that loaded earlier stays on screen.
                        if (mAdapter.getItemCount() == 0) {
                            showReloadView();
                        }
                        break;
                    case SUCCESS:
                        if (response.data != null) {
                            List<PowerTaskEntity> data = response.data;
                            mAdapter.setList(data);
                            if (data.isEmpty()) {
                                showNoDataView();
                            } else {
                                hideNoDataView();
                                // Detail loading runs only for unfiltered lists; when it runs,
                                // loopForDetails takes over closing the loading dialog.
                                if (!mIsFilter) {
                                    loopForDetails(data);
                                }
                            }
                        } else {
                            showNoDataView();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Result of onRefresh's getSwitchableTasks request, which swipe refresh, the empty-view
        // button and the label check all reach.
        mEnergyViewModel.getSwitchableTasksResult().observe(this, new Observer<ApiResponse<List<PowerTaskEntity>>>() {
            @Override
            public void onChanged(ApiResponse<List<PowerTaskEntity>> response) {
                getDataBinding().refresh.setRefreshing(false);
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        // A failure here closes the loading dialog without a toast or the reload
                        // page.
                        cancelLoading();
                        break;
                    case SUCCESS:
                        if (response.data != null) {
                            mAdapter.setList(response.data);
                            if (response.data.isEmpty()) {
                                showNoDataView();
                            } else {
                                hideNoDataView();
                                if (!mIsFilter) {
                                    loopForDetails(response.data);
                                    // This break leaves cancelLoading to loopForDetails, which
                                    // closes loading either at once (no in-progress tasks) or
                                    // after the last detail answer. Every other SUCCESS path falls
                                    // through to cancelLoading below.
                                    break;
                                }
                            }
                        }
                        cancelLoading();
                        break;
                    default:
                        break;
                }
            }
        });
        mSpaceViewModel.getRootSpacesResult()
            .observe(this, new Observer<ApiResponse<List<Space>>>() {
                @Override
                public void onChanged(ApiResponse<List<Space>> listApiResponse) {

                }
            });
        // mTargetPowerTask is set in clickToReceive before the request goes out, so it refers to
        // the task being received when this answer arrives.
        mEnergyViewModel.getReceiveTaskResult()
            .observe(this, new Observer<ApiResponse<Object>>() {
                @Override
                public void onChanged(ApiResponse<Object> response) {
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
                            //更新数据库中保存的task
                            mTargetPowerTask.setStatus(RestfulEnum.TaskStatus.DEALING.getValue());
                            mTargetPowerTask.setRecordBy(mMemberId);
                            mTargetPowerTask.setRecorder(mMemberName);
                            // The save runs on an IO thread and its count is observed on the main
                            // thread, so the log line and startActivity run on the UI thread only
                            // after upDateTargetTask returns.
                            Observable.create(new ObservableOnSubscribe<Integer>() {
                                @Override
                                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                    int i = mEnergyViewModel.upDateTargetTask(mTargetPowerTask);
                                    emitter.onNext(i);
                                }
                            })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        KLog.verboseWithTag("update", "更新" + integer + "条数据成功");
                                        //跳转到详情页面
                                        startActivity(PowerCollectionDetailActivity.buildIntent(
                                            PowerCollectionActivity.this,
                                            mTargetPowerTask,
                                            mCurrentRootId));
                                    }
                                });
                            break;
                        default:
                            break;
                    }
                }
            });
        // Each detail answer, failed or successful, lowers the shared counter by one without going
        // below zero, and loading closes when it reaches zero. For example, with a count of 2, a
        // FAILED answer leaves 1 and a SUCCESS then leaves 0, which closes loading. The detail
        // data itself is not used here.
        mEnergyViewModel.getTaskDetailResult().observe(this, new Observer<ApiResponse<List<PowerTaskDetailEntity>>>() {
            @Override
            public void onChanged(ApiResponse<List<PowerTaskDetailEntity>> response) {
                switch (response.state) {
                    case FAILED:
                        if (mDetailCount > 0) {
                            mDetailCount--;
                        }
                        if (mDetailCount == 0) {
                            cancelLoading();
                        }
                        break;
                    case SUCCESS:
                        if (mDetailCount > 0) {
                            mDetailCount--;
                        }
                        if (mDetailCount == 0) {
                            cancelLoading();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //获取数据
        mProjectViewModel.getProjects();
    }

    /**
     * 显示没有权限的对话框
     */
    private void showHasPermissionFailedDialog() {
        // Confirming closes the dialog, opens the login screen and finishes this activity.
        CustomDialog customDialog = new CustomDialog.Builder(this)
            .messageText(getString(R.string.no_permission_and_re_login))
            .button2Res(R.string.ensure)
            .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog dialog) {
                    dialog.dismiss();
                    startActivity(new Intent(PowerCollectionActivity.this, LoginActivity.class));
                    finish();
                }
            }).build();
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * 通过项目ID判断当前项目下的权限
     */
    private void getPermissions() {
        // A null project id means the projects have not loaded or came back empty, so no check is
        // made.
        if (mCurrentProjectId == null) {
            return;
        }
        // Identity 1, or permissions already held for this project, skip the network request. When
        // offline, the button and label check go ahead using whatever hasPowerAssignPermission
        // reports. Only an online user without held permissions waits for the permission observer.
        if (UserManager.getInstance().getIdentity() == 1 ||
            DeviceManagePermission.hasPermissions(mCurrentProjectId)) {
            updateAssignButtonAndCheckLabel();
        } else {
            if (NetworkUtil.isNetworkConnected(this)) {
                mPermissionViewModel.getPermissions(mCurrentProjectId);
            } else {
                updateAssignButtonAndCheckLabel();
            }
        }
    }

    private void updateAssignButtonAndCheckLabel() {
        // The assign button follows the power-assign permission of the current project; the label
        // check that comes next decides, through its observer, when the task list loads.
        mIsManager.set(DeviceManagePermission.hasPowerAssignPermission(mCurrentProjectId));
        getDataBinding().titleBar.tvRight.setVisibility(mIsManager.get() ? View.VISIBLE : View.GONE);
        //获取能耗管理（电量采集）权限
        mEnergyViewModel.checkHasEnergyLabel(mMemberId, mCurrentProjectId);
    }

    /**
     * EventBus delivers this on the main thread, so the banner can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delNetworkChangedEvent(NetworkChangeEvent event) {
        mNetworkEnable = event.isNetworkConnected;
        getDataBinding().networkError.setVisibility(event.isNetworkConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // The chooser gets the current project id and the label flag that the task list was
            // loaded with.
            Intent choseTaskIntent = ChoseTaskActivity.buildIntent(this, mCurrentProjectId, mHasEnergyLabel);
            startActivityForResult(choseTaskIntent, REQUEST_CODE_ASSIGN_TASK);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter holds PowerTaskEntity items, so the cast matches; the detail screen also
        // gets the current root id.
        PowerTaskEntity powerEntity = (PowerTaskEntity) adapter.getItem(position);
        startActivity(PowerCollectionDetailActivity.buildIntent(this, powerEntity, mCurrentRootId));
    }

    @Override
    public void onRefresh() {
        // Fetches with the current project, member and label flag only, so the status chosen in
        // the filter popup is not applied to this request.
        mEnergyViewModel.getSwitchableTasks(mCurrentProjectId, mMemberId, mHasEnergyLabel);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position follows the order of the tab titles from getPickTitle.
        int pos = tab.getPosition();
        switch (pos) {
            case 0://选择项目
                showProjectScreenPopupWindow();
                break;
            case 1://选择任务状态
                showTaskStateScreenPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The popup's dismiss cleared the selected look, so it is set again here before the same
        // popup reopens.
        tab.getCustomView().setSelected(true);
        int pos = tab.getPosition();
        switch (pos) {
            case 0://选择项目
                showProjectScreenPopupWindow();
                break;
            case 1://选择任务状态
                showTaskStateScreenPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void clickToReceive(PowerTaskEntity data) {
        // Kept for the receive observer, which updates and opens this task; the request sends a
        // single-element id list.
        mTargetPowerTask = data;
        List<String> ids = new ArrayList<>();
        ids.add(mTargetPowerTask.getId());
        mEnergyViewModel.receiveTask(ids);
    }

    /**
     * 遍历所有任务进行显示详情的加载
     *
     * @param data 数据
     */
    private void loopForDetails(List<PowerTaskEntity> data) {
        //筛选所有进行中的任务
        List<PowerTaskEntity> taskEntities = new ArrayList<>();
        // Only tasks with status DEALING get a detail request.
        for (PowerTaskEntity powerTaskEntity : data) {
            if (powerTaskEntity.getStatus() == RestfulEnum.TaskStatus.DEALING.getValue()) {
                taskEntities.add(powerTaskEntity);
            }
        }
        if (!taskEntities.isEmpty()) {
            // The count is set before any request goes out, so every answer finds it already set.
            // For example, 3 tasks in progress give a count of 3, and loading closes on the third
            // answer. When no task is in progress, the count is left untouched and loading is closed.
            mDetailCount = taskEntities.size();
            for (PowerTaskEntity entity : taskEntities) {
                mEnergyViewModel.getTaskDetailList(entity.getId());
            }
        } else {
            // No in-progress tasks means no detail answers will come, so loading is closed here
            // instead.
            cancelLoading();
        }
    }
}
