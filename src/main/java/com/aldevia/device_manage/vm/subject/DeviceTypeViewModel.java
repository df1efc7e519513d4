/*
 * Loads every device type from the repository and narrows the list to the types that belong to one
 * device space. A dsId posted through the trigger makes the mediator subscribe to the repository's
 * LiveData. LOADING and FAILED states are relayed at once, while a successful list is filtered on
 * the disk IO executor and posted back. Callers make a request with the void method and observe
 * the mediator returned by the getter; the mediator only runs its sources while it has an active
 * observer.
 */
package com.aldevia.device_manage.vm.subject;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.DeviceTypeRepository;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备分类ViewModel
 */
public class DeviceTypeViewModel extends ViewModel {
    private DeviceTypeRepository mRepository = DeviceTypeRepository.getInstance();

    public DeviceTypeViewModel() {
        // Field initializers run before this constructor body, so the trigger and mediator
        // declared below already exist here.
        mDeviceTypesByDsIdResult.addSource(mDeviceTypesByDsIdTrigger, new Observer<String>() {
            // The repository source that currently feeds the mediator, kept so a new request can
            // detach the old one.
            LiveData<ApiResponse<List<DeviceTypeSer>>> mSource;

            @Override
            public void onChanged(String dsId) {
                LiveData<ApiResponse<List<DeviceTypeSer>>> source = mRepository.getAllDeviceTypes();
                // When the repository hands back the same LiveData instance, the existing
                // subscription is kept, and its observer keeps the dsId of the call that created
                // it.
                if (mSource == source) {
                    return;
                }
                if (mSource != null) {
                    mDeviceTypesByDsIdResult.removeSource(mSource);
                }
                mSource = source;
                mDeviceTypesByDsIdResult.addSource(mSource, new Observer<ApiResponse<List<DeviceTypeSer>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<DeviceTypeSer>> response) {
                        switch (response.state) {
                            case LOADING:
                                mDeviceTypesByDsIdResult.setValue(ApiResponse.<List<DeviceTypeSer>>loading(null));
                                break;
                            case FAILED:
                                mDeviceTypesByDsIdResult.setValue(ApiResponse.<List<DeviceTypeSer>>error(
                                        response.code, response.message, null));
                                break;
                            case SUCCESS:
                                if (response.data == null) {
                                    // A successful response with no list is passed on as success
                                    // with null data rather than as an empty list.
                                    mDeviceTypesByDsIdResult.postValue(ApiResponse.<List<DeviceTypeSer>>success(null));
                                    break;
                                }
                                // Filtering runs off the main thread, so the result has to go out
                                // with postValue.
                                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<DeviceTypeSer> deviceTypes = getDeviceTypesByDsId(response.data, dsId);
                                        mDeviceTypesByDsIdResult.postValue(ApiResponse.<List<DeviceTypeSer>>success(deviceTypes));
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });
    }

    private final MutableLiveData<String> mDeviceTypesByDsIdTrigger = new MutableLiveData<>();
    private final MediatorLiveData<ApiResponse<List<DeviceTypeSer>>> mDeviceTypesByDsIdResult = new MediatorLiveData<>();

    /**
     * 根据设备空间id来获取设备分类列表
     *
     * @param dsId 设备空间id
     */
    public void getDeviceTypesByDsId(String dsId) {
        mDeviceTypesByDsIdTrigger.postValue(dsId);
    }

    /**
     * 获取与设备空间id相关的设备分类列表数据
     *
     * @return ApiResponse<List<DeviceTypeSer>>
     */
    public MediatorLiveData<ApiResponse<List<DeviceTypeSer>>> getDeviceTypesByDsIdResult() {
        return mDeviceTypesByDsIdResult;
    }

    /**
     * Returns a new list. An empty or null dsId keeps every type; otherwise a type is kept when
     * its full parent ids contain dsId, e.g. dsId "S1" keeps a type whose parent ids include "S1"
     * and drops the rest.
     */
    private List<DeviceTypeSer> getDeviceTypesByDsId(List<DeviceTypeSer> deviceTypes, String dsId) {
        List<DeviceTypeSer> deviceType = new ArrayList<>();
        if (TextUtils.isEmpty(dsId)) {
            deviceType.addAll(deviceTypes);
        } else {
            for (DeviceTypeSer type : deviceTypes) {
                if (type.getFullParentIds().contains(dsId)) {
                    deviceType.add(type);
                }
            }
        }
        return deviceType;
    }
}
