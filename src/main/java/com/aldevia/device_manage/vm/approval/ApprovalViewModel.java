/*
 * Drives the approval list, detail and decision screens through three request triggers, each a
 * MutableLiveData that a public method posts to and a switchMap result that calls the repository
 * again whenever a new trigger value arrives. Callers observe a result LiveData and then call
 * getApprovals, getApprovalDetail or updateApproval. switchMap only follows its source while the
 * result has an active observer, so a trigger posted before observation starts takes effect once
 * observation begins. Each new trigger value drops the repository LiveData of the previous
 * request, so only the latest request's response reaches observers.
 */
package com.aldevia.device_manage.vm.approval;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.ApprovalRepository;
import com.aldevia.device_manage.ui.approval.model.Approval;

import java.util.List;

/**
 * @Description: 审批列表
 */
public class ApprovalViewModel extends ViewModel {

    private final ApprovalRepository mRepository = new ApprovalRepository();

    /**
     * postValue hands each value to the main thread, so requests may be issued from any thread;
     * two posts made before the main thread runs keep only the last value.
     */
    private final MutableLiveData<ApprovalsQuery> mApprovalsTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> mApprovalDetailTrigger = new MutableLiveData<>();
    private final MutableLiveData<ApprovalUpdate> mApprovalUpdateTrigger = new MutableLiveData<>();

    /**
     * Rebuilt per query: a new ApprovalsQuery swaps in a fresh repository LiveData for that page.
     */
    private final LiveData<ApiResponse<List<Approval>>> mApprovalsResult =
        Transformations.switchMap(mApprovalsTrigger, new Function<ApprovalsQuery, LiveData<ApiResponse<List<Approval>>>>() {
            @Override
            public LiveData<ApiResponse<List<Approval>>> apply(ApprovalsQuery input) {
                return mRepository.getApprovalList(input.offset, input.limit, input.type);
            }
        });

    private final LiveData<ApiResponse<Approval>> mApprovalDetailResult =
        Transformations.switchMap(mApprovalDetailTrigger, new Function<String, LiveData<ApiResponse<Approval>>>() {
            @Override
            public LiveData<ApiResponse<Approval>> apply(String approvalId) {
                return mRepository.getApprovalDetail(approvalId);
            }
        });

    private final LiveData<ApiResponse<String>> mApprovalUpdateResult =
        Transformations.switchMap(mApprovalUpdateTrigger, new Function<ApprovalUpdate, LiveData<ApiResponse<String>>>() {
            @Override
            public LiveData<ApiResponse<String>> apply(ApprovalUpdate input) {
                return mRepository.updateApproval(input.id, input.isApprove, input.remark);
            }
        });

    /**
     * Posting the same id again still triggers a new detail request, because LiveData dispatches
     * every set value, even an equal one.
     */
    public void getApprovalDetail(String approvalId) {
        mApprovalDetailTrigger.postValue(approvalId);
    }

    public LiveData<ApiResponse<Approval>> getApprovalDetailResult() {
        return mApprovalDetailResult;
    }

    public LiveData<ApiResponse<String>> getApprovalUpdateResult() {
        return mApprovalUpdateResult;
    }

    public LiveData<ApiResponse<List<Approval>>> getApprovalsResult() {
        return mApprovalsResult;
    }

    public void getApprovals(int offset, int limit) {
        // The list is always requested with type values 3 and 1, packed by the varargs constructor
        // into a two-element array; only offset and limit come from the caller.
        mApprovalsTrigger.postValue(new ApprovalsQuery(offset, limit, 3, 1));
    }

    public void updateApproval(String id, boolean isApprove, String remark) {
        mApprovalUpdateTrigger.postValue(new ApprovalUpdate(id, isApprove, remark));
    }

    /**
     * Bundles the list query so that it travels through a single trigger; type keeps the varargs
     * array exactly as it was passed.
     */
    private class ApprovalsQuery {
        public int offset;
        public int limit;
        public int[] type;

        public ApprovalsQuery(int offset, int limit, int... type) {
            this.offset = offset;
            this.limit = limit;
            this.type = type;
        }
    }

    /**
     * Carries the decision, meaning the approval id, approve or reject, and remark, as one trigger
     * value for the update request.
     */
    private class ApprovalUpdate {

        public String id;
        public boolean isApprove;
        public String remark;

        public ApprovalUpdate(String id, boolean isApprove, String remark) {
            this.id = id;
            this.isApprove = isApprove;
            this.remark = remark;
        }
    }
}
