/*
 * Issues the three list requests for SelectListActivity through the model and routes each reply
 * back to the view. Every observer closes the loading indicator first. It then either forwards the
 * list to the matching success callback, or passes the failure message and the exception's message
 * to showErrorMsg.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.bean.OrganizationBean;
import com.brirador.rcwz.bean.WarehouseBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class SelectListPresenter extends BasePresenter<SelectListContract.View, CommonModel>
        implements SelectListContract.Presenter {

    @Override
    public void loadMaterialUse() {
        getModel().getMaterialUse(new HttpObserver<List<DataDictionaryBean>>() {
            @Override
            public void onFailure(String msg, Throwable e) {
                getView().closeLoading();
                // The view receives the observer's message as the main text and the exception
                // message as the detail.
                getView().showErrorMsg(msg, e.getMessage());
            }

            @Override
            public void onSuccess(List<DataDictionaryBean> list) {
                getView().closeLoading();
                getView().onGetMaterialUseSuccess(list);
            }
        });
    }

    @Override
    public void loadOrganization(String projectCodes) {
        // projectCodes is passed to the model unchanged; SelectListActivity always sends one fixed
        // code.
        getModel().getOrganization(projectCodes, new HttpObserver<List<OrganizationBean>>() {
            @Override
            public void onFailure(String msg, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(msg, e.getMessage());
            }

            @Override
            public void onSuccess(List<OrganizationBean> list) {
                getView().closeLoading();
                getView().onGetOrganizationSuccess(list);
            }
        });
    }

    @Override
    public void loadWarehouseList(String storeHouseType) {
        // storeHouseType is passed as received, and it is null when the caller's intent lacked the
        // extra.
        getModel().getWarehouseList(storeHouseType, new HttpObserver<List<WarehouseBean>>() {
            @Override
            public void onFailure(String msg, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(msg, e.getMessage());
            }

            @Override
            public void onSuccess(List<WarehouseBean> list) {
                getView().closeLoading();
                getView().onGetWarehouseListSuccess(list);
            }
        });
    }
}
