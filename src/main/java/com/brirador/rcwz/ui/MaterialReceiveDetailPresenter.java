/*
 * Fetches the detail lines of one material requisition through the shared CommonModel and reports
 * back to the detail view. Both outcomes first close the loading indicator. Failures pass the
 * error code and the throwable's message to showErrorMsg, and successes pass the list on
 * unchanged.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.MaterialReceiveDetailBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class MaterialReceiveDetailPresenter extends BasePresenter<MaterialReceiveDetailContract.View, CommonModel> implements MaterialReceiveDetailContract.Presenter {

    @Override
    public void loadMaterialReceiveListDetail(long drawID, String pBSTreeCode) {
        getModel().getMaterialReceiveListDetail(drawID, pBSTreeCode, new HttpObserver<List<MaterialReceiveDetailBean>>() {
            @Override
            public void onFailure(String code, Throwable throwable) {
                getView().closeLoading();
                getView().showErrorMsg(code, throwable.getMessage());
            }

            @Override
            public void onSuccess(List<MaterialReceiveDetailBean> record) {
                getView().closeLoading();
                getView().onGetMaterialReceiveSuccess(record);
            }
        });
    }
}
