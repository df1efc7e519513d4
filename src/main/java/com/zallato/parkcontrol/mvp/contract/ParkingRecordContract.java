/*
 * Defines the parking-record list. The Presenter filters by plate, carStatus and a startTime to
 * endTime range, with page and project, all as strings. The Model returns an Observable of
 * ParkingRecordDataEntity, and the View takes list results through either onSuccess or loadMore.
 */
package com.zallato.parkcontrol.mvp.contract;

import com.zallato.parkcontrol.base.BaseView;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.ParkingRecordDataEntity;

import rx.Observable;

/**
 * Description: <br>停车记录契约
 */

public interface ParkingRecordContract {
    interface Model{
        Observable<ParkingRecordDataEntity> getData(ZhenXinApiService.ParkingReRequest parkingReRequest);
    }
    interface View extends BaseView{
        void onSuccess(ParkingRecordDataEntity parkingRecordDataEntity);
        void loadMore(ParkingRecordDataEntity parkingRecordDataEntity);
        @Override
        void onError(Throwable e);
    }
    interface Presenter{
      void getData(String plate,String carStatus,String startTime,String endTime,String currPage,String projId);
    }

}
