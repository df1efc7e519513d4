/*
 * Fetches the fixed-vehicle list by passing the CarManageListRequest to the ZhenXin API service
 * from the XLinkApiManager singleton. It returns that Observable unsubscribed, so the caller sets
 * threads and builds each page's request.
 */
package com.zallato.parkcontrol.mvp.model;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.CarManageListEntity;
import com.zallato.parkcontrol.mvp.contract.FixedCarManageContract;

import rx.Observable;

public class FixedCarManageModel implements FixedCarManageContract.Model{
    @Override
    public Observable<CarManageListEntity> getData(ZhenXinApiService.CarManageListRequest request) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getcarManagementList(request);
    }
}
