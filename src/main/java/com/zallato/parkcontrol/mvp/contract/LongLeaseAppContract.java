/*
 * Defines a paged long-lease list. The Presenter takes project, plate, telephone, type and page
 * number as strings, and the Model returns an Observable of LongLeaseAEntity. The View has two
 * result callbacks, onSuccess and loadMore, plus onError.
 */
package com.zallato.parkcontrol.mvp.contract;

import com.zallato.parkcontrol.base.BaseView;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.LongLeaseAEntity;

import rx.Observable;

public interface LongLeaseAppContract {
    interface Model{
        Observable<LongLeaseAEntity> getData(ZhenXinApiService.LongLRequest request);
    }
    interface View extends BaseView{
        void onSuccess(LongLeaseAEntity data);
        @Override
        void onError(Throwable e);
        void loadMore(LongLeaseAEntity data);
    }
    interface Presenter{
        void getData(String projId, String carCode,String telephone,String type,String currPage);

    }
}
