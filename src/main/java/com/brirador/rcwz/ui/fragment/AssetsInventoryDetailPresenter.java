/*
 * Forwards the view's requests to CommonModel and routes each HttpObserver callback back to the
 * view. In all three calls, both failure and success close the loading indicator first. Failures
 * then show the message together with the throwable's message, and successes call the matching
 * view method.
 */
package com.brirador.rcwz.ui.fragment;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.AssetsInventoryListDetailBean;
import com.brirador.rcwz.http.observer.HttpObserver;
import com.brirador.rcwz.ui.CommonModel;

import java.util.List;

public class AssetsInventoryDetailPresenter extends BasePresenter<AssetsInventoryDetailContract.View, CommonModel> implements AssetsInventoryDetailContract.Presenter {



    @Override
    public void getAssetsByCode(long mID, String assetsCode, String keyValue) {

        getModel().getAssetsByCode(mID, assetsCode, keyValue, new HttpObserver<List<AssetsDetailBean>>() {
            @Override
            public void onFailure(String msg, Throwable throwable) {
                getView().closeLoading();
                getView().showErrorMsg(msg, throwable.getMessage());
            }

            @Override
            public void onSuccess(List<AssetsDetailBean> assetsDetailBeans) {
                getView().closeLoading();
                // A null or empty result shows a message that the code is not an asset QR code.
                // Otherwise only the first match is handed to the view.
                if (assetsDetailBeans != null && !assetsDetailBeans.isEmpty()) {
                    getView().onGetAssetsSuccess(assetsDetailBeans.get(0));
                }else {
                    getView().showErrorMsg("非资产编码二维码");
                }
            }
        });
    }

    @Override
    public void loadAssetsList(String key, String mID, String departmentID, String schemeStatus) {

        getModel().getAssetsInventoryDetail(key, mID, departmentID, schemeStatus, new HttpObserver<List<AssetsInventoryListDetailBean>>() {
            @Override
            public void onFailure(String msg, Throwable throwable) {
                getView().closeLoading();
                getView().showErrorMsg(msg, throwable.getMessage());
            }

            @Override
            public void onSuccess(List<AssetsInventoryListDetailBean> assetsListBeans) {
                getView().closeLoading();
                // The list is handed over unchanged; the view decides how to treat an empty
                // result.
                getView().onGetAssetsListSuccess(assetsListBeans);
            }
        });
    }

    @Override
    public void postAssetsMsg(String mID, String remark, int operator) {

        getModel().postAssetsInventoryMsg(mID, remark, operator, new HttpObserver<Object>() {
            @Override
            public void onFailure(String msg, Throwable throwable) {
                getView().closeLoading();
                getView().showErrorMsg(msg, throwable.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                getView().closeLoading();
                getView().onPostAssetsMsgSuccess();
            }
        });
    }
}
