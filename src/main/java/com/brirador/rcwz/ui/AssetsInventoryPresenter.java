/*
 * Requests one page of inventory plans from the shared model and hands the outcome to the view.
 * Both outcomes close the loading indicator first. Failure then passes the HTTP code and the
 * exception message to showErrorMsg, and success delivers the list to onGetAssetsListSuccess.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.AssetsInventoryListBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class AssetsInventoryPresenter
        extends BasePresenter<AssetsInventoryContract.View, CommonModel>
        implements AssetsInventoryContract.Presenter {

    @Override
    public void getAssetsInventoryList(String compartInventoryID, String departmentID, String keyword,
                                     String schemeStatus, int pageIndex, int pageSize) {
        // All filter and paging arguments are forwarded unchanged; this presenter does no
        // validation or page bookkeeping of its own.
        getModel().getAssetsInventoryList(compartInventoryID, departmentID, keyword, schemeStatus, pageIndex, pageSize, new HttpObserver<List<AssetsInventoryListBean>>() {
            @Override
            public void onFailure(String httpCode, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(httpCode, e.getMessage());
            }

            @Override
            public void onSuccess(List<AssetsInventoryListBean> data) {
                getView().closeLoading();
                getView().onGetAssetsListSuccess(data);
            }
        });
    }
}
