/*
 * Describes the vehicle screen's query, add and delete flow. The Presenter takes ids, plate,
 * carCode and parkId as strings. The Model maps a CarManageRequest to a CarManageEntity and a
 * CarManageAddRequest to a NomorEntity. The View gets one success callback per operation, plus
 * onError.
 */
package com.zallato.parkcontrol.mvp.contract;

import com.zallato.parkcontrol.base.BaseView;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.CarManageEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;

import rx.Observable;

/**
 * Description: 车辆信息
 */

public interface CarManageContract {
    interface Model{
        Observable<CarManageEntity> getData(ZhenXinApiService.CarManageRequest request);

        Observable<NomorEntity> getAddCar(ZhenXinApiService.CarManageAddRequest carManageAddRequest);

        /**
         * Delete reuses the add request type, so both operations build the same request object.
         */
        Observable<NomorEntity> getDeletCar(ZhenXinApiService.CarManageAddRequest carManageAddRequest);
    }
    interface View extends BaseView{
        void onDataSuccess(CarManageEntity data);
        @Override
        void onError(Throwable e);

        void onAddCarSuccess(NomorEntity data);

        void onDeleteSuccess(NomorEntity data);
    }
    interface Presenter{
        void getData(String id,String projId);

        void getAddCar(String projId,String id,String plate,String carCode,String parkId);

        /**
         * Delete takes the same five values as add, with parkId first.
         */
        void getDeletCar(String parkId,String projId,String id,String plate,String carCode);
    }
}
