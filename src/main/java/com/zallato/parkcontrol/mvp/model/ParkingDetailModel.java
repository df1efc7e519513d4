/*
 * Implements the parking-detail Model as four pass-throughs to the ZhenXin API service held by the
 * XLinkApiManager singleton: the detail query, the image lookup, and the delete and update of a
 * parking order. Each method fetches the service afresh on every call and returns its Observable
 * unsubscribed. Scheduling, error handling and the choice of View callback stay with the caller.
 */
package com.zallato.parkcontrol.mvp.model;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.http.bean.ParkingDetailEntity;
import com.zallato.parkcontrol.mvp.contract.ParkingDetailContract;

import rx.Observable;

public class ParkingDetailModel implements ParkingDetailContract.Model {

    @Override
    public Observable<ParkingDetailEntity> getParkingDetail(ZhenXinApiService.ParkingDetailRequest parkingDetailRequest) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getParkDetailData(parkingDetailRequest);
    }

    @Override
    public Observable<NomorEntity> getImg(ZhenXinApiService.GetImgRequest request) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getImage(request);
    }

    @Override
    public Observable<NomorEntity> getParkDetele(ZhenXinApiService.ParkDeletRequest parkDeletRequest) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getParkingDelete(parkDeletRequest);
    }

    @Override
    public Observable<NomorEntity> getParkUpdate(ZhenXinApiService.ParkUpdateRequest parkUpdateRequest) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getParkingUpdate(parkUpdateRequest);
    }
}
