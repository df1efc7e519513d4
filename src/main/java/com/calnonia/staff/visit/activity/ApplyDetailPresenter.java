/*
 * Sends the detail screen's two requests through HttpUtils to VisitStaffApi and passes each
 * outcome to the attached view. queryDetail wraps the record and project ids in a QueryDetailReq
 * and answers with showDetail or showError. cancelApply sends the given CancelReq and answers with
 * showEmpty or showMessage.
 */
package com.calnonia.staff.visit.activity;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;
import com.calnonia.staff.visit.bean.CancelReq;
import com.calnonia.staff.visit.bean.QueryDetailReq;

import visitor.staff.api.VisitStaffApi;
import io.reactivex.disposables.Disposable;

public class ApplyDetailPresenter extends IMVPPresenter<ApplyDetailView> {
    /**
     * The cancel call returns no body, so success is reported through showEmpty, which the
     * activity treats as a completed withdrawal.
     */
    public void cancelApply(CancelReq reqBean){
        HttpUtils.request(HttpUtils.getService(VisitStaffApi.class).cancelApply(reqBean), new HttpUtils.HttpCallbackImpl<Void>() {
            @Override
            public void requestSuccess(Void resultBean) {
                getView().showEmpty();
            }

            @Override
            public void requestError(String errCode, String errMessage) {
                // Only the message reaches the view; errCode is not passed on.
                getView().showMessage(errMessage);
            }

            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }

    /**
     * Both ids must be non-empty; the activity checks this before calling.
     */
    public void queryDetail(String recordId,String projectId){
        QueryDetailReq queryDetailReq = new QueryDetailReq();
        queryDetailReq.setRecordId(recordId);
        queryDetailReq.setProjectId(projectId);
        HttpUtils.request(HttpUtils.getService(VisitStaffApi.class).queryApplyDetail(queryDetailReq), new HttpUtils.HttpCallbackImpl<ApplyVerifyBean>() {
            @Override
            public void requestSuccess(ApplyVerifyBean resultBean) {
                // The response may be null; showDetail then only removes the loading indicator.
                getView().showDetail(resultBean);
            }

            @Override
            public void requestError(String errCode, String errMessage) {
                getView().showError(errMessage);
            }

            @Override
            public void generateDispose(Disposable d) {

            }
        });
    }
}
