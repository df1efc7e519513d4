/*
 * Fetches parking records by forwarding the ParkingReRequest to the ZhenXin API service from the
 * XLinkApiManager singleton. It returns that Observable unsubscribed, so the caller chooses
 * threads and where the results go.
 */
package com.zallato.parkcontrol.mvp.model;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.ParkingRecordDataEntity;
import com.zallato.parkcontrol.mvp.contract.ParkingRecordContract;

import rx.Observable;

public class ParkingRecordModel implements ParkingRecordContract.Model {
    @Override
    public Observable<ParkingRecordDataEntity> getData(ZhenXinApiService.ParkingReRequest parkingReRequest) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getParkRecordData(parkingReRequest);
    }
}
