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

        /**
         * onImagSuccess_ent and onImagSuccess_leave each take a URL String, but the Model's one
         * getImg returns a NomorEntity. The presenter must choose the callback and pull out the
         * URL.
         */
        void onImagSuccess_ent(String url);

        void onImagSuccess_leave(String url);

        void onPUSuccess(NomorEntity data);

        void onPDSuccess(NomorEntity data);
    }

    interface Presenter {
        void getParkingDetail(String parkingRecordId,String subCommunityId,String userId,String parkId,String plateNumber,String status);

        void getImg(String recordId,String path,String subCommunityId,String status);

        /**
         * Delete and update are both keyed by recordId plus subCommunityId. Update also sends
         * plateNumber, status, subCommunityName and userId.
         */
        void getParkDetele(String recordId,String subCommunityId);

        void getParkUpdate(String recordId,String plateNumber,String subCommunityId,String status,String subCommunityName,String userId);
    }
}
