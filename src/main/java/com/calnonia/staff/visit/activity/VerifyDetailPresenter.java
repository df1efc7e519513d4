/*
 * Sends the three network calls behind the verify-detail screen and forwards each result to
 * VerifyDetailView. requestDetail posts a QueryDetailReq built from the record and project IDs,
 * verify sends only the record ID, and reject sends the RejectReq the caller filled in. Every call
 * goes through HttpUtils.request with a callback: the success branch calls the matching show
 * method, and the error branch passes on only the message text, ignoring the error code.
 */
package com.calnonia.staff.visit.activity;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;
import com.calnonia.staff.visit.bean.QueryDetailReq;
import com.calnonia.staff.visit.bean.RejectReq;
import visitor.staff.api.VisitStaffApi;

import io.reactivex.disposables.Disposable;

public class VerifyDetailPresenter extends IMVPPresenter<VerifyDetailView> {
    /**
     * 请求详情
     */
    public void requestDetail(String recordId, String projectId) {
        QueryDetailReq reqBean = new QueryDetailReq();
        reqBean.setRecordId(recordId);
        reqBean.setProjectId(projectId);
        // The detail may arrive as null; showDetail handles that by only dismissing the loading
        // indicator.
        HttpUtils.request(HttpUtils.getService(VisitStaffApi.class).queryAuditDetail(reqBean), new HttpUtils.HttpCallbackImpl<ApplyVerifyBean>() {
            @Override
            public void requestSuccess(ApplyVerifyBean data) {
                getView().showDetail(data);
            }

            @Override
            public void requestError(String code, String msg) {
                getView().showError(msg);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    /**
     * 审核通过请求
     */
    public void verify(String recordId) {
        // Success carries no body, so the view is told only that the approval went through.
        HttpUtils.request(HttpUtils.getService(VisitStaffApi.class).auditSuccess(recordId), new HttpUtils.HttpCallbackImpl<Void>() {
            @Override
            public void requestSuccess(Void data) {
                getView().showVerifySuccess();
            }

            @Override
            public void requestError(String code, String msg) {
                getView().showVerifyError(msg);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    /**
     * 审核拒绝请求
     */
    public void reject(RejectReq reqBean) {
        HttpUtils.request(HttpUtils.getService(VisitStaffApi.class).rejectApply(reqBean), new HttpUtils.HttpCallbackImpl<Void>() {
            @Override
            public void requestSuccess(Void data) {
                getView().showRejectSuccess();
            }

            @Override
            public void requestError(String code, String msg) {
                getView().showRejectError(msg);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }
}
