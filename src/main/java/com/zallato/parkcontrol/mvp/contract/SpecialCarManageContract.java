/*
 * Defines the special-vehicle list. The Presenter takes status, plate, page and project as
 * strings, and the View receives SpecialCarMEntity through onSuccess or loadMore.
 */
package com.zallato.parkcontrol.mvp.contract;

import com.zallato.parkcontrol.base.BaseView;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.api.ZhenXinAuthService;
import com.zallato.parkcontrol.http.bean.SpecialCarMEntity;

import rx.Observable;

/**
 * Description: <br>特殊车管理契约
 */

public interface SpecialCarManageContract {
    interface Model{
        Observable<SpecialCarMEntity> getDate(ZhenXinApiService.SpecialVRequest request);
        /**
         * getSearch and getLoadMore use the auth service's AuthorizeUserRequest and
         * AuthorizeUserResponse types, not the API service types that getDate uses.
         */
        Observable<ZhenXinAuthService.AuthorizeUserResponse> getSearch(ZhenXinAuthService.AuthorizeUserRequest request);
        Observable<ZhenXinAuthService.AuthorizeUserResponse> getLoadMore(ZhenXinAuthService.AuthorizeUserRequest request);
    }
    interface View extends BaseView{
        void onSuccess(SpecialCarMEntity entity);
        @Override
        void onError(Throwable e);
        void loadMore(SpecialCarMEntity entity);
    }
    interface Presenter{
        void getDate(String status,String plateNo, String currPage, String projId);
    }
}
