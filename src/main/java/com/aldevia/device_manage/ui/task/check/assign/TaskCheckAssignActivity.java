/*
 * Lists the devices of a project or space together with their tasks so the user can pick tasks to
 * assign, then hands the chosen task ids and label ids to AssignStaffActivity.
 * onDataBindingCreated reads the intent extras and builds the adapter, sticky header and empty
 * view; initData registers the LiveData observers that use them and then issues the first
 * requests. Every reload goes through onRefresh, whose result replaces the adapter list and clears
 * the selection through reset. The selection lives in TaskAssignViewModel, and setCommitText
 * mirrors it onto the commit button. EventBus events from the list nodes keep the select-all flag
 * and the sticky header in step with the rows.
 */
package com.aldevia.device_manage.ui.task.check.assign;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import v2.ClickTracker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.expand.FirstCheckableNodeProvider;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.databinding.ActivityTaskCheckCheckableBinding;
import com.aldevia.device_manage.event.FirstNodeClickEvent;
import com.aldevia.device_manage.event.FirstNodeSelectAllChangedEvent;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.event.SecondNodeSelectAllChangedEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.task.check.TaskCheckItemDecoration;
import com.aldevia.device_manage.ui.task.check.TaskCheckStickyHelper;
import com.aldevia.device_manage.ui.task.check.assign.adapter.TaskCheckAssignAdapter;
import com.aldevia.device_manage.ui.task.model.SkillLabel;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskCategory;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.vm.label.SkillLabelViewModel;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.vm.subject.DeviceTypeViewModel;
import com.aldevia.device_manage.vm.subject.SubjectViewModel;
import com.aldevia.device_manage.vm.task.TaskAssignViewModel;
import com.aldevia.device_manage.vm.task.TaskManagerViewModel;
import com.aldevia.device_manage.vm.taskcategory.TaskCategoryViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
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

/**
 * 巡检可筛选列表
 */
