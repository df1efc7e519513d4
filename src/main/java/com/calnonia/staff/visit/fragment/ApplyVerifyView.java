/*
 * Callbacks through which the presenter gives the fragment a loaded page or an error message.
 */
package com.calnonia.staff.visit.fragment;

import com.norbelia.rx_base.base.IBaseContract;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;

import java.util.List;

interface ApplyVerifyView extends IBaseContract.IBaseView {
    void showList(List<ApplyVerifyBean> data, boolean hasNext);

    void showError(String message);
}
