/*
 * Fetches one page of list records from VisitStaffApi: type 0 goes to fetchApplyList and type 1 to
 * queryAuditList, and any other type sends no request. Both branches handle the answer the same
 * way. A response computes hasNext and hands the page to the view's showList. A null response
 * becomes an empty final page, and an error passes only its message to showError.
 */
package com.calnonia.staff.visit.fragment;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.calnonia.staff.visit.bean.ApplyVerfiyListRes;
import com.calnonia.staff.visit.bean.QueryListReq;

import visitor.staff.api.VisitStaffApi;

import io.reactivex.disposables.Disposable;

import java.util.Collections;

public class ApplyVerifyPresenter extends IMVPPresenter<ApplyVerifyView> {

    /**
     * Loads one page of records: type 0 queries the user's own applications, type 1 the ones to audit.
     */
    public void loadApplyList(QueryListReq req, int type) {
        if (type == 0) {
            HttpUtils.request(HttpUtils.getService(VisitStaffApi.class).fetchApplyList(req), new HttpUtils.HttpCallbackImpl<ApplyVerfiyListRes>() {
                @Override
                public void generateDispose(Disposable disposable) {
                }

                @Override
                public void requestSuccess(ApplyVerfiyListRes applyVerfiyListRes) {
                    if (applyVerfiyListRes != null) {
                        // More pages exist while the items up to this page are fewer than the
                        // total. For example, pageNo 2 with size 20 and total 45 gives 40 < 45,
                        // which is true; page 3 gives 60 < 45, which is false.
                        boolean hasNext = applyVerfiyListRes.getPageNo() * applyVerfiyListRes.getPageSize() < applyVerfiyListRes.getTotal();
                        getView().showList(applyVerfiyListRes.getList(), hasNext);
                    } else {
                        // A null body is treated as an empty final page, so the view still
                        // finishes its refresh and load-more states.
                        getView().showList(Collections.emptyList(), false);
                    }
                }

                @Override
                public void requestError(String code, String message) {
                    // The error code is dropped; only the message reaches the view.
                    getView().showError(message);
                }
            });
        } else if (type == 1) {
            // The audit list uses the same callback logic against a different endpoint.
            HttpUtils.request(HttpUtils.getService(VisitStaffApi.class).queryAuditList(req), new HttpUtils.HttpCallbackImpl<ApplyVerfiyListRes>() {
                @Override
                public void generateDispose(Disposable disposable) {
                }

                @Override
                public void requestSuccess(ApplyVerfiyListRes applyVerfiyListRes) {
                    if (applyVerfiyListRes != null) {
                        boolean hasNext = applyVerfiyListRes.getPageNo() * applyVerfiyListRes.getPageSize() < applyVerfiyListRes.getTotal();
                        getView().showList(applyVerfiyListRes.getList(), hasNext);
                    } else {
                        getView().showList(Collections.emptyList(), false);
                    }
                }

                @Override
                public void requestError(String code, String message) {
                    getView().showError(message);
                }
            });
        }
    }

}
