/*
 * Callbacks through which VerifyDetailPresenter reports the loaded record, and the outcome of its
 * verify and reject requests, back to VerifyDetailActivity.
 */
package com.calnonia.staff.visit.activity;

import com.norbelia.rx_base.base.IBaseContract;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;

interface VerifyDetailView extends IBaseContract.IBaseView {
    void showVerifySuccess();

    void showRejectSuccess();

    void showError(String error);

    void showRejectError(String error);

    void showVerifyError(String error);

    void showDetail(ApplyVerifyBean data);
}
