package com.zallato.parkcontrol.mvp.contract;

import com.zallato.parkcontrol.base.BaseView;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.CarManageListEntity;

import rx.Observable;

/**
 * Description: <br>固定车管理契约
 */

public interface FixedCarManageContract {
    interface Model{
        Observable<CarManageListEntity> getData(ZhenXinApiService.CarManageListRequest request);
    }
    interface View extends BaseView{
        void onDataSuccess(CarManageListEntity data);
        @Override
        void onError(Throwable e);
        void onLoadMoreSuccess(CarManageListEntity data);
    }
    interface Presenter{
        /**
         * Every argument is a String, the paging value currPage included, so numeric checks fall
         * to the caller.
         */
        void getData(String type1, String type2, String currPage, String projId, String carCode);

    }
}
