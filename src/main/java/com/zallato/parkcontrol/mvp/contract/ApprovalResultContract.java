/*
 * Defines the three roles of the approval-result screen. The Presenter takes a record id or the
 * approval fields as plain strings. The Model turns request objects into RxJava Observables of the
 * detail or of a NomorEntity. The View receives the detail, the submit result or an error.
 */
package com.zallato.parkcontrol.mvp.contract;

import com.zallato.parkcontrol.base.BaseView;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.ApprovalDetailEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;

import rx.Observable;

/**
 * Description: <br>审批结果界面的契约
 */

public interface ApprovalResultContract {
    interface Model{
        Observable<ApprovalDetailEntity> getData(ZhenXinApiService.LongDetailRequest request);
        Observable<NomorEntity> getpass(ZhenXinApiService.carApprovalRequest carApprovalRequest);
    }
    interface View extends BaseView{
        void onDataSuccess(ApprovalDetailEntity data);
        @Override
        void onError(Throwable e);
        void onRefuseSuccess(NomorEntity data);
    }
    interface Presenter{
        void getData(String recordId);

        /**
         * The caller passes status itself, so the outcome sent comes from the argument and not
         * from the method name.
         */
        void getRefuse(String id, String approveIdea, String endTime, String parkId, String projId, String spaceNo, String startTime, String status);
    }
}
