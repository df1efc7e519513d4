/*
 * Drives a three-column ScreenPopupWindow anchored under vTop, where picking an item in one column
 * loads the next column. The device-type tree goes from a subject, to a child subject, to a device
 * type. The space tree goes from a level-1 space, to a level-2 space, to a level-3 space.
 * mData.filterType picks which tree and which set of ViewModels is used. mData.offline picks
 * between the offline LiveData sources and network calls whose ApiResponse results are observed.
 * Every loader clears and refills one of three shared lists and pushes it into the popup at
 * mCurrentSelectPos. The result goes out as a DialogActivity.NotifyItem on EventBus, and then the
 * host activity is finished.
 */
package com.aldevia.device_manage.ui.ledger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.databinding.FragmentFilterNoTitleBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.ui.task.model.Subject;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.vm.subject.SubjectViewModel;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterTypeFragment extends BaseFragment<FragmentFilterNoTitleBinding> {
    /**
     * Read from the "data" argument, which is the same key newInstance writes.
     */
    private DialogActivity.IntentData mData;
    private ProjectViewModel mProjectViewModel;
    private SpaceViewModel mSpaceViewModel;
    private SubjectViewModel mSubjectViewMode;
    private LedgerViewModel mLedgerViewModel;
    private ScreenPopupWindow mDeviceTypeWindow;
    private ScreenPopupWindow mSpacePopWindow;
    /**
     * Root id of the project whose id equals mData.projectId; it must be set before the
     * root-spaces result arrives, because that observer requests level-1 spaces under it.
     */
    private String mCurrentRootId;
    /**
     * These three lists are kept as the same instances and only cleared and refilled, so the popup
     * is always handed the same list objects.
     */
    private List<IScreenViewData> mFirstLevelData;
    private List<IScreenViewData> mSecondLevelData;
    private List<IScreenViewData> mThirdLevelData;
    /**
     * Holding the current query lets its observers be removed before a new query is made, so
     * results from an earlier selection cannot overwrite a column later.
     */
    private LiveData<List<Subject>> mSecondLevelSource;
    private LiveData<List<DeviceTypeSer>> mThirdLevelSource;
    /**
     * Last tapped position in the first or second column; the next column's data is placed at this
     * index. For example, a first-column tap at index 2 makes the loaded second column go to
     * setSecondColumnData(2, ...).
     */
    private int mCurrentSelectPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_no_title;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no arguments or no host activity nothing is observed and no popup is ever shown.
        if (getArguments() == null || getActivity() == null) {
            return;
        }
        mFirstLevelData = new ArrayList<>();
        mSecondLevelData = new ArrayList<>();
        mThirdLevelData = new ArrayList<>();
        mData = (DialogActivity.IntentData) getArguments().getSerializable("data");
        if (mData == null || mData.filterType != RestfulEnum.FilterType.DEVICE_TYPE) {
            mSpaceViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity()
                    .getApplication()).create(SpaceViewModel.class);
            mProjectViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity()
                    .getApplication()).create(ProjectViewModel.class);
            if (mData.offline) {
                // Stores true under "status" in the "offline" preferences before reading projects
                // offline.
                SharedPreferencesUtil.getInstance("offline").keepShared("status", true);
                // Each emission of the offline project list re-resolves the root space for
                // mData.projectId.
                mProjectViewModel.getProjectFromDb().observe(this, new Observer<List<Project>>() {
                    @Override
                    public void onChanged(List<Project> projects) {
                        if (projects != null && !projects.isEmpty()) {
                            getTargetProjectAndGetRoot(projects);
                        }
                    }
                });
            } else {
                // The request is started before its result LiveData is observed; the result
                // arrives through getProjectsResult.
                mProjectViewModel.getProjects();
                mProjectViewModel.getProjectsResult().observe(this, new Observer<ApiResponse<List<Project>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Project>> listApiResponse) {
                        switch (listApiResponse.state) {
                            case SUCCESS: {
                                if (listApiResponse.data != null && !listApiResponse.data.isEmpty()) {
                                    getTargetProjectAndGetRoot(listApiResponse.data);
                                }
                                break;
                            }
                            case LOADING: {
                                // The loading dialog shown here is closed on failure, or later
                                // when level-1 spaces arrive; on success it stays up until then.
                                showLoadingDialog();
                                break;
                            }
                            case FAILED: {
                                dismissLoadingDialog();
                                break;
                            }
                        }
                    }
                });
            }
            // Space chain: projects, then getTargetProjectAndGetRoot, then getSpacesByRootId, then
            // a successful root result here, then getLevel1Spaces(mCurrentRootId), then the
            // level-1 observer fills the first column and shows the popup.
            mSpaceViewModel.getRootSpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
                @Override
                public void onChanged(ApiResponse<List<Space>> spaceResponse) {
                    switch (spaceResponse.state) {
                        case SUCCESS: {
                            mSpaceViewModel.getLevel1Spaces(mCurrentRootId);
                            break;
                        }
                    }
                }
            });
            mSpaceViewModel.getLevel1SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
                @Override
                public void onChanged(ApiResponse<List<Space>> spaceResponse) {
                    switch (spaceResponse.state) {
                        case FAILED:
                            dismissLoadingDialog();
                            break;
                        case SUCCESS: {
                            dismissLoadingDialog();
                            if (spaceResponse.data != null) {
                                mFirstLevelData.clear();
                                mFirstLevelData.addAll(spaceResponse.data);
                                // initSpacePopWindow creates the popup on first use, which is what
                                // lets the level-2 and level-3 observers below call
                                // mSpacePopWindow.
                                initSpacePopWindow();
                            }
                            break;
                        }
                    }
                }
            });
            // Level-2 requests come only from the space popup's first-column callback, so
            // mSpacePopWindow exists by the time this result arrives.
            mSpaceViewModel.getLevel2SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
                @Override
                public void onChanged(ApiResponse<List<Space>> spaceResponse) {
                    switch (spaceResponse.state) {
                        case SUCCESS: {
                            if (spaceResponse.data != null) {
                                mSecondLevelData.clear();
                                mSecondLevelData.addAll(spaceResponse.data);
                                mSpacePopWindow.setSecondColumnData(mCurrentSelectPos, mSecondLevelData);
                            }
                            break;
                        }
                    }
                }
            });
            mSpaceViewModel.getLevel3SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
                @Override
                public void onChanged(ApiResponse<List<Space>> spaceResponse) {
                    if (spaceResponse.state == ApiResponse.NetworkState.SUCCESS && spaceResponse.data != null) {
                        mThirdLevelData.clear();
                        mThirdLevelData.addAll(spaceResponse.data);
                        mSpacePopWindow.setThirdColumnData(mCurrentSelectPos, mThirdLevelData);
                    }
                }
            });
        } else {
            mSubjectViewMode = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(SubjectViewModel.class);
            mLedgerViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(LedgerViewModel.class);
            if (mData.offline) {
                // Every emission of the top-level subjects refills the first column and re-shows
                // the popup.
                mSubjectViewMode.getTopLevelSubjectsFromDb().observe(this, new Observer<List<Subject>>() {
                    @Override
                    public void onChanged(List<Subject> subjects) {
                        mFirstLevelData.clear();
                        mFirstLevelData.addAll(subjects);
                        initDeviceViewTypeWindow();
                    }
                });
            } else {
                mSubjectViewMode.getTopLevelSubjects();
                mSubjectViewMode.getTopLevelSubjectsResult().observe(this, new Observer<ApiResponse<List<Subject>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Subject>> listApiResponse) {
                        switch (listApiResponse.state) {
                            case SUCCESS: {
                                if (listApiResponse.data != null) {
                                    mFirstLevelData.clear();
                                    mFirstLevelData.addAll(listApiResponse.data);
                                    initDeviceViewTypeWindow();
                                }
                                break;
                            }
                        }
                    }
                });
                // Online device types fill the third column, but they reach the popup only when a
                // second column is loaded.
                mLedgerViewModel.getDeviceTypesResult().observe(this, new Observer<ApiResponse<List<DeviceTypeSer>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<DeviceTypeSer>> listApiResponse) {
                        switch (listApiResponse.state) {
                            case SUCCESS: {
                                if (listApiResponse.data != null) {
                                    mThirdLevelData.clear();
                                    mThirdLevelData.addAll(listApiResponse.data);
                                    if (!mSecondLevelData.isEmpty()) {
                                        mDeviceTypeWindow.setThirdColumnData(mCurrentSelectPos, mThirdLevelData);
                                    }
                                }
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    public static FilterTypeFragment newInstance(DialogActivity.IntentData data) {
        FilterTypeFragment fragment = new FilterTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Checks every project, so if several share the id the last match sets mCurrentRootId and each
     * match issues a request. With no match nothing is requested.
     */
    private void getTargetProjectAndGetRoot(List<Project> projects) {
        for (Project project : projects) {
            if (TextUtils.equals(project.getId(), mData.projectId)) {
                mCurrentRootId = project.getRootId();
                mSpaceViewModel.getSpacesByRootId(project.getRootId());
            }
        }
    }

    /**
     * Offline third-column loader; it drops the observer on the previous query before observing a
     * new one for sysId.
     */
    private void getOfflineDeviceTypesBySysId(String sysId) {
        if (mThirdLevelSource != null) {
            mThirdLevelSource.removeObservers(this);
        }
        // Each emission replaces the third-column list and is pushed to the popup only if the
        // second column has items.
        mThirdLevelSource = mLedgerViewModel.getDeviceTypesBySysId(sysId);
        mThirdLevelSource.observe(this, new Observer<List<DeviceTypeSer>>() {
            @Override
            public void onChanged(List<DeviceTypeSer> deviceTypeSers) {
                mThirdLevelData.clear();
                mThirdLevelData.addAll(deviceTypeSers);
                if (!mSecondLevelData.isEmpty()) {
                    mDeviceTypeWindow.setThirdColumnData(mCurrentSelectPos, mThirdLevelData);
                }
            }
        });
    }

    /**
     * Second-column loader for device types; it queries subjects with the fixed first argument 2
     * and the chosen first-column item id.
     */
    private void getSecondData(String sysId) {
        if (mSecondLevelSource != null) {
            mSecondLevelSource.removeObservers(this);
        }
        mSecondLevelSource = mSubjectViewMode.getSubjectsWithParent(2, sysId);
        mSecondLevelSource.observe(this, new Observer<List<Subject>>() {
            @Override
            public void onChanged(List<Subject> subjects) {
                mSecondLevelData.clear();
                mSecondLevelData.addAll(subjects);
                // The second column is pushed only when the first column has items.
                if (!mFirstLevelData.isEmpty()) {
                    mDeviceTypeWindow.setSecondColumnData(mCurrentSelectPos, mSecondLevelData);
                }
            }
        });
    }

    /**
     * The popup is built once on first use; later calls only reset the first column and show it
     * again.
     */
    private void initDeviceViewTypeWindow() {
        if (mDeviceTypeWindow == null && getActivity() != null) {
            // The popup is built with three columns and starts from mFirstLevelData.
            mDeviceTypeWindow = new ScreenPopupWindow(getActivity(), 3, mFirstLevelData
                    , false, false, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow popup, IScreenViewData data, int firstPosition, boolean hasSelect) {
                    // A call with hasSelect false loads nothing and leaves mCurrentSelectPos as it
                    // was.
                    if (hasSelect) {
                        mCurrentSelectPos = firstPosition;
                        getSecondData(data.getItemId());
                    }

                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow popup, IScreenViewData data, int firstPosition, int secondPosition, boolean hasSelect) {
                    if (hasSelect) {
                        // mCurrentSelectPos now holds the second-column index, and the third
                        // column is placed there.
                        mCurrentSelectPos = secondPosition;
                        if (mData.offline) {
                            getOfflineDeviceTypesBySysId(data.getItemId());
                        } else {
                            // Online, the third column is filled only by the getDeviceTypesResult
                            // observer registered in initView.
                            mLedgerViewModel.getDeviceById(data.getItemId());
                        }
                    }
                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow popup, IScreenViewData data, int firstPosition, int secondPosition, int thirdPosition) {
                    // A third-column tap delivers the result at once, without the confirm button,
                    // and closes the host.
                    popup.dismiss();
                    EventBus.getDefault().post(new DialogActivity.NotifyItem(mData.notifyPos, data, RestfulEnum.FilterType.DEVICE_TYPE));
                    getActivity().finish();
                }
            });
        }
        mDeviceTypeWindow.resetData(mFirstLevelData);
        // Showing is posted to vTop so it runs after the anchor view has been attached and laid
        // out; showAsDropDown needs an attached anchor.
        getDataBinding().vTop.post(new Runnable() {
            @Override
            public void run() {
                mDeviceTypeWindow.showAsDropDown(getDataBinding().vTop);
            }
        });
    }

    /**
     * Same lazy-build and reuse pattern as the device-type popup, but for spaces.
     */
    private void initSpacePopWindow() {
        if (mSpacePopWindow == null && getActivity() != null) {
            mSpacePopWindow = new ScreenPopupWindow(getActivity(), 3, mFirstLevelData
                    , false, false, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow popup, IScreenViewData data, int firstPosition, boolean hasSelect) {
                    if (hasSelect) {
                        mCurrentSelectPos = firstPosition;
                        mSpaceViewModel.getLevel2Spaces(data.getItemId());
                    }
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow popup, IScreenViewData data, int firstPosition, int secondPosition, boolean hasSelect) {
                    if (hasSelect) {
                        mCurrentSelectPos = secondPosition;
                        mSpaceViewModel.getLevel3Spaces(data.getItemId());
                    }
                }

                // A third-column tap does nothing here; a space result is delivered only through
                // selectCurrentItem.
                @Override
                public void onThirdColumnSelect(ScreenPopupWindow popup, IScreenViewData data, int firstPosition, int secondPosition, int thirdPosition) {
                }
            });
        }
        mSpacePopWindow.resetData(mFirstLevelData);
        getDataBinding().vTop.post(new Runnable() {
            @Override
            public void run() {
                mSpacePopWindow.showAsDropDown(getDataBinding().vTop);
            }
        });
    }

    /**
     * Destroying the view also finishes the host and dismisses any popup still showing, so no
     * popup window outlives the fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().finish();
        if (mDeviceTypeWindow != null && mDeviceTypeWindow.isShowing()) {
            mDeviceTypeWindow.dismiss();
        }
        if (mSpacePopWindow != null && mSpacePopWindow.isShowing()) {
            mSpacePopWindow.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called by the host's confirm button. The device branch needs a selection: without one it
     * shows a toast and returns, though the host still finishes. The space branch posts
     * getCurrentSelectItem() as returned, tagged SPACE. Only one popup exists in a given run,
     * because initView sets up only one tree.
     */
    public void selectCurrentItem() {
        if (mDeviceTypeWindow != null) {
            if (mDeviceTypeWindow.getCurrentSelectItem() == null) {
                showToast("请选择一项");
                return;
            }
            EventBus.getDefault().post(new DialogActivity.NotifyItem(mData.notifyPos, mDeviceTypeWindow.getCurrentSelectItem(), RestfulEnum.FilterType.DEVICE_TYPE));
            mDeviceTypeWindow.dismiss();
            getActivity().finish();
        }
        if (mSpacePopWindow != null) {
            EventBus.getDefault().post(new DialogActivity.NotifyItem(mData.notifyPos, mSpacePopWindow.getCurrentSelectItem(), RestfulEnum.FilterType.SPACE));
            mSpacePopWindow.dismiss();
            getActivity().finish();
        }
    }
}
