/*
 * Fetches the long-lease list by forwarding the LongLRequest to the ZhenXin API service obtained
 * from the XLinkApiManager singleton. It returns that Observable without subscribing or choosing
 * threads.
 */
package com.zallato.parkcontrol.mvp.model;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.LongLeaseAEntity;
import com.zallato.parkcontrol.mvp.contract.LongLeaseAppContract;

import rx.Observable;

public class LongLeaseAppModel implements LongLeaseAppContract.Model{
    @Override
    public Observable<LongLeaseAEntity> getData(ZhenXinApiService.LongLRequest request) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getLongLeaseAData(request);
    }
}
