/*
 * Contract a detail screen implements so its presenter can report empty, error and message states
 * and hand over one ApplyVerifyBean to render.
 */
package com.calnonia.staff.visit.activity;

import com.norbelia.rx_base.base.IBaseContract;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;

interface ApplyDetailView extends IBaseContract.IBaseView {
    void showEmpty();
    void showError(String error);
    void showMessage(String message);

    void showDetail(ApplyVerifyBean data);
}
