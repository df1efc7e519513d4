/*
 * Passes the fragment's list and delete requests to CommonModel and sends the outcomes back to the
 * view through HttpObserver callbacks. Each callback first closes the loading indicator, then
 * hands over either the result or the failure message, with the throwable's message as the tag.
 */
package com.brirador.rcwz.ui.fragment;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.MaterialReceiveBean;
import com.brirador.rcwz.http.observer.HttpObserver;
import com.brirador.rcwz.ui.CommonModel;

import java.util.List;

public class MaterialReceivePresenter extends BasePresenter<MaterialReceiveContract.View, CommonModel> implements MaterialReceiveContract.Presenter {


    /**
     * 获取领料单列表
     */
    @Override
    public void loadMaterialReceiveList(long id, int userId, String nodeName, long materialId, String status, String key,
                                        String storeHouseType,int pageIndex, int pageSize) {
        // All arguments pass through unchanged; the fragment tracks paging and chooses between
        // refresh and append.
        getModel().getMaterialReceiveList(id, userId, nodeName, materialId, status, key, storeHouseType,
                pageIndex, pageSize, new HttpObserver<List<MaterialReceiveBean>>() {
                    @Override
                    public void onFailure(String msg, Throwable throwable) {
                        getView().closeLoading();
                        // The view receives the throwable's message as the error tag.
                        getView().showErrorMsg(msg, throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(List<MaterialReceiveBean> data) {
                        getView().closeLoading();
                        getView().onGetMaterialReceiveSuccess(data);
                    }
                });
    }

    @Override
    public void onDelData(long id) {
        // Uses a raw HttpObserver; on success the returned data is ignored and only onDelSuccess
        // is called.
        getModel().onDelData(id, new HttpObserver() {
            @Override
            public void onFailure(String msg, Throwable throwable) {
                getView().closeLoading();
                getView().showErrorMsg(msg, throwable.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                getView().closeLoading();
                getView().onDelSuccess();
            }
        });
    }

}
