/*
 * Shows a list of scrap devices handed in through the launching Intent and filters it locally by
 * space, device category and search text. initData reads the list and starts a chain of view-model
 * requests: the project first, then its root spaces and the level-1 spaces, plus the top-level
 * subjects. Two tabs open drop-down popups whose confirm and reset callbacks store the chosen
 * space or category in fields. Each change, including every edit of the search box, goes through
 * refreshData, which rebuilds the adapter contents from the original list.
 */
package com.aldevia.device_manage.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ActivityScrapDeviceListBinding;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.approval.adapter.ScrapDeviceAdapter;
import com.aldevia.device_manage.ui.approval.model.ScrapDevice;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.ui.task.model.Subject;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.vm.approval.ScrapDeviceViewModel;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.vm.subject.SubjectViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnConfirmListener;
import com.aldevia.device_manage.widgets.screen.OnResetListener;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import v2.ClickTracker;

/**
 * The activity is its own listener for the back button, the search box, list item clicks and the
 * filter tabs, so all UI events end up in the methods below.
 */
public class ScrapDeviceListActivity extends BaseDataBoundActivity<ActivityScrapDeviceListBinding>
    implements View.OnClickListener, TextWatcher, BaseDataBoundListAdapter.OnItemClickListener, TabLayout.OnTabSelectedListener {
    /**
     * The unfiltered list from the Intent; refreshData always filters from this list, so earlier
     * filters never narrow later results.
     */
    private List<ScrapDevice> mScrapDeviceList;
    private ScrapDeviceAdapter mAdapter;
    private ScrapDeviceViewModel mScrapDeviceViewModel;

    /**
     * At most one of these three category ids is non-null at a time: the confirm and reset
     * handlers of the category popup clear the other two whenever they set one.
     */
    private String mCurrentProfessionId;
    private String mCurrentSubjectId;
    private String mCurrentTypeId;

    private ProjectViewModel mProjectViewModel;
    private SpaceViewModel mSpaceViewModel;
    private SubjectViewModel mSubjectViewModel;
    private LedgerViewModel mLedgerViewModel;

    private ScreenPopupWindow mSpacePopupWindow;
    private ScreenPopupWindow mDeviceScreenPopupWindow;
    private SpaceFoldPopupWindow mSpaceFoldPopupWindow;
    /**
     * Filled in place by the level-1 spaces observer, so a popup built earlier with this same list
     * reference still sees the new items.
     */
    private List<IScreenViewData> mLevel1SpaceList = new ArrayList<>();
    private Project mCurrentProject;
    private String mProjectId;
    private Space mCurrentSpace;
    /**
     * Row of the last first- or second-column pick in the space popup, used as the target row when
     * the level-2 or level-3 spaces arrive.
     */
    private int mCurrentSpacePosition = 0;
    private List<IScreenViewData> mDevCateLv_1 = new ArrayList<>();
    private List<IScreenViewData> mDevCateLv_2 = new ArrayList<>();
    private List<IScreenViewData> mDevCateLv_3 = new ArrayList<>();
    /**
     * Row under which the next second- or third-column category data is placed; only updated when
     * that next column is still empty.
     */
    private int mDevCatePos = 0;
    /**
     * Kept so the previous database query can be unsubscribed before a new parent is picked.
     */
    private LiveData<List<Subject>> mSecondLevelSource;
    private LiveData<List<DeviceTypeSer>> mThirdLevelSource;

    /**
     * The extra keys, including the leading space in " DATA", must match the strings initData
     * reads back exactly, or the list and project id arrive as null.
     */
    public static Intent buildIntent(Context context, String projectId, ArrayList<ScrapDevice> scrapDevices) {
        Intent intent = new Intent(context, ScrapDeviceListActivity.class);
        intent.putExtra(" DATA", scrapDevices);
        intent.putExtra("PROJECT_ID", projectId);

        return intent;
    }

    /**
     * Reads the tab titles from resources on every call; index 0 is the space tab title and index
     * 1 the category tab title, which the reset handlers restore.
     */
    private List<String> getPickTitle() {
        String[] subCategoryArray = getResources().getStringArray(R.array.scrap_dev_filter);
        return Arrays.asList(subCategoryArray);
    }

    //搜索
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //no-ops
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to the search box refilters immediately, so each typed character runs a full
        // pass over the original list.
        refreshData();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //no-ops
    }

    @Override
    protected void initData() {
        // Uses mAdapter, which onDataBindingCreated creates, so that method must have run before
        // this one.
        mProjectId = getIntent().getStringExtra("PROJECT_ID");
        mScrapDeviceList = getIntent().getParcelableArrayListExtra(" DATA");
        mAdapter.replace(mScrapDeviceList);
        // A null or empty list switches the empty view to the state key registered in
        // onDataBindingCreated; later filtering does not change that state.
        if (mScrapDeviceList == null || mScrapDeviceList.isEmpty()) {
            getDataBinding().layoutEmptyView.changedState(2147483645);
        }

        ViewModelProvider provider = new ViewModelProvider(this);
        mScrapDeviceViewModel = provider.get(ScrapDeviceViewModel.class);
        mProjectViewModel = provider.get(ProjectViewModel.class);
        mSubjectViewModel = provider.get(SubjectViewModel.class);
        mSpaceViewModel = provider.get(SpaceViewModel.class);
        mLedgerViewModel = provider.get(LedgerViewModel.class);
        // First link of the space chain: once the project loads, its root id is used to request
        // the root spaces.
        mProjectViewModel.getProjectResult().observe(this, new Observer<ApiResponse<Project>>() {
            @Override
            public void onChanged(ApiResponse<Project> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS && response.data != null) {
                    mCurrentProject = response.data;
                    mSpaceViewModel.getSpacesByRootId(mCurrentProject.getRootId());
                }
            }
        });

        mSpaceViewModel.getRootSpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS) {
                    // Relies on mCurrentProject set by the project observer, since the only shown
                    // call to getSpacesByRootId is made from there after the project is stored.
                    mSpaceViewModel.getLevel1Spaces(mCurrentProject.getRootId());
                }
            }
        });

        mSpaceViewModel.getLevel1SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS && response.data != null) {
                    // Clears and refills the shared list instead of replacing it, so the popup's
                    // reference stays valid; resetData is only called if the popup already exists.
                    mLevel1SpaceList.clear();
                    mLevel1SpaceList.addAll(response.data);
                    if (mSpacePopupWindow != null) {
                        mSpacePopupWindow.resetData(mLevel1SpaceList);
                    }
                }
            }
        });

        mSpaceViewModel.getLevel2SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS && response.data != null) {
                    List<IScreenViewData> screenViewDatas = new ArrayList<>();
                    screenViewDatas.addAll(response.data);
                    // Puts the children under the first-column row last picked; for example,
                    // picking row 2 sets mCurrentSpacePosition to 2, and this response fills
                    // column two for that row.
                    mSpacePopupWindow.setSecondColumnData(mCurrentSpacePosition, screenViewDatas);
                }
            }
        });

        mSpaceViewModel.getLevel3SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS && response.data != null) {
                    List<IScreenViewData> screenViewDatas = new ArrayList<>();
                    screenViewDatas.addAll(response.data);
                    // mCurrentSpacePosition holds the second-column row here, because the
                    // second-column pick overwrote it before requesting level 3.
                    mSpacePopupWindow.setThirdColumnData(mCurrentSpacePosition, screenViewDatas);
                }
            }
        });

        mSubjectViewModel.getTopLevelSubjectsResult().observe(this, new Observer<ApiResponse<List<Subject>>>() {
            @Override
            public void onChanged(ApiResponse<List<Subject>> response) {
                if (response.state == ApiResponse.NetworkState.SUCCESS && response.data != null) {
                    // Only the first category column comes from the network; levels 2 and 3 are
                    // read from the local database in showSecondLevel and showThirdLevel.
                    ArrayList<Subject> subjects = new ArrayList<>(response.data);
                    mDevCateLv_1.clear();
                    mDevCateLv_1.addAll(subjects);
                }
            }
        });

        mLedgerViewModel.getDeviceTypesResult().observe(this, new Observer<ApiResponse<List<DeviceTypeSer>>>() {
            @Override
            public void onChanged(ApiResponse<List<DeviceTypeSer>> listApiResponse) {

            }
        });

        // Starts with an empty-id space named after the first tab title, so refreshData has a
        // non-null space before the user picks one.
        mCurrentSpace = new Space("", getPickTitle().get(0));
        // Starts the chain that ends in the level-1 spaces observer.
        mProjectViewModel.getProjectById(mProjectId);
        mSubjectViewModel.getTopLevelSubjects();

        mLedgerViewModel.getDeviceById("");
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);

        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    //空间选择弹窗
    private void showSpaceWindow() {
        // The popup is built once and reused, keeping its column state between openings.
        if (mSpacePopupWindow == null) {
            mSpacePopupWindow = new ScreenPopupWindow(this, 3, mLevel1SpaceList,
                new OnScreenSelectListener<IScreenViewData>() {
                    @Override
                    public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData data, int position, boolean nextColumnEmpty) {
                        // Records the row before requesting children, so the level-2 observer
                        // knows which row to fill; children are only requested when that column is
                        // still empty.
                        mCurrentSpacePosition = position;
                        if (nextColumnEmpty){
                            mSpaceViewModel.getLevel2Spaces(data.getItemId());
                        }
                    }

                    @Override
                    public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData data, int parentPosition, int position, boolean nextColumnEmpty) {
                        mCurrentSpacePosition = position;
                        if(nextColumnEmpty){
                            mSpaceViewModel.getLevel3Spaces(data.getItemId());
                        }
                    }

                    @Override
                    public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData data, int parentPosition, int position, int cPosition) {

                    }
                });

            mSpacePopupWindow.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm(ScreenPopupWindow window, IScreenViewData data) {
                    // The confirmed item is cast to Space, which holds because every column of
                    // this popup is filled from Space lists.
                    mCurrentSpace = (Space) data;
                    String text = mCurrentSpace.getScreenViewText();
                    setTargetTabText(0, text);
                    refreshData();
                }
            });

            mSpacePopupWindow.setOnResetListener(new OnResetListener() {
                @Override
                public void onReset(ScreenPopupWindow window) {
                    // Reset mirrors initData: an empty-id space titled with the default first tab
                    // text.
                    mCurrentSpace = new Space("", getPickTitle().get(0));
                    setTargetTabText(0, mCurrentSpace.getName());
                    refreshData();
                }
            });

            mSpacePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing only clears the custom view's selected look; the TabLayout keeps
                    // the tab selected, so tapping it again arrives through onTabReselected.
                    setTargetPosUnSelected(0);
                }
            });
        }

        mSpacePopupWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    private void showSpaceFoldPopupWindow() {
        // The popup needs the project's root id, so nothing opens until the project request has
        // succeeded.
        if (mCurrentProject == null) {
            return;
        }

        if (mSpaceFoldPopupWindow == null) {
            // Built once, so it keeps the root id of the project loaded when it was first opened.
            mSpaceFoldPopupWindow = new SpaceFoldPopupWindow(this, mCurrentProject.getRootId(), 2,
                    new FoldPopupWindow.OnFoldViewClickListener() {
                        @Override
                        public void onFoldViewClick(int result, FilterEntity selectEntity) {
                            // 4：选择空间，3：重置空间
                            if (result == 4) {
                                // Casts the entity's source to Space, so the popup must return
                                // Space sources for result 4.
                                mCurrentSpace = (Space) selectEntity.getSource();
                                String text = mCurrentSpace.getScreenViewText();
                                setTargetTabText(0, text);
                                refreshData();
                            } else if (result == 3) {
                                mCurrentSpace = new Space("", getPickTitle().get(0));
                                setTargetTabText(0, mCurrentSpace.getName());
                                refreshData();
                            }
                        }
                    });
            mSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setTargetPosUnSelected(0);
                }
            });
        }

        mSpaceFoldPopupWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    /**
     * 展示空间/设备分类弹窗
     * @param targetPos
     */
    private void showWindowOfClick(int targetPos) {
        // Position 0 opens the space fold popup and position 1 the category popup; other positions
        // do nothing.
        switch (targetPos) {
            case 0:
                showSpaceFoldPopupWindow();
                break;
            case 1:
                showDevCategoryWindow();
                break;
        }
    }

    //点击设备分类tab，展示弹窗
    private void showDevCategoryWindow() {
        // Same lazy single-instance pattern as the space popup, with the first column bound to the
        // list the subjects observer fills.
        if (mDeviceScreenPopupWindow == null) {
            mDeviceScreenPopupWindow = new ScreenPopupWindow(this, 3, mDevCateLv_1,
                new OnScreenSelectListener<IScreenViewData>() {
                    @Override
                    public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData data, int position, boolean nextColumnEmpty) {
                        if (nextColumnEmpty){
                            // The position is stored only when children are loaded, so reopening a
                            // column that already has data keeps the older row index.
                            mDevCatePos = position;
                            showSecondLevel(data.getItemId());
                        }
                    }

                    @Override
                    public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData data, int parentPosition, int position, boolean nextColumnEmpty) {
                        if(nextColumnEmpty){
                            mDevCatePos = position;
                            showThirdLevel(data.getItemId());
                        }
                    }

                    @Override
                    public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData data, int parentPosition, int position, int cPosition) {

                    }
                });

            mDeviceScreenPopupWindow.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm(ScreenPopupWindow window, IScreenViewData data) {
                    // The confirmed level sets the filter: a level-1 Subject is a profession, any
                    // other Subject a subject, and a DeviceTypeSer a device type. For example,
                    // confirming a level-2 subject sets mCurrentSubjectId and clears the other
                    // two.
                    if (data instanceof Subject) {
                        if (((Subject) data).getLevel() == 1) {
                            mCurrentProfessionId = data.getItemId();
                            mCurrentSubjectId = null;
                        } else {
                            mCurrentProfessionId = null;
                            mCurrentSubjectId = data.getItemId();
                        }
                        mCurrentTypeId = null;
                    } else if (data instanceof DeviceTypeSer) {
                        mCurrentProfessionId = null;
                        mCurrentSubjectId = null;
                        mCurrentTypeId = ((DeviceTypeSer) data).getId();
                    }
                    // The tab shows the confirmed item's text until a reset restores the default
                    // title.
                    setTargetTabText(1, data.getScreenViewText());
                    refreshData();
                }
            });

            mDeviceScreenPopupWindow.setOnResetListener(new OnResetListener() {
                @Override
                public void onReset(ScreenPopupWindow window) {
                    mCurrentProfessionId = null;
                    mCurrentSubjectId = null;
                    mCurrentTypeId = null;
                    // Restores the second default title, matching tab position 1.
                    setTargetTabText(1, getPickTitle().get(1));
                    refreshData();
                }
            });

            mDeviceScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setTargetPosUnSelected(1);
                }
            });
        }

        mDeviceScreenPopupWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    private void showSecondLevel(String parentId) {
        if (mSecondLevelSource != null) {
            // Without removing the old observers, the earlier parent's query would keep writing
            // into column two whenever its data changes.
            mSecondLevelSource.removeObservers(this);
        }
        // Reads level-2 subjects under the picked parent from the local database; the returned
        // LiveData delivers again whenever that data changes.
        mSecondLevelSource = AppDataBaseHelper.getInstance().getAppDataBase().subjectDao().getSubjectsWithParent(2, parentId);
        mSecondLevelSource.observe(this, new Observer<List<Subject>>() {
            @Override
            public void onChanged(List<Subject> list) {
                mDevCateLv_2.clear();
                mDevCateLv_2.addAll(list);
                // mDevCatePos is read when data arrives, not when the query starts, so a later
                // first-column pick changes where this data lands.
                mDeviceScreenPopupWindow.setSecondColumnData(mDevCatePos, mDevCateLv_2);
            }
        });
    }

    private void showThirdLevel(String parentId) {
        if (mThirdLevelSource != null) {
            mThirdLevelSource.removeObservers(this);
        }
        // Device types for the picked second-level id form the third column.
        mThirdLevelSource = AppDataBaseHelper.getInstance().getAppDataBase().deviceTypeDao().getDeviceTypeById(parentId);
        mThirdLevelSource.observe(this, new Observer<List<DeviceTypeSer>>() {
            @Override
            public void onChanged(List<DeviceTypeSer> deviceTypes) {
                mDevCateLv_3.clear();
                mDevCateLv_3.addAll(deviceTypes);
                mDeviceScreenPopupWindow.setThirdColumnData(mDevCatePos, mDevCateLv_3);
            }
        });
    }

    @Override
    public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
        // Reads from the adapter, so the position refers to the filtered list currently shown, not
        // to mScrapDeviceList.
        startActivity(DeviceInfoActivity.buildIntent(this, mAdapter.getItem(position)));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the custom view selected so its look follows the open popup, then opens the popup
        // for that position.
        tab.getCustomView().setSelected(true);
        showWindowOfClick(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Handles tapping the tab that is already selected, which after a dismiss is the usual way
        // to reopen the same popup.
        tab.getCustomView().setSelected(true);
        showWindowOfClick(tab.getPosition());
    }

    @Override
    protected void onDataBindingCreated(ActivityScrapDeviceListBinding dataBinding) {
        dataBinding.titleBar.tvTitle.setText(R.string.scrap_device_list);
        dataBinding.titleBar.ivBack.setOnClickListener(this);
        // The tabs are built here, before initData sets any filter, so the tab text setters in the
        // callbacks always find tabs 0 and 1.
        initPickTabs();

        dataBinding.etSearch.addTextChangedListener(this);
        mAdapter = new ScrapDeviceAdapter();
        mAdapter.setOnItemClickListener(this);
        dataBinding.rvScrapDevice.setLayoutManager(new LinearLayoutManager(this));
        // A transparent divider of 12 dp acts as spacing between cards.
        dataBinding.rvScrapDevice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(DisplayUtils.dip2px(12)).build());
        dataBinding.rvScrapDevice.setAdapter(mAdapter);

        // 无数据状态
        dataBinding.layoutEmptyView.addState(2147483645,
                CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n));
    }

    /**
     * 判断搜索框和tab是否有内容进行重新刷新列表
     */
    private void refreshData() {
        // Passes the current space id, which is empty after a reset, the three category ids with
        // at most one set, the search text and the original list; the view model returns the
        // filtered list that replaces the adapter contents.
        mAdapter.replace(mScrapDeviceViewModel.getScrapDeviceByKey(mCurrentSpace.getId(), mCurrentProfessionId,
            mCurrentSubjectId, mCurrentTypeId, getDataBinding().etSearch.getText().toString(), mScrapDeviceList));
    }

    /**
     * 初始化搜索分类TAB
     */
    private void initPickTabs() {
        // One tab is added per title in the resource array, so the array's length and order decide
        // how many tabs exist and which popup each opens.
        for (int i = 0; i < getPickTitle().size(); i++) {
            TabLayout.Tab tab = getDataBinding().tbPickTitle.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_pick, null);
            ((TextView) view.findViewById(R.id.tv_pick)).setText(getPickTitle().get(i));
            tab.setCustomView(view);
            // Tabs are added unselected so no popup opens on start, and the listener is attached
            // only after all tabs exist.
            getDataBinding().tbPickTitle.addTab(tab, false);
        }
        getDataBinding().tbPickTitle.addOnTabSelectedListener(this);
    }

    // 设置目标位置取消选择
    private void setTargetPosUnSelected(int targetPos) {
        // Assumes a tab with a custom view exists at this position, which initPickTabs provides
        // for every index of the title array.
        getDataBinding().tbPickTitle.getTabAt(targetPos).getCustomView().setSelected(false);
    }

    private void setTargetTabText(int targetPos, String text) {
        // Looks up the tv_pick text view inflated from item_pick in initPickTabs.
        TextView textView = getDataBinding().tbPickTitle.getTabAt(targetPos).getCustomView().findViewById(R.id.tv_pick);
        textView.setText(text);
    }
}
