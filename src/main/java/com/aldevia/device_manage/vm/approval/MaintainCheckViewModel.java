/*
 * Loads the maintenance check record of a process instance and turns approval and check records
 * into title-content rows for display, with both conversions handed to the repository. Posting a
 * process instance id to the trigger makes the switchMap fetch that instance's record, and
 * observers of getMaintainCheckItemsResult receive the response for the most recently posted id.
 */
package com.aldevia.device_manage.vm.approval;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.MaintainCheckRepository;
import com.aldevia.device_manage.ui.approval.model.Approval;
import com.aldevia.device_manage.ui.approval.model.MaintainCheck;
import com.aldevia.device_manage.ui.approval.model.TitleContentItem;

import java.util.List;

/**
 * @Description: 检修审批支持类
 */
public class MaintainCheckViewModel extends ViewModel {

    private final MaintainCheckRepository mRepository = new MaintainCheckRepository();

    private final MutableLiveData<String> mMaintainCheckItemsTrigger = new MutableLiveData<>();

    /**
     * Only runs while observed; an id posted earlier is fetched once an observer becomes active.
     */
    private final LiveData<ApiResponse<MaintainCheck>> mMaintainCheckItemsResult =
        Transformations.switchMap(mMaintainCheckItemsTrigger, new Function<String, LiveData<ApiResponse<MaintainCheck>>>() {
            @Override
            public LiveData<ApiResponse<MaintainCheck>> apply(String procInstId) {
                return mRepository.getMaintainCheckItems(procInstId);
            }
        });

    /**
     * Runs synchronously on the caller's thread, unlike the fetch, so it suits an approval that
     * has already been loaded.
     */
    public List<TitleContentItem> approvalConvertToTitleContentItems(Approval approval) {
        return mRepository.approvalConvertToTitleContentItems(approval);
    }

    public void getMaintainCheckItems(String procInstId) {
        mMaintainCheckItemsTrigger.postValue(procInstId);
    }

    public LiveData<ApiResponse<MaintainCheck>> getMaintainCheckItemsResult() {
        return mMaintainCheckItemsResult;
    }

    /**
     * Typically fed with the MaintainCheck taken from a successful getMaintainCheckItemsResult
     * response.
     */
    public List<TitleContentItem> maintainCheckConvertToTitleContentItems(MaintainCheck maintainCheck) {
        return mRepository.maintainCheckConvertToTitleContentItems(maintainCheck);
    }
}
