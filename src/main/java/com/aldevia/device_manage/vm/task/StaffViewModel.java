/*
 * Picks candidate executors (staff) for a task. getStaffs packs a project id, skill label ids and
 * a self-selection flag into a query and posts it. The mediator then subscribes to the
 * repository's staff list for that project, relays LOADING and FAILED, and on success filters by
 * labels on the disk IO executor before posting. The public filter helpers can also be called
 * directly, and a name search reads the local staff table through the DAO.
 */
package com.aldevia.device_manage.vm.task;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.StaffRepository;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.task.model.SkillLabel;
import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行人ViewModel
 */
public class StaffViewModel extends ViewModel {
    private final StaffRepository mRepository = StaffRepository.getInstance();
    private final MutableLiveData<QueryStaff> mStaffTrigger = new MutableLiveData<>();
    /**
     * Result stream; it drives the repository only while it has an active observer.
     */
    private final MediatorLiveData<ApiResponse<List<Staff>>> mStaffResult = new MediatorLiveData<>();

    /**
     * Queries the local database DAO; no network request is made.
     */
    public LiveData<List<Staff>> getStaffLikeName(String name) {
        return AppDataBaseHelper.getInstance().getAppDataBase().staffDao().getStaffsLikeName(name);
    }

    public StaffViewModel() {
        mStaffResult.addSource(mStaffTrigger, new Observer<QueryStaff>() {
            // The current repository source, detached before another is attached so responses for
            // an older project stop arriving.
            LiveData<ApiResponse<List<Staff>>> mSource;

            @Override
            public void onChanged(QueryStaff queryStaff) {
                LiveData<ApiResponse<List<Staff>>> source = mRepository.getStaffs(queryStaff.projectId);
                // If the repository returns the same instance, the current subscription stays, and
                // its inner observer still filters with the query it captured.
                if (source == mSource) {
                    return;
                }
                if (mSource != null) {
                    mStaffResult.removeSource(mSource);
                }
                mSource = source;
                mStaffResult.addSource(mSource, new Observer<ApiResponse<List<Staff>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<Staff>> response) {
                        switch (response.state) {
                            case LOADING:
                                mStaffResult.setValue(ApiResponse.<List<Staff>>loading(null));
                                break;
                            case FAILED:
                                mStaffResult.setValue(ApiResponse.<List<Staff>>error(
                                        response.code, response.message, null));
                                break;
                            case SUCCESS:
                                // Filtering happens off the main thread, so the list is delivered
                                // with postValue; a null payload becomes an empty success list.
                                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<Staff> staffs = new ArrayList<>();
                                        if (response.data != null) {
                                            staffs = getStaffsByLabelIds(response.data, queryStaff.labelIds, queryStaff.canAddSelf);
                                        }
                                        mStaffResult.postValue(ApiResponse.<List<Staff>>success(staffs));
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });
    }

    public LiveData<ApiResponse<List<Staff>>> getStaffResult() {
        return mStaffResult;
    }

    public void getStaffs(String projectId, List<String> labelIds, boolean canAddSelf) {
        // The flag travels with the query so the filter on the IO thread sees this call's value.
        QueryStaff queryStaff = new QueryStaff(projectId, labelIds);
        queryStaff.canAddSelf = canAddSelf;
        mStaffTrigger.postValue(queryStaff);
    }

    /**
     * Returns the input list itself when key is null or empty. Otherwise it builds a new list of
     * staff whose non-null name contains key as a substring, so key "ab" keeps a name "xaby" and
     * skips a staff with no name.
     */
    public List<Staff> screenStaffByKey(List<Staff> staffs, String key) {
        if (TextUtils.isEmpty(key)) {
            return staffs;
        }
        List<Staff> screenStaffList = new ArrayList<>();
        for (Staff staff : staffs) {
            if (staff.getName() != null && staff.getName().contains(key)) {
                screenStaffList.add(staff);
            }
        }
        return screenStaffList;
    }

    /**
     * With no label ids the input list is returned untouched and the self-exclusion is not
     * applied. Otherwise a staff is kept only if it has labels, is not the current user (unless
     * canAddSelf) and shares at least one label id. For labelIds [a, b], staff labels [b, c] leave
     * [b] after retainAll, so the staff is kept; staff labels [c] leave nothing, so it is dropped.
     */
    public List<Staff> getStaffsByLabelIds(List<Staff> staffList, List<String> labelIds, boolean canAddSelf) {
        if (labelIds == null || labelIds.isEmpty()) {
            return staffList;
        }
        List<Staff> staffs = new ArrayList<>();
        UserInfo currentUserInfo = UserInfo.getCurrentUserInfo();
        for (Staff staff : staffList) {
            if (staff.getLabels() == null || staff.getLabels().isEmpty()) {
                continue;
            }
            if (currentUserInfo != null && currentUserInfo.getId().equals(staff.getId()) && !canAddSelf) {
                continue;
            }
            List<String> labels = new ArrayList<>();
            List<SkillLabel> skillLabels = staff.getLabels();
            for (SkillLabel label : skillLabels) {
                labels.add(label.getId());
            }

            labels.retainAll(labelIds);
            if (!labels.isEmpty()) {
                staffs.add(staff);
            }
        }

        return staffs;
    }

    /**
     * Carries one request's parameters from getStaffs to the observer, so the filter uses the
     * values of the call that triggered it.
     */
    private class QueryStaff {
        public String projectId;
        public List<String> labelIds;
        public boolean canAddSelf;

        public QueryStaff(String projectId, List<String> labelIds) {
            this.projectId = projectId;
            this.labelIds = labelIds;
        }
    }
}
