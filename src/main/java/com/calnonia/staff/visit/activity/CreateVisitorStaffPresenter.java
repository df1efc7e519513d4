/*
 * Sends a visit request through VisitStaffApi and shows the view's loading state while it runs. On
 * success the view shows its success result and closes; on error the server message is shown as a
 * toast.
 */
package com.calnonia.staff.visit.activity;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.calnonia.staff.visit.bean.SubmitApplyReq;
import visitor.staff.api.VisitStaffApi;
import data.DataCache;
import api.ApiProvider;

import io.reactivex.disposables.Disposable;

public class CreateVisitorStaffPresenter extends IMVPPresenter<VisitRecordView> {
    final DataCache dataCache = ApiProvider.getDataCache();

    /**
     * Both callbacks dismiss loading first, so the indicator is cleared whichever way the request
     * ends.
     */
    public void submitApply(SubmitApplyReq avReq) {
        getView().showLoading();
        HttpUtils.request(HttpUtils.getService(VisitStaffApi.class).submitApply(avReq),
                new HttpUtils.HttpCallbackImpl<Void>() {
                    @Override
                    public void requestSuccess(Void data) {
                        getView().dismissLoading();
                        getView().showEmptyState();
                    }

                    @Override
                    public void requestError(String code, String message) {
                        getView().dismissLoading();
                        getView().showToast(message);
                    }

                    @Override
                    public void generateDispose(Disposable disposable) {

                    }
                });
    }
}
