/*
 * Fetches the special-vehicle list by handing the SpecialVRequest to the ZhenXin API service from
 * the XLinkApiManager singleton. The resulting Observable is returned unsubscribed, leaving
 * threading and the choice between onSuccess and loadMore to the caller.
 */
package com.zallato.parkcontrol.mvp.model;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.api.ZhenXinAuthService;
import com.zallato.parkcontrol.http.bean.SpecialCarMEntity;
import com.zallato.parkcontrol.mvp.contract.SpecialCarManageContract;

import rx.Observable;

public class SpecialCarManageModel implements SpecialCarManageContract.Model {

    @Override
    public Observable<SpecialCarMEntity> getDate(ZhenXinApiService.SpecialVRequest request) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getSpecialList(request);
    }
    @Override
    public Observable<ZhenXinAuthService.AuthorizeUserResponse> getSearch(ZhenXinAuthService.AuthorizeUserRequest request) {
        return null;
    }
    @Override
    public Observable<ZhenXinAuthService.AuthorizeUserResponse> getLoadMore(ZhenXinAuthService.AuthorizeUserRequest request) {
        return null;
    }
}
