/*
 * Backs the vehicle-management Model with three calls on the ZhenXin API service from the
 * XLinkApiManager singleton. Each Observable is returned unsubscribed, so the caller picks threads
 * and handles results.
 */
package com.zallato.parkcontrol.mvp.model;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.CarManageEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.mvp.contract.CarManageContract;

import rx.Observable;

/**
 * Description: <br>车辆管理
 */

public class CarManageModel implements CarManageContract.Model{
    @Override
    public Observable<CarManageEntity> getData(ZhenXinApiService.CarManageRequest request) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getCarManage(request);
    }

    @Override
    public Observable<NomorEntity> getAddCar(ZhenXinApiService.CarManageAddRequest carManageAddRequest) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getCarManageAdd(carManageAddRequest);
    }

    /**
     * Deletion takes a CarManageAddRequest, the same type as getAddCar; only the service method it
     * calls differs.
     */
    @Override
    public Observable<NomorEntity> getDeletCar(ZhenXinApiService.CarManageAddRequest carManageAddRequest) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getCarManageDelet(carManageAddRequest);
    }
}
