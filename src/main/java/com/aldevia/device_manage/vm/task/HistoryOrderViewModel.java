/*
 * Fetches a device's past work orders on demand: a deviceId posted to the trigger is mapped by
 * switchMap to the repository's LiveData, and the result getter exposes whichever request is
 * newest.
 */
package com.aldevia.device_manage.vm.task;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.HistoryOrderRepository;
import com.aldevia.device_manage.ui.ledger.model.HistoryOrder;

import java.util.List;

/**
 * 历史工单ViewModel
 */
public class HistoryOrderViewModel extends ViewModel {
    private final HistoryOrderRepository mRepository = new HistoryOrderRepository();
    private final MutableLiveData<String> mHistoryOrdersTrigger = new MutableLiveData<>();
    private final LiveData<ApiResponse<List<HistoryOrder>>> mHistoryOrdersResult;

    public HistoryOrderViewModel() {
        // switchMap only runs while the result has an active observer, and it drops the previous
        // device's source when a new id arrives.
        mHistoryOrdersResult = Transformations.switchMap(mHistoryOrdersTrigger, new Function<String, LiveData<ApiResponse<List<HistoryOrder>>>>() {

            @Override
            public LiveData<ApiResponse<List<HistoryOrder>>> apply(String deviceId) {
                return mRepository.getDeviceHistoryOrders(deviceId);
            }
        });
    }

    /**
     * 获取设备的历史工单
     *
     * @param deviceId 设备id
     */
    public void getHistoryOrders(String deviceId) {
        // postValue is usable from background threads; rapid calls before dispatch collapse to the
        // last deviceId.
        mHistoryOrdersTrigger.postValue(deviceId);
    }

    /**
     * 获取设备历史工单结果
     */
    public LiveData<ApiResponse<List<HistoryOrder>>> getHistoryOrdersResult() {
        return mHistoryOrdersResult;
    }
}
