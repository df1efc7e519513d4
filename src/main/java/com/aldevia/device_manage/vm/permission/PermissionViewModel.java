/*
 * Fetches device management permissions through one trigger and one switchMap result. Both
 * getPermissions overloads post to the same trigger, so observers of getPermissionsResult see
 * whichever request was posted last.
 */
package com.aldevia.device_manage.vm.permission;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.repo.PermissionRepository;

import java.util.List;

public class PermissionViewModel extends ViewModel {

    private final PermissionRepository mRepository = new PermissionRepository();

    private final MutableLiveData<String> mPermissionsTrigger = new MutableLiveData<>();

    private final LiveData<ApiResponse<List<DeviceManagePermission>>> mPermissionsResult =
            Transformations.switchMap(mPermissionsTrigger, new Function<String, LiveData<ApiResponse<List<DeviceManagePermission>>>>() {
        @Override
        public LiveData<ApiResponse<List<DeviceManagePermission>>> apply(String input) {
            return mRepository.getPermissions(input);
        }
    });

    /**
     * Posts null as the group id; switchMap still applies for a null value, so this overload
     * reaches the repository with a null argument and shares the result LiveData with the groupId
     * overload.
     */
    public void getPermissions() {
        mPermissionsTrigger.postValue(null);
    }

    public LiveData<ApiResponse<List<DeviceManagePermission>>> getPermissionsResult() {
        return mPermissionsResult;
    }

    public void getPermissions(String groupId) {
        mPermissionsTrigger.postValue(groupId);
    }
}
