/*
 * Presenter that forwards three requests to the shared model and turns each asynchronous result
 * into calls on the attached view. Each request gets its own observer, and both success and
 * failure close the loading indicator first, so a view that showed loading before calling has it
 * closed on either outcome. Detail queries treat one failure code as an empty result, while
 * type-list and post failures go straight to the error display.
 */
package com.brirador.rcwz.ui.fragment;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.MaterialInventoryTypeDetailBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeListBean;
import com.brirador.rcwz.http.observer.HttpObserver;
import com.brirador.rcwz.ui.CommonModel;

import java.util.List;

public class MaterialInventoryDetailPresenter extends BasePresenter<MaterialInventoryDetailContract.View, CommonModel> implements MaterialInventoryDetailContract.Presenter {
    /**
     * Loads the materials of a type; a "-1" failure code means there is no data.
     */
    @Override
    public void getMaterialTypeDetail(int inventoryId, int typeId, String pageNo, String keyword, String sort) {
        // Arguments reach the model unchanged; pageNo, keyword and sort stay strings here, and the
        // fragment always passes "1" with an empty keyword and sort.
        getModel().getMaterialTypeDetail(inventoryId, typeId, pageNo, keyword, sort, new HttpObserver<List<MaterialInventoryTypeDetailBean>>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                if (code.equals("-1")) {
                    getView().noDataSuccess();
                } else {
                    getView().showErrorMsg(code, e.getMessage());
                }
            }

            @Override
            public void onSuccess(List<MaterialInventoryTypeDetailBean> result) {
                getView().closeLoading();
                getView().onGetMaterialTypeDetailSuccess(result);
            }
        });
    }

    @Override
    public void getMaterialTypeList(int inventoryId, int parentId) {
        // The fragment sends parentId 0 on first load, and unlike the detail query every failure
        // here is shown as an error.
        getModel().getMaterialTypeList(inventoryId, parentId, new HttpObserver<List<MaterialInventoryTypeListBean>>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(List<MaterialInventoryTypeListBean> result) {
                getView().closeLoading();
                getView().onGetMaterialTypeListSuccess(result);
            }
        });
    }

    @Override
    public void postMaterial(int materialID, String price, String explanation) {
        // On success the result object is ignored and only postMaterialSuccess is signalled.
        getModel().postMaterial(materialID, price, explanation, new HttpObserver<Object>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(Object result) {
                getView().closeLoading();
                getView().postMaterialSuccess();
            }
        });
    }
}
