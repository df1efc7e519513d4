/*
 * Requests the inventory plan list through CommonModel and passes the outcome to the view. On both
 * success and failure the loading indicator is closed before the view receives the data or the
 * error.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.MaterialInventoryListBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class MaterialInventoryPresenter extends BasePresenter<MaterialInventoryContract.View,CommonModel> implements MaterialInventoryContract.Presenter{

    @Override
    public void getAssetsInventoryList(String taskType, String pageCount, String pageSize, String keyword,String finishType) {
        // All five arguments are passed to the model unchanged.
        getModel().getMaterialInventoryList(taskType, pageCount, pageSize, keyword,finishType, new HttpObserver<List<MaterialInventoryListBean>>() {
            @Override
            public void onFailure(String msgCode, Throwable e) {
                getView().closeLoading();
                // The view receives the failure code and the throwable's message.
                getView().showErrorMsg(msgCode, e.getMessage());
            }

            @Override
            public void onSuccess(List<MaterialInventoryListBean> data) {
                getView().closeLoading();
                getView().onGetAssetsListSuccess(data);
            }
        });
    }
}
