/*
 * Carries the two network calls of the requisition screen: submitting a requisition and loading
 * the lines of an existing one. Each method forwards its arguments to the model with an
 * HttpObserver. Both callbacks first close the view's loading indicator, then either show the
 * error code and message or pass the result to the view.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.MaterialApplyBean;
import com.brirador.rcwz.bean.MaterialReceiveDetailBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class AddMaterialReceivePresenter extends BasePresenter<AddMaterialReceiveContract.View, CommonModel> implements AddMaterialReceiveContract.Presenter {
    @Override
    public void applyMaterial(long ID, long storeHouseId, String CostDepartmentId, List<MaterialApplyBean> materialApplyBeanList, int isWineGift) {
        // A success result of any type counts as done, and its body is not read.
        getModel().applyMaterial(ID, storeHouseId, CostDepartmentId, materialApplyBeanList, isWineGift, new HttpObserver<Object>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                getView().closeLoading();
                getView().onApplyMaterialSuccess();
            }
        });
    }

    @Override
    public void loadMaterialReceiveListDetail(long ID, String BillNo) {
        // The fetched lines go to onGetMaterialReceiveSuccess, which appends them to the
        // activity's selection.
        getModel().getMaterialReceiveListDetail(ID, BillNo,new HttpObserver< List<MaterialReceiveDetailBean>>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(List<MaterialReceiveDetailBean> materialReceiveListBeans) {
                getView().closeLoading();
                getView().onGetMaterialReceiveSuccess(materialReceiveListBeans);
            }
        });
    }
}
