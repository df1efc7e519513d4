/*
 * Defines the parking-detail screen. The Presenter takes string ids, and the Model returns
 * Observables for the detail, for an image lookup, and for the delete and update of an order. The
 * View gets a callback for each result. Image results reach the Model as NomorEntity, but the View
 * takes entry and leave images as plain URL strings. So whatever sits between them has to pull the
 * URL out and choose between onImagSuccess_ent and onImagSuccess_leave.
 */
package com.zallato.parkcontrol.mvp.contract;

import com.zallato.parkcontrol.base.BaseView;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.http.bean.ParkingDetailEntity;

import rx.Observable;

/**
 * Description: <br>停车详情的契约
 */

public interface ParkingDetailContract {
    interface Model {
        Observable<ParkingDetailEntity> getParkingDetail(ZhenXinApiService.ParkingDetailRequest parkingDetailRequest);

        Observable<NomorEntity> getImg(ZhenXinApiService.GetImgRequest request);

        Observable<NomorEntity> getParkDetele(ZhenXinApiService.ParkDeletRequest parkDeletRequest);

        Observable<NomorEntity> getParkUpdate(ZhenXinApiService.ParkUpdateRequest parkUpdateRequest);
    }

    interface View extends BaseView {
        void onSuccess(ParkingDetailEntity parkingDetailEntity);

        @Override
        void onError(Throwable e);

        void onImagSuccess_ent(String url);

        void onImagSuccess_leave(String url);

        void onPUSuccess(NomorEntity data);

        void onPDSuccess(NomorEntity data);
    }

    interface Presenter {
        void getParkingDetail(String id,String carStatus,String projId,String channelId,String parkId,String plate);

        void getImg(String fileName,String projId,String modelId,String parkId);

        /**
         * Delete and update are both keyed by the parking order id plus parkId. Update also sends
         * afterPlate, afterCarType, beforePlate and projId.
         */
        void getParkDetele(String orderId,String parkId);

        void getParkUpdate(String pkOrderId,String afterPlate,String afterCarType,String beforePlate,String parkId,String projId);
    }
}
