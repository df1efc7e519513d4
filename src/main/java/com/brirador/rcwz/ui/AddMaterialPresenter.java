/*
 * Forwards the screen's two requests to CommonModel and routes each HttpObserver result back to
 * the view. Failures close the loading indicator and show the message together with the
 * exception's text. Detail successes close loading before passing the list on.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.MaterialDetailBean;
import com.brirador.rcwz.bean.MaterialTypeBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class AddMaterialPresenter extends BasePresenter<AddMaterialContract.View,CommonModel> implements AddMaterialContract.Presenter{

    @Override
    public void loadMaterialList(long warehouseId, long classId, String matName, long offset, long showAsserts, int pageSize, String isWineGift, String businessFlag) {
        // All eight arguments pass straight through to the model unchanged.
        getModel().getMaterialList(warehouseId, classId, matName, offset, showAsserts, pageSize, isWineGift, businessFlag, new HttpObserver<List<MaterialDetailBean>>() {
            @Override
            public void onFailure(String message, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(message,e.getMessage());
            }

            @Override
            public void onSuccess(List<MaterialDetailBean> result) {
                getView().closeLoading();
                getView().onGetMaterialListSuccess(result);
            }
        });
    }

    @Override
    public void loadMaterialTypeList(int parentId, String isWineGift) {
        getModel().getMaterialTypeList(parentId, isWineGift, new HttpObserver<List<MaterialTypeBean>>() {
            @Override
            public void onFailure(String message, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(message,e.getMessage());
            }

            @Override
            public void onSuccess(List<MaterialTypeBean> result) {
                // Loading is left open here because onGetMaterialTypeListSuccess chains the detail
                // request, and that request's callbacks close it.
                getView().onGetMaterialTypeListSuccess(result);
            }
        });
    }
}