public class TaskCheckAssignActivity extends BaseDataBoundActivity<ActivityTaskCheckCheckableBinding> implements View.OnClickListener, THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Issues the device-and-task query whose result feeds the list.
     */
    private TaskManagerViewModel mViewModel;
    /**
     * Holds the selected tasks and their label ids. Every selection change here must be followed
     * by setCommitText so the button text and enabled state stay in step.
     */
    private TaskAssignViewModel mTaskAssignViewModel;
    private SubjectViewModel mSubjectViewModel;
    private DeviceTypeViewModel mDeviceTypeViewModel;
    private SkillLabelViewModel mSkillLabelViewModel;

    /**
     * Read from the intent in onDataBindingCreated. The popup methods return early while it is
     * null.
     */
    private String mProjectId;
    private String mSpaceId;
    private String mSpaceName;
    /**
     * True when launched through the space-list buildIntent. It switches the title, the filter
     * bar's visibility and which query onRefresh issues.
     */
    private boolean mIsCross;

    private ScreenPopupWindow mSubjectScreenPopupWindow;
    private final List<IScreenViewData> mSubjectList = new ArrayList<>();


    private final List<IScreenViewData> mParentSkillLabelList = new ArrayList<>();
    private ScreenPopupWindow mSkillLabelScreenPopupWindow;

    /**
     * Current skill label filter. A placeholder with an empty id stands for no choice, and its
     * child label ids are filled in when the second popup column loads.
     */
    private SkillLabel mCurrentSkillLabel;

    /**
     * Last list delivered by a successful load; setSelectedAllStatus iterates over it, so it needs
     * a load to have succeeded first.
     */
    private List<TaskSpaceDevice> mDeviceList;
    private TaskCheckAssignAdapter mAdapter;
    /**
     * Bound to the layout through setIsSelectedAll, so setting it updates the select-all control
     * directly.
     */
    private ObservableBoolean mIsSelectedAll = new ObservableBoolean(false);
    private TaskCheckStickyHelper mStickyHelper;

    /**
     * Device type ids sent with the cross-mode query. The device-type observer clears and refills
     * it.
     */
    private List<String> mDeviceTypeIdList = new ArrayList<>();

    /**
     * Position of the parent label last tapped in the skill popup's first column, used to place
     * its children in the second column.
     */
    private int mCurrentParentSkillLabelIndex = 0;

    private SpaceFoldPopupWindow mTaskSpaceFoldPopupWindow;
    private KindsFoldPopupWindow kindsFoldPopupWindow;
    /**
     * Replaced by the space popup. Selecting reset there sets a placeholder with an empty id.
     */
    private Space mCurrentSpace;
    private SpaceViewModel mSpaceViewModel;
    /**
     * Filled by the level-1 space observer, which only runs after the root-space request succeeds.
     */
    private List<IScreenViewData> mLevel1SpaceList = new ArrayList<>();
    private TaskCategoryViewModel taskCategoryViewModel;
    private TaskCategory taskCategory;
    private List<TaskCategory> taskCategories;
    /**
     * Only read in cross mode, where it comes from the SPACE_ID_LIST extra.
     */
    private List<String> mSpaceIds;


    /**
     * Uses mAdapter, mProjectId and mIsCross, so it relies on onDataBindingCreated having set them
     * up.
     */
    @Override
    protected void initData() {
        //初始化ViewModel
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mViewModel = viewModelProvider.get(TaskManagerViewModel.class);
        mTaskAssignViewModel = viewModelProvider.get(TaskAssignViewModel.class);
        mSubjectViewModel = viewModelProvider.get(SubjectViewModel.class);
        mDeviceTypeViewModel = viewModelProvider.get(DeviceTypeViewModel.class);
        mSkillLabelViewModel = viewModelProvider.get(SkillLabelViewModel.class);
        mSpaceViewModel = viewModelProvider.get(SpaceViewModel.class);

        // Parent label results replace the first-column data. If the popup has not been built yet,
        // the list is still kept and is passed to the popup's constructor later.
        mSkillLabelViewModel.getParentSkillLabelsResult().observe(this, new Observer<ApiResponse<List<SkillLabel>>>() {
            @Override
            public void onChanged(ApiResponse<List<SkillLabel>> response) {
                switch (response.state) {
                    case LOADING:
                        break;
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
            }
        });
        // Child labels of the tapped parent. The result is dropped unless the popup exists, which
        // always holds because the request only comes from the popup's own first-column callback.
        mSkillLabelViewModel.getSkillLabelsResult().observe(this, new Observer<ApiResponse<List<SkillLabel>>>() {
            @Override
            public void onChanged(ApiResponse<List<SkillLabel>> response) {
                switch (response.state) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        if (response.data != null && mSkillLabelScreenPopupWindow != null) {
                            List<String> nextChilds = new ArrayList<>();
                            for (SkillLabel skillLabel : response.data) {
                                if (!TextUtils.isEmpty(skillLabel.getId())) {
                                    nextChilds.add(skillLabel.getId());
                                }
                            }
                            // Labels with an empty id are skipped. For children with ids a, "" and
                            // b, the stored child ids are [a, b]; this store lets
                            // mSkillLabelViewModel expand a parent label into its children.
                            mCurrentSkillLabel.setChildLabelIds(nextChilds);

                            // Uses the index saved in onFirstColumnSelect, so the children land
                            // beside the parent that asked for them.
                            mSkillLabelScreenPopupWindow.setSecondColumnData(mCurrentParentSkillLabelIndex, new ArrayList<>(response.data));
                        }
                        break;
                    case FAILED:
                        showToast("获取技能标签失败：" + response.message);
                        break;
                }
            }
        });
        //设备任务数据获取
        mViewModel.getDevicesAndTasksResult().observe(this, new Observer<ApiResponse<List<TaskSpaceDevice>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskSpaceDevice>> response) {
                // Both success and failure stop the pull-to-refresh and load-more indicators, so
                // the refresh layout never stays spinning.
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                        getDataBinding().taskcheckableRlRefresh.setLoadingMore(false);
                        if (response.data != null) {
                            getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                            // A non-null list always replaces the adapter content, even when it is
                            // empty.
                            mDeviceList = response.data;
                            mAdapter.setList(mDeviceList);
                            // The old selection refers to tasks of the previous list, so it is
                            // cleared along with the select-all flag and the sticky header.
                            reset();
                        }
                        // Empty case: for an empty list the view is first hidden above and then
                        // shown again here with the state registered as no data in
                        // onDataBindingCreated.
                        if (response.data == null || response.data.isEmpty()) {
                            getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
                        }
                        break;
                    case FAILED:
                        cancelLoading();
                        getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                        getDataBinding().taskcheckableRlRefresh.setLoadingMore(false);
                        showToast(response.message);
                        // On failure the previous rows stay visible. The reload state registered
                        // in onDataBindingCreated only appears when nothing is shown.
                        if (mAdapter.getItemCount() == 0) {
                            getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        mDeviceTypeViewModel.getDeviceTypesByDsIdResult().observe(this, new Observer<ApiResponse<List<DeviceTypeSer>>>() {
            @Override
            public void onChanged(ApiResponse<List<DeviceTypeSer>> listApiResponse) {
                switch (listApiResponse.state) {
                    case LOADING:
                        getDataBinding().taskcheckableRlRefresh.setRefreshing(true);
                        break;
                    case SUCCESS:
                        getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                        // Cleared before filling, so a null result leaves no device type ids and
                        // the next query sends an empty list.
                        mDeviceTypeIdList.clear();
                        if (listApiResponse.data != null) {
                            for (DeviceTypeSer deviceTypeSer : listApiResponse.data) {
                                mDeviceTypeIdList.add(deviceTypeSer.getId());
                            }
                        }
                        // Reloads at once so the query uses the new device type ids.
                        onRefresh();
                        break;
                    case FAILED:
                        getDataBinding().taskcheckableRlRefresh.setRefreshing(false);
                        showToast("获取设备分类失败：" + listApiResponse.message);
                        break;
                }
            }
        });

        //空间相关查询数据获取
        mSpaceViewModel.getRootSpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                // Chains the requests: only a successful root-space load triggers the level-1 load
                // for the same project.
                if (response.state == ApiResponse.NetworkState.SUCCESS) {
                    mSpaceViewModel.getLevel1Spaces(mProjectId);
                }
            }
        });
        mSpaceViewModel.getLevel1SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS) {
                    if (response.data != null) {
                        mLevel1SpaceList.clear();
                        mLevel1SpaceList.addAll(response.data);
                    }
                }
            }
        });
        mSpaceViewModel.getLevel2SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS) {
                    if (response.data != null) {
                        new ArrayList<IScreenViewData>().addAll(response.data);
                    }
                }
            }
        });
        mSpaceViewModel.getLevel3SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS) {
                    if (response.data != null) {
                        new ArrayList<IScreenViewData>().addAll(response.data);
                    }
                }
            }
        });

        // Placeholders with empty ids stand for no filter until the user picks one in a popup.
        mCurrentSkillLabel = new SkillLabel("", "技能标签");
        mCurrentSpace = new Space("", "全部");
        taskCategory = new TaskCategory("", "全部");

        // Issued after the observers above are registered. onRefresh then performs the first
        // device load.
        mSkillLabelViewModel.getParentSkillLabels(mProjectId);
        mSpaceViewModel.getSpacesByRootId(mProjectId);
        onRefresh();
        setCommitText();
    }

    /**
     * Called after every successful load: unchecks select-all, resets the sticky header and
     * empties the selected-task list before the button is refreshed.
     */
    private void reset() {
        mIsSelectedAll.set(false);
        mStickyHelper.reset();
        mTaskAssignViewModel.getSelectedTaskList().clear();    //清空选中任务
        setCommitText();
    }

    /**
     * Example: in cross mode with 2 selected tasks the text is the next_step string plus "(2)" and
     * the button is enabled; with none selected, the bare string shows and the button is disabled.
     */
    private void setCommitText() {
        String text = getString(mIsCross ? R.string.next_step : R.string.task_assign_task);
        if (!mTaskAssignViewModel.getSelectedTaskList().isEmpty()) {
            text += "(" + mTaskAssignViewModel.getSelectedTaskList().size() + ")";
        }
        getDataBinding().taskcheckableBtCommit.setText(text);
        getDataBinding().taskcheckableBtCommit.setEnabled(!mTaskAssignViewModel.getSelectedTaskList().isEmpty());
    }

    /**
     * Applies the current select-all flag to each device through the view model, then reads back
     * each device's selected state to decide what the flag should show.
     */
    private void setSelectedAllStatus() {
        boolean isSelectedAll = true;
        for (final TaskSpaceDevice device : mDeviceList) {
            // The view model decides per device whether the change takes. The flag value passed in
            // is read before any update below.
            mTaskAssignViewModel.setDeviceTaskSelectStatus(device, mIsSelectedAll.get());
            if (!device.isSelected()) {
                isSelectedAll = false;
            }
        }
        mAdapter.notifyDataSetChanged();
        // The toast appears only if the flag was false and afterwards some device is still not
        // selected. With 3 devices of which 1 stays unselected, the toast shows and the flag stays
        // false.
        if (!mIsSelectedAll.get() && !isSelectedAll) {
            showToast(getString(R.string.task_assign_select_failed));
        }
        // The flag ends up reflecting the actual outcome, not the requested one.
        mIsSelectedAll.set(isSelectedAll);
        setCommitText();
    }

    /**
     * The popup is built once and reused, so its listeners keep referring to this activity's
     * fields across openings.
     */
    private void showSkillLabelScreenPopupWindow() {
        if (mSkillLabelScreenPopupWindow == null) {
            mSkillLabelScreenPopupWindow = new ScreenPopupWindow(this, 2, mParentSkillLabelList, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow, IScreenViewData screenViewData, int position, boolean loadSecondColumnData) {
                    mCurrentParentSkillLabelIndex = position;
                    // The label is replaced only when the id differs, so tapping the same parent
                    // again keeps the child ids already stored on it.
                    if (mCurrentSkillLabel == null || !screenViewData.getItemId().equals(mCurrentSkillLabel.getId())) {
                        mCurrentSkillLabel = (SkillLabel) screenViewData;
                    }

                    // The children are requested only when the popup signals that the second
                    // column needs loading. The answer arrives in the child-label observer in
                    // initData.
                    if (loadSecondColumnData) {
                        mSkillLabelViewModel.getSkillLabels(mProjectId, mCurrentSkillLabel.getId());
                    }
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow screenPopupWindow, IScreenViewData screenViewData, int firstPosition, int secondPosition, boolean isAutoSelected) {
                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow, IScreenViewData screenViewData, int firstPosition, int secondPosition, int thirdPosition) {
                }
            });
            mSkillLabelScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().taskcheckableTvSkill.setSelected(false);
                }
            });
            mSkillLabelScreenPopupWindow.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm(ScreenPopupWindow screenPopupWindow, IScreenViewData screenViewData) {
                    // Confirming applies the chosen item as the current label, then reloads the
                    // list with it.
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
                    // Reset restores the empty-id placeholder, and the tab text shows its name
                    // again.
                    mCurrentSkillLabel = new SkillLabel("", "技能标签");
                    screenPopupWindow.dismiss();
                    getDataBinding().taskcheckableTvSkill.setText(mCurrentSkillLabel.getName());
                    onRefresh();
                }
            });
        }
        // Marking the tab selected here and clearing it in the dismiss listener keeps the tab
        // highlighted only while the popup is open.
        mSkillLabelScreenPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvSkill.setSelected(true);
    }


    /**
     * Built lazily on first use with the project id of that moment; later calls reuse the same
     * popup.
     */
    private void showTaskCategoryFoldPopupWindow() {
        if (mProjectId == null) {
            return;
        }
        if (kindsFoldPopupWindow == null) {
            kindsFoldPopupWindow = new KindsFoldPopupWindow(this,mProjectId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int viewType, FilterEntity filterEntity) {
                    // View type 4 takes the entity's source as the chosen category and shows its
                    // name. View type 3 falls back to a placeholder with an empty id. Other view
                    // types change nothing.
                    if (viewType == 4) {
                        String taskCategoryName = filterEntity.getName();
                        taskCategory = (TaskCategory) filterEntity.getSource();
                        getDataBinding().taskcheckableTvClassify.setText(taskCategoryName);
                        onRefresh();
                    }else if (viewType == 3){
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
                }
            });
        }
        kindsFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvClassify.setSelected(true);
    }

    /**
     * Same lazy build, reuse and highlight handling as the category popup, but it sets
     * mCurrentSpace.
     */
    private void showTaskSpaceFoldPopupWindow() {
        if (mProjectId == null) {
            return;
        }
        if (mTaskSpaceFoldPopupWindow == null) {
            mTaskSpaceFoldPopupWindow = new SpaceFoldPopupWindow(this,mProjectId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int viewType, FilterEntity filterEntity) {
                    // View type 4 stores the entity's source as the current space. View type 3
                    // restores an empty-id placeholder. Each path reloads.
                    if (viewType == 4) {
                        String spaceName = filterEntity.getName();
                        mCurrentSpace = (Space) filterEntity.getSource();
                        getDataBinding().taskcheckableTvSpace.setText(spaceName);//选择的空间名
                        onRefresh();
                    }else if (viewType == 3){
                        mCurrentSpace = new Space("", "全部空间");
                        getDataBinding().taskcheckableTvSpace.setText(mCurrentSpace.getName());//选择的空间名
                        onRefresh();
                    }
                }
            });
            mTaskSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getDataBinding().taskcheckableTvSpace.setSelected(false);
                }
            });
        }
        mTaskSpaceFoldPopupWindow.showAsDropDown(getDataBinding().clScreen);
        getDataBinding().taskcheckableTvSpace.setSelected(true);
    }
    /**
     * 单点启动方法
     */
    public static Intent buildIntent(Context context, String projectId, String spaceId, String spaceName) {
        // Single-space launch: the space id and name drive the query and the title, and cross mode
        // is turned off.
        Intent intent = new Intent(context, TaskCheckAssignActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("SPACE_ID", spaceId);
        intent.putExtra("SPACE_NAME", spaceName);
        // The key, including its leading space, has to match the one read in onDataBindingCreated,
        // or mIsCross falls back to false.
        intent.putExtra(" IS_CROSS", false);
        return intent;
    }

    /**
     * Multi-space launch: sets only the space id list and cross mode. The single space id and name
     * extras stay unset.
     */
    public static Intent buildIntent(Context context, String projectId, ArrayList<String> spaceId) {
        Intent intent = new Intent(context, TaskCheckAssignActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        intent.putExtra("SPACE_ID_LIST", spaceId);
        intent.putExtra(" IS_CROSS", true);
        return intent;
    }


    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.taskcheckable_tv_classify) {
            showTaskCategoryFoldPopupWindow();
        } else if (v.getId() == R.id.taskcheckable_tv_space) {
            showTaskSpaceFoldPopupWindow();
        }else if (v.getId() == R.id.taskcheckable_tv_skill) {
            showSkillLabelScreenPopupWindow();
        } else if (v.getId() == R.id.tv_select_all) {
            setSelectedAllStatus();
        } else if (v.getId() == R.id.btn_commit) {
            // Collects the ids of the selected tasks in selection-list order. The label ids are
            // copied from the view model's set into a new list for the intent.
            final ArrayList<String> taskIds = new ArrayList<>();
            for (Task task : mTaskAssignViewModel.getSelectedTaskList()) {
                taskIds.add(task.getId());
            }
            // mSpaceId and mSpaceName carry whatever the launching intent held; the space-list
            // launch sets neither.
            startActivity(AssignStaffActivity.buildIntent(this, mProjectId, mSpaceId, mSpaceName, taskIds, new ArrayList<String>(mTaskAssignViewModel.getLabelIdSet())));
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter and unregisters from EventBus before the base teardown, pairing the
        // register call in onDataBindingCreated.
        mAdapter.detach();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A device row was expanded or collapsed, so the sticky header re-reads that state.
     */
    @Subscribe
    public void onFirstNodeClickEvent(FirstNodeClickEvent e) {
        mStickyHelper.setExpandCollapse();
    }

    /**
     * A device-level select-all change from the list is copied into the bound flag.
     */
    @Subscribe
    public void onFirstNodeSelectChangedEvent(FirstNodeSelectAllChangedEvent e) {
        mIsSelectedAll.set(e.isSelectedAll);
    }

    /**
     * Maps the changed row to its parent device. The sticky header is only updated when that
     * device is the one currently pinned; otherwise the header shows another device and stays as
     * it is.
     */
    @Subscribe
    public void onSecondNodeSelectChangedEvent(SecondNodeSelectAllChangedEvent e) {
        int position = e.position;
        int parentPosition = mAdapter.findParentNode(position);
        int current = mStickyHelper.getStickyPosition();
        if (current == parentPosition) {
            mStickyHelper.setSelected(e.isSelectedAll);
        }
    }

    /**
     * Load-more is disabled on the refresh layout in onDataBindingCreated.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Cross mode sends the space id list, the device type ids and the skill label ids that the
     * view model derives from the current label. Single-space mode sends only the project and
     * space id.
     */
    @Override
    public void onRefresh() {
        if(mIsCross){
            mViewModel.getAssignDevicesAndTasks(mProjectId,mSpaceIds.toArray(new String[0]), mDeviceTypeIdList, mSkillLabelViewModel.getSkillLabelIds(mCurrentSkillLabel));
        }else{
            mViewModel.getAssignDevicesAndTasks(mProjectId, mSpaceId);
        }
    }

    /**
     * Lets other screens ask for a reload through EventBus.
     */
    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        onRefresh();
    }

    /**
     * Handles the per-device select checkbox. Devices without tasks are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.cb_select_all) {
            TaskSpaceDevice device = (TaskSpaceDevice) mAdapter.getItem(position);
            if (device.getTaskList().isEmpty()) {
                return;
            }
            final boolean firstSelectStatus = device.isSelected();
            // The device's current state is passed to the view model, and the result is read back
            // from the device afterwards.
            mTaskAssignViewModel.setDeviceTaskSelectStatus(device, device.isSelected());
            // If the device was unselected and is still unselected after the call, the selection
            // was refused and a toast says so.
            if (!firstSelectStatus && !device.isSelected()) {
                showToast(getString(R.string.task_assign_select_failed));
            }

            if (device.isExpanded()) {
                // An expanded device shows its task rows below it, so the device row plus every
                // task row is refreshed with the selection payload. For a device at position 5
                // with 3 tasks, rows 5 to 8 are redrawn.
                mAdapter.notifyItemRangeChanged(position, device.getTaskList().size() + 1, Constant.SELECT_CHANGED_PAYLOAD);
            } else {
                mAdapter.notifyItemChanged(position);
            }
            ((FirstCheckableNodeProvider) mAdapter.getFirstNodeProvider()).notifySelectedAllChanged(device.isSelected());
            setCommitText();
        }
    }

    /**
     * Task rows toggle selection; device rows are passed on to the first-level node provider with
     * their position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mAdapter.getItem(position) instanceof Task) {
            Task task = (Task) mAdapter.getItem(position);
            if (task.isSelected()) {
                mTaskAssignViewModel.removeSelectTask(task);
                mAdapter.notifyItemChanged(position, Constant.SELECT_CHANGED_PAYLOAD);
                setCommitText();
            } else {
                // The view model may refuse a task. In that case the row is not redrawn, the count
                // does not change, and a toast is shown.
                if (mTaskAssignViewModel.addSelectTask(task)) {
                    mAdapter.notifyItemChanged(position, Constant.SELECT_CHANGED_PAYLOAD);
                    setCommitText();
                } else {
                    showToast(getString(R.string.task_assign_select_failed));
                }
            }
        } else if (mAdapter.getItem(position) instanceof TaskSpaceDevice) {
            mAdapter.getFirstNodeProvider().onItemClick(mAdapter.getItem(position), position);
        }
    }

    /**
     * Reloads with the ids and filters already held; the extras of the new intent are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onRefresh();
    }

    @Override
    protected void onDataBindingCreated(ActivityTaskCheckCheckableBinding binding) {

        // Registers before any request can post events. onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The extras are read before the title, the filter bar and later queries use them.
        mIsCross = getIntent().getBooleanExtra(" IS_CROSS", false);
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        mSpaceId = getIntent().getStringExtra("SPACE_ID");
        mSpaceName = getIntent().getStringExtra("SPACE_NAME");
        mSpaceIds = getIntent().getStringArrayListExtra("SPACE_ID_LIST");

        binding.titleBar.ivBack.setOnClickListener(this);
        // Cross mode shows a fixed title; single-space mode shows the space name, or an empty
        // string when none was passed.
        binding.titleBar.tvTitle.setText(mIsCross ? getString(R.string.task_assign_task) : (mSpaceName == null ? "" : mSpaceName));

        // The filter bar, and with it every popup, is only reachable in cross mode.
        binding.clScreen.setVisibility(mIsCross ? View.VISIBLE : View.GONE);

        binding.taskcheckableTvSpace.setOnClickListener(this);//空间筛选
        binding.taskcheckableTvSkill.setOnClickListener(this);//技能标签筛选
        binding.taskcheckableTvClassify.setOnClickListener(this);//分类筛选
        binding.taskcheckableTvAll.setOnClickListener(this);
        binding.taskcheckableRlRefresh.setRefreshEnable(true);
        binding.taskcheckableRlRefresh.setLoadMoreEnable(false);
        binding.taskcheckableRlRefresh.setOnRefreshListener(this);
        binding.rvTaskCheck.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskCheckAssignAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        binding.rvTaskCheck.setAdapter(mAdapter);

        // The sticky header reads device rows from the same adapter, so it must be built after the
        // adapter is set on the RecyclerView.
        mStickyHelper = new TaskCheckStickyHelper(binding.stickyHeader, mAdapter, true);
        binding.rvTaskCheck.addItemDecoration(mStickyHelper.getStickyItemDecoration());
        binding.rvTaskCheck.addItemDecoration(new TaskCheckItemDecoration(DisplayUtils.dip2px(10), DisplayUtils.dip2px(1)));

        binding.taskcheckableTvAll.setOnClickListener(this);
        binding.taskcheckableBtCommit.setOnClickListener(this);
        binding.setIsSelectedAll(mIsSelectedAll);

        // Registers the two state keys the device observer switches between: one for no data
        // without an action, one for a failed load with a reload action. Any click on the
        // registered view reloads, whatever action or state it reports.
        binding.layoutEmptyView.addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int action, int state) {
                        onRefresh();
                    }
                });
    }
}
